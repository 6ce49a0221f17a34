/*
 * Bridges an Android activity to React Native. onCreate builds a ReactRootView and starts the
 * component, and afterwards resume, pause, destroy, back and new-intent events go to the
 * ReactInstanceManager of the subclass's host. Back presses reach JS first, and JS hands them back
 * through invokeDefaultOnBackPressed when it does not use them.
 */
package com.prilania.fed.react.container.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactRootView;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.prilania.fed.react.ReactConstants;
import com.prilania.fed.react.helper.ReactNativeHelper;

/**
 * Hosts one RN component in a ReactRootView. The component is named by the intent extra
 * EXTRA_RN_COMPONENT_NAME and gets all intent extras as its launch options; the host's lifecycle,
 * back presses and new intents go to the React instance of getReactNativeHost().
 */
public abstract class BaseReactActivity extends AppCompatActivity implements DefaultHardwareBackBtnHandler {

    private ReactRootView mReactRootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mReactRootView = new ReactRootView(this);
        // The launch options are the whole extras bundle, so every extra, the component name
        // included, reaches JS as an initial prop.
        mReactRootView.startReactApplication(getReactInstanceManager(), getMainComponentName(), getLaunchOptions());
        setContentView(mReactRootView);
    }

    public abstract ReactNativeHost getReactNativeHost();

    protected ReactInstanceManager getReactInstanceManager() {
        return getReactNativeHost().getReactInstanceManager();
    }

    protected String getMainComponentName() {
        return getIntent().getStringExtra(ReactConstants.EXTRA_RN_COMPONENT_NAME);
    }

    protected Bundle getLaunchOptions() {
        return getIntent().getExtras();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passing this as the back handler is what lets the instance call
        // invokeDefaultOnBackPressed.
        getReactInstanceManager().onHostResume(this, this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        getReactInstanceManager().onHostPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sent before unmounting so JS listeners still receive it; sendEvent skips it when there
        // is no current context.
        ReactNativeHelper.sendEvent(getReactInstanceManager().getCurrentReactContext(),
                ReactConstants.Event.RN_WINDOW_WILL_DESTROY, null);
        // Unmounts and drops the view so that nothing keeps referencing the destroyed activity's
        // root view.
        if (mReactRootView != null) {
            mReactRootView.unmountReactApplication();
            mReactRootView = null;
        }
        getReactInstanceManager().onHostDestroy(this);
    }

    @Override
    public void onBackPressed() {
        getReactInstanceManager().onBackPressed();
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        // Runs the framework's own back handling, which finishes the activity when nothing else
        // consumes it.
        super.onBackPressed();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        getReactInstanceManager().onNewIntent(intent);
    }
}
