/*
 * Rejects MP4 items in the Matisse picker whose size exceeds a limit given at construction, with a
 * toast saying why.
 */
package com.prilania.fed.liutopia.imagepicker.filter;

import android.content.Context;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.util.EnumSet;
import java.util.Set;

/**
 * 设置文件大小上限
 */

public class MaxFileSizeFilter extends Filter {
    /**
     * Upper bound in the same unit as Item.size; an item of exactly this size passes.
     */
    private int mMaxFileSize;

    public MaxFileSizeFilter(int maxFileSize) {
        this.mMaxFileSize = maxFileSize;
    }

    @Override
    protected Set<MimeType> constraintTypes() {
        // Only MP4 items are checked, so other types are never refused by this filter.
        return EnumSet.of(MimeType.MP4);
    }

    @Override
    public IncapableCause filter(Context context, Item item) {
        // 体积大于上限
        long videoSize = item.size;
        // Example: with a limit of 1000, an item of size 1001 gets the toast cause and one of size
        // 1000 returns null, which lets it be selected.
        if (videoSize > mMaxFileSize) {
            return new IncapableCause(IncapableCause.TOAST, "超出体积限制");
        }
        return null;
    }
}
