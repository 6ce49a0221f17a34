/*
 * Shows a bottom-styled dialog listing intent levels built from the arguments given to
 * newInstance, and hands the picked level to whichever listeners are set. onViewCreated first
 * copies the ticket status code, the follow-up state code and the show-uncertain flag into fields.
 * Only then does initView build the list through getIntentLevelData, so that order must be kept.
 * The list comes from the follow-up state's entry in FollowUpConfig, may gain two extra levels,
 * and is sorted by integer code. A pick notifies both listeners and dismisses, and show guards
 * against adding the dialog twice.
 */
package com.prilania.fed.liutopia.rb.view.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.config.FollowUpConfig;
import com.prilania.fed.liutopia.rb.view.dialog.adapter.SelectOpinionLevelAdapter;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

@NBSInstrumented
public class SelectOpinionLevelDialog extends DialogFragment {

    /**
     * These three keys are shared by newInstance, which writes the values, and onViewCreated,
     * which reads them back.
     */
    private static final String EXTRA_FOLLOW_UP_STATE_CODE = "EXTRA_FOLLOW_UP_STATE_CODE";
    private static final String EXTRA_TICKET_STATUS_CODE = "EXTRA_TICKET_STATUS_CODE";
    private static final String EXTRA_SHOW_UNCERTAIN = "EXTRA_SHOW_UNCERTAIN";
    public NBSTraceUnit _nbs_trace;
    private RecyclerView mRvOpinionLevel;
    private TextView mTvCancel;
    private SelectOpinionLevelAdapter mSelectOpinionLevelAdapter;
    private String mTicketStatusCode;
    private String mFollowUpStateCode;
    /**
     * Set only from the arguments, and false when none were given.
     */
    private boolean mIsShowUnCertain;
    /**
     * Receives the raw bean and is set through setOnSelectOpinionLevelListener. It is independent
     * of mOnSelectOpinionLevel, and both fire on one pick when both are set.
     */
    SelectOpinionLevelAdapter.OnSelectOpinionLevelListener mOnSelectOpinionLevelListener;
    private OnSelectOpinionLevel mOnSelectOpinionLevel;

    /**
     * 实例化 展示
     *
     * @param ticketStatusCode 工单状态码
     * @param code             跟进状态码
     * @param isConfirm        是否展示“暂不确定”
     * @return 弹窗实例
     */
    public static SelectOpinionLevelDialog newInstance(String ticketStatusCode, String code, boolean isConfirm) {
        SelectOpinionLevelDialog fragment = new SelectOpinionLevelDialog();
        Bundle args = new Bundle();
        args.putString(EXTRA_TICKET_STATUS_CODE, ticketStatusCode);
        args.putString(EXTRA_FOLLOW_UP_STATE_CODE, code);
        args.putBoolean(EXTRA_SHOW_UNCERTAIN, isConfirm);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Chainable. The listener receives the label and the code converted to int.
     */
    public SelectOpinionLevelDialog setOnSelectOpinionLevel(OnSelectOpinionLevel mOnSelectOpinionLevel) {
        this.mOnSelectOpinionLevel = mOnSelectOpinionLevel;
        return this;
    }


    public SelectOpinionLevelDialog() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.BottomDialog);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.prilania.fed.liutopia.rb.view.dialog.SelectOpinionLevelDialog", container);
        View view = inflater.inflate(R.layout.layout_select_opinion_level_dialog, container, false);
        mRvOpinionLevel = view.findViewById(R.id.rv_opinion_level);
        mTvCancel = view.findViewById(R.id.tv_cancel);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        int height = getContextRect(getActivity());
        // A zero visible height falls back to MATCH_PARENT, so the window always gets a usable
        // height.
        height = height == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : height;
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "com.prilania.fed.liutopia.rb.view.dialog.SelectOpinionLevelDialog");
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();
        // Without arguments the fields keep null and false, so the list built next is empty.
        if (bundle != null) {
            mFollowUpStateCode = bundle.getString(EXTRA_FOLLOW_UP_STATE_CODE);
            mTicketStatusCode = bundle.getString(EXTRA_TICKET_STATUS_CODE);
            mIsShowUnCertain = bundle.getBoolean(EXTRA_SHOW_UNCERTAIN);
        }
        initView();
    }

    /**
     * 初始化View
     */
    private void initView() {
        mSelectOpinionLevelAdapter = new SelectOpinionLevelAdapter();
        mRvOpinionLevel.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRvOpinionLevel.setAdapter(mSelectOpinionLevelAdapter);
        // The list is fixed once here from the argument fields and is not rebuilt later.
        mSelectOpinionLevelAdapter.setData(getIntentLevelData());
        mSelectOpinionLevelAdapter.setOnSelectOpinionLevelListener(new SelectOpinionLevelAdapter.OnSelectOpinionLevelListener() {
            @Override
            public void onSelectOpinionLevel(OpinionLevelBean opinionLevelBean) {
                if (mOnSelectOpinionLevelListener != null) {
                    mOnSelectOpinionLevelListener.onSelectOpinionLevel(opinionLevelBean);
                }
                if (mOnSelectOpinionLevel != null) {
                    // parseInt cannot fail here, because every code is created from an Integer key
                    // in getIntentLevelData.
                    mOnSelectOpinionLevel.onSelectOpinionLevel(opinionLevelBean.getLabel(), Integer.parseInt(opinionLevelBean.getCode()));
                }
                // Dismisses after a pick even when neither listener is set.
                dismiss();
            }
        });
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * 获取登记意向等级Data
     *
     * @return 意向等级列表
     */
    private List<OpinionLevelBean> getIntentLevelData() {
        List<OpinionLevelBean> list = new ArrayList<>();
        // Stays null when there is no follow-up state code. The method then returns an empty list
        // and skips both extra entries.
        TreeMap<Integer, String> map = null;
        // 使用TreeMap按Key排序
        if (!TextUtils.isEmpty(mFollowUpStateCode)) {
            map = new TreeMap<>();
            // The follow-up code must be a decimal integer string, or parseInt throws
            // NumberFormatException. A code with no config entry leaves the map empty but
            // non-null, so the extra levels below can still be added.
            if (FollowUpConfig.FOLLOW_STATUS_INTENT_LEVEL_RELATION_MAP.get(Integer.parseInt(mFollowUpStateCode)) != null) {
                map.putAll(FollowUpConfig.FOLLOW_STATUS_INTENT_LEVEL_RELATION_MAP.get(Integer.parseInt(mFollowUpStateCode)));
            }
        }
        // Example: ticket "35" with follow-up "69" adds code 70, while ticket "40" adds nothing.
        // put replaces any label the config already had under 70.
        if (("30".equals(mTicketStatusCode) || "35".equals(mTicketStatusCode)) && ("66".equals(mFollowUpStateCode) || "69".equals(mFollowUpStateCode))) {
            if (map != null) {
                map.put(70, "长期跟进");
            }
        }
        // Example: with the flag true and follow-up "69", code 99 is added. With "66" or "71" it
        // is left out even though the flag is true.
        if (mIsShowUnCertain && !"66".equals(mFollowUpStateCode) && !"71".equals(mFollowUpStateCode)) {
            if (map != null) {
                map.put(99, "暂不确定");
            }
        }
        if (map != null) {
            // TreeMap iterates in ascending key order, so 70 comes before 99 and both follow any
            // smaller codes from the config.
            for (Map.Entry<Integer, String> entry : map.entrySet()) {
                OpinionLevelBean opinionLevelBean = new OpinionLevelBean();
                opinionLevelBean.setCode(entry.getKey().toString());
                opinionLevelBean.setLabel(entry.getValue());
                list.add(opinionLevelBean);
            }
        }
        return list;
    }

    /**
     * 获取窗口可见区域高度
     *
     * @param activity 当前Activity
     * @return 可见区域高度
     */
    private int getContextRect(Activity activity) {
        Rect frame = new Rect();
        // Measures the visible frame of the host window, which is the value onCreateView compares
        // against zero.
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        return frame.height();
    }

    public interface OnSelectOpinionLevel {
        /**
         * code is the integer form of the bean's code string.
         */
        void onSelectOpinionLevel(String name, int code);
    }

    /**
     * Unlike setOnSelectOpinionLevel, this setter returns nothing and cannot be chained.
     */
    public void setOnSelectOpinionLevelListener(SelectOpinionLevelAdapter.OnSelectOpinionLevelListener listener) {
        this.mOnSelectOpinionLevelListener = listener;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            // Committing an empty transaction and then executing pending ones flushes any earlier
            // show still queued. isAdded() then reflects that show, and a repeated call returns
            // instead of adding the fragment again.
            if (manager != null && manager.beginTransaction() != null) {
                manager.beginTransaction().commitAllowingStateLoss();
                manager.executePendingTransactions();
                if (isAdded()) {
                    return;
                }
                super.show(manager, tag);
            }
        } catch (Exception e) {
            // Any exception thrown during the transaction or show is printed and swallowed, so the
            // dialog simply does not appear.
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.prilania.fed.liutopia.rb.view.dialog.SelectOpinionLevelDialog");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.prilania.fed.liutopia.rb.view.dialog.SelectOpinionLevelDialog");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(),
                "com.prilania.fed.liutopia.rb.view.dialog.SelectOpinionLevelDialog");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.prilania.fed.liutopia.rb.view.dialog.SelectOpinionLevelDialog");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }


    /**
     * 意向等级Bean
     */
    public static class OpinionLevelBean {
        /**
         * Holds the integer key as a decimal string, which the selection callback parses back into
         * an int.
         */
        private String code;
        private String label;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }
    }

}
