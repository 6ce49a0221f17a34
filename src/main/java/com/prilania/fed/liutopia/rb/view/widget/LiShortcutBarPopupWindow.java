/*
 * Builds a popup that holds a role-specific set of shortcut entries and a close button, and swaps
 * the status bar styling while it is open. The constructor inflates the given layout as the anchor
 * parent and builds the popup content at once, so show can be called right away. show sets a gray
 * status bar with light icons before displaying the popup. The close click sets a blue bar with
 * dark icons and dismisses it.
 */
package com.prilania.fed.liutopia.rb.view.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.prilania.fed.base.view.utils.status.StatusBarUtils;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.RbConst;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class LiShortcutBarPopupWindow implements View.OnClickListener {
    private Context mContext;
    private View mRootView;
    private PopupWindow mPopWindow;

    LinearLayout mLlFuncEntry;

    public LiShortcutBarPopupWindow(Context context, int layout, RbConst.role role) {
        mContext = context;

        // Inflated with no parent; it is used only as the parent view passed to showAtLocation.
        mRootView = LayoutInflater.from(mContext).inflate(layout, null);
        setStyle(role);
    }

    public void show() {
        //设置状态栏颜色
        StatusBarUtils.setColor(mContext, mContext.getResources().getColor(R.color.gray_233261));
        //设置 statusBar 文字白色
        StatusBarUtils.setIconLight(mContext);
        // No gravity places the popup from the top-left. The y offset of -20 px shifts it upward.
        mPopWindow.showAtLocation(mRootView, Gravity.NO_GRAVITY, 0, -20);
    }

    private void setStyle(RbConst.role type) {

        LayoutInflater inflater = LayoutInflater.from(mContext);
        View customView = inflater.inflate(R.layout.layout_shortcut_bar, null);
        mLlFuncEntry = customView.findViewById(R.id.ll_func_entry);
        customView.findViewById(R.id.ll_close).setOnClickListener(this);
        LiShortcutBarWidget liShortcutBarWidget = new LiShortcutBarWidget(mContext);
        /*
         * 根据用户角色加载不同布局入口
         * */
        if (type == RbConst.role.product) {
            liShortcutBarWidget.setType(RbConst.role.product);
        } else {
            // Any role other than product falls back to the telemarketing entries.
            liShortcutBarWidget.setType(RbConst.role.telemarketing);
        }
        mLlFuncEntry.addView(liShortcutBarWidget);

        /*
         * 设置宽高为 WRAP_CONTENT 为自适应宽度，避免 占满全屏
         * */
        mPopWindow = new PopupWindow(customView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置 click 外部区域，window 没有消失
        mPopWindow.setOutsideTouchable(false);
        //处理类似于 menu 等 点击区域外部，是否销毁
        //若为false 不能使用实体返回键，且外部点击也无效
        mPopWindow.setFocusable(false);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        // Only the close entry is registered with this listener; any other id just passes through
        // the tracking calls.
        if (v.getId() == R.id.ll_close) {
            if (mPopWindow == null) {
                // Each return path calls onClickEventExit, so it pairs with the enter call above.
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            //设置状态栏颜色为蓝色
            StatusBarUtils.setColor(mContext, mContext.getResources().getColor(R.color.blue_1436B8));
            //设置 statusBar icon 为黑色
            StatusBarUtils.setIconDark(mContext);
            mPopWindow.dismiss();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
