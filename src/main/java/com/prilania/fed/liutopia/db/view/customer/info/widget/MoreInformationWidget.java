/*
 * Collapsible customer detail panel: setData fills the phone, account, certificate, date, city and
 * persona labels from a CustomerInfoRes, and a control row toggles the detail container between
 * zero height and the height measured at inflation. The expanded state lives in the container's
 * tag, where non-null means expanded, and two lazily built ValueAnimators resize the container by
 * rewriting its layout height on each frame. Taps on the account id or its copy icon hand the id
 * text to StringUtil.copy and show a toast. The data object is kept so the persona labels can be
 * filled again when an expand animation ends.
 */
package com.prilania.fed.liutopia.db.view.customer.info.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.DateUtils;
import com.prilania.fed.base.view.utils.StringUtil;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.db.R;
import com.prilania.fed.liutopia.db.model.entity.res.CustomerInfoRes;
import com.prilania.fed.liutopia.track.TrackerManger;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class MoreInformationWidget extends FrameLayout implements View.OnClickListener {

    private LinearLayout mLlControl;

    private LinearLayout mLlMoreInfo;

    private ImageView mIvControlArrow;

    private TextView mTvExpendControl;

    private TextView mTvPhoneNumber;

    private TextView mTvAccountId;

    private TextView mTvCertificateNum;

    private TextView mTvCertificateType;

    private TextView mTvCertificateName;

    private TextView mTvRegisterTime;

    private TextView mTvClueTime;

    private TextView mTvLiveCity;

    /**
     * Natural height of the detail container, measured once in init; it is the fixed end point of
     * the expand animation and the start point of the collapse animation.
     */
    private int mLlMoreInfoOriginHeight;

    /**
     * Both animators are created on first use and then reused, so their start and end heights are
     * captured only once.
     */
    private ValueAnimator mExpandAnimator;

    private ValueAnimator mPutAwayAnimator;

    private LiPersonaWidget mPersonaWidget;

    /**
     * Last non-null data passed to setData; it is read when the expand animation ends to refill
     * the personas.
     */
    private CustomerInfoRes mCustomerInfoRes;

    public MoreInformationWidget(Context context) {
        this(context, null);
    }

    public MoreInformationWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MoreInformationWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.layout_more_information_widget, this);
        // 控制器
        mLlControl = findViewById(R.id.ll_expend_control);
        // 展开容器
        mLlMoreInfo = findViewById(R.id.ll_more_info);
        // 箭头
        mIvControlArrow = findViewById(R.id.iv_control_arrow);
        // 展开控件
        mTvExpendControl = findViewById(R.id.tv_expend_control);
        // 手机号码
        mTvPhoneNumber = findViewById(R.id.tv_phone_number);
        // 客户号码
        mTvAccountId = findViewById(R.id.tv_account_id);
        // 证件号码
        mTvCertificateNum = findViewById(R.id.tv_certificate_number);
        // 证件类型
        mTvCertificateType = findViewById(R.id.tv_certificate_type);
        // 证件姓名
        mTvCertificateName = findViewById(R.id.tv_certificate_name);
        // 注册时间
        mTvRegisterTime = findViewById(R.id.tv_register_time);
        // 留资时间
        mTvClueTime = findViewById(R.id.tv_clue_time);
        // 所在城市
        mTvLiveCity = findViewById(R.id.tv_live_city);
        // 用户画像
        mPersonaWidget = findViewById(R.id.persona_widget);
        // 获取展开容器的高度
        mLlMoreInfo.measure(
                View.MeasureSpec.makeMeasureSpec(0,
                        MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0,
                        MeasureSpec.UNSPECIFIED));
        // Measuring with UNSPECIFIED in both directions gives the height the container's children
        // want with no parent limit. This runs at inflation, before setData, so it reflects the
        // layout's initial contents.
        mLlMoreInfoOriginHeight = mLlMoreInfo.getMeasuredHeight();

        initListener();
    }

    /**
     * The toggle reads the container tag rather than a field, and it ignores taps while either
     * animator is running, so a second tap cannot start the opposite animation partway through.
     */
    private void initListener() {
        mLlControl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                if (mExpandAnimator != null && mExpandAnimator.isRunning()) {
                    // Every return path calls onClickEventExit to pair with the enter call above.
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (mPutAwayAnimator != null && mPutAwayAnimator.isRunning()) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (mLlMoreInfo.getTag() != null) {
                    putAway();
                } else {
                    expand();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The account text and the copy icon share this class's onClick, which tells them apart by
        // view id.
        mTvAccountId.setOnClickListener(this);
        findViewById(R.id.iv_copy_account_id).setOnClickListener(this);
    }

    /**
     * 展开更多信息
     */
    private void expand() {
        if (mExpandAnimator == null) {
            mExpandAnimator = ValueAnimator.ofInt(0, mLlMoreInfoOriginHeight);
            mExpandAnimator.setDuration(500);
            mExpandAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // The cast requires the container's parent to be a LinearLayout; setting the
                    // params on each frame requests a new layout, so the height change becomes
                    // visible.
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mLlMoreInfo.getLayoutParams();
                    int height = (int) animation.getAnimatedValue();
                    params.height = height;
                    mLlMoreInfo.setLayoutParams(params);
                }
            });

            mExpandAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // If CheckUtils.isEmpty reports no stored data, the persona labels are left as
                    // they are.
                    if(CheckUtils.isEmpty(mCustomerInfoRes)){
                        return;
                    }
                    mPersonaWidget.setValue(mCustomerInfoRes.getUserPortrait());
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
        if (mExpandAnimator.isRunning()) {
            return;
        }
        // The label, arrow and tag switch before the animation starts, so the tag already reads
        // expanded while it runs, and the next tap after it finishes collapses the panel.
        mTvExpendControl.setText(R.string.put_away);
        mIvControlArrow.setImageResource(R.drawable.icon_arrow_up_gray);
        mLlMoreInfo.setTag(new Object());
        mExpandAnimator.start();
    }

    /**
     * 收起更多信息
     */
    private void putAway() {
        if (mPutAwayAnimator == null) {
            // Mirrors expand: the height runs from the measured height down to 0 over 500 ms, with
            // no end listener.
            mPutAwayAnimator = ValueAnimator.ofInt(mLlMoreInfoOriginHeight, 0);
            mPutAwayAnimator.setDuration(500);
            mPutAwayAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mLlMoreInfo.getLayoutParams();
                    int height = (int) animation.getAnimatedValue();
                    params.height = height;
                    mLlMoreInfo.setLayoutParams(params);
                }
            });
        }
        if (mPutAwayAnimator.isRunning()) {
            return;
        }
        mTvExpendControl.setText(R.string.more_info);
        mIvControlArrow.setImageResource(R.drawable.icon_arrow_down_gray);
        // Clearing the tag marks the panel collapsed for the next tap.
        mLlMoreInfo.setTag(null);
        mPutAwayAnimator.start();
    }

    /**
     * A null argument is ignored and leaves the previous values on screen. Certificate labels are
     * written only when a certificate object is present; otherwise they keep their earlier text.
     * Register and clue times are timestamps formatted through DateUtils.timeStampToDate.
     */
    public void setData(CustomerInfoRes customerInfoRes) {
        if (customerInfoRes == null) {
            return;
        }
        mCustomerInfoRes = customerInfoRes;
        mTvPhoneNumber.setText(customerInfoRes.getEmployeeMobile());
        mTvAccountId.setText(customerInfoRes.getCustomerAccountId());
        CustomerInfoRes.CertificateVoBean certificateVoBean = customerInfoRes.getCertificateVo();
        if (certificateVoBean != null) {
            mTvCertificateName.setText(certificateVoBean.getCardName());
            mTvCertificateType.setText(certificateVoBean.getCardTypeName());
            mTvCertificateNum.setText(certificateVoBean.getCardNum());
        }
        mTvRegisterTime.setText(DateUtils.timeStampToDate(customerInfoRes.getRegisterTime()));
        mTvClueTime.setText(DateUtils.timeStampToDate(customerInfoRes.getClueCreateTime()));
        mTvLiveCity.setText(customerInfoRes.getProvinceCity());
        mPersonaWidget.setValue(customerInfoRes.getUserPortrait());
    }

    /**
     * Handles the account id text and its copy icon alike: the id text currently displayed is
     * passed to StringUtil.copy, a toast shows the copy_text string, and a tracker event is sent
     * with an empty JSON object as its payload.
     */
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        int id = v.getId();
        if (id == R.id.iv_copy_account_id || id == R.id.tv_account_id) {
            StringUtil.copy(mTvAccountId.getText().toString());
            ToastUtil.shortShow(getResources().getString(R.string.copy_text));
            TrackerManger.getSingleton().toEventTracker("c_customer_G4KqV7mr3S","{}" );
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
