/*
 * Builds a title bar from a bundled layout with a left back area, a centre title, a right text and
 * up to three right icons, and routes taps on them to caller listeners. The constructors inflate
 * the layout and cache the views that are always used. The two constructors that receive
 * attributes then apply the background and text colours. The right icons are resolved only when
 * one of their accessors is first used. Without a NavOnClickListener, a left tap finishes the
 * hosting Activity when the context is one.
 */
package com.prilania.fed.sdk.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class LiToolBar extends RelativeLayout implements View.OnClickListener {
    private int backPaddingDimen;
    private RelativeLayout rl_left;
    private ImageView ivClose;
    private ImageView mIvLeft;
    private ImageView mIvRight_1;
    private ImageView mIvRight_2;
    private ImageView mIvRight_3;
    private TextView mTvLeft;
    private TextView mTvRight;
    private TextView mTvMiddle;
    private View contentView;
    /**
     * The constructor's context; it is used for inflation, for reading attributes, and as the
     * Activity to finish on a default back tap.
     */
    private Context mContext;
    private int bcgroundResId;
    private int barTitleTextColor;
    private int barNavigationIcon;
    private boolean isHintKeyboard;
    private RelativeLayout rl_title_bar;
    private int barTitleTextSize;
    private int barMenuMargin;

    public RelativeLayout getRootViewBar() {
        return rl_title_bar;
    }

    /**
     * This constructor skips initAttr, so colours come only from the layout itself.
     */
    public LiToolBar(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public LiToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
        initAttr(attrs);
    }

    public LiToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
        initAttr(attrs);
    }


    private void init() {
        // With attachToRoot true the inflater returns this view, so contentView is the toolbar
        // itself and the lookups below search its whole hierarchy.
        contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_amp_toolbar, this, true);
        rl_title_bar = (RelativeLayout) contentView.findViewById(R.id.rl_title_bar);
        rl_left = (RelativeLayout) contentView.findViewById(R.id.rl_left);
        mIvLeft = (ImageView) contentView.findViewById(R.id.id_nav_left);
        ivClose = (ImageView) contentView.findViewById(R.id.iv_close);
        mTvLeft = (TextView) contentView.findViewById(R.id.tv_left);
        mTvMiddle = (TextView) contentView.findViewById(R.id.tv_middle);
        mTvRight = (TextView) contentView.findViewById(R.id.tv_nav_right);

        // The back arrow, left container, left text and right text all share onClick, which tells
        // them apart by id.
        mIvLeft.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
        mTvLeft.setOnClickListener(this);
        rl_left.setOnClickListener(this);

    }

    // Right-side icons are looked up lazily on first use
    private void initViewRight(){
        // All three right icons are resolved together, so whichever accessor triggers this first
        // also fills the other two fields, and later null checks pass.
        mIvRight_1 = (ImageView) contentView.findViewById(R.id.iv_nav_right_1);
        mIvRight_2 = (ImageView) contentView.findViewById(R.id.iv_nav_right_2);
        mIvRight_3 = (ImageView) contentView.findViewById(R.id.iv_nav_right_3);

        // Only the first two icons get onClick as their handler, and onClick has no branch for the
        // third.
        mIvRight_1.setOnClickListener(this);
        mIvRight_2.setOnClickListener(this);
    }

    /**
     * 设置左面的Title
     *
     * @param leftTitle
     */
    public void setLeftTitle(String leftTitle) {
        // Shows the left text while the back arrow keeps its current visibility, unlike
        // setLeftTitleNoBackImg.
        mTvLeft.setVisibility(VISIBLE);
        mTvLeft.setText(leftTitle);
    }

    private void initAttr(AttributeSet attrs) {

        // The try/finally recycles the typed array even if reading or applying a value throws.
        TypedArray t = mContext.obtainStyledAttributes(attrs, R.styleable.nav_top_bar);
        try {

            // When the attributes are absent, the bar defaults to the blue colour resource with
            // white text.
            bcgroundResId = t.getColor(R.styleable.nav_top_bar_barBacgroudColor,
                    ContextCompat.getColor(mContext, R.color.top_bar_blue));
            barTitleTextColor = t.getColor(R.styleable.nav_top_bar_barTitleTextColor,
                    ContextCompat.getColor(mContext, R.color.white));
            barNavigationIcon = t.getResourceId(R.styleable.nav_top_bar_barNavigationIcon, R.drawable.ic_sym_back);
            isHintKeyboard = t.getBoolean(R.styleable.nav_top_bar_isHintKeyboard, false);
            backPaddingDimen = t.getInteger(R.styleable.nav_top_bar_barBackPaddingDimen,
                    getResources().getDimensionPixelSize(R.dimen.dp_15));
            barTitleTextSize = t.getInteger(R.styleable.nav_top_bar_barTitleTextSize, 18);
            barMenuMargin = t.getInteger(R.styleable.nav_top_bar_barMenuMargin, DementionUtil.dip2px(mContext, 27.0F));

            // Colours go straight to the inner bar and both text views; the overridden
            // setBackgroundColor is not called here, so the outer view's own background is left
            // alone.
            rl_title_bar.setBackgroundColor(bcgroundResId);
            mTvLeft.setTextColor(barTitleTextColor);
            mTvMiddle.setTextColor(barTitleTextColor);

        } finally {
            t.recycle();
        }
    }


    /**
     * Paints both this view and the inner bar, so a later colour change also reaches the bar that
     * holds the title views.
     */
    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
        rl_title_bar.setBackgroundColor(color);
    }

    @Override
    public void onClick(View v) {
        // Every tap runs between the instrumentation enter and exit calls and is passed to the
        // tracking helper before dispatch.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        // A left tap goes to NavOnClickListener when one is set; otherwise it finishes the
        // Activity, but only if the constructor's context is itself an Activity, and a wrapped
        // context does nothing. NavLeftOnClickListener then runs in either case, so both listeners
        // can fire for one tap.
        if (v.getId() == R.id.rl_left || v.getId() == R.id.id_nav_left) {
            if (navOnClickListener != null) {
                navOnClickListener.leftOnClickListener();
            } else {
                if (mContext instanceof Activity){
                    ((Activity) mContext).finish();
                }
            }
            if (navLeftOnClickListener != null) {
                navLeftOnClickListener.leftOnClickListener();
            }
        } else if (v.getId()==R.id.tv_nav_right || v.getId()==R.id.iv_nav_right_1){
            if (navOnClickListener != null){
                navOnClickListener.right1OnClickListener();
            }
        } else if (v.getId()==R.id.iv_nav_right_2){
            if (navOnClickListener != null){
                navOnClickListener.right2OnClickListener();
            }
        }else if (v.getId()==R.id.tv_left){
            if (navOnClickListener != null) {
                navOnClickListener.leftOnClickListener();
            } else {
                if (mContext instanceof Activity){
                    ((Activity) mContext).finish();
                }
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public ImageView getIvClose() {
        return ivClose;
    }

    /**
     * Full callback set for the bar; setting it replaces the default finish-on-back behaviour for
     * the arrow, the container and the left text.
     */
    public interface NavOnClickListener {
        void leftOnClickListener();

        void right1OnClickListener();

        void right2OnClickListener();
    }

    /**
     * Extra left-tap hook that runs after whichever left action happened, for the arrow and the
     * left container only.
     */
    public interface NavLeftOnClickListener {
        void leftOnClickListener();
    }

    private NavOnClickListener navOnClickListener;

    private NavLeftOnClickListener navLeftOnClickListener;

    public void setNavOnClickListener(NavOnClickListener navOnClickListener) {
        this.navOnClickListener = navOnClickListener;
    }

    public void setNavLeftOnClickListener(NavLeftOnClickListener navLeftOnClickListener) {
        this.navLeftOnClickListener = navLeftOnClickListener;
    }

    public  void setLeftImage(int imgId) {
        mIvLeft.setVisibility(VISIBLE);
        mIvLeft.setImageResource(imgId);
    }

    /**
     * Resolves the right icons on first use, then sets the image and shows the first icon.
     */
    public void setRightImage(int imgId) {
        if (mIvRight_1 == null){
            initViewRight();
        }
        mIvRight_1.setImageResource(imgId);
        ViewUtil.setViewVisibility(mIvRight_1,VISIBLE);
    }

    public void setRightImage2(int imgId) {
        if (mIvRight_2 == null){
            initViewRight();
        }
        mIvRight_2.setImageResource(imgId);
        ViewUtil.setViewVisibility(mIvRight_2,VISIBLE);
    }

    public ImageView getRightImage2() {
        if (mIvRight_2 == null){
            initViewRight();
        }
        return mIvRight_2;
    }

    /**
     * Unlike getRightImage2 and getIvRight_3, this getter also makes the third icon visible.
     */
    public ImageView getRightImage3() {
        if (mIvRight_3 == null){
            initViewRight();
        }
        ViewUtil.setViewVisibility(mIvRight_3,VISIBLE);
        return mIvRight_3;
    }

    public void setRightImage3(int imgId) {
        if (mIvRight_3 == null){
            initViewRight();
        }
        mIvRight_3.setImageResource(imgId);
        ViewUtil.setViewVisibility(mIvRight_3,VISIBLE);
    }

    public void setRightTitle(int strId) {
        mTvRight.setText(getResources().getString(strId));
        ViewUtil.setViewVisibility(mTvRight,VISIBLE);
    }

    public void setRightTitle(String str) {
        mTvRight.setText(str);
        ViewUtil.setViewVisibility(mTvRight,VISIBLE);
    }

    public TextView getRightTitle() {
        return mTvRight;
    }


    /**
     * 设置标题
     *
     */
    public void setTitle(int strId) {
        // getString throws Resources.NotFoundException for an id that is not a string resource.
        mTvMiddle.setText(getResources().getString(strId));
    }

    /**
     * Hides the back arrow and shows the left text in its place; taps on the text still fall back
     * to finishing the Activity.
     */
    public void setLeftTitleNoBackImg(int strId) {
        mIvLeft.setVisibility(GONE);
        mTvLeft.setVisibility(VISIBLE);
        mTvLeft.setText(getResources().getString(strId));
    }

    public TextView getTvLeft() {
        return mTvLeft;
    }

    /**
     * 设置标题
     */
    public void setTitle(String str) {
        mTvMiddle.setText(str);
    }

    public void setLeftColor(int color) {
        mTvLeft.setTextColor(color);
    }

    public void setTitleColor(int color) {
        mTvMiddle.setTextColor(color);
    }

    public void setRightColor(int color) {
        mTvRight.setTextColor(color);
    }

    /**
     * Getter for the first right icon, resolving the right icons on first use.
     */
    public ImageView getIvRight() {
        if (mIvRight_1 == null){
            initViewRight();
        }
        return mIvRight_1;
    }

    public ImageView getIvRight_3() {
        if (mIvRight_3 == null){
            initViewRight();
        }
        return mIvRight_3;
    }

    public TextView getTvMiddle() {
        return mTvMiddle;
    }

    public ImageView getIvLeft() {
        return mIvLeft;
    }
}
