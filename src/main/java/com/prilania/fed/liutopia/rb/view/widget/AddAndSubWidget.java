/*
 * Shows either a counter, a number field flanked by minus and plus buttons, or a plain tappable
 * text row, and lets the host switch between them with setButtonShow. Styled attributes are read
 * into two fields before the layout is inflated, because the setup after inflation applies them to
 * the row's right-hand image. A text watcher on the number field keeps the minus button enabled,
 * with its matching icon, only while the field holds a positive integer, so every path that
 * changes the text, including the plus and minus clicks, updates it. Tapping the row hands the
 * caller-supplied index to the registered listener.
 */
package com.prilania.fed.liutopia.rb.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;

public class AddAndSubWidget extends FrameLayout {
    /**
     * Drawable from the add_image_src attribute; when it is null the row image keeps whatever the
     * layout gives it.
     */
    private Drawable IMAGE_SRC;
    private boolean RIGHT_IMAGE_SHOW = false;

    private LinearLayout mLlModify; //有按钮的控件
    private ImageView mIvSub;
    private AppCompatEditText mEtNum;
    private ImageView mIvAdd;

    private TextView mTvNoModify; //没按钮的输入框
    private LinearLayout mLlNoModify;
    private ImageView mIvNoModify;

    /**
     * Position given by setTextStr and passed back on row taps; it stays 0 until set.
     */
    private int mIndex;

    public AddAndSubWidget(Context context) {
        super(context);
        // Without attributes the row image stays hidden and shows the layout's own drawable.
        init();
    }

    public AddAndSubWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes must be read first, because init uses them to configure the row image.
        initTypeValue(context, attrs);
        init();
    }

    public AddAndSubWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTypeValue(context, attrs);
        init();
    }

    public String getText() {
        return mEtNum.getText().toString().trim();
    }

    private OnAddAndSubClick mOnAddAndSubClick;

    public void setOnAddAndSubClick(OnAddAndSubClick onAddAndSubClick) {
        mOnAddAndSubClick = onAddAndSubClick;
    }

    /**
     * Sets the counter and the row text together; the number is not checked here, but the watcher
     * still updates the minus button.
     */
    public void setTextStr(String strText, String num, int index) {
        mEtNum.setText(num);
        mTvNoModify.setText(strText);
        mIndex = index;
    }

    public void setText(String text) {
        // Positive integers are kept as given; anything else, such as "-2" or "abc", is replaced
        // by "0" and the minus button is disabled.
        if (CheckUtils.isInteger(text.trim()) && Integer.parseInt(text.trim()) > 0) {
            mEtNum.setText(text);
            mIvSub.setImageResource(R.drawable.sub_icon);
            mIvSub.setEnabled(true);
        } else {
            mEtNum.setText("0");
            mIvSub.setImageResource(R.drawable.sub_off_icon);
            mIvSub.setEnabled(false);
        }

    }

    public void setButtonShow(boolean isShow) {
        mLlModify.setVisibility(isShow ? VISIBLE : GONE);
        mLlNoModify.setVisibility(isShow ? GONE : VISIBLE);
    }

    /**
     * 含有点击事件的控件 返回点击数据
     */
    public interface OnAddAndSubClick {
        void onClick(int index);
    }

    public void initTypeValue(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray topBarStyle = context.obtainStyledAttributes(attrs, R.styleable.add_and_sub_widget);
            try {
                IMAGE_SRC = topBarStyle.getDrawable(R.styleable.add_and_sub_widget_add_image_src);
                RIGHT_IMAGE_SHOW = topBarStyle.getBoolean(R.styleable.add_and_sub_widget_right_image_show, false);
            } catch (Exception e) {
            } finally {
                if (topBarStyle != null) {
                    topBarStyle.recycle();
                }
            }
        }
    }


    private void init() {
        inflate(getContext(), R.layout.layout_add_and_sub, this);
        mLlModify = findViewById(R.id.ll_modify);
        mIvSub = findViewById(R.id.iv_sub_widget);
        mEtNum = findViewById(R.id.et_num_widget);
        mIvAdd = findViewById(R.id.iv_add_widget);
        mTvNoModify = findViewById(R.id.tv_no_modify);
        mLlNoModify = findViewById(R.id.ll_no_modify);
        mIvNoModify = findViewById(R.id.iv_no_modify);
        mIvNoModify.setVisibility(RIGHT_IMAGE_SHOW ? VISIBLE : GONE);
        if (IMAGE_SRC != null) {
            mIvNoModify.setImageDrawable(IMAGE_SRC);
        }
        // Starts disabled, so an empty field cannot be decremented before the watcher has seen any
        // text.
        mIvSub.setEnabled(false);
        setListener();
    }

    private void setListener() {
        mEtNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: "3" enables minus, while "0", "" or "1.5" disable it.
                if (!CheckUtils.isEmpty(s.toString().trim()) && CheckUtils.isInteger(s.toString().trim()) && Integer.parseInt(s.toString().trim()) > 0) {
                    mIvSub.setEnabled(true);
                    mIvSub.setImageResource(R.drawable.sub_icon);
                } else {
                    mIvSub.setEnabled(false);
                    mIvSub.setImageResource(R.drawable.sub_off_icon);
                }
            }
        });
        mIvSub.setOnClickListener(n -> {
            FedDataAutoTrackHelper.fedTrackViewOnClick(n);
            // The watcher disables this button at zero or below, and a disabled view does not
            // deliver clicks, so this path runs only from a positive value.
            addOrSub(false);
        });
        mIvAdd.setOnClickListener(n -> {
            FedDataAutoTrackHelper.fedTrackViewOnClick(n);
            addOrSub(true);
        });
        mLlNoModify.setOnClickListener(n -> {
            FedDataAutoTrackHelper.fedTrackViewOnClick(n);
            if (mOnAddAndSubClick != null) {
                mOnAddAndSubClick.onClick(mIndex);
            }
        });
    }

    private void addOrSub(boolean isAdd) {
        String num = mEtNum.getText().toString().trim();
        // Empty or non-integer text leaves the field unchanged.
        if (CheckUtils.isEmpty(num) || !CheckUtils.isInteger(num)) {
            return;
        }
        // Example: "7" becomes "8" on plus or "6" on minus; setText then fires the watcher.
        num = (isAdd ? Integer.parseInt(num) + 1 : Integer.parseInt(num) - 1) + "";
        mEtNum.setText(num);
    }


}
