/*
 * Builds a vertical score table in code: a 32 dp header row followed by one 48 dp row per rule.
 * Each row has a name column that takes the spare width and three fixed 60 dp columns. setData is
 * the only entry point. It clears the current rows, adds the header, then adds the rule rows in
 * list order, so calling it again replaces the table instead of appending to it. Rows with a score
 * of zero or less are drawn in the colour R.color.F9AF40.
 */
package com.prilania.fed.liutopia.rb.view.rank.detail.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.jalsania.apigetway.utils.DeviceUtil;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.entity.res.GamesRuleDetails;

import java.util.List;

public class ScoreInfoWidget extends LinearLayout {
    public ScoreInfoWidget(Context context) {
        this(context, null);
    }

    public ScoreInfoWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScoreInfoWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init sets vertical orientation so header and rule rows stack top to bottom.
        init();
    }

    private void init(){
        setOrientation(VERTICAL);
    }

    private void addTitleView(){
        LinearLayout layout = new LinearLayout(getContext());
        layout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white_FF_10));
        layout.setGravity(Gravity.CENTER_VERTICAL);
        // The fixed 32 dp height overrides the WRAP_CONTENT given to the constructor.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.height = DeviceUtil.dpToPx(32);
        layout.setLayoutParams(layoutParams);

        TextView textView = new TextView(getContext());
        textView.setText(R.string.score_action);
        // setTextSize with a bare number uses sp units.
        textView.setTextSize(12);
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.white_FF_30));
        LayoutParams layoutParams1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // With weight 1 the title column takes all width left after the three 60 dp columns, so
        // the remaining headers line up with the value columns below.
        layoutParams1.weight = 1;
        layoutParams1.leftMargin = DeviceUtil.dpToPx(12);
        textView.setLayoutParams(layoutParams1);
        layout.addView(textView);

        TextView textView1 = new TextView(getContext());
        textView1.setText(R.string.points);
        textView1.setTextSize(12);
        textView1.setGravity(Gravity.CENTER_HORIZONTAL);
        LayoutParams layoutParams2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Each header width matches its data column in getItemView; changing one without the other
        // misaligns the table.
        layoutParams2.width = DeviceUtil.dpToPx(60);
        textView1.setLayoutParams(layoutParams2);
        textView1.setTextColor(ContextCompat.getColor(getContext(), R.color.white_FF_30));
        layout.addView(textView1);

        TextView textView2 = new TextView(getContext());
        textView2.setText(R.string.times);
        textView2.setTextSize(12);
        textView2.setGravity(Gravity.CENTER_HORIZONTAL);
        textView2.setTextColor(ContextCompat.getColor(getContext(), R.color.white_FF_30));
        LayoutParams layoutParams3 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams3.width = DeviceUtil.dpToPx(60);
        textView2.setLayoutParams(layoutParams3);
        layout.addView(textView2);

        TextView textView3 = new TextView(getContext());
        textView3.setText(R.string.score);
        textView3.setTextSize(12);
        textView3.setGravity(Gravity.CENTER_HORIZONTAL);
        textView3.setTextColor(ContextCompat.getColor(getContext(), R.color.white_FF_30));
        LayoutParams layoutParams4 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams4.width = DeviceUtil.dpToPx(60);
        textView3.setLayoutParams(layoutParams4);
        layout.addView(textView3);

        addView(layout);
    }

    public void setData(List<GamesRuleDetails.RuleRes>data){
        // A null list leaves the existing table untouched, while an empty list clears it down to
        // the header alone.
        if(data == null){
            return;
        }
        // Clearing first is what lets repeated calls, one per date selection, replace rows instead
        // of stacking them.
        removeAllViews();
        addTitleView();
        addItemView(data);
    }

    private void addItemView(List<GamesRuleDetails.RuleRes>data){
        // Rows are appended after the header in list order, with no sorting or filtering.
        for(int i = 0; i < data.size(); i++){
            addView(getItemView(data.get(i)));
        }
    }

    private View getItemView(GamesRuleDetails.RuleRes item){
        LinearLayout layout = new LinearLayout(getContext());
        layout.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.height = DeviceUtil.dpToPx(48);
        layout.setLayoutParams(layoutParams);

        TextView textView = new TextView(getContext());
        textView.setText(item.getRuleName());
        textView.setTextSize(14);
        // The name uses a dimmer white for positive scores. Any score of zero or below, such as 0
        // or -5, switches the whole row to F9AF40.
        textView.setTextColor(ContextCompat.getColor(getContext(), item.getScore() > 0 ? R.color.white_FF_60 : R.color.F9AF40));
        LayoutParams layoutParams1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams1.weight = 1;
        layoutParams1.leftMargin = DeviceUtil.dpToPx(12);
        textView.setLayoutParams(layoutParams1);
        layout.addView(textView);

        TextView textView1 = new TextView(getContext());
        // Appending an empty string turns the numeric score into text, so -5 becomes "-5".
        textView1.setText(item.getScore() + "");
        textView1.setTextSize(14);
        textView1.setTextColor(item.getScore() > 0 ? Color.WHITE
                : ContextCompat.getColor(getContext(), R.color.F9AF40));
        textView1.setGravity(Gravity.CENTER_HORIZONTAL);
        LayoutParams layoutParams2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams2.width = DeviceUtil.dpToPx(60);
        textView1.setLayoutParams(layoutParams2);
        layout.addView(textView1);

        // Column order in the row is score, count, total score, which must match the header's
        // points, times, score order.
        TextView textView3 = new TextView(getContext());
        textView3.setText(item.getCount() + "");
        textView3.setTextSize(14);
        textView3.setTextColor(item.getScore() > 0 ? Color.WHITE
                : ContextCompat.getColor(getContext(), R.color.F9AF40));
        textView3.setGravity(Gravity.CENTER_HORIZONTAL);
        LayoutParams layoutParams3 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams3.width = DeviceUtil.dpToPx(60);
        textView3.setLayoutParams(layoutParams3);
        layout.addView(textView3);

        TextView textView2 = new TextView(getContext());
        // The total comes straight from the item; no product of score and count is computed here.
        textView2.setText(item.getTotalScore() + "");
        textView2.setTextSize(14);
        textView2.setTextColor(item.getScore() > 0 ? Color.WHITE
                : ContextCompat.getColor(getContext(), R.color.F9AF40));
        textView2.setGravity(Gravity.CENTER_HORIZONTAL);
        LayoutParams layoutParams4 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams4.width = DeviceUtil.dpToPx(60);
        textView2.setLayoutParams(layoutParams4);
        layout.addView(textView2);

        return layout;
    }
}
