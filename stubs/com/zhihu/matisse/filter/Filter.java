// Stand-in for Matisse (com.zhihu.matisse): a rule an item must pass before it can be picked; it
// applies only to the media types constraintTypes names.
package com.zhihu.matisse.filter;

import android.content.Context;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.util.Set;

public abstract class Filter {

    protected abstract Set<MimeType> constraintTypes();

    public abstract IncapableCause filter(Context context, Item item);

    protected boolean needFiltering(Context context, Item item) {
        MimeType type = MimeType.from(item.mimeType);
        return type != null && constraintTypes().contains(type);
    }

    /** The cause the item is refused for, or null when it passes. */
    public IncapableCause check(Context context, Item item) {
        return needFiltering(context, item) ? filter(context, item) : null;
    }
}
