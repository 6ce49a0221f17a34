/*
 * Shows a bottom-anchored dialog that loads a store list from the app API and lets the user pick
 * one store. The chosen store goes to an optional listener before the dialog dismisses. The base
 * class inflates the layout named by setLayoutId. onViewCreated then caches the views, pins the
 * window to the bottom at full width and content height, wires clicks in initView and starts the
 * request in getShopData. The request runs on the io scheduler and delivers on the main thread,
 * switching between the list and the empty view. onDestroyView cancels it so no callback touches
 * views after they are gone.
 */
package com.prilania.fed.liutopia.rb.view.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.base.BaseResponse;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.view.base.BaseDialogFragment;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.RBDataManager;
import com.prilania.fed.liutopia.rb.model.entity.res.OwnedStoreRes;
import com.prilania.fed.liutopia.rb.view.dialog.adapter.SelectOwnedStoreAdapter;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SelectOwnedStoreDialog extends BaseDialogFragment {

    private RecyclerView mRvShop;
    private TextView mTvCancel;
    private TextView mTvSave;
    private LinearLayout mLlEmpty;
    private SelectOwnedStoreAdapter mSelectOwnedStoreAdapter;
    private OnSelectOwnedStoreListener mOnSelectShopListener;
    /**
     * Held so onDestroyView can cancel a request still in flight. It is null before the request
     * starts and after cancellation.
     */
    private Subscription mShopSubscription;

    public static SelectOwnedStoreDialog newInstance() {
        SelectOwnedStoreDialog fragment = new SelectOwnedStoreDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public SelectOwnedStoreDialog() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied in onCreate because the style must be set before the dialog is created.
        setStyle(STYLE_NO_FRAME, R.style.BottomDialog);
    }

    @Override
    public int setLayoutId() {
        return R.layout.layout_select_owned_store;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRvShop = view.findViewById(R.id.rv_owned_store);
        mTvCancel = view.findViewById(R.id.tv_cancel);
        mTvSave = view.findViewById(R.id.tv_save);
        mLlEmpty = view.findViewById(R.id.ll_empty);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Full width with height wrapped to the content. Together with gravity BOTTOM this places
        // the sheet at the bottom edge of the screen.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        Bundle bundle = getArguments();
        // initView must run before getShopData, because the success callback fills the adapter
        // that initView creates.
        initView();
        getShopData();
    }

    private void initView() {
        mSelectOwnedStoreAdapter = new SelectOwnedStoreAdapter();
        mRvShop.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvShop.setAdapter(mSelectOwnedStoreAdapter);
        mSelectOwnedStoreAdapter.setOnItemClickListener(new SelectOwnedStoreAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, OwnedStoreRes ownedStoreRes) {
                // The listener, if set, receives the clicked store entry, and the dialog closes
                // either way.
                if (mOnSelectShopListener != null) {
                    mOnSelectShopListener.onSelectOwnedStore(ownedStoreRes);
                }
                dismiss();
            }
        });
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * 获取数据
     */
    protected void getShopData() {
        // Both callbacks below call hideLoading, which pairs with this call whichever way the
        // request ends.
        showLoading();
        mShopSubscription = RBDataManager.getSingleton().getAppApi().getActByStoreFailList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<List<OwnedStoreRes>>() {
                    @Override
                    public void onAmSucceed(BaseResponse<List<OwnedStoreRes>> response) {
                        hideLoading();
                        // An empty result shows the empty view in place of the list.
                        if (CheckUtils.isEmpty(response.getData())) {
                            mLlEmpty.setVisibility(View.VISIBLE);
                            mRvShop.setVisibility(View.GONE);
                        } else {
                            mLlEmpty.setVisibility(View.GONE);
                            mRvShop.setVisibility(View.VISIBLE);
                            mSelectOwnedStoreAdapter.setData(response.getData());
                        }

                    }

                    @Override
                    public void onAmFailed(BaseResponse<List<OwnedStoreRes>> response
                    ) {
                        // On failure only the loading state is cleared. The list and empty views
                        // keep the visibility set by the layout, and no retry is made.
                        hideLoading();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        if (mShopSubscription != null) {
            // Unsubscribing stops the pending callbacks from reaching views that are being torn
            // down.
            mShopSubscription.unsubscribe();
            mShopSubscription = null;
        }
        // The cancelled request can no longer hide the loading dialog it showed.
        hideLoading();
        super.onDestroyView();
    }

    public interface OnSelectOwnedStoreListener {
        /**
         * Called once with the tapped store, just before the dialog dismisses.
         */
        void onSelectOwnedStore(OwnedStoreRes selectShCityBean);
    }

    /**
     * Chainable after newInstance(). A later call replaces the earlier listener.
     */
    public SelectOwnedStoreDialog setOnSelectOwnedStoreListener(OnSelectOwnedStoreListener listener) {
        this.mOnSelectShopListener = listener;
        return this;
    }

}
