/*
 * Shows a bottom-styled dialog that lists shops fetched from the remote API and filters them by
 * the search text. On view creation it binds the views, wires up the adapter and listeners, then
 * loads the list with an empty keyword. Every later edit to the search field reloads the list with
 * the current text. Results replace the adapter's data on the main thread, and a tapped row is
 * passed to the registered OnSelectShopListener. Callers create the dialog with newInstance() and
 * should set the listener before the user taps a row, because taps with no listener do nothing.
 */
package com.prilania.fed.liutopia.rb.view.dialog;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.base.BaseResponse;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.view.base.BaseDialogFragment;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.base.view.widget.ClearableEditText;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.RBDataManager;
import com.prilania.fed.liutopia.rb.model.entity.res.ShopsRes;
import com.prilania.fed.liutopia.rb.view.dialog.adapter.SelectShopAdapter;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SelectDriveShopDialog extends BaseDialogFragment {

    private RecyclerView mRvShop;
    private TextView mTvCancel;
    private TextView mTvSave;

    private ClearableEditText mEtSearch;

    private SelectShopAdapter mSelectShopAdapter;

    private OnSelectShopListener mOnSelectShopListener;

    /**
     * Attaches an empty arguments Bundle, so getArguments() in onViewCreated returns a non-null
     * bundle.
     */
    public static SelectDriveShopDialog newInstance() {
        SelectDriveShopDialog instance = new SelectDriveShopDialog();
        instance.setArguments(new Bundle());
        return instance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run in onCreate, before the dialog is built. STYLE_NO_FRAME removes the
        // default frame so that the BottomDialog style and the layout decide the look.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BottomDialog);
    }

    @Override
    public int setLayoutId() {
        return R.layout.layout_select_drive_shop;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getArguments();
        mRvShop = (RecyclerView) view.findViewById(R.id.rv_shop);
        mTvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        mTvSave = (TextView) view.findViewById(R.id.tv_save);
        mEtSearch = (ClearableEditText) view.findViewById(R.id.et_search);

        // The search box starts out empty, so the clear icon starts hidden.
        mEtSearch.setClearIconVisible(false);
        // initView dereferences the fields found just above, so it must come after the
        // findViewById calls.
        initView();

        // The first load uses an empty keyword, the same request that clearing the search box
        // later sends.
        getShopData("");
    }

    private void initView() {
        //initRecyclerView
        mSelectShopAdapter = new SelectShopAdapter();
        mRvShop.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvShop.setAdapter(mSelectShopAdapter);

        // Passes the tapped row's ShopsRes to the caller. The dialog stays open, so dismissing it
        // is up to the listener.
        mSelectShopAdapter.setOnItemClickListener(new SelectShopAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, ShopsRes bean) {
                if (mOnSelectShopListener != null) {
                    mOnSelectShopListener.onSelectShop(bean);
                }
            }
        });

        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(view);
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs once per edit, including deletions. Each keystroke therefore sends its own
                // findDeptStore request and shows the loading indicator.
                getShopData(s.toString());
            }
        });

    }

    protected void getShopData(String keyword) {

        // Every path through the callbacks below reaches hideLoading, so this indicator is always
        // paired with a hide.
        showLoading();
        RBDataManager.getSingleton()
                .getAppApi()
                .findDeptStore(keyword)
                .subscribeOn(Schedulers.io())   //被观察者在子线程处理
                .observeOn(AndroidSchedulers.mainThread())  //观察者在主线程处理
                .subscribe(new LiUtopiaRequestListener<List<ShopsRes>>() {

                    @Override
                    public void onAmSucceed(BaseResponse<List<ShopsRes>> response) {
                        // A successful response with null data counts as a failure. onAmFailed
                        // hides the loader and shows the response message, and the list keeps its
                        // previous rows.
                        if (response.getData() == null) {
                            onAmFailed(response);
                            return;
                        }

                        hideLoading();
                        // Replaces the whole list with the rows for this keyword.
                        mSelectShopAdapter.setData(response.getData());
                    }

                    @Override
                    public void onAmFailed(BaseResponse<List<ShopsRes>> response) {
                        hideLoading();
                        ToastUtil.show(response.getMsg());
                    }
                });
    }


    /**
     * 界面总高度的自适应
     *
     * @param activity
     * @return 窗口可见区域的高度
     */
    private int getContextRect(Activity activity) {
        Rect r = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        return r.height();
    }

    public void setOnSelectShopListener(OnSelectShopListener onSelectShopListener) {
        mOnSelectShopListener = onSelectShopListener;
    }

    /**
     * Receives the ShopsRes of the row the user tapped.
     */
    public interface OnSelectShopListener {
        void onSelectShop(ShopsRes shop);
    }
}
