/*
 * Lists a customer's phone numbers, marks the one flagged as default, and hands the default and
 * delete actions back to the host through OnSelectPhoneClick. clearData loads the rows, and
 * onBindViewHolder sets each row's icon and labels and wires three taps. The select icon asks the
 * host to make that number the default. The delete icon asks for confirmation in a CurrentDialog
 * before asking the host to delete it, and the number text opens a call dialog through
 * CustomerHelper. The dialogs use the context captured in onCreateViewHolder, which runs before
 * any bind.
 */
package com.prilania.fed.liutopia.db.view.dialog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.liutopia.db.CustomerHelper;
import com.prilania.fed.liutopia.db.R;
import com.prilania.fed.liutopia.db.model.entity.res.DbBillMainCustomerPhone;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.fed.sdk.ui.dialog.CurrentDialog;

import java.util.ArrayList;
import java.util.List;

public class SelectPhoneAdapter extends RecyclerView.Adapter<SelectPhoneAdapter.MyViewHolder> {

    private List<DbBillMainCustomerPhone> mDataList = new ArrayList<>();
    private Context mContext;
    /**
     * Host callback; it is looked up at tap time, so it can be set before or after the rows are
     * bound.
     */
    OnSelectPhoneClick mOnSelectPhoneClick;

    /**
     * Replaces the rows with dataList's elements. A null dataList returns early and keeps the
     * previous rows; an empty one clears them.
     */
    public void clearData(List<DbBillMainCustomerPhone> dataList) {
        if (null == dataList) {
            return;
        }
        if (!CheckUtils.isEmpty(mDataList)) {
            mDataList.clear();
        }
        mDataList.addAll(dataList);
        notifyDataSetChanged();
    }

    public void setOnSelectPhoneClick(OnSelectPhoneClick onSelectPhoneClick) {
        this.mOnSelectPhoneClick = onSelectPhoneClick;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_select_phone, parent, false);
        MyViewHolder holder = new MyViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        DbBillMainCustomerPhone dbBillMainCustomerPhone = mDataList.get(position);
        holder.mTvSelectPhone.setText(dbBillMainCustomerPhone.getCustomerPhone());
        // A getWithDefault() of exactly 1 marks the default number: selected icon, default label
        // shown and delete icon hidden, so the default row offers no delete. Any other value shows
        // the normal icon and the delete icon. Both branches set every view because holders are
        // recycled.
        if (dbBillMainCustomerPhone.getWithDefault() == 1) {
            holder.mIvSelectPhone.setImageResource(R.drawable.ic_evaluation_selected);
            holder.mTvSelectPhoneDefault.setVisibility(View.VISIBLE);
            holder.mIvSelectPhoneDelete.setVisibility(View.GONE);

        } else {
            holder.mIvSelectPhone.setImageResource(R.drawable.ic_evaluation_normal);
            holder.mTvSelectPhoneDefault.setVisibility(View.GONE);
            holder.mIvSelectPhoneDelete.setVisibility(View.VISIBLE);
        }
        holder.mIvSelectPhone.setOnClickListener((view) -> {
            FedDataAutoTrackHelper.fedTrackViewOnClick(view);
            // Without a callback the tap is tracked but does nothing; otherwise the host receives
            // the bill code and id of the number at this position.
            if (CheckUtils.isEmpty(mOnSelectPhoneClick)) {
                return;
            }
            mOnSelectPhoneClick.setPhoneDefault(dbBillMainCustomerPhone.getBillCode(), dbBillMainCustomerPhone.getId());
        });
        holder.mIvSelectPhoneDelete.setOnClickListener((view) -> {
            FedDataAutoTrackHelper.fedTrackViewOnClick(view);
            // The callback is checked before the dialog opens, and confirm reads the field again
            // when the user confirms; cancel leaves the list unchanged.
            if (CheckUtils.isEmpty(mOnSelectPhoneClick)) {
                return;
            }
            CurrentDialog.showDialog(mContext, mContext.getResources().getString(R.string.prompt), mContext.getResources().getString(R.string.phone_prompt_text), mContext.getResources().getString(R.string.confirm), new CurrentDialog.OnConfirmListener() {
                @Override
                public void confirm() {
                    mOnSelectPhoneClick.deletePhone(dbBillMainCustomerPhone.getId());
                }

                @Override
                public void cancel() {

                }
            });
        });
        // Opening the call dialog needs no host callback, so this tap works even when none is set.
        holder.mTvSelectPhone.setOnClickListener((view) -> {
            FedDataAutoTrackHelper.fedTrackViewOnClick(view);
            CustomerHelper.showTakeCallDialog(mContext, dbBillMainCustomerPhone.getCustomerPhone());
        });

    }

    @Override
    public int getItemCount() {
        return CheckUtils.isEmpty(mDataList) ? 0 : mDataList.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvSelectPhone;
        private ImageView mIvSelectPhone;
        private TextView mTvSelectPhoneDefault;
        private ImageView mIvSelectPhoneDelete;

        public MyViewHolder(View view) {
            super(view);
            mTvSelectPhone = view.findViewById(R.id.tv_select_phone);
            mIvSelectPhone = view.findViewById(R.id.iv_select_phone);
            mTvSelectPhoneDefault = view.findViewById(R.id.tv_select_phone_default);
            mIvSelectPhoneDelete = view.findViewById(R.id.iv_select_phone_delete);
        }
    }

    public interface OnSelectPhoneClick {
        void setPhoneDefault(String billCode, int id);

        void deletePhone(int id);
    }
}
