/*
 * Holds only the callback interface used for menu item taps and dismissal.
 */
package com.prilania.fed.sdk.track.view;

/**
 * 悬浮菜单
 */
public class FloatMenuView {

    /**
     * 菜单项点击与菜单关闭的回调
     */
    public interface OnMenuClickListener {
        void onItemClick(int index, String text);

        void dismiss();
    }
}
