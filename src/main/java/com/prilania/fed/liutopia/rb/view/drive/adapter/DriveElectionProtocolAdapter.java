/*
 * Shows one RecyclerView row per customer, with an agreement title built from the customer name, a
 * sign row and two image slots taken from the contract info's OCR picture list: positive at index
 * 0 and deputy at index 1. Rows come from a private list filled by setData or addData.
 * onBindViewHolder draws both slots through setImageView and wires click listeners that pass each
 * action to the OnDriveElectionProtocolClick callback. Tapping an empty slot asks the callback to
 * pick a picture. Tapping a slot that holds an image, or any slot once the status is COMPLETE,
 * opens ImagePagerActivity with a shared-element transition instead. The isClickLock flag, set
 * from outside, blocks picking, deleting and signing, but not opening the agreement info.
 */
package com.prilania.fed.liutopia.rb.view.drive.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.aaron.smartactivity.ActivitySample;
import com.aaron.smartactivity.TransitionHelper;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.GlideUtils;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.view.tools.ImagePagerActivity;
import com.prilania.fed.react.bean.AppointContractInfoTo;
import com.prilania.fed.react.bean.ImageBean;
import com.prilania.fed.react.bean.SearchCustomerBean;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class DriveElectionProtocolAdapter extends RecyclerView.Adapter<DriveElectionProtocolAdapter.MyViewHolder> {

    /**
     * Owned by the adapter: setData and addData copy entries into it, so adding to or removing
     * from the caller's list later does not change the rows.
     */
    private List<SearchCustomerBean> mDataList = new ArrayList<>();
    /**
     * Taken from the parent in onCreateViewHolder and used for image loading and for starting the
     * viewer, where it is cast to Activity. It is null until the first holder is created.
     */
    private Context mContext;
    /**
     * When true, the select, delete and sign listeners do nothing. It is read at click time, so a
     * change also applies to rows that are already bound.
     */
    private boolean isClickLock=false;
    private OnDriveElectionProtocolClick mOnDriveElectionProtocolClick;

    public void setIsClickLock(boolean isClickLock) {
        this.isClickLock = isClickLock;
    }

    public void setOnDriveElectionProtocolClick(OnDriveElectionProtocolClick onDriveElectionProtocolClick) {
        mOnDriveElectionProtocolClick = onDriveElectionProtocolClick;
    }

    /**
     * Replaces every row; a null list simply empties the adapter before the full refresh.
     */
    public void setData(List<SearchCustomerBean> data) {
        mDataList.clear();
        if (data != null) {
            mDataList.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends to the existing rows; a null list adds nothing but still triggers a full refresh.
     */
    public void addData(List<SearchCustomerBean> data) {
        if (data != null) {
            mDataList.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void successNotifyItem(int position) {
        SearchCustomerBean searchCustomerBean = mDataList.get(position);
    }

    /**
     * Stores the new contract info on the bean at position and rebinds only that row, so
     * setImageView redraws both slots from its OCR pictures. A position outside the list throws
     * IndexOutOfBoundsException.
     */
    public void setIdCardImage(AppointContractInfoTo appointContractInfoTo, int position) {
        SearchCustomerBean customerBean = mDataList.get(position);
        customerBean.setAppointContractInfoTo(appointContractInfoTo);
        notifyItemChanged(position);
    }

    /**
     * 创建viewHolder
     *
     * @param viewGroup ViewGroup
     * @param i         int
     * @return MyViewHolder
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Kept in a field so setImageView and the click handlers can reach the hosting context.
        mContext = viewGroup.getContext();
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_drive_election_protocol, viewGroup, false);
        return new MyViewHolder(inflate);
    }

    /**
     * 数据与控件绑定
     *
     * @param holder   MyViewHolder
     * @param position int
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // The bound position and bean are captured by every listener below and passed to the
        // callback as they were at bind time.
        final SearchCustomerBean bean = mDataList.get(position);

        holder.mTvDriveDetailsProtocol.setText("试乘协议-" + bean.getCustomerName());

        // Runs before the listeners are set, so a recycled holder starts from the add icons with
        // both delete buttons hidden.
        setImageView(holder, bean);

        // Missing contract info, or any status other than COMPLETE, keeps the row editable and
        // attaches the delete and sign listeners. Once the status is COMPLETE, the sign row's
        // listener is removed, and setImageView has already hidden the delete buttons.
        if (CheckUtils.isEmpty(bean.getAppointContractInfoTo()) || !"COMPLETE".equals(bean.getAppointContractInfoTo().getStatus())) {
            holder.mTvSignContract.setText(R.string.go_sign_contract);

            holder.mIvElectionPositiveDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    FedDataAutoTrackHelper.fedTrackViewOnClick(v);

                    if (null != mOnDriveElectionProtocolClick && !isClickLock) {
                        // Resets the slot in place and blanks URL index 0 on the bean before
                        // notifying the callback. A later rebind and getIsPositiveUpLoadImage then
                        // treat the slot as empty; isPositive true marks the positive slot.
                        holder.mIvElectionPositivePic.setImageResource(R.drawable.drive_add_icon);
                        holder.mIvElectionPositiveDelete.setVisibility(View.GONE);
                        bean.getAppointContractInfoTo().getOcrPics().get(0).setUrl("");

                        mOnDriveElectionProtocolClick.onDeleteElectionPic(position, bean, true);
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

            holder.mIvElectionDeputyDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    FedDataAutoTrackHelper.fedTrackViewOnClick(v);

                    if (null != mOnDriveElectionProtocolClick && !isClickLock) {
                        // Mirrors the positive delete for index 1 and reports isPositive false.
                        holder.mIvElectionDeputyPic.setImageResource(R.drawable.drive_add_icon);
                        holder.mIvElectionDeputyDelete.setVisibility(View.GONE);
                        bean.getAppointContractInfoTo().getOcrPics().get(1).setUrl("");

                        mOnDriveElectionProtocolClick.onDeleteElectionPic(position, bean, false);
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

            holder.mRlChildSignContract.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                    if (null != mOnDriveElectionProtocolClick && !isClickLock) {
                        mOnDriveElectionProtocolClick.onSignElectionProtocol(position, bean);
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        } else {
            holder.mTvSignContract.setText(R.string.sign_contract);
            holder.mRlChildSignContract.setOnClickListener(null);
        }

        holder.mIvElectionDeputyPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);

                // True when there is no contract info, or when the status is not COMPLETE and
                // index 1 is missing or has an empty URL. In that case the tap asks the callback
                // to pick a deputy picture rather than view one.
                boolean deputyImageFlag = getIsDeputyUpLoadImage(bean.getAppointContractInfoTo());
                if (deputyImageFlag) {
                    if (null != mOnDriveElectionProtocolClick && !isClickLock)
                        mOnDriveElectionProtocolClick.onSelectElectionPic(position, bean, false);
                } else {
                    if (CheckUtils.isEmpty(bean.getAppointContractInfoTo()) || CheckUtils.isEmpty(bean.getAppointContractInfoTo().getOcrPics())) {
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    // The deputy image lives at index 1, so a one-picture list opens nothing.
                    if (bean.getAppointContractInfoTo().getOcrPics().size() > 1) {
                        List<String> urls = new ArrayList<>();
                        urls.add(bean.getAppointContractInfoTo().getOcrPics().get(1).getUrl());
                        // Opens ImagePagerActivity with a one-URL list and the row position as
                        // parameter1. This requires the list's context to be an Activity.
                        transitionToActivity((Activity) mContext, ImagePagerActivity.class, holder, new ActivitySample("",
                                bean.getAppointContractInfoTo().getOcrPics().get(1).getUrl(), "", 0), position, urls);
                    }
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        holder.mIvElectionPositivePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // Same decision as the deputy slot, but using index 0 and
                // getIsPositiveUpLoadImage.
                boolean imageFlag = getIsPositiveUpLoadImage(bean.getAppointContractInfoTo());
                if (imageFlag) {
                    if (null != mOnDriveElectionProtocolClick && !isClickLock)
                        mOnDriveElectionProtocolClick.onSelectElectionPic(position, bean, true);
                } else {
                    if (CheckUtils.isEmpty(bean.getAppointContractInfoTo()) || CheckUtils.isEmpty(bean.getAppointContractInfoTo().getOcrPics())) {
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    if (bean.getAppointContractInfoTo().getOcrPics().size() > 0) {
                        List<String> urls = new ArrayList<>();
                        urls.add(bean.getAppointContractInfoTo().getOcrPics().get(0).getUrl());
                        transitionToActivity((Activity) mContext, ImagePagerActivity.class, holder, new ActivitySample("",
                                bean.getAppointContractInfoTo().getOcrPics().get(0).getUrl(), "", 0), position, urls);
                    }
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // No isClickLock check here, so the agreement info opens even while locked.
        holder.mRLItemAgreementInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                if (null != mOnDriveElectionProtocolClick)
                    mOnDriveElectionProtocolClick.onShowProtocolInfo(position, bean);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * 总个数
     *
     * @return int
     */
    @Override
    public int getItemCount() {
        return CheckUtils.isEmpty(mDataList) ? 0 : mDataList.size();
    }

    /**
     * Looks up the row's views once per inflated layout, so binding does no view searches.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvDriveDetailsProtocol, mTvSignContract;
        private ImageView mIvElectionPositivePic, mIvElectionPositiveDelete, mIvElectionDeputyPic,
                mIvElectionDeputyDelete;
        private RelativeLayout mRlChildSignContract, mRLItemAgreementInfo;

        public MyViewHolder(View itemView) {
            super(itemView);
            mTvDriveDetailsProtocol = itemView.findViewById(R.id.tv_drive_details_protocol);
            mIvElectionPositivePic = itemView.findViewById(R.id.iv_election_positive_pic);
            mIvElectionPositiveDelete = itemView.findViewById(R.id.iv_election_positive_delete);
            mIvElectionDeputyPic = itemView.findViewById(R.id.iv_election_deputy_pic);
            mIvElectionDeputyDelete = itemView.findViewById(R.id.iv_election_deputy_delete);
            mRlChildSignContract = itemView.findViewById(R.id.rl_child_sign_contract);
            mRLItemAgreementInfo = itemView.findViewById(R.id.rl_item_agreement_person_info);
            mTvSignContract = itemView.findViewById(R.id.tv_child_sign_contract);
        }
    }

    /**
     * First resets the row to its default look (add icon in both slots, delete buttons hidden) so
     * recycled holders carry nothing over, then loads URLs with Glide. For COMPLETE it loads index
     * 1 if it exists and index 0 without checking either URL. Otherwise it loads only non-empty
     * URLs, shows the matching delete button and copies that picture's key onto the contract info.
     * Example: a status other than COMPLETE with pictures [url A, empty] shows A with its delete
     * button and leaves the deputy slot on the add icon.
     */
    private void setImageView(MyViewHolder holder, SearchCustomerBean bean) {
        holder.mIvElectionPositiveDelete.setVisibility(View.GONE);
        holder.mIvElectionDeputyDelete.setVisibility(View.GONE);
        holder.mIvElectionPositivePic.setImageResource(R.drawable.drive_add_icon);
        holder.mIvElectionDeputyPic.setImageResource(R.drawable.drive_add_icon);

        AppointContractInfoTo appointContractInfoTo = bean.getAppointContractInfoTo();
        if (CheckUtils.isEmpty(appointContractInfoTo)) {
            return;
        }
        List<ImageBean> ocrPics = appointContractInfoTo.getOcrPics();
        if ("COMPLETE".equals(appointContractInfoTo.getStatus())) {
            holder.mIvElectionPositiveDelete.setVisibility(View.GONE);
            holder.mIvElectionDeputyDelete.setVisibility(View.GONE);
            if (CheckUtils.isEmpty(appointContractInfoTo.getOcrPics())) {
            } else {
                if (ocrPics.size() > 1) {
                    GlideUtils.getInstance().setUrlImage(mContext, ocrPics.get(1).getUrl(), holder.mIvElectionDeputyPic);
                }
                GlideUtils.getInstance().setUrlImage(mContext, ocrPics.get(0).getUrl(), holder.mIvElectionPositivePic);
            }
        } else {
            // Only this branch sets the sign row visible; the COMPLETE branch leaves its
            // visibility as it was.
            holder.mRlChildSignContract.setVisibility(View.VISIBLE);
            if (CheckUtils.isEmpty(appointContractInfoTo.getOcrPics())) {
            } else {
                if (ocrPics.size() > 1 && !TextUtils.isEmpty(ocrPics.get(1).getUrl())) {
                    GlideUtils.getInstance().setUrlImage(mContext, ocrPics.get(1).getUrl(), holder.mIvElectionDeputyPic);
                    appointContractInfoTo.setPicDeputyKey(ocrPics.get(1).getKey());
                    holder.mIvElectionDeputyDelete.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(ocrPics.get(0).getUrl())) {
                    GlideUtils.getInstance().setUrlImage(mContext, ocrPics.get(0).getUrl(), holder.mIvElectionPositivePic);
                    appointContractInfoTo.setPicPositiveKey(ocrPics.get(0).getKey());
                    holder.mIvElectionPositiveDelete.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Decides whether a deputy tap should pick a new picture. It returns true with no contract
     * info and false once COMPLETE. Otherwise it returns true when CheckUtils finds the list
     * empty, the list has a single entry, or index 1 has an empty URL.
     */
    private boolean getIsDeputyUpLoadImage(AppointContractInfoTo appointContractInfoTo) {
        if (CheckUtils.isEmpty(appointContractInfoTo)) {
            return true;
        } else {
            if ("COMPLETE".equals(appointContractInfoTo.getStatus())) {
                return false;
            }
            List<ImageBean> ocrPics = appointContractInfoTo.getOcrPics();
            return CheckUtils.isEmpty(ocrPics) || ocrPics.size() <= 1 || TextUtils.isEmpty(ocrPics.get(1).getUrl());
        }
    }

    /**
     * Same rule for the positive slot at index 0. Example: a one-entry list with a non-empty URL
     * and a status other than COMPLETE returns false, so the tap opens the viewer.
     */
    private boolean getIsPositiveUpLoadImage(AppointContractInfoTo appointContractInfoTo) {
        if (CheckUtils.isEmpty(appointContractInfoTo)) {
            return true;
        } else {
            if ("COMPLETE".equals(appointContractInfoTo.getStatus())) {
                return false;
            }
            List<ImageBean> ocrPics = appointContractInfoTo.getOcrPics();
            return CheckUtils.isEmpty(ocrPics) || TextUtils.isEmpty(ocrPics.get(0).getUrl());
        }
    }

    /**
     * Uses the positive image view as the shared element named share, whichever slot was tapped,
     * with participants built by TransitionHelper.
     */
    private void transitionToActivity(Activity activity, Class tagetActivity, MyViewHolder holder, ActivitySample activitySample, int position, List<String> urls) {
        startActivity(activity, tagetActivity, TransitionHelper.createSafeTransitionParticipants(activity, false, new Pair<View, String>(holder.mIvElectionPositivePic, "share")), activitySample, position, urls);
    }

    /**
     * Sends the sample under sample, the position under parameter1 and the URL list under
     * parameter2. The cast needs urls to be an ArrayList, which both callers in this class pass.
     */
    private void startActivity(Activity activity, Class tagetActivity, Pair<View, String>[] participants, ActivitySample activitySample, int position, List<String> urls) {
        Intent intent = new Intent(activity, tagetActivity);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, participants);
        intent.putExtra("sample", activitySample);
        intent.putExtra("parameter1", position);
        intent.putStringArrayListExtra("parameter2", (ArrayList<String>) urls);
        activity.startActivity(intent, options.toBundle());
    }

    /**
     * Each method receives the row position and bean captured at bind time; isPositive is true for
     * index 0 and false for index 1.
     */
    public interface OnDriveElectionProtocolClick {
        void onSelectElectionPic(int position, SearchCustomerBean bean, boolean isPositive);

        void onDeleteElectionPic(int position, SearchCustomerBean bean, boolean isPositive);

        void onShowProtocolInfo(int position, SearchCustomerBean bean);

        void onSignElectionProtocol(int position, SearchCustomerBean bean);
    }
}
