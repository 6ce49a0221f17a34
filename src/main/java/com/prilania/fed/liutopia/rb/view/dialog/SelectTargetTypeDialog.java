/*
 * Shows a bottom-styled dialog listing two fixed target types and reports the one the user taps.
 * onCreateView inflates the layout and sizes the dialog window to the visible height of the host
 * activity. onViewCreated builds the option list and hands it to a SelectStringAdapter, which
 * calls back onSelect with the tapped item. onSelect forwards that item to the listener set
 * through setOnSelectListener and then closes the dialog. Each lifecycle override wraps its super
 * call with NBSFragmentSession calls that pass the class name.
 */
package com.prilania.fed.liutopia.rb.view.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.view.dialog.adapter.SelectStringAdapter;
import com.prilania.fed.liutopia.rb.view.dialog.bean.SelectBean;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class SelectTargetTypeDialog extends DialogFragment implements SelectStringAdapter.OnSelectListener {

    public NBSTraceUnit _nbs_trace;

    private RecyclerView mRvActivity;
    private TextView mTvCancel;

    /**
     * Rebuilt by getActiveData on every onViewCreated, so a recreated view gets a fresh list
     * rather than one shared with an earlier adapter.
     */
    private List<SelectBean> targetType;
    private OnTargetSelectListener mOnTargetSelectListener;
    private SelectStringAdapter mSelectStringAdapter;


    /**
     * The arguments bundle stays empty because the dialog takes no input; the options are fixed in
     * getActiveData.
     */
    public static SelectTargetTypeDialog newInstance() {
        SelectTargetTypeDialog fragment = new SelectTargetTypeDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it sits in onCreate and
        // not in onCreateView.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BottomDialog);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.prilania.fed.liutopia.rb.view.dialog.SelectTargetTypeDialog", container);
        View view = inflater.inflate(R.layout.layout_select_target_type_dialog, container, false);
        mRvActivity = view.findViewById(R.id.rv_activity);
        mTvCancel = view.findViewById(R.id.tv_cancel);
        // getDialog() is expected to be non-null here, which holds when the fragment is shown as a
        // dialog through show().
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Uses the activity's visible frame height. For example, a frame from top 80 to bottom
        // 2400 gives 2320. A zero result falls back to MATCH_PARENT.
        int mHeight = getContextRect(getActivity());
        if (mHeight == 0) {
            mHeight = WindowManager.LayoutParams.MATCH_PARENT;
        }
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, mHeight);
        // Lets the dialog content lay out under the status bar area, matching the full-height
        // window set above.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.prilania.fed.liutopia.rb.view.dialog.SelectTargetTypeDialog");
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before setData so the adapter receives the two-item list and not null.
        getActiveData();
        mSelectStringAdapter = new SelectStringAdapter();
        mSelectStringAdapter.setData(targetType);
        mSelectStringAdapter.setOnSelectListener(this);
        mRvActivity.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mRvActivity.setAdapter(mSelectStringAdapter);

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
     * Returns this so it can be chained onto newInstance(). The listener lives only in this field,
     * so a fragment recreated by the system starts with no listener, and a tap then only
     * dismisses.
     */
    public SelectTargetTypeDialog setOnSelectListener(OnTargetSelectListener listener) {
        this.mOnTargetSelectListener = listener;
        return this;
    }


    /**
     * 获取窗口可见区域高度
     */
    private int getContextRect(Activity activity) {
        // activity must be non-null, so this is only valid while the fragment is attached. Only
        // the frame height is returned.
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return rect.height();
    }

    private void getActiveData() {
        targetType = new ArrayList<>();
        // Each option pairs a display label with an int id (0 and 1 here); the whole bean is what
        // onTargetSelect receives.
        targetType.add(new SelectBean("日目标", 0));
        targetType.add(new SelectBean("运营周目标", 1));

    }

    @Override
    public void onSelect(SelectBean activity) {
        if (mOnTargetSelectListener != null) {
            mOnTargetSelectListener.onTargetSelect(activity);
        }
        dismiss();
    }


    public interface OnTargetSelectListener {
        void onTargetSelect(SelectBean activity);
    }

    // 标记: 注意！！！fragment并没有集成类的情况，请手动给该fragment加上@NBSInstrumented注解。
    // 并且要保证每一个fragment都有此方法！！!
    @Override
    public void onPause() {
        // Reports the pause and current visibility before the fragment runs its own pause
        // handling.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.prilania.fed.liutopia.rb.view.dialog.SelectTargetTypeDialog");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.prilania.fed.liutopia.rb.view.dialog.SelectTargetTypeDialog");

    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.prilania.fed.liutopia.rb.view.dialog.SelectTargetTypeDialog");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.prilania.fed.liutopia.rb.view.dialog.SelectTargetTypeDialog");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
