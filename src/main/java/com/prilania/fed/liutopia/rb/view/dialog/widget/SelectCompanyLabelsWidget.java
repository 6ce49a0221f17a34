/*
 * Shows a title above company labels laid out as tappable chips in at most two horizontal rows,
 * and tracks the single chip that is picked. setData resets the view and defers building the chips
 * with post, so the container's measured width is available by then. initLabelView sums estimated
 * label widths to find where the first row overflows. createLabelView wires each chip's click to
 * setLabelViewProps, which sets the mSelectLabel field that getSelectLabel reads back.
 */
package com.prilania.fed.liutopia.rb.view.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.prilania.fed.base.view.utils.DementionUtil;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.entity.res.AllCompanyLabelRes;
import com.prilania.fed.liutopia.rb.util.ScreenUtils;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

public class SelectCompanyLabelsWidget extends LinearLayout {
    private TextView mTvTitle;
    private LinearLayout mLlLabelContainer;
    private TextView mSelectLabel;

    public SelectCompanyLabelsWidget(Context context) {
        this(context, null);
    }

    public SelectCompanyLabelsWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectCompanyLabelsWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.layout_select_company_labels_widget, this);
        mTvTitle = findViewById(R.id.tv_title);
        mLlLabelContainer = findViewById(R.id.ll_label_container);

        setOrientation(LinearLayout.VERTICAL);
        setBackgroundResource(R.color.white);
    }

    /**
     * A null list leaves the previous title and chips in place. The container is cleared now and
     * again inside the posted Runnable, so when several calls are queued, each rebuild starts from
     * an empty container and the last one wins.
     */
    public void setData(final String title, final List<AllCompanyLabelRes.LabelsDTO> labels, final AllCompanyLabelRes.LabelsDTO selectLabel) {
        if (labels == null) {
            return;
        }
        mLlLabelContainer.removeAllViews();
        mSelectLabel = null;
        mTvTitle.setText(title);
        mTvTitle.post(new Runnable() {
            @Override
            public void run() {
                mLlLabelContainer.removeAllViews();
                mSelectLabel = null;
                initLabelView(title, labels, selectLabel);
            }
        });
    }

    private void initLabelView(String title, List<AllCompanyLabelRes.LabelsDTO> labels, AllCompanyLabelRes.LabelsDTO selectLabel) {
        LinearLayout.LayoutParams llParams = null;
        int index = 0;

        // Read after the post, once layout has run. Before the first layout the width would be 0,
        // which would make the first label overflow and put every chip on one row.
        int containerWidth = mLlLabelContainer.getWidth();
        int currentWidth = 0;
        //分成两排
        for (int i = 0; i < labels.size(); i++) {
            AllCompanyLabelRes.LabelsDTO labelBean = labels.get(i);
            if (labelBean == null) {
                continue;
            }
            // Each chip is estimated as its text width at size 12 plus 18dp, matching the 9dp left
            // and right padding set in createLabelView. Null entries add no width but still count
            // as indices.
            currentWidth = (int) (currentWidth + (ScreenUtils.getStringWidth(12, labelBean.getLabel()) + ScreenUtils.dpToPx(18)));
            if (currentWidth > containerWidth) {
                // index becomes the last position that still fits. For widths of 100, 120 and 90
                // in a 300px container, the sum passes 300 at i = 2, so index = 1 and chips 0 and
                // 1 form the first row.
                index = i - 1;
                break;
            }
        }

        LinearLayout llFirst = new LinearLayout(getContext());
        llFirst.setLayoutParams(new LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        llFirst.setOrientation(LinearLayout.HORIZONTAL);
        llFirst.setBackgroundResource(R.drawable.bg_gray_f6f6f8_corner_4);

        mLlLabelContainer.addView(llFirst);

        LinearLayout llSecond = null;
        // The overflowing label always lies after index, so a second row is created whenever index
        // > 0. Every chip past the first row goes here, however wide that row gets.
        if (index > 0 && labels.size() > index + 1) {
            llSecond = new LinearLayout(getContext());
            llParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            llParams.topMargin = DementionUtil.dip2px(10.0F);
            llSecond.setLayoutParams(llParams);
            llSecond.setOrientation(LinearLayout.HORIZONTAL);
            llSecond.setGravity(66);
            llSecond.setBackgroundResource(R.drawable.bg_gray_f6f6f8_corner_4);

            mLlLabelContainer.addView(llSecond);
        }

        for (int j = 0; j < labels.size(); j++) {
            AllCompanyLabelRes.LabelsDTO labelBean = labels.get(j);
            if (labelBean == null) {
                continue;
            }
            View labelView = createLabelView(labelBean, selectLabel != null && labelBean.getCode() != null && labelBean.getCode().equals(selectLabel.getCode()));
            // If nothing overflows, or the overflow happens at position 0 or 1, index is at most
            // 0. Every chip then stays on the first row, and llSecond is never used.
            if (index > 0 && j > index) {
                llSecond.addView(labelView);
            } else {
                llFirst.addView(labelView);
            }
        }
    }

    /**
     * Returns the data object stored as the selected chip's tag, or null when no chip is selected.
     */
    public AllCompanyLabelRes.LabelsDTO getSelectLabel() {
        if (mSelectLabel != null && mSelectLabel.getTag() instanceof AllCompanyLabelRes.LabelsDTO) {
            return (AllCompanyLabelRes.LabelsDTO) mSelectLabel.getTag();
        }
        return null;
    }

    private View createLabelView(AllCompanyLabelRes.LabelsDTO pData, boolean seleced) {
        TextView labelView = new TextView(getContext());
        labelView.setText(pData.getLabel());
        labelView.setTextSize(12);
        labelView.setPadding(ScreenUtils.dpToPx(9),
                ScreenUtils.dpToPx(5),
                ScreenUtils.dpToPx(9),
                ScreenUtils.dpToPx(5));
        labelView.setTag(pData);
        setLabelViewProps(labelView, seleced);
        labelView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(view);
                // Tapping the already selected chip leaves it selected. Otherwise the old chip is
                // restyled as unselected before the new one takes the selection.
                if (mSelectLabel == labelView) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (mSelectLabel != null) {
                    setLabelViewProps(mSelectLabel, false);
                }
                setLabelViewProps(labelView, true);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        return labelView;
    }

    private void setLabelViewProps(TextView labelView, boolean seleced) {
        if (labelView == null) {
            return;
        }
        if (seleced) {
            // Selecting also records the view in mSelectLabel, which is how a click replaces the
            // previous selection. Deselecting leaves the field unchanged.
            mSelectLabel = labelView;
            labelView.setBackgroundResource(R.drawable.bg_blue_3855ee_corner_4);
            labelView.setTextColor(Color.WHITE);
        } else {
            labelView.setBackgroundResource(0);
            labelView.setTextColor(ContextCompat.getColor(getContext(), R.color.black_2A303C));
        }
    }
}
