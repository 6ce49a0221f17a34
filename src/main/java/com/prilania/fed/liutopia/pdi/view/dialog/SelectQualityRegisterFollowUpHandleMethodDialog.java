/*
 * Shows a frameless bottom dialog listing follow-up handling methods for a quality register entry,
 * loaded from the PDI API each time the view is created. When a row is tapped, the adapter reports
 * it to a relay in this fragment, which passes it on to the listener the caller set with
 * setOnSelectQualityRegisterHandleMethodListener. If no listener is set, the choice is dropped.
 * Tapping the root view dismisses the dialog. The caller's listener is read only at selection
 * time, so it can be set before or after the dialog is shown.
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
import com.prilania.fed.liutopia.pdi.model.res.QualityRegisterFollowUpHandlerMethodRes;
import com.prilania.fed.liutopia.pdi.view.dialog.adapter.SelectQualityRegisterFollowUpHandleMethodAdapter;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SelectQualityRegisterFollowUpHandleMethodDialog extends BaseDialogFragment {
    private RecyclerView mRvMethod;
    private SelectQualityRegisterFollowUpHandleMethodAdapter mAdapter;
    /**
     * Caller's callback. It stays null until the setter runs, and while it is null, selections are
     * ignored.
     */
    private SelectQualityRegisterFollowUpHandleMethodAdapter.OnSelectQualityRegisterHandleMethodListener mOnSelectQualityRegisterHandleMethodListener;

    public static SelectQualityRegisterFollowUpHandleMethodDialog newInstance() {
        return new SelectQualityRegisterFollowUpHandleMethodDialog();
    }

    @Override
    public int setLayoutId() {
        return R.layout.layout_select_quality_register_follow_up_method;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Frameless window using the bottom dialog style. It is applied in onCreate so that it is
        // in place before the dialog window is built.
        setStyle(STYLE_NO_FRAME, R.style.BottomDialog);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRvMethod = view.findViewById(R.id.rv_method);
        mAdapter = new SelectQualityRegisterFollowUpHandleMethodAdapter();
        mRvMethod.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvMethod.setAdapter(mAdapter);
        // The adapter gets a relay rather than the caller's listener itself. This way, a listener
        // assigned after the view exists still receives selections.
        mAdapter.setOnSelectQualityRegisterHandleMethodListener(new SelectQualityRegisterFollowUpHandleMethodAdapter.OnSelectQualityRegisterHandleMethodListener() {
            @Override
            public void onSelectQualityRegisterHandleMethod(QualityRegisterFollowUpHandlerMethodRes qualityRegisterFollowUpHandlerMethodRes) {
                if (mOnSelectQualityRegisterHandleMethodListener != null) {
                    mOnSelectQualityRegisterHandleMethodListener.onSelectQualityRegisterHandleMethod(qualityRegisterFollowUpHandlerMethodRes);
                }
            }
        });
        // A click on the root view, outside any clickable child, closes the dialog. The enter and
        // exit calls wrap the handler for click instrumentation.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The list is fetched on every view creation, so a recreated view reloads it instead of
        // keeping old rows.
        getHandleMethod();
    }

    /**
     * 获取处理方式
     */
    private void getHandleMethod() {
        // The request runs on the IO scheduler and results arrive on the main thread. This is
        // needed because both callbacks touch the adapter or show a toast.
        PDIDataManager.getSingleton().getPDIApi().getQualityRegisterFollowUpHandleMethod().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<List<QualityRegisterFollowUpHandlerMethodRes>>() {
                    @Override
                    public void onAmSucceed(BaseResponse<List<QualityRegisterFollowUpHandlerMethodRes>> data) {
                        // Responses that arrive after the view is gone are dropped rather
                        // than shown.
                        if (getView() == null) return;
                        mAdapter.setData(data.getData());
                    }

                    @Override
                    public void onAmFailed(BaseResponse<List<QualityRegisterFollowUpHandlerMethodRes>> data) {
                        // On failure, the server's message is shown as a toast, guarded by the
                        // same view check as success.
                        if (getView() == null) return;
                        ToastUtil.show(data.getMsg());
                    }
                });
    }

    /**
     * Replaces any earlier listener. The new one applies from the next selection onward.
     */
    public void setOnSelectQualityRegisterHandleMethodListener(SelectQualityRegisterFollowUpHandleMethodAdapter.OnSelectQualityRegisterHandleMethodListener onSelectQualityRegisterHandleMethodListener) {
        mOnSelectQualityRegisterHandleMethodListener = onSelectQualityRegisterHandleMethodListener;
    }
}
