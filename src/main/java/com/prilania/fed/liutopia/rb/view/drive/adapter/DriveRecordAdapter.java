/*
 * Renders test-drive appointment records, with one row showing the date, time range, vehicle,
 * customer, status, expert and companion count. Which action views are shown depends on string
 * codes. An appointState of "10" or "20" enables the settings row, the arrow and the blue time
 * text. isHelp == 0 shows the modify button. testDriveStatus picks whether the drive button is
 * hidden, says begin, or says finish. Cancel, modify, finish and stop clicks go to
 * OnDriveRecordListener, while start-drive and row clicks navigate through ARouter paths. Label
 * strings are resolved through the context captured in onCreateViewHolder.
 */
package com.prilania.fed.liutopia.rb.view.drive.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.util.DateUtils;
import com.prilania.fed.react.bean.DriveDetailsRes;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class DriveRecordAdapter extends RecyclerView.Adapter<DriveRecordAdapter.ViewHolder> {

    /**
     * Internal copy of the records and never null. setData replaces its contents and addData
     * appends to them, and both refresh the whole list.
     */
    private List<DriveDetailsRes> mDatas = new ArrayList<>();
    private Context mContext;

    public void setData(List<DriveDetailsRes> data) {
        mDatas.clear();
        if (data != null) {
            mDatas.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * A null argument appends nothing but still refreshes.
     */
    public void addData(List<DriveDetailsRes> data) {
        if (data != null) {
            mDatas.addAll(data);
        }
        notifyDataSetChanged();
    }

    private OnDriveRecordListener mOnDriveRecordListener;

    /**
     * Cancel, modify and finish come from their own buttons. Stop comes from the drive button when
     * testDriveStatus is anything other than "10".
     */
    public interface OnDriveRecordListener {
        void onCancelDrive(DriveDetailsRes bean);

        void onModifyDrive(DriveDetailsRes bean);

        void onFinishDrive(DriveDetailsRes bean);

        void onStopDrive(DriveDetailsRes bean);
    }

    public void setOnDriveRecordListener(OnDriveRecordListener onDriveRecordListener) {
        this.mOnDriveRecordListener = onDriveRecordListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getString depends on this context, so labels resolve only after the first holder has
        // been created.
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_list_drive_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final DriveDetailsRes driveListRes = mDatas.get(position);

        if (!CheckUtils.isEmpty(driveListRes.getAppointDate())) {
            // appointDate must have at least three parts separated by '-', read as year-month-day.
            // Part 1 becomes the month label and part 2 the day. Fewer parts throw. When the date
            // is empty, both labels are cleared.
            String[] split1 = driveListRes.getAppointDate().split("-");
            holder.mTvMonth.setText(split1[1] + "月");
            holder.mTvDay.setText(split1[2]);
        } else {
            holder.mTvMonth.setText("");
            holder.mTvDay.setText("");
        }

        // Begin and end times are numeric strings passed to DateUtils as longs and shown as
        // "HH:mm-HH:mm". A null or non-numeric value clears the line.
        try {
            holder.mTvDriveItemTime.setText(DateUtils.formatDate(Long.valueOf(
                    Long.parseLong(driveListRes.getBeginTime())), "HH:mm") + "-" +
                    DateUtils.formatDate(Long.valueOf(
                            Long.parseLong(driveListRes.getEndTime())), "HH:mm"));
        } catch (Exception e) {
            holder.mTvDriveItemTime.setText("");
        }

        // An appointState of "10" or "20" gives blue text and any other value gives grey. equals
        // is called on getAppointState(), so the state must not be null.
        holder.mTvDriveItemTime.setTextColor(Color.parseColor(driveListRes.getAppointState().equals("10") ||
                driveListRes.getAppointState().equals("20") ? "#3855EE" : "#CCCCD9"));

        holder.mTvDriveVehicle.setText(
                getString(R.string.drive_vehicle_text) + "：" + driveListRes.getCarPlateNo());
        holder.mTvDivePerson.setText(getString(R.string.drive_user_name_text) + "："
                + driveListRes.getCustomerName() + " | " + driveListRes.getCustomerPhone());


        holder.mTvStatus.setText(driveListRes.getAppointStateName());
        holder.mTvProductExpert.setText(getString(R.string.product_expert) + " | " + driveListRes.getEmployeeName());
        // Shows the companion count with a plus sign, for example "+2" for two entries. A null or
        // empty list gives "+0".
        holder.mTvDriveAccompany.setText("+" + (CheckUtils.isEmpty(driveListRes.getAccompanyToList()) ? 0 :
                driveListRes.getAccompanyToList().size()));


        // Uses the same state test as the time color. The arrow becomes INVISIBLE so it keeps its
        // space, while the settings row and its divider become GONE and free theirs.
        holder.mIvDriveRight.setVisibility(driveListRes.getAppointState().equals("10") ||
                driveListRes.getAppointState().equals("20") ? View.VISIBLE : View.INVISIBLE);
        holder.mRlDriveSetting.setVisibility(driveListRes.getAppointState().equals("10") ||
                driveListRes.getAppointState().equals("20") ? View.VISIBLE : View.GONE);
        holder.mViewDriveSetting.setVisibility(driveListRes.getAppointState().equals("10") ||
                driveListRes.getAppointState().equals("20") ? View.VISIBLE : View.GONE);


        holder.mTvModifyDrive.setVisibility(driveListRes.getIsHelp() == 0 ?
                View.VISIBLE : View.GONE);

        // An empty status or "30" hides the drive button. "10" shows the begin label, and any
        // other value, such as "20", shows the finish label. The click handler below uses the same
        // "10" test.
        if (CheckUtils.isEmpty(driveListRes.getTestDriveStatus()) ||
                "30".equals(driveListRes.getTestDriveStatus())) {
            holder.mTvDrive.setVisibility(View.GONE);
        } else {
            holder.mTvDrive.setVisibility(View.VISIBLE);

            holder.mTvDrive.setText(getString("10".equals(driveListRes.getTestDriveStatus()) ?
                    R.string.begin_drive_text : R.string.finish_drive_text));
        }


        holder.mTvDriveCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                if (mOnDriveRecordListener != null) {
                    mOnDriveRecordListener.onCancelDrive(driveListRes);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        holder.mTvModifyDrive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                if (mOnDriveRecordListener != null) {
                    mOnDriveRecordListener.onModifyDrive(driveListRes);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        holder.mTvDriveFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                if(mOnDriveRecordListener != null) {
                    mOnDriveRecordListener.onFinishDrive(driveListRes);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        holder.mTvDrive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // Starting a drive opens the scan screen with the whole record as a Serializable
                // extra instead of calling the listener.
                if ("10".equals(driveListRes.getTestDriveStatus())) {
                    ARouter.getInstance().
                            build("/rb/drive/scan/activity").
                            withSerializable("parameter1", driveListRes).navigation();
                } else {
                    if(mOnDriveRecordListener != null) {
                        mOnDriveRecordListener.onStopDrive(driveListRes);
                    }
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });


        // A tap anywhere on the row opens the details screen, keyed only by the appointment code.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                ARouter.getInstance().
                        build("/rb/drive/details/activity").
                        withString("parameter1", driveListRes.getAppointCode()).
                        navigation();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvMonth;
        private TextView mTvDay;
        private TextView mTvDriveItemTime;
        private TextView mTvDriveVehicle;
        private TextView mTvDivePerson;
        private TextView mTvProductExpert;
        private ImageView mIvDriveRight;
        private LinearLayout mRlDriveSetting;
        private TextView mTvDriveCancel;
        private View mViewDriveSetting;
        private TextView mTvDriveAccompany;
        private TextView mTvDrive;
        private TextView mTvModifyDrive;
        private TextView mTvStatus;
        private TextView mTvDriveFinish;

        public ViewHolder(View view) {
            super(view);
            mTvMonth = view.findViewById(R.id.tv_month);
            mTvDay = view.findViewById(R.id.tv_day);
            mTvDriveItemTime = view.findViewById(R.id.tv_drive_item_time);
            mTvDriveVehicle = view.findViewById(R.id.tv_drive_vehicle);
            mTvDivePerson = view.findViewById(R.id.tv_drive_person);
            mTvStatus = view.findViewById(R.id.tv_status);
            mTvProductExpert = view.findViewById(R.id.tv_product_expert);
            mIvDriveRight = view.findViewById(R.id.iv_drive_right);
            mTvDrive = view.findViewById(R.id.tv_drive);
            mRlDriveSetting = view.findViewById(R.id.rl_drive_setting);
            mTvModifyDrive = view.findViewById(R.id.tv_drive_modify);
            mTvDriveCancel = view.findViewById(R.id.tv_drive_cancel);
            mTvDriveFinish = view.findViewById(R.id.tv_drive_finish);
            mViewDriveSetting = view.findViewById(R.id.view_drive_setting);
            mTvDriveAccompany = view.findViewById(R.id.tv_drive_accompany);
        }
    }


    /**
     * Returns an empty string while no context has been captured. Binding runs only after
     * onCreateViewHolder has set mContext, so rows always get real labels.
     */
    private String getString(int resid) {
        if (CheckUtils.isEmpty(mContext)) {
            return "";
        }
        return mContext.getResources().getString(resid);
    }
}
