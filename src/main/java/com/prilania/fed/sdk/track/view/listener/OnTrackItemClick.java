/*
 * Callback that receives one tapped item's integer tag value.
 */
package com.prilania.fed.sdk.track.view.listener;

/**
 * 性能工具项点击，参数为该项的 itemTags
 */
public interface OnTrackItemClick {
    void onItemTagsClick(int tagsValue);
}
