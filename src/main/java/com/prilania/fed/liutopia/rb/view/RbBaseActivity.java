/*
 * Abstract base for screens that adds a toolbar right-hand "more" icon, a role-dependent shortcut
 * popup and a logout path on token errors. showRightActionBar routes the icon's clicks to this
 * activity's onClick, which forwards them to whatever listener was given to setToolBarListener.
 * mLiToolBar must be non-null before showRightActionBar runs. An ON_TOKEN_ERROR event ends the
 * session, opens the login page and closes the activity.
 */
package com.prilania.fed.liutopia.rb.view;

import android.content.Context;
import android.view.View;

import com.seldato.wpsdk.WPSdk;
import com.prilania.fed.base.model.res.UserInfoRes;
import com.prilania.fed.base.view.base.BaseAppActivity;
import com.prilania.fed.base.view.base.IPresenter;
import com.prilania.fed.base.view.base.IView;
import com.prilania.fed.base.view.base.delegate.IActivity;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.RbConst;
import com.prilania.fed.liutopia.rb.model.AccountManager;
import com.prilania.fed.liutopia.rb.view.widget.LiShortcutBarPopupWindow;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.fed.sdk.ui.LiToolBar;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.simple.eventbus.Subscriber;

@NBSInstrumented
public abstract class RbBaseActivity<P extends IPresenter> extends BaseAppActivity<P> implements View.OnClickListener, IView, IActivity {
    protected LiToolBar mLiToolBar;
    protected LiShortcutBarPopupWindow mShortcutBar;
    /**
     * Receives right-icon clicks; while null those clicks are ignored.
     */
    private OnToolClickListener mToolClickListener;

    protected void setToolBarListener(OnToolClickListener listener) {
        mToolClickListener = listener;
    }

    /**
     * Sets the icon image and click handler before making it visible, so a visible icon always has
     * this activity as its handler.
     */
    protected void showRightActionBar() {
        mLiToolBar.getIvRight().setImageDrawable(getResources().getDrawable(R.drawable.ic_more));
        mLiToolBar.getIvRight().setOnClickListener(this);
        mLiToolBar.getIvRight().setVisibility(View.VISIBLE);
    }

    /**
     * Reads the cached user info. If there is none, it shows an error toast and leaves
     * mShortcutBar as it was. Each successful call builds and shows a new popup, replacing the
     * reference to any earlier one.
     */
    protected void showShortcutBar(Context context, int position) {
        UserInfoRes userInfo = AccountManager.getInstance().getUserInfo();
        if (userInfo == null) {
            ToastUtil.shortShow(getString(R.string.get_user_info_error));
            return;
        }
        // 部门类型 "10" 为产品，其余为电销
        if ("10".equals(userInfo.getAffiliationDeptType())) {
            mShortcutBar = new LiShortcutBarPopupWindow(context, position, RbConst.role.product);
        } else {
            mShortcutBar = new LiShortcutBarPopupWindow(context, position, RbConst.role.telemarketing);
        }
        mShortcutBar.show();
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        // Only the toolbar's right icon is handled; other views just pass through the tracking and
        // instrumentation hooks.
        if (v.getId() == R.id.iv_nav_right_1) {
            // The exit hook is also called on this early return, so each enter call is matched by
            // an exit call.
            if (mToolClickListener == null) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            mToolClickListener.onRightActionBarClick(v);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Receives events posted with the ON_TOKEN_ERROR tag through the simple eventbus; the string
     * payload is not used.
     */
    @Subscriber(tag = "ON_TOKEN_ERROR")
    public void onTokenError(String event) {
        // A destroyed activity shows no toast and does not navigate.
        if (isDestroyed()) {
            return;
        }

        ToastUtil.shortShow(getResources().getString(R.string.token_error));
        // Logs off the SDK session before opening the login page, then finishes this activity so
        // it does not remain behind the login screen.
        WPSdk.getInstance().logoff();
        AccountManager.getInstance().jumpToLoginPage(this);
        finish();
    }

    /**
     * 右侧工具栏点击事件
     */
    public interface OnToolClickListener {
        void onRightActionBarClick(View view);
    }
}
