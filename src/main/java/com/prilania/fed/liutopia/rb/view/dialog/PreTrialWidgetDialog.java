/*
 * Shows a centred dialog with a QR code that uses the operator's avatar as its logo. The
 * constructor inflates the layout and finds the image and text views. onCreate sizes the window to
 * the display width minus 94 dp and then requests the operator link. On success it sets the
 * description and encodes the link into a QR bitmap once the avatar has loaded through Glide; on
 * failure or an empty response, the dialog dismisses itself.
 */
package com.prilania.fed.liutopia.rb.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsania.base.BaseResponse;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.view.base.BaseDialog;
import com.prilania.fed.base.view.utils.GlideUtils;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.RBDataManager;
import com.prilania.fed.liutopia.rb.model.entity.res.PicTrialRes;
import com.prilania.fed.ms.fastscan.util.QrCodeGenerator;
import com.prilania.fed.sdk.ui.DementionUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PreTrialWidgetDialog extends BaseDialog {

    private ImageView mIvQrIcon;
    private TextView mTvQrDesc;
    private String mQrUrl;

    /**
     * Private, so callers use the one-argument constructor, which fixes the theme.
     */
    @SuppressLint("InflateParams")
    private PreTrialWidgetDialog(Context context, int themeResId) {
        super(context, themeResId);
        View view = getLayoutInflater().inflate(R.layout.dialog_pre_trial_widget, null);
        // requestWindowFeature must be called before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);
        initView(view);
    }

    private void initView(View view) {
        mIvQrIcon = view.findViewById(R.id.iv_qr_icon);
        mTvQrDesc = view.findViewById(R.id.tv_qr_desc);
    }

    public PreTrialWidgetDialog(Context context) {
        this(context, R.style.quick_option_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        Display defaultDisplay = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // The width is the display width minus the pixel value dip2px returns for 94 dp; the
        // window stays centred by the gravity set above.
        attributes.width = defaultDisplay.getWidth() - DementionUtil.dip2px(getContext(), 94.0F);
        getWindow().setAttributes(attributes);
        initData();
    }

    private void initData() {
        // Loading is hidden on both paths; on success hideLoading runs right after the avatar load
        // starts and again when it finishes.
        showLoading();
        RBDataManager.getSingleton().getAppApi().getOperatorLink()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<PicTrialRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<PicTrialRes> response) {
                        // A response with no data is handled as a failure, which closes the
                        // dialog.
                        if (response.getData() == null) {
                            onAmFailed(response);
                            return;
                        }
                        PicTrialRes data = response.getData();
                        mTvQrDesc.setText("示例公司" + data.getName() + "专家的金融预审二维码");
                        // The avatar URL supplies the logo, and the link URL is the QR payload.
                        generateQR(data.getOperatorAvatarUrl(), data.getOperatorLinkUrl());
                        hideLoading();
                    }

                    @Override
                    public void onAmFailed(BaseResponse<PicTrialRes> response) {
                        hideLoading();
                        dismiss();
                    }
                });
    }

    /**
     * Stores a URL and returns the dialog so calls can be chained.
     */
    public PreTrialWidgetDialog setQrUrl(String url) {
        mQrUrl = url;
        return this;
    }

    private void generateQR(String iconUrl, final String content) {
        GlideUtils.getInstance().setImageIntoTarget(mContext, iconUrl, new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // Encodes content into a 320 by 320 bitmap with the loaded avatar as the logo.
                Bitmap qrCodeWithLogo = QrCodeGenerator.createQrCodeWithLogo(content, 320, 320, resource);
                mIvQrIcon.setImageBitmap(qrCodeWithLogo);
                hideLoading();
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // Without an avatar the QR code is drawn with a transparent logo.
                Bitmap blankLogo = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                // A null transition is passed because onResourceReady does not use it.
                onResourceReady(blankLogo, null);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
                // When Glide clears the target, only the loading state is reset; the image view is
                // not touched.
                hideLoading();
            }
        });
    }

}
