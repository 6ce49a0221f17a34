/*
 * Declares the workbench view callbacks for a task count with an online-count string and for error
 * messages.
 */
package com.prilania.fed.liutopia.rb.view.home.workbench;

import com.prilania.fed.base.view.base.IModel;
import com.prilania.fed.base.view.base.IView;

public interface WorkbenchContract {
    interface Model extends IModel {
    }

    interface Presenter{
    }

    interface View extends IView{
        void setTaskCountData(int taskCount, String onlineCount);
        void onError(String msg);
    }
}
