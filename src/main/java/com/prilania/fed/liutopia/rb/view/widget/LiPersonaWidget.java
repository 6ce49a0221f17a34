/*
 * Fills up to eleven fixed text views from a list of persona labels, writing list item i into the
 * view whose id ends in i. The views are looked up once, right after the layout is inflated.
 */
package com.prilania.fed.liutopia.rb.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.prilania.fed.liutopia.rb.R;

import java.util.List;

/**
 * 用户画像 view
 */

public class LiPersonaWidget extends FrameLayout {

    /**
     * Eleven slots, indexed to match list positions 0 through 10.
     */
    private TextView mTvPersona0, mTvPersona1, mTvPersona2, mTvPersona3, mTvPersona4, mTvPersona5,
            mTvPersona6, mTvPersona7, mTvPersona8, mTvPersona9, mTvPersona10;
    private Context mContext;
    private List<String> mPersonaList;

    public LiPersonaWidget(Context context) {
        this(context, null);
    }

    public LiPersonaWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here, so the layout is inflated and the views are looked
     * up once for each instance.
     */
    public LiPersonaWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        mContext = getContext();
        LayoutInflater.from(mContext).inflate(R.layout.layout_personas, this);
        mTvPersona0 = findViewById(R.id.tv_persona_0);
        mTvPersona1 = findViewById(R.id.tv_persona_1);
        mTvPersona2 = findViewById(R.id.tv_persona_2);
        mTvPersona3 = findViewById(R.id.tv_persona_3);
        mTvPersona4 = findViewById(R.id.tv_persona_4);
        mTvPersona5 = findViewById(R.id.tv_persona_5);
        mTvPersona6 = findViewById(R.id.tv_persona_6);
        mTvPersona7 = findViewById(R.id.tv_persona_7);
        mTvPersona8 = findViewById(R.id.tv_persona_8);
        mTvPersona9 = findViewById(R.id.tv_persona_9);
        mTvPersona10 = findViewById(R.id.tv_persona_10);
    }

    // 给上 view 赋值
    public void setValue(List<String> list) {
        // No case has a break until case 1, so a size of 4 enters at case 4 and falls through to
        // fill views 3, 2, 1 and 0 in that order.
        switch (list.size()) {
            // A size of 0 or above 11 matches no case and leaves every view unchanged; views
            // beyond the list size also keep any earlier text.
            case 11:
                mTvPersona10.setText(list.get(10));
            case 10:
                mTvPersona9.setText(list.get(9));
            case 9:
                mTvPersona8.setText(list.get(8));
            case 8:
                mTvPersona7.setText(list.get(7));
            case 7:
                mTvPersona6.setText(list.get(6));
            case 6:
                mTvPersona5.setText(list.get(5));
            case 5:
                mTvPersona4.setText(list.get(4));
            case 4:
                mTvPersona3.setText(list.get(3));
            case 3:
                mTvPersona2.setText(list.get(2));
            case 2:
                mTvPersona1.setText(list.get(1));
            case 1:
                mTvPersona0.setText(list.get(0));
                break;
        }
    }
}
