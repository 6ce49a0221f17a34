/*
 * Shows a workbench whose content depends on the user's role: three task counters with labels, a
 * row of function entries and, for product users, a two-tab pager of target fragments. The cached
 * user's dept type ("10" or anything else) decides the labels, which presenter request fills the
 * counters and which task type each counter opens. initView does a first pass, and loadData
 * repeats it and adds the tools, the tabs and pull-to-refresh. The presenter answers through
 * setTaskCountData with a slot number from 1 to 3, which this class maps to the left, middle and
 * right counters.
 */
package com.prilania.fed.liutopia.rb.view.home.workbench;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.aaron.refreshlayout.SmartRefreshLayout;
import com.aaron.refreshlayout.api.RefreshLayout;
import com.aaron.refreshlayout.listener.OnRefreshListener;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.prilania.fed.base.model.res.UserInfoRes;
import com.prilania.fed.base.view.base.BaseAppFragment;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.base.view.utils.data.DataCacheSingleton;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.RbConst;
import com.prilania.fed.liutopia.rb.model.AccountManager;
import com.prilania.fed.liutopia.rb.model.entity.req.UserInfo;
import com.prilania.fed.liutopia.rb.model.entity.status.TaskOrderStatus;
import com.prilania.fed.liutopia.rb.view.search.SearchActivity;
import com.prilania.fed.liutopia.rb.view.target.adapter.TargetFragmentAdapter;
import com.prilania.fed.liutopia.rb.view.target.fragment.HomeManageTargetFragment;
import com.prilania.fed.liutopia.rb.view.target.fragment.HomeTargetDayFragment;
import com.prilania.fed.liutopia.rb.view.widget.ColorFlipPagerTitleView;
import com.prilania.fed.liutopia.rb.view.widget.LiWorkbenchFuncEntryWidget;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 工作台
 *
 */
@NBSInstrumented
public class WorkbenchFragment extends BaseAppFragment<WorkbenchPresenter> implements View.OnClickListener, WorkbenchContract.View {

    /**
     * Tab strip above mViewPager; it follows the pager only through mPageChangeListener.
     */
    private MagicIndicator mMagicIndicator;
    private ViewPager mViewPager;
    /**
     * Tab titles, kept index-aligned with mFragment; the navigator adapter reads this list's size
     * and entries when asked, so both lists are cleared and refilled together.
     */
    private List<String> mDataList = new ArrayList<>();
    private List<Fragment> mFragment = new ArrayList<>();
    private TargetFragmentAdapter mTargetFragmentAdapter;
    /**
     * Listener last attached to mViewPager, kept so initMagicIndicator can detach it before
     * attaching a new one.
     */
    private ViewPager.OnPageChangeListener mPageChangeListener;

    /**
     * Holds the function-entry widget; its tag marks that the widget has already been added.
     */
    private LinearLayout mLlFuncEntry;
    private AutoCompleteTextView mTopSearchBar;
    private SmartRefreshLayout mRefreshLayout;
    /**
     * Labels of the three counters; their text depends on the role and is set in initView and
     * loadData.
     */
    private TextView mTvLeftName;
    private TextView mTvMiddleName;
    private TextView mTvRightName;

    /**
     * Count text for slots 1, 2 and 3 of setTaskCountData, in that order.
     */
    private TextView mTvLeftNum;
    private TextView mTvMiddleNum;
    private TextView mTvRightNum;
    /**
     * Opens the full task list with no task type.
     */
    private TextView mAllTask;

    /**
     * True for users whose dept type is "10". initView and loadData set it, and startTaskList reads it to
     * choose the task type each counter opens. It stays false until a cached user is found.
     */
    private boolean isProduct;

    @Override
    protected WorkbenchPresenter createPresenter() {
        return new WorkbenchPresenter();
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_workbench;
    }

    @Override
    public void setData(Object data) {
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        mLlFuncEntry = (LinearLayout) view.findViewById(R.id.ll_func_entry);
        mTopSearchBar = (AutoCompleteTextView) view.findViewById(R.id.top_search_bar);
        mRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refresh_layout);

        mTvLeftName = (TextView) view.findViewById(R.id.tv_left_name);
        mTvMiddleName = (TextView) view.findViewById(R.id.tv_middle_name);
        mTvRightName = (TextView) view.findViewById(R.id.tv_right_name);

        mTvLeftNum = (TextView) view.findViewById(R.id.tv_left_num);
        mTvMiddleNum = (TextView) view.findViewById(R.id.tv_middle_num);
        mTvRightNum = (TextView) view.findViewById(R.id.tv_right_num);

        mAllTask = (TextView) view.findViewById(R.id.tv_all_task);

        mMagicIndicator = (MagicIndicator) view.findViewById(R.id.select_indicator_target);
        mViewPager = (ViewPager) view.findViewById(R.id.viewpager_target);

        // Listeners are attached before the user check, so the search bar and counters respond to
        // taps even when no user is cached and the labels are never set.
        setViewClick(view);

        UserInfoRes userInfo = AccountManager.getInstance().getUserInfo();
        if (userInfo == null) {
            return;
        }
        // Only dept type "10" counts as product; any other value, including null, gets the
        // telemarketing labels and request. Tabs, tools and refresh are not set up here; loadData
        // does that.
        if ("10".equals(userInfo.getAffiliationDeptType())) {
            isProduct = true;
            mTvLeftName.setText("今日任务");
            mTvMiddleName.setText("逾期任务");
            mTvRightName.setText("未来任务");
            mPresenter.getProductTaskCount();
        } else {
            isProduct = false;
            mTvLeftName.setText("首呼任务");
            mTvMiddleName.setText("跟进任务");
            mTvRightName.setText("其他任务");
            mPresenter.getTelemarketingTaskCount();
        }
    }

    private void setViewClick(View view) {
        mTopSearchBar.setOnClickListener(this);
        mAllTask.setOnClickListener(this);
        view.findViewById(R.id.ll_left_task).setOnClickListener(this);
        view.findViewById(R.id.ll_middle_task).setOnClickListener(this);
        view.findViewById(R.id.ll_right_task).setOnClickListener(this);
    }

    /**
     * Builds a fresh navigator over mDataList and links it to the pager again; it is called after
     * each rebuild of the tab lists.
     */
    private void initMagicIndicator() {
        mMagicIndicator.setBackgroundColor(Color.parseColor("#FFFFFF"));

        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title shows the entry at its index. Tapping it moves the pager to that
                // page, and the pager's listener then moves the indicator.
                ColorFlipPagerTitleView colorFlipPagerTitleView = new ColorFlipPagerTitleView(context, 2);
                colorFlipPagerTitleView.setText(mDataList.get(index));
                colorFlipPagerTitleView.setTextSize(16);
                colorFlipPagerTitleView.setNormalColor(Color.parseColor("#7F3855EE"));
                colorFlipPagerTitleView.setSelectedColor(Color.parseColor("#3855EE"));
                colorFlipPagerTitleView.setMinWidth(20);
                colorFlipPagerTitleView.setPadding(50, 10, 50, 10);
                colorFlipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                        mViewPager.setCurrentItem(index);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                return colorFlipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 68));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#3855EE"));
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        // Without this removal, each rebuild (every product refresh calls initTargetFragment)
        // would add another listener, and the indicator would get every page event once per
        // earlier call.
        if (mPageChangeListener != null) {
            mViewPager.removeOnPageChangeListener(mPageChangeListener);
        }
        mPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mMagicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                mMagicIndicator.onPageSelected(position);
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                mMagicIndicator.onPageScrollStateChanged(state);
            }
        };
        mViewPager.addOnPageChangeListener(mPageChangeListener);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    /**
     * Adds the function-entry widget for the cached user's role. If no user is cached, it shows a
     * toast and adds nothing.
     */
    private void initWorkbenchTools() {
        UserInfoRes user = AccountManager.getInstance().getUserInfo();
        if (user == null) {
            ToastUtil.shortShow(getString(R.string.get_user_info_error));
            return;
        }

        // loadData calls this every time. The tag set below makes later calls return here, so the
        // widget is added only once and its role is fixed by the first call.
        if (mLlFuncEntry.getTag() != null) {
            return;
        }

        LiWorkbenchFuncEntryWidget funcEntryView = new LiWorkbenchFuncEntryWidget(getContext());
        if ("10".equals(user.getAffiliationDeptType())) {
            funcEntryView.setType(RbConst.role.product);
        } else {
            funcEntryView.setType(RbConst.role.telemarketing);
        }

        mLlFuncEntry.addView(funcEntryView);
        mLlFuncEntry.setTag(LiWorkbenchFuncEntryWidget.class);
    }

    /**
     * Pull-to-refresh only; load-more is off. The role here comes from
     * AccountManager.isProductExport, not from the dept-type check used elsewhere, and only the
     * product branch rebuilds the target tabs.
     */
    private void initRefreshLayout() {
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (AccountManager.getInstance().isProductExport()) {//产品
                    mPresenter.getProductTaskCount();

                    initTargetFragment();
                } else {//电销
                    mPresenter.getTelemarketingTaskCount();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        // The counters pass their slot number to startTaskList. The all-tasks link opens the same
        // route without a task type.
        if (v.getId() == R.id.top_search_bar) {
            startActivity(new Intent(mContext, SearchActivity.class));
        } else if (v.getId() == R.id.tv_all_task) {
            ARouter.getInstance().build("/rb/task/list/activity").navigation();
        } else if (v.getId() == R.id.ll_left_task) {
            startTaskList(1);
        } else if (v.getId() == R.id.ll_middle_task) {
            startTaskList(2);
        } else if (v.getId() == R.id.ll_right_task) {
            startTaskList(3);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void setTaskCountData(int status, String text) {
        // Each of the three presenter replies ends the refresh, so the spinner stops on whichever
        // reply comes first; a status outside 1 to 3 only stops it.
        mRefreshLayout.finishRefresh();
        if (status == 1) {
            mTvLeftNum.setText(text);
        } else if (status == 2) {
            mTvMiddleNum.setText(text);
        } else if (status == 3) {
            mTvRightNum.setText(text);
        }
    }

    /**
     * Messages are dropped; the counters keep the text they had.
     */
    @Override
    public void onError(String error) {

    }

    /**
     * Repeats the role set-up: labels, counts, target tabs (product only), function entries and
     * the refresh listener. Returns without doing anything if no user is cached or the presenter
     * is not yet created. Like initView, it sets isProduct.
     */
    public void loadData() {
        post(new Runnable() {
            @Override
            public void run() {
                UserInfoRes userInfoRes = AccountManager.getInstance().getUserInfo();
                if (userInfoRes == null || mPresenter == null) {
                    return;
                }
                if ("10".equals(userInfoRes.getAffiliationDeptType())) {//产品
                    isProduct = true;
                    mTvLeftName.setText("今日任务");
                    mTvMiddleName.setText("逾期任务");
                    mTvRightName.setText("未来任务");

                    // Product users also get the target tabs; telemarketing users keep an empty
                    // pager.
                    mPresenter.getProductTaskCount();

                    initTargetFragment();
                } else {//电销
                    isProduct = false;
                    mTvLeftName.setText("首呼任务");
                    mTvMiddleName.setText("跟进任务");
                    mTvRightName.setText("其他任务");

                    mPresenter.getTelemarketingTaskCount();
                }

                // Both run on every call. The tools guard against being added twice, while the
                // refresh listener is simply set again.
                initWorkbenchTools();
                initRefreshLayout();
            }
        });
    }
    /**
     * Fills the two tab lists and a new adapter, then rebuilds the indicator. Type 1 (no parsed
     * user, or identity "R10") gives HomeTargetDayFragment pages; any other identity gives
     * HomeManageTargetFragment pages.
     */
    private void initTargetFragment() {
        UserInfo userInfo = getUserInfo();
        int type = 0;
        //区分管理者
        if (CheckUtils.isEmpty(userInfo) || userInfo.getEmpIdentity().equals("R10")) {
            type = 1;
        }
        // Clearing first keeps exactly two tabs, however often a refresh calls this.
        mDataList.clear();
        mFragment.clear();
        mDataList.add("日目标");
        mDataList.add("运营周目标");

        // The second argument is 0 for the first tab and 1 for the second, matching the order of
        // mDataList.
        mFragment.add(type != 0 ? HomeTargetDayFragment.newInstance("1", 0) : HomeManageTargetFragment.newInstance("1", 0));
        mFragment.add(type != 0 ? HomeTargetDayFragment.newInstance("1", 1) : HomeManageTargetFragment.newInstance("1", 1));
        mTargetFragmentAdapter = new TargetFragmentAdapter(getChildFragmentManager(), mFragment, mDataList);
        mViewPager.setAdapter(mTargetFragmentAdapter);

        initMagicIndicator();
    }
    /**
     * Reads the "userInfo" JSON string from the data cache and parses it with Gson; any exception
     * during parsing is caught and gives null.
     */
    private UserInfo getUserInfo() {
        Type type;
        type = new TypeToken<UserInfo>() {
        }.getType();
        try {
            String jsonStr = DataCacheSingleton.get().getString("userInfo", "");
            Gson gson = new GsonBuilder().create();
            return (UserInfo) NBSGsonInstrumentation.fromJson(gson, jsonStr, type);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Maps a counter slot to a TaskOrderStatus value chosen by isProduct and opens the task list
     * with it as parameter1. For example, slot 2 gives OverdueTask for product users and
     * FollowUpTask otherwise. A slot outside 1 to 3 returns without navigating.
     */
    private void startTaskList(int status) {
        int taskType = 0;

        if (status == 1) {
            taskType = isProduct ? TaskOrderStatus.TodayTask.value() : TaskOrderStatus.FirstCallTask.value();
        } else if (status == 2) {
            taskType = isProduct ? TaskOrderStatus.OverdueTask.value() : TaskOrderStatus.FollowUpTask.value();
        } else if (status == 3) {
            taskType = isProduct ? TaskOrderStatus.FutureTask.value() : TaskOrderStatus.TurnDownTask.value();
        } else {
            return;
        }
        ARouter.getInstance().build("/rb/task/list/activity").withInt("parameter1", taskType).navigation();
    }
}
