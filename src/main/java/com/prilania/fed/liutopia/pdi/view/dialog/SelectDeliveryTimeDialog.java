/*
 * Frameless dialog, styled BottomDialog, with two wheels for choosing a delivery window in
 * half-hour steps between 09:00 and 18:00. The start wheel lists 09:00 to 17:30. Each time it
 * settles, the end wheel is rebuilt with only the times after the chosen start and reset to its
 * first item. mStartTime and mEndTime mirror the wheel selections and go to the listener on
 * confirm, after which the dialog dismisses.
 */
package com.prilania.fed.liutopia.pdi.view.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.aaron.pickertimeview.adapter.ArrayWheelAdapter;
import com.aaron.pickertimeview.view.wheel.listener.OnItemSelectedListener;
import com.aaron.pickertimeview.view.wheel.view.WheelView;
import com.prilania.fed.base.view.base.BaseDialogFragment;
import com.prilania.fed.liutopia.pdi.R;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class SelectDeliveryTimeDialog extends BaseDialogFragment {

    private WheelView mWvStart;
    private WheelView mWvEnd;
    private Button mBtnCancel;
    private Button mBtnConfirm;


    /**
     * Both hold HH:mm strings taken from the wheel lists. onViewCreated sets them to the wheels'
     * first items, so they are non-empty once the view exists.
     */
    private String mStartTime;
    private String mEndTime;

    private OnSelectDeliveryTimeListener mOnSelectDeliveryTimeListener;


    public static SelectDeliveryTimeDialog newInstance() {
        SelectDeliveryTimeDialog dialog = new SelectDeliveryTimeDialog();
        return dialog;
    }

    @Override
    public int setLayoutId() {
        return R.layout.layout_select_delivery_time_dialog;
    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog window is created, which is why it sits in
        // onCreate and not in onViewCreated.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BottomDialog);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mWvStart = (WheelView) view.findViewById(R.id.wv_start);
        mWvEnd = (WheelView) view.findViewById(R.id.wv_end);
        mBtnCancel = (Button) view.findViewById(R.id.btn_cancel);
        mBtnConfirm = (Button) view.findViewById(R.id.btn_confirm);

        initStartWheel();
        initEndWheel();

        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // A wheel still scrolling has not fired its selection callback yet, so the fields
                // could hold a value the user is moving away from.
                if (mWvStart.isScrolling() || mWvEnd.isScrolling()) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // A click that returns early here or on the scrolling check leaves the dialog
                // open.
                if (TextUtils.isEmpty(mStartTime) || TextUtils.isEmpty(mEndTime)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (mOnSelectDeliveryTimeListener != null) {
                    mOnSelectDeliveryTimeListener.onSelectDeliveryTime(mStartTime, mEndTime);
                }
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }



    private void initStartWheel() {
        // A null start yields the full start list, 09:00 through 17:30, which is 18 entries.
        final List<String> data = getTimeData(null);
        mWvStart.setAdapter(new ArrayWheelAdapter<>(data));
        mWvStart.setLabel("");
        mWvStart.setCurrentItem(0);
        mWvStart.setCyclic(false);
        mStartTime = data.get(0);

        mWvStart.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // The end wheel gets a fresh adapter on every start change, and mEndTime resets to
                // its first slot, so the window never ends at or before its start.
                List<String> newTimeData = getTimeData(data.get(index));
                mWvEnd.setAdapter(new ArrayWheelAdapter<String>(newTimeData));
                mStartTime = data.get(index);
                if (!newTimeData.isEmpty()) {
                    mWvEnd.setCurrentItem(0);
                    mEndTime = newTimeData.get(0);
                }
            }
        });
    }

    private void initEndWheel() {
        // Uses 09:00 to match the start wheel's initial item, so the end wheel opens at 09:30.
        final List<String> data = getTimeData("09:00");
        mWvEnd.setAdapter(new ArrayWheelAdapter<>(data));
        mWvEnd.setLabel("");
        mWvEnd.setCurrentItem(0);
        mWvEnd.setCyclic(false);
        mEndTime = data.get(0);

        mWvEnd.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Reads from the wheel's current adapter, not the captured data, because the start
                // listener replaces that adapter.
                mEndTime = (String) mWvEnd.getAdapter().getItem(index);
            }
        });
    }


    /**
     * With a null start this lists 09:00 to 17:30. With a start it lists strictly later slots up
     * to 18:00. Example, 09:00: hour 9 adds only 09:30, hours 10 to 17 add :00 and :30, and hour
     * 18 adds 18:00. Example, 17:30: hour 17 is skipped and only 18:00 remains.
     */
    private List<String> getTimeData(String startTime) {
        int startHour = 9;
        List<String> data = new ArrayList<>();
        // A value without exactly one colon keeps hour 9. A non-numeric hour part makes
        // Integer.parseInt throw NumberFormatException.
        if (!TextUtils.isEmpty(startTime) && startTime.split(":").length == 2) {
            startHour = Integer.parseInt(startTime.split(":")[0]);
        }
        for (int i = startHour; i < 19; i++) {
            if (TextUtils.isEmpty(startTime)) {
                if (i != 18) {
                    data.add( (i < 10 ? "0" + i : i + "") + ":00");
                    data.add( (i < 10 ? "0" + i : i + "") + ":30");
                }
            } else {

                // The start hour contributes only its :30 slot, and only when the start is on the
                // hour. A :30 start skips the hour entirely.
                if (i == startHour) {
                    if (startTime.endsWith("00")) {
                        data.add( (i < 10 ? "0" + i : i + "") + ":30");
                    } else if (startTime.endsWith("30")) {
                        continue;
                    } else {
                        continue;
                    }
                    continue;
                }

                data.add( (i < 10 ? "0" + i : i + "") + ":00");
                // Hour 18 adds only 18:00, which caps the window.
                if (i != 18) {
                    data.add( (i < 10 ? "0" + i : i + "") + ":30");
                }
            }
        }
        return data;
    }


    public void setOnSelectDeliveryTimeListener(OnSelectDeliveryTimeListener onSelectDeliveryTimeListener) {
        mOnSelectDeliveryTimeListener = onSelectDeliveryTimeListener;
    }

    public interface OnSelectDeliveryTimeListener {
        void onSelectDeliveryTime(String startTime, String endTime);
    }
}
