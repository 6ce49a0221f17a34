/*
 * Shows a bottom dialog that lists department entries with a search box that filters them by name,
 * and passes the tapped entry to a listener the caller supplies. The full list and the selected id
 * arrive through the constructor and are kept in mShops, which filtering never changes. Each
 * search builds a new filtered list for the adapter. Typing is debounced through mHandler and
 * mSearchRunnable, and onDestroyView cancels any pending search before the view goes away.
 */
package com.prilania.fed.liutopia.rb.view.dialog;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.base.view.base.BaseDialogFragment;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.entity.res.CombatPowerRankOptionsRes;
import com.prilania.fed.liutopia.rb.view.dialog.adapter.SelectRankShopAdapter;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class SelectRankShopDialog extends BaseDialogFragment {

    private RecyclerView mRvShop;
    private SelectRankShopAdapter mAdapter;
    private SelectRankShopAdapter.OnItemClickListener mOnItemClickListener;
    private EditText mEtSearch;
    private List<CombatPowerRankOptionsRes.DeptListDTO> mShops;
    private String mSelectShopId;
    /**
     * Binds to the looper of the thread that creates the dialog. It is used only to delay
     * searches.
     */
    private Handler mHandler = new Handler();
    /**
     * Reads the search text when it runs, not when it is posted, so a delayed run always filters
     * by the latest input.
     */
    private Runnable mSearchRunnable = new Runnable() {
        @Override
        public void run() {
            handleData(mEtSearch.getText());
        }
    };


    public SelectRankShopDialog() {
    }

    /**
     * The list is kept by reference, not copied, and filtering only reads it.
     */
    public SelectRankShopDialog(List<CombatPowerRankOptionsRes.DeptListDTO> shops, String selectShopId) {
        mShops = shops;
        mSelectShopId = selectShopId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.BottomDialog);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRvShop = view.findViewById(R.id.rv_shop);
        mEtSearch = view.findViewById(R.id.et_search);

        mAdapter = new SelectRankShopAdapter();
        mRvShop.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvShop.setAdapter(mAdapter);

        // As in the date dialog, the selected id is set before the data.
        mAdapter.setSelectId(mSelectShopId);

        mAdapter.setData(mShops);

        mAdapter.setOnItemClickListener(new SelectRankShopAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, CombatPowerRankOptionsRes.DeptListDTO shopsRes) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClick(view, shopsRes);
                }
            }
        });

        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Debounce the search while the user is typing
                mHandler.removeCallbacks(mSearchRunnable);
                // Example: the user types "a" and then "b" 200 ms later. The second call removes
                // the first post, so a single search for "ab" runs 500 ms after the "b".
                mHandler.postDelayed(mSearchRunnable, 500);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Removing the pending runnable first stops a search from running against an adapter and
        // text field whose view is being destroyed.
        mHandler.removeCallbacks(mSearchRunnable);
        mHandler = null;
        super.onDestroyView();

    }

    /**
     * Returns without touching the adapter when there is nothing to filter. An empty query
     * restores every entry. Otherwise contains gives a case-sensitive substring match, so "Park"
     * keeps "North Park" but not "north park". Entries with a null name are skipped instead of
     * matched.
     */
    private void handleData(Editable s) {
        if (mShops == null || mShops.isEmpty()) {
            return;
        }
        List<CombatPowerRankOptionsRes.DeptListDTO> shopsRes = new ArrayList<>();
        if (TextUtils.isEmpty(s)) {
            shopsRes.addAll(mShops);
        } else {
            for (CombatPowerRankOptionsRes.DeptListDTO shopRes : mShops) {
                if (shopRes.getDeptName() != null && shopRes.getDeptName().contains(s)) {
                    shopsRes.add(shopRes);
                }
            }
        }
        // The adapter always receives a new list, so mShops keeps the full set for the next
        // search.
        mAdapter.setData(shopsRes);
    }

    @Override
    public int setLayoutId() {
        return R.layout.layout_select_rank_shop_dialog;
    }

    public void setOnItemClickListener(SelectRankShopAdapter.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
