/*
 * Shows a bottom dialog that lists rank dates in a vertical list, with the current date marked,
 * and passes the tapped date to a listener the caller supplies. newInstance stores the dates and
 * the selected date in the fragment arguments, and onViewCreated reads them back, fills the
 * adapter and wires the close button and the row taps. Within this class, tapping a row only
 * forwards the date; the dialog is dismissed here only by the close button.
 */
package com.prilania.fed.liutopia.rb.view.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.base.view.base.BaseDialogFragment;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.view.dialog.adapter.SelectRankDateAdapter;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class SelectRankDateDialog extends BaseDialogFragment {

    private RecyclerView mRvDate;
    private SelectRankDateAdapter mAdapter;
    private List<String> mDates;
    private String mSelectDate;
    private SelectRankDateAdapter.OnItemClickListener mOnItemClickListener;

    /**
     * The keys parameter1 and parameter2 must match the ones read back in onViewCreated. The list
     * is cast to ArrayList so it can go into the Bundle, so callers must pass an ArrayList or
     * null.
     */
    public static SelectRankDateDialog newInstance(List<String> dates, String selectDate) {
        SelectRankDateDialog fragment = new SelectRankDateDialog();
        Bundle args = new Bundle();
        args.putStringArrayList("parameter1", (ArrayList<String>) dates);
        args.putString("parameter2", selectDate);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is built, so it is called in onCreate;
        // STYLE_NO_FRAME drops the default frame and BottomDialog supplies the look.
        setStyle(STYLE_NO_FRAME, R.style.BottomDialog);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mRvDate = view.findViewById(R.id.rv_date);

        // Arguments are absent when the fragment was built without newInstance. In that case both
        // fields stay null and the adapter is given null data.
        Bundle args = getArguments();
        if (args != null) {
            mDates = args.getStringArrayList("parameter1");
            mSelectDate = args.getString("parameter2");
        }

        mAdapter = new SelectRankDateAdapter();
        mRvDate.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvDate.setAdapter(mAdapter);

        // The selected date is set before the data, so rows bound from setData already see it.
        mAdapter.setSelectDate(mSelectDate);
        mAdapter.setData(mDates);

        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // The wrapper reads mOnItemClickListener when a row is tapped, not when it is wired. The
        // caller's listener can therefore be set before or after the view exists, and a null
        // listener simply ignores taps.
        mAdapter.setOnItemClickListener(new SelectRankDateAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, String date) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClick(view, date);
                }
            }
        });
    }

    @Override
    public int setLayoutId() {
        return R.layout.layout_select_rank_date_dialog;
    }

    /**
     * Stores the listener that receives a tapped date. It can be replaced at any time, and the
     * next tap uses the newest one.
     */
    public void setmOnItemClickListener(SelectRankDateAdapter.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
