/*
 * Shows a share sheet for one material item, with a preview for each of two share targets.
 * initData reads the item, a preselected recommendation index and a show-recommendation flag from
 * extras, then gives the item to the presenter and attaches ShareFragment. The presenter fills the
 * previews through setMomentsData, setWechatData and either setLinkData or setPhotoData. The
 * fragment reports the chosen recommendation text through onRefreshRecommend. The share buttons
 * send the current text, the title, the photos and the saved link image path to one of the
 * presenter's two share methods.
 */
package com.prilania.fed.liutopia.rb.view.material.share;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.DementionUtil;
import com.prilania.fed.base.view.utils.GlideUtils;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.view.RbBaseActivity;
import com.prilania.fed.liutopia.rb.view.material.share.adapter.ShareFeedImageAdapter;
import com.prilania.fed.liutopia.rb.view.material.share.fragment.ShareFragment;
import com.prilania.fed.liutopia.rb.view.material.share.utils.ShareBitmapUtils;
import com.prilania.fed.liutopia.rb.view.widget.SpaceItemDecoration;
import com.prilania.fed.liutopia.track.bean.TrackerPageVariable;
import com.prilania.fed.react.bean.MaterialDetailsRes;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.List;

@TrackerPageVariable(pageId = "p_material_Gi16g9242U")
@Route(path = "/rb/share/activity")
@NBSInstrumented
public class ShareActivity extends RbBaseActivity<SharePresenter> implements View.OnClickListener, ShareContract.OnFragmentListener, ShareContract.View, ShareFeedImageAdapter.OnShareFeedImageLitener {
    public NBSTraceUnit _nbs_trace;
    private LinearLayout mLLBehavior;
    /**
     * Peek height in dp; initBehavior converts it to pixels.
     */
    private final int mBehaviorViewMinHeight = 120;
    private TextView mTvImage;
    private TextView mMomentsName;
    private TextView mTvMomentsShareDesc;
    private LinearLayout mLlMomentsShareLink;
    private ImageView mIvMomentsShareImage;
    private TextView mTvMomentsShareTitle;
    private RecyclerView mRvSharePhoto;
    private RelativeLayout mRlMomentsWechat;
    private TextView mTvImageOne;
    private TextView mTvWechatTitle;
    private ImageView mTvWechatImage;
    private TextView mTvWechatDesc;
    private TextView mTvWechatContent;
    /**
     * Text to share. It starts null, setMomentsData sets it from the first recommended text, and
     * onRefreshRecommend replaces it with the fragment's choice.
     */
    private String mContent;
    private String mTitle;
    private ShareFragment mShareFragment;
    /**
     * Passed to ShareFragment unchanged; it stays -1 when the "parameter2" extra is absent.
     */
    private int mRecommendSelect=-1;
    private ShareFeedImageAdapter mAdapter;
    private MaterialDetailsRes mMaterialFindRes;
    /**
     * Local file path of the saved link image. It is written only after the asynchronous load and
     * save finish, so a share before then passes null.
     */
    private String mMomentsShareImageUrl;
    /**
     * When false, the fragment gets a null recommendation list and neither preview takes the first
     * recommended text.
     */
    private boolean isShowRecommend = true;

    @Override
    protected SharePresenter createPresenter() {
        return new SharePresenter();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_share_li;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mLLBehavior = findViewById(R.id.ll_behavior);
        mTvImage = findViewById(R.id.item_image_tv);
        mMomentsName = findViewById(R.id.tv_moments_share_name);
        mTvMomentsShareDesc = findViewById(R.id.tv_moments_share_desc);
        mLlMomentsShareLink = findViewById(R.id.ll_moments_share_link);
        mIvMomentsShareImage = findViewById(R.id.iv_moments_share_image);
        mTvMomentsShareTitle = findViewById(R.id.tv_moments_share_title);
        mRvSharePhoto = findViewById(R.id.rv_moments_share_photo);
        mRlMomentsWechat = findViewById(R.id.rl_moments_wechat);
        mTvImageOne = findViewById(R.id.tv_wechat_image_one);
        mTvWechatTitle = findViewById(R.id.tv_wechat_title);
        mTvWechatImage = findViewById(R.id.tv_wechat_image);
        mTvWechatDesc = findViewById(R.id.tv_wechat_desc);
        mTvWechatContent = findViewById(R.id.tv_wechat_content);
        // The bottom sheet is configured in a posted task, which runs after initView has returned.
        mLLBehavior.post(() -> initBehavior());
        findViewById(R.id.tv_share_cancel).setOnClickListener(this);
        findViewById(R.id.iv_share_moments).setOnClickListener(this);
        findViewById(R.id.iv_share_wechat).setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing extra leaves this null, and selectToShop then dereferences it whenever
        // isShowRecommend is true.
        mMaterialFindRes = (MaterialDetailsRes) getIntent().getSerializableExtra("parameter1");
        mRecommendSelect = getIntent().getIntExtra("parameter2",-1);
        isShowRecommend = getIntent().getBooleanExtra("parameter3",true);
        mPresenter.setData(mMaterialFindRes);
        selectToShop();
    }

    /**
     * Attaches ShareFragment and shows it. A fragment already registered under its class simple
     * name is reused, for example after the activity is recreated; otherwise a new one is created.
     * Each step is a separate asynchronous commit, so isAdded and isVisible report the state
     * before any transaction still pending.
     */
    private void selectToShop() {
        if (mShareFragment != null && mShareFragment.isVisible()) {
            getSupportFragmentManager().beginTransaction()
                    .hide(mShareFragment)
                    .commit();
        }
        mShareFragment = (ShareFragment) getSupportFragmentManager().findFragmentByTag(ShareFragment.class.getSimpleName());
        if (mShareFragment == null) {
            // The list is cast to ArrayList, so this throws ClassCastException if
            // getMomentsTextList returns another List type. The activity itself becomes the
            // fragment's listener.
            mShareFragment = ShareFragment.newInstance(isShowRecommend ? (ArrayList<String>) mMaterialFindRes.getMomentsTextList() : null,mRecommendSelect, this);
        }
        if (!mShareFragment.isAdded()) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fl_container, mShareFragment, ShareFragment.class.getSimpleName())
                    .commit();
        }
        if (!mShareFragment.isVisible()) {
            getSupportFragmentManager().beginTransaction()
                    .show(mShareFragment)
                    .commit();
        }
    }

    private void initBehavior() {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) mLLBehavior.getLayoutParams();
        // The sheet is fixed at 255dp tall and peeks at 120dp. It opens expanded and cannot be
        // swiped away.
        layoutParams.height =  DementionUtil.dip2px(255);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(mLLBehavior);
        behavior.setHideable(false);
        behavior.setPeekHeight(DementionUtil.dip2px(mBehaviorViewMinHeight));
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (view.getId() == R.id.tv_share_cancel) {
            this.finish();
        } else if (view.getId() == R.id.iv_share_moments) {
            // Photos are passed only when the mAdapter check passes, which means setPhotoData has
            // run; link-type items send null.
            mPresenter.goToShareForPhoto(mContent,!CheckUtils.isEmpty(mAdapter) ? mAdapter.getPhotos() : null,mTitle,mMomentsShareImageUrl);
        } else if (view.getId() == R.id.iv_share_wechat) {
            // Takes the same values as the moments share but in a different order: the title comes
            // before the photos.
            mPresenter.goToShareForFed(mContent,mTitle,!CheckUtils.isEmpty(mAdapter) ? mAdapter.getPhotos() :null, mMomentsShareImageUrl);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void setMomentsData(MaterialDetailsRes data, String name) {
        if (!CheckUtils.isEmpty(name)) {
            // The first character of the name fills the avatar text. Empty names are skipped, but
            // the name itself is still set on the next line.
            mTvImage.setText(name.substring(0, 1));
        }
        mMomentsName.setText(name);
        mTitle = data.getMaterialUrlTitle();
        if (isShowRecommend && !CheckUtils.isEmpty(data.getMomentsTextList()))
            mContent = data.getMomentsTextList().get(0);
        mTvMomentsShareDesc.setText(mContent);
    }

    @Override
    public void setWechatData(MaterialDetailsRes data, String name) {
        // The WeChat card becomes visible only when the presenter calls this method.
        mRlMomentsWechat.setVisibility(View.VISIBLE);
        if (!CheckUtils.isEmpty(name)) {
            mTvImageOne.setText(name.substring(0, 1));
        }
        mTvWechatTitle.setText(data.getMaterialName());
        mTitle = data.getMaterialUrlTitle();
        GlideUtils.getInstance().setUrlImage(this, data.getMaterialUrlIcon(), mTvWechatImage);
        mTvWechatDesc.setText(data.getMaterialUrlTitle());
        if (isShowRecommend && !CheckUtils.isEmpty(data.getMomentsTextList()))
            mTvWechatContent.setText(data.getMomentsTextList().get(0));
    }

    @Override
    public void setLinkData(String urlImage, String urlTitle) {
        mLlMomentsShareLink.setVisibility(View.VISIBLE);
        mRvSharePhoto.setVisibility(View.GONE);
        // Loads the link image asynchronously. When it is ready, the bitmap goes into the preview
        // and is saved as "urlIcon.png", and the resulting path is stored for sharing. If the save
        // fails, the helper's worker thread is closed.
        GlideUtils.getInstance().setImageIntoTarget(this, urlImage, new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                mIvMomentsShareImage.setImageBitmap(resource);
                ShareBitmapUtils.get().saveBitMap(resource,"urlIcon.png",new ShareBitmapUtils.OnSaveStateListen() {
                    @Override
                    public void saveState(String path) {
                        mMomentsShareImageUrl = path;
                    }

                    @Override
                    public void onError() {
                        ShareBitmapUtils.get().closeThread();
                    }
                });
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
        mTvMomentsShareTitle.setText(urlTitle);
    }

    @Override
    public void setPhotoData(List<String> photos) {
        // The loading state ends in onShowSuccess.
        showLoading();
        mLlMomentsShareLink.setVisibility(View.GONE);
        mRvSharePhoto.setVisibility(View.VISIBLE);
        // The layout depends on the photo count. More than two photos gives three columns and
        // adapter mode 1; otherwise two columns and mode 0. For example, 3 photos give 3 columns
        // and 2 photos give 2 columns.
        mAdapter = new ShareFeedImageAdapter(this, photos, photos.size() > 2 ? 1:0);
        mAdapter.setOnShareFeedImageLitener(this);
        mRvSharePhoto.setAdapter(mAdapter);
        mRvSharePhoto.setLayoutManager(new StaggeredGridLayoutManager(photos.size() > 2 ? 3 : 2, StaggeredGridLayoutManager.VERTICAL));
        mRvSharePhoto.addItemDecoration(new SpaceItemDecoration(photos.size() > 2 ? 3 : 2, StaggeredGridLayoutManager.VERTICAL, 0, 1, 0));
    }

    @Override
    public void onError(int message) {
        // message is a string resource id that is resolved here.
        ToastUtil.shortShow(getResources().getString(message));
    }

    @Override
    public void onFinish() {
        this.finish();
    }

    @Override
    public void onRefreshRecommend(String content) {
        mContent = content;
        mTvMomentsShareDesc.setText(content);
        // Only when getMaterialType returns 20 does the WeChat card text follow the chosen
        // recommendation; otherwise only the moments description changes.
        if ( mMaterialFindRes.getMaterialType() == 20 )
            mTvWechatContent.setText(content);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the bitmap helper's worker thread so that no save keeps running after the screen
        // is gone.
        ShareBitmapUtils.get().closeThread();
    }

    @Override
    public void onShowSuccess() {
        hideLoading();
    }

    @Override
    public void finish() {
        super.finish();
        // Every exit, whether from the cancel button or from onFinish, plays this slide-out
        // animation.
        overridePendingTransition(R.anim.scenic_no, R.anim.scenic_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so that the instrumentation covers initView and
        // initData run by the base class.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
