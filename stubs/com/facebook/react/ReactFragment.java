/*
 * Stand-in for React Native's ReactFragment: a fragment that mounts one JS component in a
 * ReactRootView, using the application's ReactNativeHost, and hands its host's lifecycle to the
 * instance manager.
 */
package com.facebook.react;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;

/**
 * Activity results, back presses and permission results are not handed on in this stub, unlike
 * React Native's ReactFragment, which has onActivityResult, onBackPressed and
 * onRequestPermissionsResult pass them to its instance manager.
 */
public class ReactFragment extends Fragment {

    protected static final String ARG_COMPONENT_NAME = "arg_component_name";
    protected static final String ARG_LAUNCH_OPTIONS = "arg_launch_options";

    private ReactRootView mReactRootView;

    public ReactFragment() {
    }

    protected ReactNativeHost getReactNativeHost() {
        android.app.Application application = requireActivity().getApplication();
        if (!(application instanceof ReactApplication)) {
            throw new IllegalStateException(application.getClass().getName() + " must implement ReactApplication to host a ReactFragment");
        }
        return ((ReactApplication) application).getReactNativeHost();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mReactRootView = new ReactRootView(requireContext());
        Bundle args = getArguments();
        String componentName = args != null ? args.getString(ARG_COMPONENT_NAME) : null;
        Bundle launchOptions = args != null ? args.getBundle(ARG_LAUNCH_OPTIONS) : null;
        mReactRootView.startReactApplication(getReactNativeHost().getReactInstanceManager(), componentName, launchOptions);
        return mReactRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getReactNativeHost().hasInstance()) {
            if (getActivity() instanceof DefaultHardwareBackBtnHandler) {
                getReactNativeHost().getReactInstanceManager().onHostResume(getActivity(), (DefaultHardwareBackBtnHandler) getActivity());
            } else {
                getReactNativeHost().getReactInstanceManager().onHostResume(getActivity());
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getReactNativeHost().hasInstance()) {
            getReactNativeHost().getReactInstanceManager().onHostPause(getActivity());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mReactRootView != null) {
            mReactRootView.unmountReactApplication();
            mReactRootView = null;
        }
        if (getReactNativeHost().hasInstance()) {
            getReactNativeHost().getReactInstanceManager().onHostDestroy(getActivity());
        }
    }

    public ReactRootView getReactRootView() {
        return mReactRootView;
    }

    public static class Builder {
        private String mComponentName;
        private Bundle mLaunchOptions;

        public Builder setComponentName(String componentName) {
            mComponentName = componentName;
            return this;
        }

        public Builder setLaunchOptions(Bundle launchOptions) {
            mLaunchOptions = launchOptions;
            return this;
        }

        public ReactFragment build() {
            ReactFragment fragment = new ReactFragment();
            Bundle args = new Bundle();
            args.putString(ARG_COMPONENT_NAME, mComponentName);
            args.putBundle(ARG_LAUNCH_OPTIONS, mLaunchOptions);
            fragment.setArguments(args);
            return fragment;
        }
    }
}
