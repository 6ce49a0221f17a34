/*
 * Turns the share card's ScrollView into a bitmap and then either saves it to the public Pictures
 * folder or hands it to WPSdk for a chat or moments share. Each public method takes the screenshot
 * at once, then runs the write step inside an Observable composed with RxUtil.rxSchedulerHelper.
 * Results reach the screen only through the view's showSuccess with a string resource. Every
 * callback checks isViewDestroy before touching mRootView, because results can arrive after the
 * view is gone.
 */
package com.prilania.fed.liutopia.rb.view.home.mine.presenter;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ScrollView;

import com.seldato.wpsdk.WPSdk;
import com.prilania.fed.base.view.base.BasePresenter;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.RxUtil;
import com.prilania.fed.base.view.utils.ScreenShoot;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.view.home.mine.contract.MedalShareContract;
import com.prilania.fed.liutopia.rb.view.material.share.utils.ShareBitmapUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.Subscriber;

public class MedalSharePresenter extends BasePresenter<MedalShareContract.Model, MedalShareContract.View> implements MedalShareContract.Presenter {

    /**
     * No model is used, so none is created.
     */
    @Override
    protected MedalShareContract.Model createModel() {
        return null;
    }

    /**
     * The screenshot is taken synchronously when this is called; only writing the file and
     * updating the gallery happen inside the Observable.
     */
    public void getSaveBitmap(Activity mActivity, ScrollView mSvShareCard) {
        Bitmap bitmap = ScreenShoot.shotScrollView(mSvShareCard);
        try {
            Observable.create(new Observable.OnSubscribe<String>() {
                @Override
                public void call(Subscriber<? super String> subscriber) {
                    // A null screenshot ends the call without emitting, so no message is shown.
                    if (bitmap == null) {
                        return;
                    }
                    FileOutputStream out = null;
                    String path = null;
                    boolean saved = false;
                    try {
                        File imageFile = createImageFile();
                        // A directory at the target path skips the save; the finally block still
                        // runs but onNext is not reached.
                        if (imageFile.isDirectory()) {
                            return;
                        }
                        path = imageFile.toString();
                        out = new FileOutputStream(path);
                        // 压缩图片
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        out.flush();
                        saved = true;
                        //通知相册更新
                        if (!CheckUtils.isEmpty(bitmap)) {
                            ContentValues values = new ContentValues();
                            values.put(MediaStore.Images.Media.DATA, imageFile.getAbsolutePath());
                            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                            mActivity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            Uri uri = Uri.parse("file://" + imageFile.getAbsolutePath());
                            intent.setData(uri);
                            mActivity.sendBroadcast(intent);
                        }
                    } catch (Exception e) {
                        // Errors are printed. Unless the picture was already written (only the
                        // gallery update failed), onNext is skipped, so no save message appears.
                        e.printStackTrace();
                        if (!saved) {
                            return;
                        }
                    } finally {
                        // The stream is closed in every case; a failure while closing is only
                        // printed and does not stop the emit below.
                        try {
                            if (out != null) {
                                out.close();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Reached after a successful write, or after a write that succeeded before a
                    // gallery update failed.
                    subscriber.onNext(path);
                }
            }).compose(RxUtil.rxSchedulerHelper()).subscribe(s -> {
                if (isViewDestroy()) return;
                mRootView.showSuccess(R.string.save_image_success);
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The file name comes from a second-resolution timestamp, such as JPEG_ followed by
     * yyyyMMdd_HHmmss and .jpg, so two saves in the same second get the same file and the second
     * write replaces the first.
     */
    private File createImageFile() throws IOException {
        //创建用来保存照片的文件
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + ".jpg";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!storageDir.exists()) {
            // mkdir creates only the last folder level; if that fails, the IOException reaches the
            // catch in call, saved stays false, and no message appears.
            if (!storageDir.mkdir()) {
                throw new IOException();
            }
        }
        return new File(storageDir, imageFileName);
    }

    /**
     * 微信分享
     */
    public void shareWechat(ScrollView mSvShareCard) {
        Bitmap bitmap = ScreenShoot.shotScrollView(mSvShareCard);
        try {
            Observable.create(new Observable.OnSubscribe<String>() {
                @Override
                public void call(Subscriber<? super String> subscriber) {
                    if (bitmap == null) {
                        return;
                    }
                    // Every share writes to the same name "1.png", and the result comes back
                    // through the listener rather than through a return value.
                    ShareBitmapUtils.get().saveBitMap(bitmap, "1.png", new ShareBitmapUtils.OnSaveStateListen() {
                        @Override
                        public void saveState(String path) {
                            // If the view is already gone, the image is not sent at all.
                            if (isViewDestroy()) return;
                            if (!CheckUtils.isEmpty(path)) {
                                WPSdk.getInstance().sendImage(path);
                                // Emitted only once the image has been saved.
                                subscriber.onNext(path);
                                // On success two messages are requested: success_share here and
                                // save_image_success from the subscriber below, once the emitted
                                // path arrives.
                                mRootView.showSuccess(R.string.success_share);
                            } else {
                                mRootView.showSuccess(R.string.error_share);
                            }
                        }

                        @Override
                        public void onError() {
                            // The helper's thread is closed before the view check, so it is closed
                            // even when the view is gone.
                            ShareBitmapUtils.get().closeThread();
                            if (isViewDestroy()) return;
                            mRootView.showSuccess(R.string.error_share);
                        }
                    });

                }
            }).compose(RxUtil.rxSchedulerHelper()).subscribe(s -> {
                if (isViewDestroy()) return;
                mRootView.showSuccess(R.string.save_image_success);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 朋友圈分享
     */
    public void shareMoments(ScrollView mSvShareCard) {
        Bitmap bitmap = ScreenShoot.shotScrollView(mSvShareCard);
        try {
            Observable.create(new Observable.OnSubscribe<String>() {
                @Override
                public void call(Subscriber<? super String> subscriber) {
                    if (bitmap == null) {
                        return;
                    }
                    ShareBitmapUtils.get().saveBitMap(bitmap, "1.png", new ShareBitmapUtils.OnSaveStateListen() {
                        @Override
                        public void saveState(String path) {
                            if (isViewDestroy()) return;
                            if (!CheckUtils.isEmpty(path)) {
                                List<String> images = new ArrayList<>();
                                images.add(path);
                                // Moments sharing takes a list, so the single saved path is
                                // wrapped in a one-element list and sent with an empty first
                                // argument.
                                WPSdk.getInstance().sendSnsImage("", images);
                                subscriber.onNext(path);
                                mRootView.showSuccess(R.string.success_share);
                            } else {
                                mRootView.showSuccess(R.string.error_share);
                            }
                        }

                        @Override
                        public void onError() {
                            ShareBitmapUtils.get().closeThread();
                            if (isViewDestroy()) return;
                            mRootView.showSuccess(R.string.error_share);
                        }
                    });
                }
            }).compose(RxUtil.rxSchedulerHelper()).subscribe(s -> {
                if (isViewDestroy()) return;
                mRootView.showSuccess(R.string.save_image_success);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
