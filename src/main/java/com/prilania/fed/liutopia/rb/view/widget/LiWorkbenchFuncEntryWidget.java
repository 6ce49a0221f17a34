/*
 * Turns a workbench frame into a grid of role-specific shortcuts and routes taps on them to app
 * screens. setType must be called after construction: it inflates the product or telemarketing
 * layout into this frame, wires the tiles to onClick and starts the red-dot check. setRed fetches
 * a material timestamp off the main thread, compares it with the cached one, and shows the
 * material library dot when it is new. onClick hides that dot once the library is opened.
 */
package com.prilania.fed.liutopia.rb.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.base.BaseResponse;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.base.view.utils.data.DataCacheSingleton;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.RbConst;
import com.prilania.fed.liutopia.rb.model.RBDataManager;
import com.prilania.fed.liutopia.track.TrackerManger;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@NBSInstrumented
public class LiWorkbenchFuncEntryWidget extends FrameLayout implements View.OnClickListener {

    /**
     * Kept so setType can inflate layouts and read strings after construction.
     */
    private Context mContext;
    /**
     * Red dot on the material library tile; it stays null until setType inflates a layout that
     * contains it.
     */
    private View mMaterislLibraryRed;

    public LiWorkbenchFuncEntryWidget(Context context) {
        super(context);
        mContext = context;
    }

    public LiWorkbenchFuncEntryWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    /**
     * Each call inflates another layout into this frame, so it is meant to run once. Roles other
     * than product or telemarketing only show a toast: nothing is inflated and no listeners are
     * set.
     */
    public void setType(RbConst.role type_role) {
        // Comparing ordinals of the same enum gives the same result as comparing the constants.
        if (type_role.ordinal() == RbConst.role.product.ordinal()) { //产品
            LayoutInflater.from(mContext).inflate(R.layout.layout_workbench_product, this);
            findViewById(R.id.ll_work_order).setOnClickListener(this);
            findViewById(R.id.ll_test_drive).setOnClickListener(this);
            findViewById(R.id.ll_manage_target).setOnClickListener(this);
            findViewById(R.id.ll_material_library).setOnClickListener(this);
            mMaterislLibraryRed = findViewById(R.id.material_library_red);
            setRed();
        } else if (type_role.ordinal() == RbConst.role.telemarketing.ordinal()) { //电销
            LayoutInflater.from(mContext).inflate(R.layout.layout_workbench_telemarketing, this);
            findViewById(R.id.ll_business_opportunities).setOnClickListener(this);
            findViewById(R.id.ll_push_workorder).setOnClickListener(this);
            findViewById(R.id.ll_material_library).setOnClickListener(this);
            mMaterislLibraryRed = findViewById(R.id.material_library_red);
            setRed();
        } else {
            ToastUtil.shortShow(mContext.getString(R.string.fail_to_identify_user_role));
        }
    }

    @Override
    public void onClick(View view) {
        // The enter and exit hooks bracket every branch; no branch returns early, so the exit at
        // the end is reached after each tap.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (view.getId() == R.id.ll_work_order) { //产品 待办工单
            ARouter.getInstance().build("/rb/work/order")
                    .navigation();
        } else if (view.getId() == R.id.ll_test_drive) { //产品 试乘试驾
            ARouter.getInstance().build("/rb/drive/record/activity")
                    .navigation();
        } else if (view.getId() == R.id.ll_manage_target) { //产品 目标管理
            ARouter.getInstance().build("/rb/target/activity")
                    .navigation();
        } else if (view.getId() == R.id.ll_material_library) { //材料库
            TrackerManger.getSingleton().toEventTracker("c_homepage_zL69662im1", "{}");
            // The dot is hidden at once, and setRed has already cached the current time, so the
            // dot stays hidden on later loads until the server time changes.
            mMaterislLibraryRed.setVisibility(View.GONE);
            ARouter.getInstance().build("/rn/common_react_activity")
                    .withString("extra_rn_component_name", "MaterialLibrary")
                    .navigation();
        } else if (view.getId() == R.id.ll_business_opportunities) { //电销 待办商机
            ARouter.getInstance().build("/rb/business/order")
                    .navigation();
        } else if (view.getId() == R.id.ll_push_workorder) { //电销 推送工单
            // Opens the same screen as the business opportunities tile; only the extra parameter1
            // = 1 tells that screen to show pushed work orders.
            ARouter.getInstance().build("/rb/business/order")
                    .withInt("parameter1", 1)
                    .navigation();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * The request runs on the io scheduler, and results come back on the main thread because the
     * callback changes view visibility.
     */
    private void setRed(){
        RBDataManager.getSingleton().getAppApi().getMaterialTime()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<Object>() {
                    @Override
                    public void onAmSucceed(BaseResponse<Object> response) {
                        if (null != response && response.getData() != null) {
                            String time = response.getData().toString();
                            String cachedTime = DataCacheSingleton.get().getString("MaterialTime", "");
                            // The dot is shown when no time was cached or the cached one differs.
                            // Example: cached "A" and server "B" shows the dot and stores "B"; the
                            // next load returns "B" and leaves the dot as the layout set it.
                            if (CheckUtils.isEmpty(cachedTime)) {
                                mMaterislLibraryRed.setVisibility(View.VISIBLE);
                            } else if (!cachedTime.equals(time)) {
                                mMaterislLibraryRed.setVisibility(View.VISIBLE);
                            }
                            // The new time is stored whether or not it changed, so the dot appears
                            // only once for each new value.
                            DataCacheSingleton.get().setString("MaterialTime", time);
                        }
                    }

                    // Failures are ignored, and the dot keeps its current visibility.
                    @Override
                    public void onAmFailed(BaseResponse<Object> response) {

                    }
                });
    }
}
