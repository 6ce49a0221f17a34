/*
 * Inflates a fixed layout of eleven persona TextViews into this FrameLayout and fills them by
 * index from a list of strings, slot i taking element i.
 */
package com.prilania.fed.liutopia.db.view.customer.info.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.prilania.fed.liutopia.db.R;

import java.util.List;

public class LiPersonaWidget extends FrameLayout {

    private Context mContext;

    private TextView mTvPersona0;

    private TextView mTvPersona1;

    private TextView mTvPersona2;

    private TextView mTvPersona3;

    private TextView mTvPersona4;

    private TextView mTvPersona5;

    private TextView mTvPersona6;

    private TextView mTvPersona7;

    private TextView mTvPersona8;

    private TextView mTvPersona9;

    private TextView mTvPersona10;

    private List<String> mPersonaList;

    public LiPersonaWidget(Context context) {
        this(context, null);
    }

    public LiPersonaWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiPersonaWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Called from the three-argument constructor, which the other two delegate to, so the TextView
     * fields are bound before any setValue call; each id must exist in layout_db_personas or its
     * field stays null.
     */
    private void init(){
        mContext = getContext();
        LayoutInflater.from(mContext).inflate(R.layout.layout_db_personas, this);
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

    /**
     * Relies on deliberate case fall-through: the case matching the list size writes the highest
     * index, and every case below it runs too, so a size of 3 sets slots 2, 1 and 0. Sizes of 0 or
     * above 11 reach default and change nothing, and slots at or beyond the list size keep
     * whatever text they held before.
     */
    public void setValue(List<String> mPersonaList){
        switch (mPersonaList.size()){
            case 11:
                mTvPersona10.setText(mPersonaList.get(10));
            case 10:
                mTvPersona9.setText(mPersonaList.get(9));
            case 9:
                mTvPersona8.setText(mPersonaList.get(8));
            case 8:
                mTvPersona7.setText(mPersonaList.get(7));
            case 7:
                mTvPersona6.setText(mPersonaList.get(6));
            case 6:
                mTvPersona5.setText(mPersonaList.get(5));
            case 5:
                mTvPersona4.setText(mPersonaList.get(4));
            case 4:
                mTvPersona3.setText(mPersonaList.get(3));
            case 3:
                mTvPersona2.setText(mPersonaList.get(2));
            case 2:
                mTvPersona1.setText(mPersonaList.get(1));
            case 1:
                mTvPersona0.setText(mPersonaList.get(0));
            default:
                break;
        }
    }

}
