/*
 * Shows a bottom-styled multi-select dialog of unfinished tasks supplied as a JSON string and
 * returns the tasks the user ticked. newInstance stores the JSON in the arguments, and
 * onViewCreated copies it into mDataStr. initView then parses it with Gson into UnfinishedTaskRes
 * objects and passes them to a SelectUnfinishedTaskAdapter. Tapping a row flips that object's
 * selected flag and redraws the list. Save collects every flagged object and passes them to the
 * listener; Cancel only dismisses. Selection lives on the parsed objects, so each view rebuild
 * reparses mDataStr and starts again from whatever selected values the JSON holds.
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.entity.res.UnfinishedTaskRes;
import com.prilania.fed.liutopia.rb.view.dialog.adapter.SelectUnfinishedTaskAdapter;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class SelectUnfinishedTaskDialog extends DialogFragment {

    public NBSTraceUnit _nbs_trace;

    private RecyclerView mRvTask;
    private TextView mTvCancel;
    private TextView mTvSave;
    private SelectUnfinishedTaskAdapter mSelectUnfinishedTaskAdapter;
    private OnSelectUnfinishedTaskListener mOnSelectUnfinishedTaskListener;

    /**
     * The key newInstance writes the JSON under and onViewCreated reads it back with.
     */
    private static final String EXTRA_DATA = "EXTRA_DATA";

    /**
     * Stays null when the fragment has no arguments; set in onViewCreated before getTaskData
     * parses it.
     */
    private String mDataStr = null;


    /**
     * dataStr should be a JSON array matching List<UnfinishedTaskRes>. Keeping it in the arguments
     * bundle lets the framework restore it when the fragment is recreated.
     */
    public static SelectUnfinishedTaskDialog newInstance(String dataStr) {
        SelectUnfinishedTaskDialog fragment = new SelectUnfinishedTaskDialog();
        Bundle args = new Bundle();
        args.putString(EXTRA_DATA, dataStr);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, so it belongs in onCreate.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BottomDialog);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.prilania.fed.liutopia.rb.view.dialog.SelectUnfinishedTaskDialog", container);
        View view = inflater.inflate(R.layout.layout_select_unfinished_task_dialog, container, false);
        mRvTask = view.findViewById(R.id.rv_task);
        mTvCancel = view.findViewById(R.id.tv_cancel);
        mTvSave = view.findViewById(R.id.tv_save);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The window takes the visible height of the activity. For example, a frame from 80 to
        // 2400 gives 2320. A zero height falls back to MATCH_PARENT.
        int mHeight = getContextRect(getActivity());
        if (mHeight == 0) {
            mHeight = WindowManager.LayoutParams.MATCH_PARENT;
        }
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, mHeight);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.prilania.fed.liutopia.rb.view.dialog.SelectUnfinishedTaskDialog");
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This has to happen before initView, because getTaskData parses mDataStr and would
        // otherwise see null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mDataStr = bundle.getString(EXTRA_DATA);
        }
        initView();

        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        mTvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // Walks the adapter's list in display order and keeps only flagged items. For
                // example, with three tasks where the first and third are ticked, the listener
                // gets those two in that order. With nothing ticked it gets an empty list.
                List<UnfinishedTaskRes> mSelectData = new ArrayList<>();
                List<UnfinishedTaskRes> data = mSelectUnfinishedTaskAdapter.getData();
                for (UnfinishedTaskRes datum : data) {
                    if (datum.isSelected()) {
                        mSelectData.add(datum);
                    }
                }
                // With no listener set the selection is discarded, but the dialog still closes.
                if (mOnSelectUnfinishedTaskListener != null) {
                    mOnSelectUnfinishedTaskListener.onSelectUnfinishedTask(mSelectData);
                }
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }

    private void initView() {
        mSelectUnfinishedTaskAdapter = new SelectUnfinishedTaskAdapter();
        mRvTask.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvTask.setAdapter(mSelectUnfinishedTaskAdapter);
        // The adapter's data is the list Gson just built, so the flags toggled below are the same
        // objects Save later reads.
        mSelectUnfinishedTaskAdapter.setData(getTaskData());
        mSelectUnfinishedTaskAdapter.setOnUnfinishedTaskSelectListener(new SelectUnfinishedTaskAdapter.OnUnfinishedTaskSelectListener() {
            @Override
            public void onUnfinishedTaskSelected(UnfinishedTaskRes data) {
                // Flips the flag on the shared object rather than copying it. notifyDataSetChanged
                // then redraws every row, not just the tapped one.
                data.setSelected(!data.isSelected());
                mSelectUnfinishedTaskAdapter.notifyDataSetChanged();
            }
        });
    }

    private List<UnfinishedTaskRes> getTaskData() {
        // This empty list is replaced by the parse result on the next lines.
        List<UnfinishedTaskRes> mTaskRes = new ArrayList<>();
        // The anonymous TypeToken subclass keeps the generic List<UnfinishedTaskRes> type that
        // erasure would drop. Without it Gson could not know to build UnfinishedTaskRes elements.
        Type type = new TypeToken<List<UnfinishedTaskRes>>() {
        }.getType();
        Gson gson = new Gson();
        mTaskRes = (List<UnfinishedTaskRes>) NBSGsonInstrumentation.fromJson(gson, mDataStr, type);
        return mTaskRes;
    }

    /**
     * 获取窗口可见区域高度
     */
    private int getContextRect(Activity activity) {
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return rect.height();
    }


    /**
     * The listener is held only in this field, not in the arguments, so a system-recreated dialog
     * has none until this is called again.
     */
    public void setmOnSelectUnfinishedTaskListener(OnSelectUnfinishedTaskListener mOnSelectUnfinishedTaskListener) {
        this.mOnSelectUnfinishedTaskListener = mOnSelectUnfinishedTaskListener;
    }

    public interface OnSelectUnfinishedTaskListener {
        void onSelectUnfinishedTask(List<UnfinishedTaskRes> data);
    }

    // 标记: 注意！！！fragment并没有继承类的情况，请手动给该fragment加上@NBSInstrumented注解。
    // 并且要保证每一个fragment都有此方法！！!
    @Override
    public void onPause() {
        // Records the pause and current visibility before the fragment's own pause handling runs.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        // The begin and end calls bracket super.onResume so the resume work falls between them.
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.prilania.fed.liutopia.rb.view.dialog.SelectUnfinishedTaskDialog");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.prilania.fed.liutopia.rb.view.dialog.SelectUnfinishedTaskDialog");

    }

    @Override
    public void onStart() {
        // Same bracketing as onResume, around the fragment's start.
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.prilania.fed.liutopia.rb.view.dialog.SelectUnfinishedTaskDialog");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.prilania.fed.liutopia.rb.view.dialog.SelectUnfinishedTaskDialog");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
