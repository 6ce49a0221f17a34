/*
 * Shows a frameless bottom dialog that lists follow-up states for one status and passes the picked
 * state to a listener set by the caller. newInstance stores the status and a data string in the
 * arguments. onViewCreated reads them back and then calls initView, so the arguments are in place
 * before the list is built. getFollowUpStateData chooses the list from
 * FollowUpConfig.FOLLOW_STATUS_CONFIG, using the status parsed as an integer as the key. A tap on
 * an item goes through the adapter's listener to mOnSelectFollowUpStateListener, and only the
 * cancel text dismisses the dialog. The lifecycle overrides wrap the superclass calls in NBS
 * session hooks.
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
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.config.FollowUpConfig;
import com.prilania.fed.liutopia.rb.view.dialog.adapter.SelectFollowUpStateAdapter;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class SelectFollowUpStateDialog extends DialogFragment {

    /**
     * newInstance writes the arguments under these keys and onViewCreated reads them back with the
     * same keys, so renaming a key on only one side loses that value.
     */
    private static final String EXTRA_TICKET_STATUS = "EXTRA_TICKET_STATUS";
    private static final String EXTRA_FOLLOW_UP_DATA = "EXTRA_FOLLOW_UP_DATA";

    public NBSTraceUnit _nbs_trace;

    private RecyclerView mRvFollowUpState;
    private TextView mTvCancel;

    /**
     * Both fields are filled from the arguments in onViewCreated. They stay null when the fragment
     * has no arguments, and getFollowUpStateData then treats the status as empty.
     */
    private String mTicketStatus;
    private String mFollowUpDataStr;

    private SelectFollowUpStateAdapter mSelectFollowUpStateAdapter;

    /**
     * The ticket status and the follow-up data string go into the arguments. A null or empty
     * status shows the list stored under key 0.
     */
    public static SelectFollowUpStateDialog newInstance(String ticketStatus, String followUpData) {
        SelectFollowUpStateDialog fragment = new SelectFollowUpStateDialog();
        Bundle args = new Bundle();
        args.putString(EXTRA_TICKET_STATUS, ticketStatus);
        args.putString(EXTRA_FOLLOW_UP_DATA, followUpData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME removes the default dialog frame, so R.style.BottomDialog and the layout
        // decide how the dialog looks. setStyle only takes effect before the dialog is created,
        // which is why it is called in onCreate.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BottomDialog);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.prilania.fed.liutopia.rb.view.dialog.SelectFollowUpStateDialog", container);
        View view = inflater.inflate(R.layout.layout_select_follow_up_state_dialog, container, false);
        mRvFollowUpState = view.findViewById(R.id.rv_follow_up_state);
        mTvCancel = view.findViewById(R.id.tv_cancel);
        // The DialogFragment has already built its dialog by the time onCreateView runs, so the
        // window can be styled here. The transparent background lets the layout's own background
        // show instead of the default one.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A visible frame height of 0 falls back to MATCH_PARENT. A frame 1920 px tall gives a
        // full-width window 1920 px high, so the dialog fills the activity's visible area and not
        // just its content.
        int result = getContextRect(getActivity());
        int contextRect = result == 0 ? WindowManager.LayoutParams.MATCH_PARENT : result;
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, contextRect);
        // LAYOUT_FULLSCREEN lets the content lay out behind the status bar. This call sets the
        // whole flag set, so any other system UI flags on the decor view are replaced.
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        );
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "com.prilania.fed.liutopia.rb.view.dialog.SelectFollowUpStateDialog");
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mTicketStatus = arguments.getString(EXTRA_TICKET_STATUS);
            mFollowUpDataStr = arguments.getString(EXTRA_FOLLOW_UP_DATA);
        }
        initView();
    }

    private void initView() {
        // The inner listener reads mOnSelectFollowUpStateListener only when an item is tapped. A
        // listener set on the dialog after it is shown still receives taps.
        mSelectFollowUpStateAdapter = new SelectFollowUpStateAdapter();
        mRvFollowUpState.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mRvFollowUpState.setAdapter(mSelectFollowUpStateAdapter);
        mSelectFollowUpStateAdapter.setData(getFollowUpStateData());
        // The tapped bean is forwarded unchanged and the dialog stays open, so the host decides
        // whether to dismiss.
        mSelectFollowUpStateAdapter.setOnSelectFollowUpStateListener(new SelectFollowUpStateAdapter.OnSelectFollowUpStateListener() {
            @Override
            public void onSelectFollowUpState(FollowUpStateBean bean) {
                if (mOnSelectFollowUpStateListener != null) {
                    mOnSelectFollowUpStateListener.onSelectFollowUpState(bean);
                }
            }
        });

        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The enter and exit hooks wrap the click body so NBS records it, and the tracking
                // call and dismiss run between them.
                NBSActionInstrumentation.onClickEventEnter(view, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(view);
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Parses the status and looks up the list under that number: a status of "3" becomes 3, and
     * the result is FOLLOW_STATUS_CONFIG.get(3). A status that is not a decimal integer makes
     * Integer.parseInt throw NumberFormatException.
     */
    private List<FollowUpStateBean> getFollowUpStateData() {
        List<FollowUpStateBean> list = new ArrayList<>();
        if (!TextUtils.isEmpty(mTicketStatus)) {
            list = FollowUpConfig.FOLLOW_STATUS_CONFIG.get(Integer.parseInt(mTicketStatus));
        } else {
            list = FollowUpConfig.FOLLOW_STATUS_CONFIG.get(0);
        }
        return list;
    }

    // Height of the activity's visible display frame
    private int getContextRect(Activity activity) {
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return rect.height();
    }

    /**
     * The host sets this field. While it is null, taps on items do nothing.
     */
    private SelectFollowUpStateAdapter.OnSelectFollowUpStateListener mOnSelectFollowUpStateListener;
    public void setOnSelectFollowUpStateListener(
            SelectFollowUpStateAdapter.OnSelectFollowUpStateListener onSelectFollowUpStateListener) {
        this.mOnSelectFollowUpStateListener = onSelectFollowUpStateListener;
    }

    @Override
    public void onPause() {
        // The pause is reported together with the current visibility before the superclass pause
        // runs.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.prilania.fed.liutopia.rb.view.dialog.SelectFollowUpStateDialog");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.prilania.fed.liutopia.rb.view.dialog.SelectFollowUpStateDialog");
    }

    @Override
    public void onStart() {
        // The start is reported to NBS before and after the superclass onStart.
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(),
                "com.prilania.fed.liutopia.rb.view.dialog.SelectFollowUpStateDialog");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.prilania.fed.liutopia.rb.view.dialog.SelectFollowUpStateDialog");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }

    public static class FollowUpBean {
        private String text;
        private int value;
        private int dateRangeDefault;
    }

    /**
     * Pairs a code string with a label string and is handed to the listener when a state is
     * tapped. Both fields can be changed through the setters after construction.
     */
    public static class FollowUpStateBean {
        private String code;
        private String label;

        public FollowUpStateBean(String code, String label) {
            this.code = code;
            this.label = label;
        }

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
