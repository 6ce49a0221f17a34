// Stand-in for Matisse (com.zhihu.matisse): the settings of the current pick, read by the picker
// activity.
package com.zhihu.matisse.internal.entity;

import android.content.Context;
import android.content.pm.ActivityInfo;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.filter.Filter;

import java.util.List;
import java.util.Set;

public final class SelectionSpec {
    private static final SelectionSpec INSTANCE = new SelectionSpec();

    public Set<MimeType> mimeTypeSet;
    public boolean countable;
    public int maxSelectable = 1;
    public List<Filter> filters;
    public int gridExpectedSize;
    public int orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    public float thumbnailScale = 0.5f;
    public ImageEngine imageEngine;
    public boolean showPreview = true;

    private SelectionSpec() {
    }

    public static SelectionSpec getInstance() {
        return INSTANCE;
    }

    public static SelectionSpec getCleanInstance() {
        INSTANCE.mimeTypeSet = null;
        INSTANCE.countable = false;
        INSTANCE.maxSelectable = 1;
        INSTANCE.filters = null;
        INSTANCE.gridExpectedSize = 0;
        INSTANCE.orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        INSTANCE.thumbnailScale = 0.5f;
        // Leaves no image engine, unlike Matisse's reset, which installs a Glide engine; with none
        // set, this picker's grid draws no thumbnails.
        INSTANCE.imageEngine = null;
        INSTANCE.showPreview = true;
        return INSTANCE;
    }

    /** The first filter that refuses the item, or null when every filter lets it through. */
    public IncapableCause check(Context context, Item item) {
        if (filters != null) {
            for (Filter filter : filters) {
                IncapableCause cause = filter.check(context, item);
                if (cause != null) {
                    return cause;
                }
            }
        }
        return null;
    }
}
