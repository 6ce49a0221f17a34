/*
 * Shows a bottom-styled, frameless DialogFragment that lists follow-up states parsed from a JSON
 * string and reports the tapped state to a listener set by the caller. newInstance stores the JSON
 * in the fragment arguments. onViewCreated reads it back, and initView then builds the
 * RecyclerView adapter, fills it from the parsed list and wires the cancel button. onCreateView
 * also stretches the window to full width and to the activity's visible height over a transparent
 * background. Tapping a state only forwards it to the listener; the dialog itself closes through
 * cancel or a dismiss by the caller.
 */
package com.prilania.fed.liutopia.rb.view.customer.dialog;

import android.app.Activity;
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
import com.prilania.fed.liutopia.rb.view.customer.dialog.adapter.SelectFollowUpStateAdapter;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SelectFollowUpStateDialog extends DialogFragment {
    private RecyclerView mRvFollowUpState;
    private TextView mTvCancel;
    private SelectFollowUpStateAdapter mSelectFollowUpStateAdapter;
    /**
     * Arguments key under which newInstance stores the JSON list and onViewCreated looks it up.
     */
    private static final String EXTRA_FOLLOW_UP_DATA = "EXTRA_FOLLOW_UP_DATA";
    private String mFollowUpDataStr;

    private SelectFollowUpStateAdapter.OnSelectFollowUpStateListener mOnSelectFollowUpStateListener;
    private String mTicketStatus;

    /**
     * The data travels through the arguments Bundle rather than a field, so it is restored when
     * the system recreates the fragment through the no-argument constructor.
     */
    public static SelectFollowUpStateDialog newInstance(String followStatusListStr) {
        SelectFollowUpStateDialog followUpStateDialog = new SelectFollowUpStateDialog();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_FOLLOW_UP_DATA, followStatusListStr);
        followUpStateDialog.setArguments(bundle);
        return followUpStateDialog;
    }


    public SelectFollowUpStateDialog() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This call sits in onCreate because setStyle must run before the fragment creates its
        // dialog.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BottomDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_select_follow_up_state_dialog, container, false);
        mRvFollowUpState = (RecyclerView) view.findViewById(R.id.rv_follow_up_state);
        mTvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        Window window = getDialog().getWindow();

        /*透明背景，高度取可见区域高度*/
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // For example, a visible frame from y=72 to y=2232 gives a window height of 2160 px. A
        // zero result keeps MATCH_PARENT.
        int screenHeight = getContextRect(getActivity());
        int height = WindowManager.LayoutParams.MATCH_PARENT;
        if (screenHeight != 0) {
            height = screenHeight;
        }
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, height);

        /*无状态栏的沉浸式弹窗*/
        View view1 = window.getDecorView();
        // Lets the dialog content lay out underneath the status bar.
        view1.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // This field must be set before initView, because getFollowUpStateData parses it.
            mFollowUpDataStr = bundle.getString(EXTRA_FOLLOW_UP_DATA);
        }
        initView();
    }


    private void initView() {
        mSelectFollowUpStateAdapter = new SelectFollowUpStateAdapter();
        mRvFollowUpState.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mRvFollowUpState.setAdapter(mSelectFollowUpStateAdapter);

        mSelectFollowUpStateAdapter.setData(getFollowUpStateData());
        mSelectFollowUpStateAdapter.setOnSelectFollowUpStateListener(new SelectFollowUpStateAdapter.OnSelectFollowUpStateListener() {
            @Override
            public void onSelectFollowUpState(FollowUpStateBean bean) {
                // The listener field is read at tap time, so it can be set before or after the
                // dialog is shown. A tap with no listener set is ignored.
                if (null != mOnSelectFollowUpStateListener) {
                    mOnSelectFollowUpStateListener.onSelectFollowUpState(bean);

                }
            }
        });

        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FedDataAutoTrackHelper.fedTrackViewOnClick(view);
                dismiss();
            }
        });
    }

    private List<FollowUpStateBean> getFollowUpStateData() {
        List<FollowUpStateBean> list = new ArrayList<>();
        try {
            Type type = new TypeToken<List<FollowUpStateBean>>() {
            }.getType();
            Gson gson = new Gson();
            // If parsing throws, the exception is swallowed and the empty ArrayList created above
            // is returned to the adapter.
            list = gson.fromJson(mFollowUpDataStr, type);
        } catch (Exception e) {
        }
        return list;
    }

    /**
     * 窗口可见区域高度
     */
    private int getContextRect(Activity mActivity) {
        // Fills frame with the area of the activity window that system decorations such as the
        // status bar leave visible, and returns its height in pixels.
        Rect frame = new Rect();
        mActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        return frame.height();
    }

    public void setOnSelectFollowUpStateListener(SelectFollowUpStateAdapter.OnSelectFollowUpStateListener onSelectFollowUpStateListener) {
        mOnSelectFollowUpStateListener = onSelectFollowUpStateListener;
    }

    /**
     * Gson fills these fields by matching JSON keys to field names. subChain holds nested entries
     * of the opinion-level dialog's OpinionLevelBean type.
     */
    public static class FollowUpStateBean {
        private int value;
        private String text;
        private List<SelectOpinionLevelDialog.OpinionLevelBean> subChain;

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public List<SelectOpinionLevelDialog.OpinionLevelBean> getSubChain() {
            return subChain;
        }

        public void setSubChain(List<SelectOpinionLevelDialog.OpinionLevelBean> subChain) {
            this.subChain = subChain;
        }
    }
}
