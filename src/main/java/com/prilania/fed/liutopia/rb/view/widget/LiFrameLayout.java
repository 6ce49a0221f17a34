/*
 * Wraps an image view inflated from a layout and configures it from styled attributes: a drawable
 * plus four margins in pixels. The attributes are read into fields before initView, so the
 * drawable and margins are ready when the image is set up. The margins are applied in a posted
 * runnable, after the constructor returns.
 */
package com.prilania.fed.liutopia.rb.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.prilania.fed.liutopia.rb.R;

public class LiFrameLayout extends FrameLayout {
    private Drawable mDrawable;
    /**
     * Pixel margins for the image, 0 when an attribute is absent; the posted runnable applies them
     * later.
     */
    int marginTop, marginLeft, marginRight, marginBottom;

    private ImageView mImageView;

    public LiFrameLayout(Context context) {
        super(context);
        // Without attributes the drawable is null and every margin is 0.
        initView(context);
    }

    public LiFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTypeValue(context, attrs);
        initView(context);
    }

    public LiFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTypeValue(context, attrs);
        initView(context);
    }

    public void initTypeValue(Context context, AttributeSet attrs) {

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.li_view_background);
        //依次根据属性取出值并处理
        this.mDrawable = typedArray.getDrawable(R.styleable.li_view_background_image_src);
        marginTop = typedArray.getDimensionPixelOffset(R.styleable.li_view_background_image_margin_top, 0);
        marginBottom = typedArray.getDimensionPixelOffset(R.styleable.li_view_background_image_margin_bottom, 0);
        marginLeft = typedArray.getDimensionPixelOffset(R.styleable.li_view_background_image_margin_left, 0);
        marginRight = typedArray.getDimensionPixelOffset(R.styleable.li_view_background_image_margin_right, 0);
        //显示结束后，释放
        typedArray.recycle();
    }

    public void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_view_background, this, true);
        mImageView = findViewById(R.id.iv_image);
        // A null drawable here leaves the image view empty.
        mImageView.setImageDrawable(mDrawable);
        // The margins are set through a posted task, so they take effect on a later turn of the UI
        // thread's message queue rather than during construction.
        post(new Runnable() {
            @Override
            public void run() {
                LayoutParams params = (LayoutParams) mImageView.getLayoutParams();
                params.topMargin = marginTop;
                params.leftMargin = marginLeft;
                params.rightMargin = marginRight;
                params.bottomMargin = marginBottom;
                mImageView.setLayoutParams(params);
            }
        });
    }
}
