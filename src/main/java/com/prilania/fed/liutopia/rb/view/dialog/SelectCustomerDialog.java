/*
 * Shows a bottom-styled, full-width dialog that lists customer search results supplied by the
 * caller and passes taps on them to a listener the caller supplies. The data and the listener are
 * plain fields that onViewCreated reads once. So setData and setOnCustomerSelectListener must be
 * called before the dialog is shown: replacing either later does not reach the adapter already
 * built. The adapter calls the listener itself, and only the cancel text dismisses the dialog
 * here.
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
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.entity.res.SearchCustomerRes;
import com.prilania.fed.liutopia.rb.view.dialog.adapter.SelectCustomerAdapter;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.List;

@NBSInstrumented
public class SelectCustomerDialog extends DialogFragment {

    public NBSTraceUnit _nbs_trace;
    private RecyclerView mRvActivity;
    private SelectCustomerAdapter mSelectCustomerAdapter;
    private TextView mTvCancel;
    /**
     * Handed to the adapter as given, with no copy and no null check in this class.
     */
    private List<SearchCustomerRes> mCustomerResList;
    private SelectCustomerAdapter.OnCustomerSelectListener mOnCustomerSelectListener;

    /**
     * Arguments are empty. The data and the listener travel through the setters instead.
     */
    public static SelectCustomerDialog newInstance() {
        SelectCustomerDialog fragment = new SelectCustomerDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(this.getClass().getName());
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, hence its place in onCreate.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BottomDialog);
        NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(), SelectCustomerDialog.class.getName(), container);
        View view = inflater.inflate(R.layout.layout_select_customer_dialog, container, false);

        mRvActivity = view.findViewById(R.id.rv_activity);
        mTvCancel = view.findViewById(R.id.tv_cancel);

        // Transparent background, full width, and a height taken from the activity's visible
        // display frame.
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        int contextRect = getContextRect(getActivity());
        // A frame height of 0 falls back to MATCH_PARENT.
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                (contextRect == 0) ? ViewGroup.LayoutParams.MATCH_PARENT : contextRect);
        dialogWindow.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(), SelectCustomerDialog.class.getName());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A new adapter is built on each view creation from the field values at that moment.
        mSelectCustomerAdapter = new SelectCustomerAdapter();
        mSelectCustomerAdapter.setData(mCustomerResList);

        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // The listener goes to the adapter directly, with no wrapper, so a listener that is still
        // null is passed on as null.
        mSelectCustomerAdapter.setOnCustomerSelectListener(mOnCustomerSelectListener);

        mRvActivity.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRvActivity.setAdapter(mSelectCustomerAdapter);
    }

    /**
     * Stores the reference only. Call this before show() so that onViewCreated sees it.
     */
    public void setData(List<SearchCustomerRes> customerList) {
        mCustomerResList = customerList;
    }

    public void setOnCustomerSelectListener(SelectCustomerAdapter.OnCustomerSelectListener onCustomerSelectListener) {
        mOnCustomerSelectListener = onCustomerSelectListener;
    }

    /**
     * 计算dialog高度
     */
    private int getContextRect(Activity activity) {
        // Returns the height of the activity decor view's visible display frame, which leaves out
        // areas such as the system bars. An empty frame gives 0.
        Rect r = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        return r.height();
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(),isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(), SelectCustomerDialog.class.getName());
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(), SelectCustomerDialog.class.getName());
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(), SelectCustomerDialog.class.getName());
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this.getClass().getName(), SelectCustomerDialog.class.getName());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser,this.getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
