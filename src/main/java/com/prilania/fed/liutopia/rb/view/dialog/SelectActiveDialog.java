/*
 * Shows a bottom-styled, full-width list of activities for the user's department and passes the
 * chosen item to a listener the caller supplies. The department id comes from a JSON user record
 * in the shared data cache, parsed with Gson. That id feeds an asynchronous query, and the results
 * arrive on the main thread and fill a RecyclerView. The listener must be set before the view is
 * created, because onViewCreated copies it into the adapter only once. A flag keeps one instance
 * from being shown twice, and onDestroyView cancels the pending query.
 */
package com.prilania.fed.liutopia.rb.view.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.base.BaseResponse;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.data.DataCacheSingleton;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.RBDataManager;
import com.prilania.fed.liutopia.rb.model.entity.req.UserInfo;
import com.prilania.fed.liutopia.rb.model.entity.res.ActiveRes;
import com.prilania.fed.liutopia.rb.view.dialog.adapter.SelectActiveAdapter;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.lang.reflect.Type;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@NBSInstrumented
public class SelectActiveDialog extends DialogFragment {

    /**
     * Public handle for the tracing library; this class never assigns it.
     */
    public NBSTraceUnit _nbs_trace;
    private RecyclerView mRvActivity;
    private SelectActiveAdapter mSelectActivityAdapter;
    /**
     * Held here until onViewCreated passes it to the adapter; a later change does not reach the
     * adapter.
     */
    private SelectActiveAdapter.OnActiveSelectListener mOnActiveSelectListener;
    private TextView mTvCancel;
    /**
     * Cache key of the JSON user record that getDeptId parses.
     */
    private String mUserDataKey = "userInfo";
    /**
     * This is set only after super.show has run, and cleared when the dialog is dismissed. It
     * stops the same instance from being shown twice.
     */
    private boolean isShowFragment = false;
    /**
     * Handle of the activity query, kept so onDestroyView can cancel it.
     */
    private Subscription mActiveSubscription;

    /**
     * Attaches an empty argument Bundle, so no options are passed in.
     */
    public static SelectActiveDialog newInstance(){
        SelectActiveDialog selectActiveDialog = new SelectActiveDialog();
        final Bundle args = new Bundle();
        selectActiveDialog.setArguments(args);
        return selectActiveDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(this.getClass().getName());
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it sits in onCreate
        // rather than onCreateView.
        setStyle(DialogFragment.STYLE_NO_FRAME,
                R.style.BottomDialog);
        NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(), "com.prilania.fed.liutopia.rb.view.dialog.SelectActiveDialog", container);
        View view = inflater.inflate(R.layout.layout_select_activity_dialog, container, false);
        mRvActivity = (RecyclerView) view.findViewById(R.id.rv_activity);
        mTvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        // DialogFragment has already built its dialog by the time onCreateView runs, so the window
        // can be configured here.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The height is the activity's visible display frame. On a 2400-pixel screen with 80
        // pixels of status bar this gives 2320. A zero result falls back to MATCH_PARENT (-1), so
        // the window still fills the screen.
        int height = getContextRect(getActivity());
        if(height == 0){
            height = LinearLayout.LayoutParams.MATCH_PARENT;
        }
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, height);
        View decorView = window.getDecorView();
        // Lets the dialog content lay out behind the status bar area.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(), "com.prilania.fed.liutopia.rb.view.dialog.SelectActiveDialog");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSelectActivityAdapter = new SelectActiveAdapter();
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(view);
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The query starts before the listener is copied to the adapter. Its result is delivered
        // later through the main-thread scheduler, so the adapter already holds the listener when
        // the data arrives.
        getActiveData(getDeptId());
        mSelectActivityAdapter.setOnActiveSelectListener(mOnActiveSelectListener);
    }

    /**
     * Must be called before the view is created, because onViewCreated copies this value into the
     * adapter once.
     */
    public void setOnActiveSelectListener(SelectActiveAdapter.OnActiveSelectListener onActiveSelectListener) {
        mOnActiveSelectListener = onActiveSelectListener;
    }

    /**
     * getWindowVisibleDisplayFrame fills rect with the part of the window not hidden by system
     * bars; only its height is used.
     */
    private int getContextRect(Activity context){
        Rect rect = new Rect();
        context.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return rect.height();
    }

    private void getActiveData(int deptId) {
        mActiveSubscription = RBDataManager.getSingleton().getCustomerApi()
                .queryActive(deptId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<List<ActiveRes>>() {
                    @Override
                    public void onAmSucceed(BaseResponse<List<ActiveRes>> response) {
                        // The layout manager and adapter are attached only when at least one
                        // activity arrives. Null or empty data leaves the list without an adapter,
                        // so it shows nothing.
                        if (response.getData() != null && response.getData().size() >= 1){
                            mSelectActivityAdapter.setData(response.getData());
                            mRvActivity.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                            mRvActivity.setAdapter(mSelectActivityAdapter);
                        }
                    }

                    // A failed query changes nothing, and the list stays empty.
                    @Override
                    public void onAmFailed(BaseResponse<List<ActiveRes>> response) {
                    }
                });
    }

    /**
     * Any parse exception returns null, which getDeptId treats the same as a missing record.
     */
    private UserInfo getUserInfo(String info){
        Type type = new TypeToken<UserInfo>() {
        }.getType();
        try{
            Gson gson = new GsonBuilder().create();
            UserInfo userInfo = (UserInfo) NBSGsonInstrumentation.fromJson(gson, info, type);
            return userInfo;
        }catch (Exception e){
            return null;
        } }

    /**
     * Returns 0 when the cached record is missing or can't be parsed; otherwise returns the
     * department id from the parsed record.
     */
    public int getDeptId(){
        String user = DataCacheSingleton.get().getString(mUserDataKey,"");
        UserInfo userInfo = getUserInfo(user);
        if (CheckUtils.isEmpty(userInfo)){
            return 0;
        }
        return userInfo.getDeptId();
    }

    /**
     * Clears isShowFragment, which lets the instance be shown again.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        isShowFragment = false;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // This callback runs for every way the dialog closes, not only the cancel button, so the
        // flag is cleared in each case.
        super.onDismiss(dialog);
        isShowFragment = false;
    }

    @Override
    public void onDestroyView() {
        // Cancels the activity query so a late response cannot reach a RecyclerView whose view is
        // gone.
        if (mActiveSubscription != null) {
            mActiveSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // A second call on an instance that is already shown returns at once.
            if (isShowFragment){
                return;
            }
            // Commits an empty transaction and runs pending transactions, so any earlier queued
            // add of this fragment is applied before isAdded is checked.
            if (manager != null && manager.beginTransaction() != null){
                manager.beginTransaction().commitAllowingStateLoss();
                manager.executePendingTransactions();
            } else {
                return;
            }
            // If the fragment is already attached, for example by a transaction just run, it is
            // not added again and the flag stays false.
            if (isAdded()) return;
            super.show(manager,tag);
            isShowFragment = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        // Reports the pause and the current visibility to the tracing library before the fragment
        // pauses.
        NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        // Tracing begin and end calls wrap super.onResume.
        NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(), "com.prilania.fed.liutopia.rb.view.dialog.SelectActiveDialog");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(), "com.prilania.fed.liutopia.rb.view.dialog.SelectActiveDialog");
    }

    @Override
    public void onStart() {
        // Tracing calls wrap super.onStart in the same way.
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(), "com.prilania.fed.liutopia.rb.view.dialog.SelectActiveDialog");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this.getClass().getName(), "com.prilania.fed.liutopia.rb.view.dialog.SelectActiveDialog");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Passes the visibility hint to the tracing library before the framework stores it.
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, this.getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }

}
