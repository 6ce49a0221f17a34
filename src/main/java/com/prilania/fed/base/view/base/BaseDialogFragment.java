/*
 * Abstract dialog fragment that inflates the layout from setLayoutId and then sizes its dialog
 * window: transparent background, full width, and a height equal to the host activity's visible
 * display frame, with MATCH_PARENT as fallback. A layout id of 0 is rejected with a
 * RuntimeException. Lifecycle callbacks are wrapped in NBS tracing calls, and the loading hooks
 * show a separate AmLoadingDialog built from a reused builder.
 */
package com.prilania.fed.base.view.base;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import com.prilania.fed.base.R;
import com.prilania.fed.base.view.widget.AmLoadingDialog;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

@NBSInstrumented
public abstract class BaseDialogFragment extends DialogFragment implements IView {
    public NBSTraceUnit _nbs_trace;
    public AmLoadingDialog mAmLoadingDialog;
    private AmLoadingDialog.Builder mLoadBuilder;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(),"com.prilania.fed.base.view.base.BaseDialogFragment",container);

        int layoutId = setLayoutId();
        // The tracing end call is made before throwing, so the begin and end pair stays matched
        // even on this error path.
        if (layoutId == 0) {
            RuntimeException exception =  new RuntimeException("layoutId can not be 0");
            NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(),"com.prilania.fed.base.view.base.BaseDialogFragment");

            throw exception;
        } else {
            // Inflated against the container with attachToRoot false, so the root's layout params
            // resolve while the framework adds the view itself.
            View mContentView = inflater.inflate(layoutId, container, false);
            // Window sizing happens here, after inflation; it returns early, leaving the default
            // size, when getDialog() or its window is null.
            setFullScreen();
            NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(),"com.prilania.fed.base.view.base.BaseDialogFragment");

            return mContentView;
        }
    }

    @Override
    public void showLoading() {
        if (mLoadBuilder == null) {
            // The builder is created once from the host activity and reused; later calls only
            // refresh its message.
            mLoadBuilder = new AmLoadingDialog.Builder(getActivity())
                    .setMessage(getResources().getString(R.string.loading))
                    .setCancelable(true)
                    .setCancelOutside(false);
        } else {
            mLoadBuilder.setMessage(getResources().getString(R.string.loading));
        }
        // Dismisses any loading dialog still showing before the field is replaced.
        hideLoading();
        mAmLoadingDialog = mLoadBuilder.create();
        mAmLoadingDialog.show();
    }
    @Override
    public void hideLoading() {
        if (mAmLoadingDialog != null) {
            if (mAmLoadingDialog.isShowing()) {
                mAmLoadingDialog.dismiss();
            }
        }
    }
    private void setFullScreen() {
        if (getDialog() == null) {
            return;
        }

        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }

        // A fully transparent background, so only the inflated layout is visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Example: a visible frame from top 72 to bottom 2340 gives a window height of 2268
        // pixels; a null activity gives 0, which switches to MATCH_PARENT.
        int height = getLayoutHeight(getActivity());
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : height);
        // LAYOUT_FULLSCREEN lets the content lay out behind the status bar.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    private int getLayoutHeight(Activity activity) {
        if (activity == null) {
            return 0;
        }
        Rect r = new Rect();
        // Fills r with the window area left visible by system bars and the soft keyboard, so the
        // height shrinks while the keyboard is open.
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        int heightDiff = r.height();
        return heightDiff;
    }

    /**
     * Must return a non-zero layout resource id; 0 makes onCreateView throw.
     */
    public abstract int setLayoutId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the create-end mark follows it.
        NBSTraceEngine.startTracingInFragment(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(),"com.prilania.fed.base.view.base.BaseDialogFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(),"com.prilania.fed.base.view.base.BaseDialogFragment");

    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(),"com.prilania.fed.base.view.base.BaseDialogFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this.getClass().getName(),"com.prilania.fed.base.view.base.BaseDialogFragment");

    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser){
        // Tracing is told of the visibility change before the framework handles it.
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser,this.getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
