/*
 * Hosts a single fragment in content_layout and chooses it each time the activity is created or
 * receives a new intent. Outside a Mi ROM the login fragment is shown straight away. On a Mi ROM a
 * placeholder is added first, then replaced by a fragment chosen from the status and account query
 * parameters of the intent's data URI, falling back to values from WPSdk. The lifecycle and key
 * overrides only wrap the framework calls with NBS instrumentation.
 */
package com.prilania.fed.sdk.bootauth.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.seldato.wpsdk.WPApp;
import com.seldato.wpsdk.WPSdk;
import com.prilania.fed.sdk.bootauth.R;
import com.prilania.fed.sdk.bootauth.view.fragment.LXDefaultFragment;
import com.prilania.fed.sdk.bootauth.view.fragment.LXErrorFragment;
import com.prilania.fed.sdk.bootauth.view.fragment.LXLoginFragment;
import com.prilania.fed.sdk.bootauth.view.fragment.LXNetworkErrorFragment;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

@NBSInstrumented
public class LXAuthActivity extends AppCompatActivity {

    protected static final String TAG = "LXAuthActivity";
    public NBSTraceUnit _nbs_trace;
    /**
     * Set in initView before any changeContentView call; mTransaction holds the most recent
     * transaction, a fresh one each time because a transaction can be committed only once.
     */
    private FragmentManager mManager;
    private FragmentTransaction mTransaction;

    public LXAuthActivity() {
    }

    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so layout inflation and initView fall inside the
        // span that activityCreateEndIns closes.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth);
        initView(getIntent());
        NBSAppInstrumentation.activityCreateEndIns();
    }

    
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance re-runs the same selection for the new intent; getIntent() still
        // returns the old intent because setIntent is not called.
        initView(intent);
    }

    private void initView(Intent intent) {
        if (intent == null) {
            return;
        }
        mManager = getSupportFragmentManager();
        Uri schemaData = intent.getData();

        if (!WPApp.isMiRom()) {
            changeContentView(new LXLoginFragment());
            return;
        }

        // Show a placeholder first, then replace it according to the status
        mTransaction = mManager.beginTransaction();
        Fragment fragment = new LXDefaultFragment();
        mTransaction.add(R.id.content_layout, fragment);
        mTransaction.commit();

        // If the status maps to no fragment, or resetView throws, the placeholder stays on screen.
        resetView(schemaData);


    }

    /**
     * True only for a URI with host com.prilania.fed.liutopia, path /bootauth and a non-empty
     * status parameter.
     */
    private boolean checkSchemaData(Uri schemaData) {
        if (schemaData == null) {
            return false;
        }

        String host = schemaData.getHost();
        String path = schemaData.getPath();
        String status = schemaData.getQueryParameter("status");

        return "com.prilania.fed.liutopia".equals(host)
                && "/bootauth".equals(path)
                && !TextUtils.isEmpty(status);
    }

    private void resetView(Uri schemaData) {
        try {
            String status = "";
            String account = "";
            if (schemaData != null) {
                status = schemaData.getQueryParameter("status");
                account = schemaData.getQueryParameter("account");
            }
            int st;
            try {
                // An empty status, or one that fails to parse such as "abc", falls back to the
                // SDK's stored status.
                st = TextUtils.isEmpty(status) ? WPSdk.getInstance().getLxjStatus() : Integer.valueOf(status);
            } catch (NumberFormatException e) {
                Log.w(TAG, "invalid status=" + status, e);
                st = WPSdk.getInstance().getLxjStatus();
            }
            Log.d(TAG, "传参status=" + status);
            Log.d(TAG, "传参account=" + account);
            Fragment fragment = getView(st, account);
            if (fragment == null) {
                return;
            }
            changeContentView(fragment);
        } catch (Exception e) {
            Log.e(TAG, "resetView failed", e);
        }

    }

    /**
     * Maps 1 to the login fragment, which alone receives the account bundle; 2 and 3 to the error
     * fragment; 4 to the network-error fragment; any other value, such as 0 or 5, yields null.
     */
    private Fragment getView(int status, String account) {
        Fragment fragment = null;
        // An account missing from the URI is replaced by the SDK's account name, which the bundle
        // then carries.
        if (TextUtils.isEmpty(account)) {
            WPSdk instance = WPSdk.getInstance();
            account = instance.getLxjAccountName();

        }
        Bundle mBundle = new Bundle();
        mBundle.putString("account", account);
        switch (status) {
            case 1:
                fragment = new LXLoginFragment();
                fragment.setArguments(mBundle);
                break;
            case 2:
            case 3:
                fragment = new LXErrorFragment();
                break;
            case 4:
                fragment = new LXNetworkErrorFragment();
                break;
        }
        return fragment;
    }

    private void changeContentView(Fragment fragment) {
        mTransaction = mManager.beginTransaction();
        // replace removes every fragment currently in content_layout, including the placeholder,
        // before adding the new one; commit schedules the change rather than running it at once.
        mTransaction.replace(R.id.content_layout, fragment);
        mTransaction.commit();
    }

    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    
    @Override
    public void onRestart() {
        // Each hook pair brackets only the super call, so the timings cover the framework work of
        // that lifecycle step.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    
    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    
    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    
    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
