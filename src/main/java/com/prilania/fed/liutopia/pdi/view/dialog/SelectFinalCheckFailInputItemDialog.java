/*
 * Frameless dialog that loads the items for a type string from the PDI service and shows them in a
 * vertical list to pick from. newInstance stores the title and type in the arguments.
 * onViewCreated builds the list, reads those arguments, sets the title and starts the request. A
 * tap on a list item goes to the listener set from outside without dismissing, while a tap that
 * reaches the root view closes the dialog.
 */
package com.prilania.fed.liutopia.pdi.view.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.base.BaseResponse;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.view.base.BaseDialogFragment;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.pdi.R;
import com.prilania.fed.liutopia.pdi.model.PDIDataManager;
import com.prilania.fed.liutopia.pdi.model.res.FinalCheckFailInputItemRes;
import com.prilania.fed.liutopia.pdi.view.dialog.adapter.SelectFinalCheckFailInputItemAdapter;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SelectFinalCheckFailInputItemDialog extends BaseDialogFragment {

    /**
     * Bundle keys written by newInstance and read back in onViewCreated.
     */
    private static final String EXTRA_TITLE = "EXTRA_TITLE";
    private static final String EXTRA_TYPE = "EXTRA_TYPE";

    private String mTitle;
    private String mType;

    private RecyclerView mRvInputItem;
    private TextView mTvTitle;
    private SelectFinalCheckFailInputItemAdapter mAdapter;

    private SelectFinalCheckFailInputItemAdapter.OnSelectFinalCheckFailInputItemListener mOnSelectFinalCheckFailInputItemListener;

    /**
     * Arguments survive recreation by the fragment manager, unlike constructor fields, so the
     * title and type come back when the dialog is rebuilt.
     */
    public static SelectFinalCheckFailInputItemDialog newInstance(String title, String type) {
        SelectFinalCheckFailInputItemDialog dialog = new SelectFinalCheckFailInputItemDialog();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_TITLE, title);
        bundle.putString(EXTRA_TYPE, type);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int setLayoutId() {
        return R.layout.layout_select_final_check_input_item_dialog;
    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BottomDialog);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRvInputItem = (RecyclerView) view.findViewById(R.id.rv_input);
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        mAdapter = new SelectFinalCheckFailInputItemAdapter();
        mRvInputItem.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvInputItem.setAdapter(mAdapter);
        // The outer listener field is read at tap time, so a listener set after the view exists
        // still gets picks. With none set, picks are dropped.
        mAdapter.setOnSelectFinalCheckFailInputItemListener(new SelectFinalCheckFailInputItemAdapter.OnSelectFinalCheckFailInputItemListener() {
            @Override
            public void onSelectFinalCheckFailInputItem(FinalCheckFailInputItemRes data) {
                if (mOnSelectFinalCheckFailInputItemListener != null) {
                    mOnSelectFinalCheckFailInputItemListener.onSelectFinalCheckFailInputItem(data);
                }

            }
        });

        // Taps that no child handles bubble up to the root view and dismiss the dialog.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Without arguments, mTitle and mType stay null. The title then shows empty text and no
        // request is sent.
        Bundle arguments = getArguments();
        if (arguments != null) {
            mTitle = arguments.getString(EXTRA_TITLE);
            mType = arguments.getString(EXTRA_TYPE);
        }

        mTvTitle.setText(mTitle);
        getInputItems();
    }

    private void getInputItems() {
        // A null or empty type sends no request and leaves the list empty.
        if (TextUtils.isEmpty(mType)) {
            return;
        }
        // Needs createAppApi to have run, since getPDIApi returns null before that. Work runs on
        // the IO scheduler, and results arrive on the main thread, where the adapter and toast are
        // touched.
        PDIDataManager.getSingleton().getPDIApi()
                .getFinalCheckFailInputItems(mType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<List<FinalCheckFailInputItemRes>>() {
                    @Override
                    public void onAmSucceed(BaseResponse<List<FinalCheckFailInputItemRes>> response) {
                        // The response can arrive after the dialog is dismissed. The list is then
                        // left as it is.
                        if (SelectFinalCheckFailInputItemDialog.this.getView() == null) {
                            return;
                        }
                        mAdapter.setData(response.getData());
                    }

                    @Override
                    public void onAmFailed(BaseResponse<List<FinalCheckFailInputItemRes>> response) {
                        // Same guard as on success, so no toast appears after the dialog is gone.
                        if (SelectFinalCheckFailInputItemDialog.this.getView() == null) {
                            return;
                        }
                        // Shows the message carried in the failed BaseResponse.
                        ToastUtil.show(response.getMsg());

                    }
                });
    }

    public void setOnSelectFinalCheckFailInputItemListener(SelectFinalCheckFailInputItemAdapter.OnSelectFinalCheckFailInputItemListener onSelectFinalCheckFailInputItemListener) {
        mOnSelectFinalCheckFailInputItemListener = onSelectFinalCheckFailInputItemListener;
    }
}
