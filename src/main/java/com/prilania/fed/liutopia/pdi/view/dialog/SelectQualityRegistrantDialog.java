/*
 * Shows a frameless bottom dialog listing quality registrants, fetched from the PDI API when the
 * view is created. Rows are PDIDeliveryCenterRes items. A tapped row goes from the adapter,
 * through a relay held here, to the listener the caller set with setOnSelectRegistrantListener.
 * Tapping the root view dismisses the dialog.
 */
package com.prilania.fed.liutopia.pdi.view.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.base.BaseResponse;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.view.base.BaseDialogFragment;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.pdi.R;
import com.prilania.fed.liutopia.pdi.model.PDIDataManager;
import com.prilania.fed.liutopia.pdi.model.res.PDIDeliveryCenterRes;
import com.prilania.fed.liutopia.pdi.view.dialog.adapter.SelectQualityRegistrantAdapter;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SelectQualityRegistrantDialog extends BaseDialogFragment {
    private RecyclerView mRvRegistrant;
    private SelectQualityRegistrantAdapter mAdapter;
    /**
     * Null until the caller sets it. Selections made while it is null go nowhere.
     */
    private SelectQualityRegistrantAdapter.OnSelectRegistrantListener mOnSelectRegistrantListener;

    public static SelectQualityRegistrantDialog newInstance() {
        return new SelectQualityRegistrantDialog();
    }

    @Override
    public int setLayoutId() {
        return R.layout.layout_select_quality_registrant_dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the dialog window exists, so the bottom style and frameless look take effect.
        setStyle(STYLE_NO_FRAME, R.style.BottomDialog);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRvRegistrant = view.findViewById(R.id.rv_registrant);
        mAdapter = new SelectQualityRegistrantAdapter();
        mRvRegistrant.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvRegistrant.setAdapter(mAdapter);
        // The adapter's setter and callback carry classification names, but the items passed are
        // registrant rows. The relay reads the caller's listener at click time, so a late setter
        // call still works.
        mAdapter.setOnSelectClassificationListener(new SelectQualityRegistrantAdapter.OnSelectRegistrantListener() {
            @Override
            public void onSelectClassification(PDIDeliveryCenterRes pdiDeliveryCenterRes) {
                if (mOnSelectRegistrantListener != null) {
                    mOnSelectRegistrantListener.onSelectClassification(pdiDeliveryCenterRes);
                }
            }
        });
        // Clicking the root view outside clickable children closes the dialog. The wrapping calls
        // report the click to instrumentation.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Loaded once per view creation. There is no paging or filtering, so the full returned
        // list is shown.
        getRegistrant();
    }

    private void getRegistrant() {
        // The fetch runs off the main thread, and its callbacks are delivered on the main thread,
        // where adapter updates and toasts are allowed.
        PDIDataManager.getSingleton().getPDIApi().getQualityRegistrant().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<List<PDIDeliveryCenterRes>>() {
                    @Override
                    public void onAmSucceed(BaseResponse<List<PDIDeliveryCenterRes>> data) {
                        // Responses arriving after the view is gone are ignored.
                        if (getView() == null) return;
                        mAdapter.setData(data.getData());
                    }

                    @Override
                    public void onAmFailed(BaseResponse<List<PDIDeliveryCenterRes>> data) {
                        // Failure surfaces the response message as a toast, but only while the
                        // view still exists.
                        if (getView() == null) return;
                        ToastUtil.show(data.getMsg());
                    }
                });
    }

    /**
     * Overwrites any previous listener. Only the latest one receives selections.
     */
    public void setOnSelectRegistrantListener(SelectQualityRegistrantAdapter.OnSelectRegistrantListener onSelectRegistrantListener) {
        mOnSelectRegistrantListener = onSelectRegistrantListener;
    }
}
