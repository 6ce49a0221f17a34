/*
 * Abstract base fragment that inflates the subclass layout in onCreateView, then in onViewCreated
 * binds views, creates and attaches the presenter, and calls initView and initData in that order.
 * Lifecycle overrides wrap each super call in NBS fragment-session tracing calls. Hidden and
 * user-visible-hint changes are forwarded to every registered FragmentLifecycleExtendCallbacks.
 * onAttach and onDetach hold the context, onDestroy unbinds and releases the presenter, and the
 * loading hooks reuse one dialog builder made from the host activity.
 */
package com.prilania.fed.base.view.base;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.prilania.fed.base.R;
import com.prilania.fed.base.view.base.delegate.FragmentLifecycleExtendCallbacks;
import com.prilania.fed.base.view.base.delegate.IFragment;
import com.prilania.fed.base.view.widget.AmLoadingDialog;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.concurrent.CopyOnWriteArrayList;

import me.yokeyword.fragmentation.SupportFragment;

@NBSInstrumented
public abstract class BaseAppFragment<P extends IPresenter> extends SupportFragment implements IView, IFragment {

    public NBSTraceUnit _nbs_trace;
    protected final String TAG = this.getClass().getSimpleName();
    protected P mPresenter;
    /**
     * Root of the last inflated layout; stays null when the first inflation fails.
     */
    protected View mView;
    /**
     * Set in onAttach and cleared in onDetach, so it is null outside that window.
     */
    protected Context mContext;
    private final Subject<Object> mLifecycleSubject = PublishSubject.create();
    /**
     * Copy-on-write, so each forwarding loop walks a snapshot, and a callback that registers or
     * unregisters during dispatch does not disturb the loop.
     */
    private final CopyOnWriteArrayList<FragmentLifecycleExtendCallbacks> mLifecycleExtendCallbacks = new CopyOnWriteArrayList<>();
    private Unbinder mUnbinder;

    public AmLoadingDialog mAmLoadingDialog;
    private AmLoadingDialog.Builder mLoadBuilder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    /**
     * fragment 内容
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The begin and end tracing calls bracket inflation, and the end call is made even when
        // inflation fails because the catch swallows the error.
        NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(),"com.prilania.fed.base.view.base.BaseAppFragment",container);
        try {
            // Inflated with a null parent, so the root's layout_ attributes from XML are not
            // applied. On failure mView keeps its earlier value, which is null on first creation.
            mView = inflater.inflate(setLayoutId(), null);
        } catch (Exception e) {
            // inflate errors are logged
            Log.e(TAG, "Failed to inflate fragment layout", e);
        }
        View view = mView;
        NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(),"com.prilania.fed.base.view.base.BaseAppFragment");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A null view, as after failed inflation, skips binding, presenter creation and both init
        // calls.
        if (view != null) {

            // Binding comes before presenter creation and the init calls, so bound views are ready
            // when they run.
            mUnbinder = ButterKnife.bind(this, view);
            mPresenter = createPresenter();
            if (mPresenter != null) {
                mPresenter.attachView(this);
            }
            this.initView(view, savedInstanceState);
            this.initData(savedInstanceState);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each listener gets the fragment manager, this fragment and the new hidden state.
        for (FragmentLifecycleExtendCallbacks listener : mLifecycleExtendCallbacks) {
            listener.onFragmentOnHiddenChanged(getFragmentManager(), this, hidden);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Tracing is told first, then the framework, then each registered listener.
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser,this.getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
        for (FragmentLifecycleExtendCallbacks listener : mLifecycleExtendCallbacks) {
            listener.onFragmentSetUserVisibleHint(this.getFragmentManager(), this, isVisibleToUser);
        }
    }

    @Override
    public void showLoading() {
        if (mLoadBuilder == null) {
            // The host activity is the dialog's context; the builder is created once and reused,
            // with only its message refreshed.
            mLoadBuilder = new AmLoadingDialog.Builder(getActivity())
                    .setMessage(getResources().getString(R.string.loading))
                    .setCancelable(true)
                    .setCancelOutside(false);
        } else {
            mLoadBuilder.setMessage(getResources().getString(R.string.loading));
        }
        // A dialog still on screen is dismissed before the new one replaces the field, so at most
        // one loading dialog from this fragment is visible.
        if (mAmLoadingDialog != null && mAmLoadingDialog.isShowing()) {
            mAmLoadingDialog.dismiss();
        }
        mAmLoadingDialog = mLoadBuilder.create();
        mAmLoadingDialog.show();
    }
    @Override
    public void hideLoading() {
        // The reference is kept after dismissing; showLoading's own isShowing check decides
        // whether a stored dialog must be dismissed again.
        if (mAmLoadingDialog != null) {
            if (mAmLoadingDialog.isShowing()) {
                mAmLoadingDialog.dismiss();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null and Unbinder.EMPTY are skipped. The presenter gets onDestroy before it is dropped.
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        this.mUnbinder = null;
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        this.mPresenter = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Releases the context taken in onAttach, so later code must not rely on mContext.
        this.mContext = null;
    }

    protected abstract P createPresenter();

    @Override
    public boolean useEventBus() {
        return true;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the create-end mark follows it, so the trace
        // spans the framework call.
        NBSTraceEngine.startTracingInFragment(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());

    }

    @Override
    public void onPause() {
        // Reports pause with the current visibility before the framework pause runs.
        NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(), isVisible());
        super.onPause();

    }

    @Override
    public void onResume() {
        // Begin and end marks wrap super.onResume so its duration is traced.
        NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(),"com.prilania.fed.base.view.base.BaseAppFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(),"com.prilania.fed.base.view.base.BaseAppFragment");

    }

    @Override
    public void onStart() {
        // Begin and end marks wrap super.onStart in the same way as onResume.
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(),"com.prilania.fed.base.view.base.BaseAppFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this.getClass().getName(),"com.prilania.fed.base.view.base.BaseAppFragment");
    }

    /**
     * No duplicate check: a callback added twice is notified twice.
     */
    public void registerFragmentLifecycleExtendCallbacks(FragmentLifecycleExtendCallbacks callback) {
        mLifecycleExtendCallbacks.add(callback);
    }

    public void unregisterFragmentLifecycleExtendCallbacks(FragmentLifecycleExtendCallbacks callback) {
        // Matches by identity, not equals, and removes only the first match, so a callback added
        // twice needs two calls to be fully removed.
        synchronized (mLifecycleExtendCallbacks) {
            int size = mLifecycleExtendCallbacks.size();
            for (int i = 0; i < size; i++) {
                if (mLifecycleExtendCallbacks.get(i) == callback) {
                    mLifecycleExtendCallbacks.remove(i);
                    break;
                }
            }
        }
    }
}
