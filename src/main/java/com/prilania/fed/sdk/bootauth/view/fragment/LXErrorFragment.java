/*
 * Shows a fixed error layout as a plain fragment with no state or callbacks of its own. Its
 * lifecycle overrides only report to the NBS session and tracing around each super call, keyed by
 * class name.
 */
package com.prilania.fed.sdk.bootauth.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.prilania.fed.sdk.bootauth.R;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

@NBSInstrumented
public class LXErrorFragment extends Fragment {
    public NBSTraceUnit _nbs_trace;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.prilania.fed.sdk.bootauth.view.fragment.LXErrorFragment", container);
        // Inflating with a null root ignores the layout root's parameters, and the fragment
        // manager then adds the view to the container.
        View v = inflater.inflate(R.layout.fragment_error,null);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "com.prilania.fed.sdk.bootauth.view.fragment.LXErrorFragment");
        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing begins before super.onCreate, so the framework's create work is inside the
        // traced span.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onPause() {
        // The session is told whether the fragment was visible when it paused.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.prilania.fed.sdk.bootauth.view.fragment.LXErrorFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.prilania.fed.sdk.bootauth.view.fragment.LXErrorFragment");
    }

    @Override
    public void onStart() {
        // The begin and end events around super.onStart let the session time the start step.
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(),
                "com.prilania.fed.sdk.bootauth.view.fragment.LXErrorFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.prilania.fed.sdk.bootauth.view.fragment.LXErrorFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The hint reaches the session before it is passed on to the framework.
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
