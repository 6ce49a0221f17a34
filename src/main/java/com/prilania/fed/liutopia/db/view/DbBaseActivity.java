/*
 * Common base for the db screens, tying a presenter type to the app's base activity and
 * implementing its view and click interfaces. On creation it makes the status bar translucent with
 * dark icons. It also reacts to the ON_TOKEN_ERROR event by sending the user back to login.
 * Subclasses may register an OnToolClickListener for the toolbar's right action.
 */
package com.prilania.fed.liutopia.db.view;

import android.os.Bundle;
import android.view.View;

import com.seldato.wpsdk.WPSdk;
import com.prilania.fed.base.view.base.BaseAppActivity;
import com.prilania.fed.base.view.base.IPresenter;
import com.prilania.fed.base.view.base.IView;
import com.prilania.fed.base.view.base.delegate.IActivity;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.base.view.utils.status.StatusBarUtils;
import com.prilania.fed.liutopia.db.R;
import com.prilania.fed.liutopia.db.model.AccountManager;
import com.prilania.fed.sdk.ui.LiToolBar;

import org.simple.eventbus.Subscriber;

public abstract class DbBaseActivity<P extends IPresenter> extends BaseAppActivity<P>
        implements View.OnClickListener, IView, IActivity {

    /**
     * Left null by this class; the subclasses assign it from their own layouts in initView.
     */
    protected LiToolBar mLiToolBar;
    private OnToolClickListener mToolClickListener;

    protected void setToolBarListener(OnToolClickListener l) {
        this.mToolClickListener = l;
    }

    public interface OnToolClickListener {
        void onRightActionBarClick(View v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setTranslucentStatus(this);
        StatusBarUtils.setIconDark(this);
    }

    /**
     * Handles the ON_TOKEN_ERROR event-bus tag: shows the token error text, logs off the SDK
     * session, opens the login page and closes this screen. The tag argument is not read.
     */
    @Subscriber(tag = "ON_TOKEN_ERROR")
    public void onTokenError(String tag) {
        // Returns early once destroyed, so a late event shows no toast and starts no login page.
        if (isDestroyed()) {
            return;
        }
        ToastUtil.shortShow(getResources().getString(R.string.token_error));
        WPSdk.getInstance().logoff();
        AccountManager.getInstance().jumpToLoginPage(this);
        finish();
    }
}
