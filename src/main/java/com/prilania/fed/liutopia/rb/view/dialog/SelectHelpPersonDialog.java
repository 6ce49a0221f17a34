/*
 * Shows a frameless bottom dialog that lists help persons fetched for a request string, and passes
 * a tapped person to a listener. newInstance stores the string under "parameter1". onViewCreated
 * reads it, builds the list in initView and only then starts the request, so the adapter exists
 * before any response arrives. The request runs on the io scheduler and its result comes back on
 * the main thread. A non-null list fills the adapter, while a null list or a failed request shows
 * the response message as a toast. onDestroyView unsubscribes, so a response that arrives late is
 * not delivered after the view is gone.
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

import com.jalsania.base.BaseResponse;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.RBDataManager;
import com.prilania.fed.liutopia.rb.model.entity.res.HelpPersonRes;
import com.prilania.fed.liutopia.rb.view.dialog.adapter.SelectHelpPersonAdapter;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscription;
import rx.schedulers.Schedulers;

@NBSInstrumented
public class SelectHelpPersonDialog extends DialogFragment {

    public NBSTraceUnit _nbs_trace;

    private RecyclerView mRvPerson;
    private TextView mTvCancel, mTvSave;

    private SelectHelpPersonAdapter mSelectHelpPersonAdapter;

    /**
     * Holds the request string read from the arguments, which is passed unchanged to the API call.
     */
    private String mShopsReq;

    /**
     * Kept so that onDestroyView can cancel the request while it is still in flight.
     */
    private Subscription mHelpPersonSubscription;

    public static SelectHelpPersonDialog newInstance(String shopsReq) {
        SelectHelpPersonDialog fragment = new SelectHelpPersonDialog();
        Bundle args = new Bundle();
        // This key must match the one that onViewCreated reads.
        args.putString("parameter1", shopsReq);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, so it is called in onCreate.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BottomDialog);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.prilania.fed.liutopia.rb.view.dialog.SelectHelpPersonDialog", container);
        View view = inflater.inflate(R.layout.layout_select_help_person, container, false);
        mRvPerson = view.findViewById(R.id.rv_person);
        mTvCancel = view.findViewById(R.id.tv_cancel);
        mTvSave = view.findViewById(R.id.tv_save);
        // The dialog already exists when onCreateView runs, so its window can be made transparent
        // and sized here.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A height of 0 falls back to MATCH_PARENT. Otherwise a visible frame 1920 px tall makes
        // the window 1920 px high at full width.
        int result = getContextRect(getActivity());
        int contextRect = result == 0 ? WindowManager.LayoutParams.MATCH_PARENT : result;
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, contextRect);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        );
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "com.prilania.fed.liutopia.rb.view.dialog.SelectHelpPersonDialog");
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() is used without a null check, so the dialog must be created through
        // newInstance. If the key is missing, mShopsReq is null.
        mShopsReq = getArguments().getString("parameter1");
        initView();
        // The request starts after initView, so mSelectHelpPersonAdapter is already set when
        // onAmSucceed runs.
        getHelpPersonData();
    }

    private void initView() {
        mSelectHelpPersonAdapter = new SelectHelpPersonAdapter();
        mRvPerson.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvPerson.setAdapter(mSelectHelpPersonAdapter);
        // The tapped person is forwarded to the dialog's listener without dismissing. The listener
        // is read at tap time, so one set after showing still works.
        mSelectHelpPersonAdapter.setOnItemClickListener(new SelectHelpPersonAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, HelpPersonRes bean) {
                if (mOnSelectHelpPersonListener != null) {
                    mOnSelectHelpPersonListener.onSelectHelpPerson(bean);
                }
            }
        });

        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(view);
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Calls the RBDataManager API with mShopsReq, subscribing on Schedulers.io() and observing on
     * the Android main thread so the callbacks can update the adapter.
     */
    protected void getHelpPersonData() {
        mHelpPersonSubscription = RBDataManager.getSingleton().getAppApi()
                .getGameRuleDetails(mShopsReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<List<HelpPersonRes>>() {
                    @Override
                    public void onAmSucceed(BaseResponse<List<HelpPersonRes>> response) {
                        // A successful response with null data is sent on to onAmFailed, so the
                        // user sees its message instead of nothing. A list that is empty but not
                        // null is passed to the adapter as it is.
                        if (response.getData() == null) {
                            onAmFailed(response);
                            return;
                        }
                        mSelectHelpPersonAdapter.setData(response.getData());
                    }

                    @Override
                    public void onAmFailed(BaseResponse<List<HelpPersonRes>> response) {
                        // Shows the message carried in the response, whether it came from a failed
                        // request or from null data.
                        ToastUtil.show(response.getMsg());
                    }
                });
    }

    // Height of the activity's visible display frame
    private int getContextRect(Activity activity) {
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return rect.height();
    }

    private OnSelectHelpPersonListener mOnSelectHelpPersonListener;
    public void setOnSelectHelpPersonListener(
            OnSelectHelpPersonListener onSelectHelpPersonListener) {
        this.mOnSelectHelpPersonListener = onSelectHelpPersonListener;
    }

    @Override
    public void onDestroyView() {
        // Unsubscribing before super stops callbacks from reaching the adapter once the view is
        // destroyed. The null check covers the case where getHelpPersonData never ran.
        if (mHelpPersonSubscription != null) {
            mHelpPersonSubscription.unsubscribe();
        }
        super.onDestroyView();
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
                "com.prilania.fed.liutopia.rb.view.dialog.SelectHelpPersonDialog");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.prilania.fed.liutopia.rb.view.dialog.SelectHelpPersonDialog");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(),
                "com.prilania.fed.liutopia.rb.view.dialog.SelectHelpPersonDialog");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.prilania.fed.liutopia.rb.view.dialog.SelectHelpPersonDialog");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Called once per tap with the HelpPersonRes that the adapter passes for the tapped row.
     */
    public interface OnSelectHelpPersonListener {
        void onSelectHelpPerson(HelpPersonRes person);
    }

}
