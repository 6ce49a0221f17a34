/*
 * One-method callback a fragment uses to pass a navigation request to its host.
 */
package com.prilania.fed.liutopia.db.view.home.contract;

public interface DbFragmentListener {
    /** 弹出选择系统界面的监听 */
    void jumpSelectSystem();
}
