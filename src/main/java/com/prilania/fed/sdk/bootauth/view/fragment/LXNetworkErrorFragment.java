/*
 * Shows a static network-error screen: onCreateView inflates fragment_network_error, and the class
 * keeps no state or listeners of its own. Every other override only surrounds, or in onPause
 * precedes, its super call with NBS session and tracing hooks keyed by the class name.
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
public class LXNetworkErrorFragment extends Fragment {

    public NBSTraceUnit _nbs_trace;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.prilania.fed.sdk.bootauth.view.fragment.LXNetworkErrorFragment", container);
        // With a null root, the inflater applies no layout parameters to the layout's root view;
        // the fragment container attaches the returned view afterwards.
        View view = inflater.inflate(R.layout.fragment_network_error, null);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "com.prilania.fed.sdk.bootauth.view.fragment.LXNetworkErrorFragment");
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so it spans the whole creation, and the end hook
        // runs once super returns.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.prilania.fed.sdk.bootauth.view.fragment.LXNetworkErrorFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.prilania.fed.sdk.bootauth.view.fragment.LXNetworkErrorFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(),
                "com.prilania.fed.sdk.bootauth.view.fragment.LXNetworkErrorFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.prilania.fed.sdk.bootauth.view.fragment.LXNetworkErrorFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Records the visibility hint with the session before the base fragment stores it.
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
