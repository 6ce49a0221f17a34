/*
 * Callback through which a fragment asks its host to open system selection.
 */
package com.prilania.fed.liutopia.ab.view.home.contract;

public interface AbFragmentListener {
    /**
     * 跳转选择系统页面
     */
    void jumpSelectSystem();
}
