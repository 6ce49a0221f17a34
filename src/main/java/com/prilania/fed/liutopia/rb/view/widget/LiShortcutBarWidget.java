/*
 * Inflates one of two shortcut layouts chosen by user role and routes taps on its entries to
 * ARouter paths. Nothing is inflated until setType is called. Both layouts share the task-list and
 * customer-search ids, so onClick handles them with the same branches. An unrecognised role shows
 * a toast and leaves the widget empty.
 */
package com.prilania.fed.liutopia.rb.view.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.RbConst;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class LiShortcutBarWidget extends FrameLayout implements View.OnClickListener {
    private Context mContext;

    /**
     * Only a context constructor exists, so the widget is built in code and filled by setType.
     */
    public LiShortcutBarWidget(Context context) {
        super(context);
        mContext = context;

    }

    public void setType(RbConst.role role) {

        // Comparing ordinals here matches comparing the enum values directly.
        if (role.ordinal() == RbConst.role.product.ordinal()) {
            LayoutInflater.from(mContext).inflate(R.layout.layout_shortcut_bar_product, this);

            findViewById(R.id.ll_task_list).setOnClickListener(this);
            findViewById(R.id.ll_workorder_list).setOnClickListener(this);
            findViewById(R.id.ll_test_drive).setOnClickListener(this);
            findViewById(R.id.ll_customer_search).setOnClickListener(this);

        } else if (role.ordinal() == RbConst.role.telemarketing.ordinal()) {
            LayoutInflater.from(mContext).inflate(R.layout.layout_shortcut_bar_telemarketing, this);

            findViewById(R.id.ll_task_list).setOnClickListener(this);
            findViewById(R.id.ll_business_list).setOnClickListener(this);
            findViewById(R.id.ll_push_order_list).setOnClickListener(this);
            findViewById(R.id.ll_customer_search).setOnClickListener(this);

        } else {
            // Reached for any role other than product or telemarketing; no layout is inflated and
            // no click listener is set.
            ToastUtil.shortShow(mContext.getString(R.string.fail_to_identify_user_role));
        }
    }

    @Override
    public void onClick(View view) {
        // Tracking runs before navigation on every click, whatever the id.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (view.getId() == R.id.ll_task_list) { //跳转至客户跟进任务列表页
            ARouter.getInstance()
                    .build("/rb/task/list/activity")
                    .navigation();
        } else if (view.getId() == R.id.ll_workorder_list) {//订单
            ARouter.getInstance()
                    .build("/rb/work/order")
                    .navigation();
        } else if (view.getId() == R.id.ll_test_drive) {//试驾
            ARouter.getInstance()
                    .build("/rb/drive/record/activity")
                    .navigation();
        } else if (view.getId() == R.id.ll_customer_search) {//客户查询
            ARouter.getInstance()
                    .build("/customer/search")
                    .navigation();
        } else if (view.getId() == R.id.ll_business_list) {//商机
            // Business and push-order entries open the same route; only push-order adds an int
            // extra, parameter1, set to 1.
            ARouter.getInstance()
                    .build("/rb/business/order")
                    .navigation();
        } else if (view.getId() == R.id.ll_push_order_list) {//下单
            ARouter.getInstance()
                    .build("/rb/business/order")
                    .withInt("parameter1", 1)
                    .navigation();
        }
        // Called on every path to close the instrumentation begun on entry; an id matching no
        // branch does nothing else.
        NBSActionInstrumentation.onClickEventExit();
    }
}
