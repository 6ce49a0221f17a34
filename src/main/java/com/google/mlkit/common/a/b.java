/*
 * Abstract value type whose equals and hashCode compare the string c, the BaseModel d and the
 * ModelType e together. toString prints the same three fields as modelName, baseModel and
 * modelType under the label RemoteModel. Two EnumMaps keyed by BaseModel are held statically, one
 * private and one public.
 */
package com.google.mlkit.common.a;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.internal.Objects;
import com.google.common.base.MoreObjects;
import com.google.mlkit.common.sdkinternal.ModelType;
import com.google.mlkit.common.sdkinternal.model.BaseModel;

import java.util.EnumMap;
import java.util.Map;

public abstract class b {
    private static final Map<BaseModel, String> b = new EnumMap(BaseModel.class);
    private BaseModel d;
    private String c;
    private ModelType e;
    @RecentlyNonNull
    public static final Map<BaseModel, String> a = new EnumMap(BaseModel.class);

    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // Any subclass instance passes this check, so two different subclasses with equal fields
        // compare equal.
        if (!(object instanceof b)) {
            return false;
        }
        b other = (b) object;
        // Objects.equal accepts nulls, so two instances whose fields are all unset are equal.
        return Objects.equal(this.c, other.c) && Objects.equal(this.d, other.d) && Objects.equal(this.e, other.e);
    }

    public int hashCode() {
        return Objects.hashCode(new Object[]{this.c, this.d, this.e});
    }

    @RecentlyNonNull
    public String toString() {
        MoreObjects.ToStringHelper description = MoreObjects.toStringHelper("RemoteModel");
        description.add("modelName", this.c);
        description.add("baseModel", this.d);
        description.add("modelType", this.e);
        return description.toString();
    }
}
