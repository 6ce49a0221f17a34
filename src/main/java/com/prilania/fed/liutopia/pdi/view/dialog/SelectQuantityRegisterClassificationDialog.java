/*
 * Shows a bottom dialog for choosing a quality register classification at a given level, with a
 * text box that filters the list by keyword. newInstance stores the level and parent id as
 * arguments, and onViewCreated reads them back. A single runnable, mSearchRunnable, performs every
 * load. It is posted once at start and re-posted, debounced, after each edit. Each load cancels
 * the previous request held in mSubscription, so only the latest response updates the adapter.
 * onDestroyView removes any pending runnable and cancels the request. Selections pass through the
 * adapter to the caller's listener.
 */
package com.prilania.fed.liutopia.pdi.view.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.base.BaseResponse;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.view.base.BaseDialogFragment;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.pdi.R;
import com.prilania.fed.liutopia.pdi.model.PDIDataManager;
import com.prilania.fed.liutopia.pdi.model.res.QualityRegisterClassificationRes;
import com.prilania.fed.liutopia.pdi.view.dialog.adapter.SelectQuantityRegisterClassificationAdapter;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SelectQuantityRegisterClassificationDialog extends BaseDialogFragment {
    /**
     * Argument keys shared by newInstance, which writes them, and onViewCreated, which reads them.
     */
    private static final String EXTRA_LEVEL = "EXTRA_LEVEL";
    private static final String EXTRA_PARENT_ID = "EXTRA_PARENT_ID";
    private RecyclerView mRvClassification;
    private SelectQuantityRegisterClassificationAdapter mAdapter;
    private SelectQuantityRegisterClassificationAdapter.OnSelectClassificationListener mOnSelectClassificationListener;
    /**
     * Level to query. The value 5 switches to a separate endpoint. If no arguments were set, it
     * stays 0.
     */
    private int mLevel;
    private String mParentId;
    private EditText mEtInput;
    /**
     * Latest text from the input box. It is only sent for levels other than 5.
     */
    private String mKeyword;
    /**
     * The one in-flight request. It is kept so a newer search or view destruction can cancel it.
     */
    private Subscription mSubscription;

    /**
     * Level and parent id travel in the arguments bundle, so they are restored when the fragment
     * is recreated.
     */
    public static SelectQuantityRegisterClassificationDialog newInstance(int level, String parentId) {
        SelectQuantityRegisterClassificationDialog selectQuantityRegisterClassificationDialog = new SelectQuantityRegisterClassificationDialog();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_LEVEL, level);
        bundle.putString(EXTRA_PARENT_ID, parentId);
        selectQuantityRegisterClassificationDialog.setArguments(bundle);
        return selectQuantityRegisterClassificationDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.BottomDialog);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRvClassification = view.findViewById(R.id.rv_classification);
        mEtInput = view.findViewById(R.id.et_input);
        mRvClassification.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new SelectQuantityRegisterClassificationAdapter();
        mRvClassification.setAdapter(mAdapter);
        initListener();
        Bundle arguments = getArguments();
        // Without arguments, mLevel stays 0 and mParentId stays null, and these values are then
        // sent to the classification query.
        if (arguments != null) {
            mLevel = arguments.getInt(EXTRA_LEVEL);
            mParentId = arguments.getString(EXTRA_PARENT_ID);
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // The initial load is posted rather than called directly, so it runs on a later main-loop
        // pass. This also puts it under the same removeCallbacks handling as the searches that
        // typing triggers.
        mEtInput.post(mSearchRunnable);
    }

    @Override
    public int setLayoutId() {
        return R.layout.layout_select_quantity_register_classification_dialog;
    }

    @Override
    public void onDestroyView() {
        // Cancelling both the pending runnable and the request stops any load from starting, or
        // any callback from running, after the views are gone.
        if (mEtInput != null) {
            mEtInput.removeCallbacks(mSearchRunnable);
        }
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    public void setOnSelectClassificationListener(SelectQuantityRegisterClassificationAdapter.OnSelectClassificationListener onSelectClassificationListener) {
        mOnSelectClassificationListener = onSelectClassificationListener;
    }

    /**
     * Chooses the endpoint by level. The level-5 call takes no keyword or parent id, so typing
     * reloads the same unfiltered list.
     */
    private Runnable mSearchRunnable = new Runnable() {
        @Override
        public void run() {
            if (mLevel == 5) {
                getLevel5ClassificationData();
            } else {
                getClassificationData();
            }
        }
    };

    private void initListener() {
        mAdapter.setOnSelectClassificationListener(new SelectQuantityRegisterClassificationAdapter.OnSelectClassificationListener() {
            @Override
            public void onSelectClassification(QualityRegisterClassificationRes qualityRegisterClassificationRes) {
                if (mOnSelectClassificationListener != null) {
                    mOnSelectClassificationListener.onSelectClassification(qualityRegisterClassificationRes);
                }
            }
        });

        mEtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A null editable is treated as an empty keyword rather than a null one.
                if (editable == null) {
                    mKeyword = "";
                } else {
                    mKeyword = editable.toString();
                }
                // Debounce: search only after typing pauses
                mEtInput.removeCallbacks(mSearchRunnable);
                // Example: if "a" is typed at t=0 and "b" at t=200 ms, the first post is removed
                // and a single search for "ab" runs at t=700 ms.
                mEtInput.postDelayed(mSearchRunnable,500);
            }
        });
    }

    private void getClassificationData() {
        // Cancelling the earlier request keeps a slow, older response from overwriting results for
        // newer text.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        // Sends level, the current keyword, and the parent id. Whatever list comes back replaces
        // the adapter's data.
        mSubscription = PDIDataManager.getSingleton().getPDIApi().getQualityClassification(mLevel, mKeyword, mParentId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<List<QualityRegisterClassificationRes>>() {
                    @Override
                    public void onAmSucceed(BaseResponse<List<QualityRegisterClassificationRes>> data) {
                        // Callbacks are skipped when the fragment is detached.
                        if (isDetached()) return;
                        mAdapter.setData(data.getData());
                    }

                    @Override
                    public void onAmFailed(BaseResponse<List<QualityRegisterClassificationRes>> data) {
                        if (isDetached()) return;
                        ToastUtil.show(data.getMsg());
                    }
                });
    }

    /**
     * Shares the cancel-then-subscribe pattern with getClassificationData, so switching between
     * the two endpoints still leaves only one live request.
     */
    private void getLevel5ClassificationData() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        // Unlike the other query, this call takes no arguments, so its results do not depend on
        // the keyword or parent id.
        mSubscription = PDIDataManager.getSingleton().getPDIApi().getLevel5QualityClassification().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<List<QualityRegisterClassificationRes>>() {
                    @Override
                    public void onAmSucceed(BaseResponse<List<QualityRegisterClassificationRes>> data) {
                        if (isDetached()) return;
                        mAdapter.setData(data.getData());
                    }

                    @Override
                    public void onAmFailed(BaseResponse<List<QualityRegisterClassificationRes>> data) {
                        if (isDetached()) return;
                        ToastUtil.show(data.getMsg());
                    }
                });
    }
}
