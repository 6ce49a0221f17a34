/*
 * Runs an account-and-password sign-in screen. onViewCreated binds the views, opens
 * AccountSharedPreference, prefills the fields and attaches listeners. From then on, edits to
 * either field keep the login button's alpha in step with canLogin, and a click runs login only
 * when both fields are non-empty. login asks BootAuthDataManager whether a captcha dialog is
 * needed and either opens it or logs in directly, passing this fragment as the AuthListener.
 * onSuccess keeps or clears the saved credentials according to the remember toggle, then navigates
 * to the system-selection route and finishes the host activity.
 */
package com.prilania.fed.sdk.bootauth.view.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.seldato.wpsdk.WPApp;
import com.prilania.fed.sdk.bootauth.R;
import com.prilania.fed.sdk.bootauth.model.AuthListener;
import com.prilania.fed.sdk.bootauth.model.BootAuthDataManager;
import com.prilania.fed.sdk.bootauth.model.ShowDialogListener;
import com.prilania.fed.sdk.bootauth.tool.AccountSharedPreference;
import com.prilania.fed.sdk.track.LiTrack;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

@NBSInstrumented
public class LXLoginFragment extends Fragment implements AuthListener {

    private static final String TAG = "LXLoginFragment";

    public NBSTraceUnit _nbs_trace;

    private EditText mEtAccount;

    private EditText mEtPassword;

    private TextView mTvLogin;

    private ImageView mIvEye;

    private ImageView mIvRememberPassword;

    private ScrollView mContainer;

    private LinearLayout mLlContent;

    private LinearLayout mLlRememberPassword;

    private TextView mTvError;

    private TextView mTvTitle;

    private AccountSharedPreference mAccountSp;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.prilania.fed.sdk.bootauth.view.fragment.LXLoginFragment", container);
        // With a null root, the inflater creates no layout parameters for the layout's root view,
        // so its XML layout_width and layout_height are not applied here; the fragment machinery
        // attaches the returned view afterwards.
        View view =  inflater.inflate(R.layout.fragment_login, null);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "com.prilania.fed.sdk.bootauth.view.fragment.LXLoginFragment");
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findView(view);
        // The preference helper must exist before initAccount, which reads the saved account and
        // password on the non-isMiRom path, and before onSuccess writes to it.
        mAccountSp = new AccountSharedPreference(getContext());
        initAccount();
        // Listeners are attached only after initAccount, so the prefilled values do not pass
        // through setConfirmBtnBackground and the button keeps its current alpha until the first
        // edit.
        initListener();
        // Starts the eye unselected, so the first click selects it and switches the password field
        // to visible-password input.
        mIvEye.setSelected(false);
        // Stretch the content to the scroll container's height once it is laid out
        mContainer.post(new Runnable() {
            @Override
            public void run() {
                // The cast holds because ScrollView extends FrameLayout and gives its child
                // FrameLayout.LayoutParams. Running inside post defers this until after layout,
                // when mContainer.getHeight() has a measured value.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mLlContent.getLayoutParams();
                layoutParams.height = mContainer.getHeight();
                mLlContent.setLayoutParams(layoutParams);
                mLlContent.requestLayout();
                mLlContent.invalidate();
            }
        });
    }

    private void findView(View view) {
        mEtAccount = view.findViewById(R.id.et_account);
        mEtPassword = view.findViewById(R.id.et_password);
        mTvLogin = view.findViewById(R.id.tv_login);
        mContainer = view.findViewById(R.id.container);
        mLlContent = view.findViewById(R.id.ll_content);
        mIvEye = view.findViewById(R.id.iv_eye);
        mTvError = view.findViewById(R.id.tv_error_msg);
        mIvRememberPassword = view.findViewById(R.id.iv_remember_password);
        mTvTitle = view.findViewById(R.id.tv_title);
        mLlRememberPassword = view.findViewById(R.id.ll_remember_password);
    }

    /**
     * The mode is chosen by WPApp.isMiRom(). When it returns true, the account comes from the
     * "account" argument, is shown in the title as the hello string, a comma and the account, and
     * is locked in a disabled gray field, with the remember row hidden. Otherwise the remember
     * toggle starts selected and both fields are refilled from the saved values.
     */
    private void initAccount() {
        String account = "";
        Bundle bundle = getArguments();
        if (bundle != null) {
            account = bundle.getString("account");
        }
        if (WPApp.isMiRom()) {
            mLlRememberPassword.setVisibility(View.GONE);
            mTvTitle.setText(getString(R.string.hello) + "," + account);
            mEtAccount.setText(account);
            mEtAccount.setEnabled(false);
            // getContext returns null once the fragment is detached, so the gray color is skipped
            // rather than throwing.
            if(getContext() != null) {
                mEtAccount.setTextColor(ContextCompat.getColor(getContext(), R.color.color_gray_CED2E0));
            }
        } else {
            mIvRememberPassword.setSelected(true);
            mLlRememberPassword.setVisibility(View.VISIBLE);
            mEtAccount.setText(mAccountSp.getAccount());
            mEtPassword.setText(mAccountSp.getPassword());
        }
    }

    private void initListener() {
        mEtAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both watchers recompute the button alpha after every edit of either field.
                setConfirmBtnBackground();
            }
        });
        mEtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setConfirmBtnBackground();
            }
        });
        mTvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // The button stays clickable while dimmed, so this check is what stops a login
                // with an empty account or password.
                if (!canLogin()) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                login();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        mIvEye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                mIvEye.setSelected(!mIvEye.isSelected());
                if(mIvEye.isSelected()) {
                    // A selected eye shows the password as plain text; an unselected eye masks it
                    // again.
                    mEtPassword.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    mEtPassword.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // Changing the input type can move the cursor, so it is put back at the end of any
                // existing text.
                Editable editable = mEtPassword.getText();
                if(!TextUtils.isEmpty(editable)) {
                    mEtPassword.setSelection(editable.length());
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        mIvRememberPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // Only flips the flag; onSuccess reads it to decide whether the credentials are
                // kept.
                mIvRememberPassword.setSelected(!mIvRememberPassword.isSelected());
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * TextUtils.isEmpty treats null and zero length as empty, but whitespace counts as text:
     * account "a" with password " " returns true.
     */
    private boolean canLogin() {
        Editable account = mEtAccount.getText();
        Editable password = mEtPassword.getText();
        return !TextUtils.isEmpty(account) && !TextUtils.isEmpty(password);
    }

    private void setConfirmBtnBackground() {
        // Only the alpha changes: 1 when canLogin is true, 0.6 otherwise.
        mTvLogin.setAlpha(canLogin() ? 1f : 0.6f);
    }

    private void login() {
        // The values are captured now and used inside the callback, so edits made while the
        // captcha check runs do not change what is sent.
        String name = mEtAccount.getText().toString();
        String password = mEtPassword.getText().toString();
        try{
            // isShowCaptcha answers through showDailog or onFailed. A true result hands both
            // values and this fragment to showDialog; a false one calls login with an empty third
            // argument and this fragment as the listener.
            BootAuthDataManager.getSingleton().isShowCaptcha(new ShowDialogListener() {
                @Override
                public void showDailog(boolean isShow) {
                    if(isShow) {
                        BootAuthDataManager.getSingleton().showDialog(getActivity(), name, password, LXLoginFragment.this);
                    } else {
                        try {
                            BootAuthDataManager.getSingleton().login(name, password, "", LXLoginFragment.this);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Written as LXLoginFragment.this.onFailed because a bare onFailed
                            // here would resolve to the anonymous listener's own onFailed.
                            LXLoginFragment.this.onFailed(String.valueOf(e.getMessage()));
                        }
                    }
                }

                @Override
                public void onFailed(String message) {
                    // Like the fragment's own onFailed, this drops the message when the fragment
                    // is not visible.
                    if(isVisible()) {
                        mTvError.setText(message);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // Exceptions thrown synchronously while starting the captcha check are reported
            // through the fragment's onFailed.
            onFailed(String.valueOf(e.getMessage()));
        }
    }

    @Override
    public void onSuccess(String message) {
        // If the fragment is not visible, nothing is saved, no navigation happens and the activity
        // stays open.
        if(!isVisible()) {
            return;
        }
        // The entered account text becomes the tracking device id.
        LiTrack.sharedInstance().setDeviceId(mEtAccount.getText().toString());
        // A selected toggle saves both fields. An unselected one overwrites them with empty
        // strings, so the next non-isMiRom start shows empty fields. initAccount never selects the
        // toggle on the isMiRom path.
        if(mIvRememberPassword != null && mIvRememberPassword.isSelected()) {
            mAccountSp.saveAccount(mEtAccount.getText().toString());
            mAccountSp.savePassword(mEtPassword.getText().toString());
        } else if (mIvRememberPassword != null) {
            mAccountSp.saveAccount("");
            mAccountSp.savePassword("");
        }
        Toast.makeText(getContext(), "登录成功", Toast.LENGTH_LONG).show();
        // Opens the system-selection route, then finishes the host activity. getActivity returns
        // null once detached, hence the check.
        ARouter.getInstance().build("/view/account/select_system").navigation();
        if(getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onFailed(String message) {
        // The error text is set only while visible, so failures that arrive after the fragment is
        // hidden or detached are dropped.
        if(isVisible()) {
            mTvError.setText(message);
        }
    }

    /**
     * Each lifecycle override from here on places NBS session hooks around, or in onPause before,
     * the matching super call, keyed by the class name and the fixed fully qualified name. The
     * fragment's own behaviour lives in the methods above.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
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
                "com.prilania.fed.sdk.bootauth.view.fragment.LXLoginFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.prilania.fed.sdk.bootauth.view.fragment.LXLoginFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(),
                "com.prilania.fed.sdk.bootauth.view.fragment.LXLoginFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.prilania.fed.sdk.bootauth.view.fragment.LXLoginFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
