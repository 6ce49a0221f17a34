/*
 * Base activity for the module's screens: on creation it makes the status bar translucent with
 * dark icons, and through the event bus it listens for a token-error tag, on which it toasts a
 * message, sends the user to the login page and closes itself. Subclasses can register a listener
 * for the toolbar's right action, which this class only stores.
 */
package com.prilania.fed.liutopia.ab;

import android.os.Bundle;
import android.view.View;

import com.prilania.fed.base.view.base.BaseAppActivity;
import com.prilania.fed.base.view.base.IPresenter;
import com.prilania.fed.base.view.base.IView;
import com.prilania.fed.base.view.base.delegate.IActivity;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.base.view.utils.status.StatusBarUtils;
import com.prilania.fed.liutopia.account.manager.AccountManger;
import com.prilania.fed.liutopia.ab.R;
import com.prilania.fed.sdk.ui.LiToolBar;

import org.simple.eventbus.Subscriber;

public abstract class AbBaseActivity<P extends IPresenter>
        extends BaseAppActivity<P> implements View.OnClickListener, IView, IActivity {

    protected LiToolBar mLiToolBar;
    private OnToolClickListener mToolClickListener;

    protected void setToolBarListener(OnToolClickListener clickListener) {
        mToolClickListener = clickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置状态栏
        StatusBarUtils.setTranslucentStatus(this);
        StatusBarUtils.setIconDark(this);
    }

    /**
     * Runs when an event is posted under the tag ON_TOKEN_ERROR; the message argument is not used,
     * and an already destroyed activity returns early so no toast or navigation starts from it.
     */
    @Subscriber(tag = "ON_TOKEN_ERROR")
    public void onTokenError(String errorMsg){
        if (isDestroyed()) {
            return;
        }
        ToastUtil.shortShow(getResources().getString(R.string.token_error));
        AccountManger.getInstance().jumpToLoginPage(this);
        finish();
    }
    public interface OnToolClickListener {
        void onRightActionBarClick(View view);
    }
}
