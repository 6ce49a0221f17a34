/*
 * Full-screen image viewer opened by route. It takes a start index and a list of image strings
 * from the intent, pages through them with a ViewPager and indicator, and plays a shared-element
 * transition on entry and exit. A save button writes the current page's bitmap as a JPEG to the
 * public pictures folder and registers it with the media store. Back and finishActivity both go
 * through onFinish, which on Lollipop and later hands the current page index back as the activity
 * result before the return transition. The lifecycle overrides only wrap the base calls with
 * performance-tracing hooks.
 */
package com.prilania.fed.liutopia.rb.view.tools;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.transition.Transition;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.aaron.smartactivity.ActivitySample;
import com.aaron.smartactivity.frescoimagegallery.ImageConst;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.DraweeTransition;
import com.prilania.fed.base.view.base.BaseNoSuperActivity;
import com.prilania.fed.base.view.base.IPresenter;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.view.tools.adapter.ImageIndicators;
import com.prilania.fed.liutopia.rb.view.tools.adapter.SamplePageAdapter;
import com.prilania.fed.liutopia.rb.view.widget.StretchFrameLayout;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

@Route(path = "/rb/image/pager")
@NBSInstrumented
public class ImagePagerActivity extends BaseNoSuperActivity implements SamplePageAdapter.OnImagePagerListener {

    public NBSTraceUnit _nbs_trace;
    ViewPager mViewPager;
    RelativeLayout mSaveImage;
    StretchFrameLayout dragFrameLayout;
    ImageIndicators mIndicators;
    private ArrayList<String> mImageList;
    private int nowPosition;
    /**
     * Start page taken from the intent, 0 when absent.
     */
    private int mPosition;
    private SamplePageAdapter mImagePagerAdapter;
    private ActivitySample sample;

    @Override
    public int setLayoutId() {
        return R.layout.activity_image_detail_pager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        // Window features must be requested before content is set, so these calls come ahead of
        // super.onCreate; content transitions are needed for the shared-element transitions set in
        // setupWindowAnimations.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        findView();
        Intent intent = getIntent();
        mPosition = intent.getIntExtra("parameter1", 0);
        mImageList = intent.getStringArrayListExtra("parameter2");
        // The intent must carry extras, because getExtras is dereferenced directly.
        sample = (ActivitySample) intent.getExtras().getSerializable("sample");
        // With no images no adapter is set up; the save button later finds a null adapter and does
        // nothing.
        if (CheckUtils.isEmpty(mImageList)) {
            return;
        }

        CheckUtils.isEmpty(sample);

        setupWindowAnimations();
        nowPosition = 1;
        mImagePagerAdapter = new SamplePageAdapter(this, mImageList, this);
        mViewPager.setAdapter(mImagePagerAdapter);
        // Jumps straight to the start page without a scroll animation, so the pager opens on the
        // chosen image.
        mViewPager.setCurrentItem(mPosition, false);
        mIndicators.setViewPager(mViewPager);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                // nowPosition is 1 after initView, so drag scaling is on only when the page at
                // index 1 is selected; selecting index 0 or 2, for example, turns it off.
                dragFrameLayout.setDragScale(nowPosition == position);
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mSaveImage.setOnClickListener(
                v -> {
                    FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                    // Guards the empty-list case in which initView never built an adapter.
                    if (CheckUtils.isEmpty(mImagePagerAdapter) || CheckUtils.isEmpty(mImagePagerAdapter.getImageViews())) {
                        return;
                    }
                    // Looks up the stored view reference for the current pager index and
                    // dereferences it to get the ImageView.
                    ImageView imageView = (ImageView) mImagePagerAdapter.getImageViews().get(
                            mViewPager.getCurrentItem()).get();
                    saveBitmap(imageView);
                });


    }

    private void findView() {
        mViewPager = findViewById(R.id.pager);
        mSaveImage = findViewById(R.id.save_image);
        mIndicators = (ImageIndicators) findViewById(R.id.image_indicators);
        dragFrameLayout = (StretchFrameLayout) findViewById(R.id.drag);
    }

    private void setupWindowAnimations() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Entry morphs from center-crop to fit-center over 250 ms with acceleration; the
            // return transition reverses the scaling over 500 ms with deceleration.
            Transition transition = DraweeTransition.createTransitionSet(ScalingUtils.ScaleType.CENTER_CROP, ScalingUtils.ScaleType.FIT_CENTER);
            Transition exitTransition = DraweeTransition.createTransitionSet(ScalingUtils.ScaleType.FIT_CENTER, ScalingUtils.ScaleType.CENTER_CROP);
            transition.setDuration(250);
            transition.setInterpolator(new AccelerateInterpolator());
            exitTransition.setDuration(500);
            exitTransition.setInterpolator(new DecelerateInterpolator());
            getWindow().setSharedElementEnterTransition(transition);
            getWindow().setSharedElementReturnTransition(exitTransition);
        }
    }

    /**
     * 保存bitmap
     *
     * @param imageView
     */
    public void saveBitmap(ImageView imageView) {
        Drawable draw = imageView.getDrawable();
        // With no drawable there is nothing to save, and no file is created.
        if (draw == null) {
            return;
        }

        FileOutputStream fos = null;
        try {
            File imageFile = createImageFile();
            // Guards against the target path already existing as a directory.
            if (imageFile.isDirectory()) {

                return;
            }

            String tagFullPath = imageFile.toString();
            fos = new FileOutputStream(tagFullPath);

            // The cast assumes a BitmapDrawable; any other drawable throws ClassCastException,
            // which the catch below only logs.
            Bitmap bitmap = ((BitmapDrawable) draw).getBitmap();
            // Quality 100 is the highest JPEG quality; the stream is flushed before the media
            // store is told about the file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();

            if (!CheckUtils.isEmpty(bitmap)) {

                ContentValues image = new ContentValues();
                // Registering the absolute path and JPEG type in the media store, then
                // broadcasting a scan of the file URI, lets gallery apps list the new image.
                image.put(MediaStore.Images.Media.DATA, imageFile.getAbsolutePath());
                image.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);

                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri contentUri = Uri.parse("file://" + imageFile.getAbsolutePath());
                mediaScanIntent.setData(contentUri);
                this.sendBroadcast(mediaScanIntent);
                ToastUtil.shortShow("图片保存成功");
            }
        } catch (Exception e) {
            // Any failure, including a storage directory that could not be created, is only
            // logged, and no success toast is shown.
            e.printStackTrace();
        } finally {
            // The stream is closed whether or not writing succeeded.
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    private File createImageFile() throws IOException {
        // The name is JPEG_ followed by a timestamp to the second and .jpg; Locale.ENGLISH keeps
        // the digits ASCII whatever the device locale.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + ".jpg";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // mkdir creates only the last folder level; if it fails, the IOException aborts the save.
        if (!storageDir.exists()) {
            if (!storageDir.mkdir()) {
                throw new IOException();
            }
        }
        return new File(storageDir, imageFileName);

    }

    @Override
    public void finishActivity() {
        // Both exit paths go through onFinish, so they share the result and transition handling.
        onFinish();
    }

    @Override
    public void onBackPressed() {
        onFinish();
    }


    public void transitionFinish() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // Returns the page shown at exit, not the start index from the intent.
        bundle.putInt(ImageConst.KEY_SHARE_EXIT_INDEX, mViewPager.getCurrentItem());
        intent.putExtras(bundle);
        setResult(ImageConst.KEY_SHARE_EXIT_RESULT_CODE, intent);
        // Finishes after the shared-element return transition instead of immediately.
        finishAfterTransition();
    }

    private void onFinish() {
        // Before Lollipop there are no window transitions, so the activity just finishes and
        // returns no index.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            transitionFinish();
        } else {
            finish();
        }
    }

    @Override
    protected IPresenter createPresenter() {
        // No presenter is used by this screen.
        return null;
    }

    /**
     * This and the lifecycle overrides below record a tracing event and otherwise defer to the
     * base class.
     */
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
