/*
 * Runs a full-screen back-camera screen where both the tap and the hold gesture of the capture
 * view take a photo, which is saved and shown in a preview activity. Once layout has run,
 * startCamera binds preview, photo capture and video capture to the fragment's lifecycle and sets
 * two flags that steer the photo path. If all three use cases cannot be bound together, photos
 * come from the preview bitmap instead of ImageCapture. Photos are saved as .jpg under external
 * storage and their path goes to the preview by intent extra. When the preview returns RESULT_OK
 * with data, the host activity finishes with the same result.
 */
package com.prilania.fed.liutopia.imagepicker.camera;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.util.Rational;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.Preview;
import androidx.camera.core.VideoCapture;
import androidx.camera.core.CameraSelector;
import androidx.camera.view.PreviewView;
import androidx.fragment.app.Fragment;

import com.prilania.fed.liutopia.imagepicker.R;
import com.prilania.fed.liutopia.imagepicker.util.FileUtils;
import com.prilania.fed.liutopia.imagepicker.widget.CaptureView;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 相机照片、视频录制
 */
@NBSInstrumented
public class TakePhotoNoVideoFragment extends Fragment {

    public NBSTraceUnit _nbs_trace;

    /**
     * Request code for the photo preview; onActivityResult uses it to pass the preview's result on
     * to the host activity.
     */
    private final int PREVIEW_IMAGE_CODE = 111; //预览图片事件

    /**
     * Request code for the video preview, checked in onActivityResult alongside the photo code.
     */
    private final int PREVIEW_VIDEO_CODE = 112; //预览视频事件

    private final String TAG = TakePhotoNoVideoFragment.class.getSimpleName();

    /**
     * Built in startCamera and kept even when the three-use-case bind fails, which is why
     * takePhoto checks mIsSupportAllUseCase first.
     */
    private ImageCapture mImageCapture;

    /**
     * Null until startCamera's provider listener builds it, so onStopTakeVideo and takeVideo check
     * it before use.
     */
    private VideoCapture mVideoCapture;

    private ExecutorService cameraExecutor;

    private PreviewView mPvCamera; // 摄像头预览

    private CaptureView mCaptureView;//照相、录像 手势交互view

    /**
     * Becomes false only when the preview-and-video fallback bind succeeds, routing every photo
     * through takePhotoFromPreview.
     */
    private boolean mIsSupportAllUseCase = true;

    /**
     * False until a bind succeeds; photo requests before the provider future completes only show
     * the camera_init_fail toast.
     */
    private boolean mIsCameraInitSuccess = false;


    public static TakePhotoNoVideoFragment newInstance() {
        TakePhotoNoVideoFragment fragment = new TakePhotoNoVideoFragment();
        // The arguments bundle is empty and is not read anywhere in this class.
        fragment.setArguments(new Bundle());
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing begins before super.onCreate and ends after it, so the span includes the
        // framework's create work.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.prilania.fed.liutopia.imagepicker.camera.TakePhotoNoVideoFragment", container);
        // attachToRoot is false since the fragment manager adds the returned view to the
        // container.
        View viewLayout = inflater.inflate(R.layout.fragment_take_photo, container, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "com.prilania.fed.liutopia.imagepicker.camera.TakePhotoNoVideoFragment");
        return viewLayout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPvCamera = view.findViewById(R.id.pv_camera);
        mCaptureView = view.findViewById(R.id.capture_view);
        cameraExecutor = Executors.newSingleThreadExecutor(); //初始化线程池

        // 视图布局完成后再启动相机，以便取得预览控件的宽高
        mCaptureView.post(new Runnable() {
            @Override
            public void run() {
                startCamera();
            }
        });
        // Both the tap and the hold gesture call takePhoto, so a hold on the capture view produces
        // a photo, not a recording.
        mCaptureView.setOnCaptureListener(new CaptureView.OnCaptureListener() {
            @Override
            public void onTakePhoto() {
                takePhoto();
            }

            @Override
            public void onTakeVideo() {

                takePhoto();
            }

            @SuppressLint("RestrictedApi")
            @Override
            public void onStopTakeVideo() {
                // The use case is null before the camera is set up, so a release that early does
                // nothing.
                if (mVideoCapture != null) {
                    mVideoCapture.stopRecording();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cameraExecutor.shutdown(); //当关闭当前界面的时候关停线程池
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A preview that returns no intent leaves the camera screen open even when the result is
        // RESULT_OK.
        if (data == null) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        // Only RESULT_OK forwards the preview's intent and closes the host; other result codes
        // keep the camera open for another shot.
        if (requestCode == PREVIEW_IMAGE_CODE && resultCode == Activity.RESULT_OK) {
            getActivity().setResult(Activity.RESULT_OK, data);
            getActivity().finish();
        }
        if (requestCode == PREVIEW_VIDEO_CODE && resultCode == Activity.RESULT_OK) {
            getActivity().setResult(Activity.RESULT_OK, data);
            getActivity().finish();
        }

    }

    private void startCamera() {
        //创建用于获取ProcessCameraProvider的未来监听器
        final com.google.common.util.concurrent.ListenableFuture cameraProviderFuture = androidx.camera.lifecycle.ProcessCameraProvider.getInstance(getContext());
        cameraProviderFuture.addListener(new Runnable() {
            @SuppressLint("RestrictedApi")
            @Override
            public void run() {
                //用于将相机的生命周期绑定到生命周期所有者
                try {
                    androidx.camera.lifecycle.ProcessCameraProvider cameraProvider = (androidx.camera.lifecycle.ProcessCameraProvider) cameraProviderFuture.get();
                    // The preview's measured size is the target for every use case, e.g. a
                    // 720x1280 view asks each for 720x1280 as a target, not a guaranteed size.
                    Size targetResolution = new Size(mPvCamera.getWidth(), mPvCamera.getHeight());
                    //设置预览画面所要展示的分辨率
                    Preview preview = new Preview.Builder()
                            .setTargetResolution(targetResolution)
                            .build();
                    // Frames are drawn on the PreviewView's surface, the same surface
                    // takePhotoFromPreview copies with getBitmap.
                    preview.setSurfaceProvider(mPvCamera.getSurfaceProvider());

                    new Rational(mPvCamera.getWidth(), mPvCamera.getHeight());

                    //设置拍照的目标分辨率
                    mImageCapture = new ImageCapture.Builder()
                            .setTargetResolution(targetResolution)
                            .build();

                    mVideoCapture = new VideoCapture.Builder()
                            .setTargetResolution(targetResolution)
                            .build();

                    //选择摄像头
                    CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;

                    //每次重新绑定使用例之前取消绑定
                    cameraProvider.unbindAll();

                    // The first bind requests preview, photo and video together; if it throws,
                    // only preview and video are bound, and if that also throws, the outer catch
                    // marks setup as failed.
                    try {
                        //绑定至生命周期所有者
                        cameraProvider.bindToLifecycle(TakePhotoNoVideoFragment.this, cameraSelector, preview, mImageCapture, mVideoCapture);
                        mIsSupportAllUseCase = true;
                    } catch (Exception e) {
                        //如果绑定三个UseCase失败的，则绑定两个UseCase（预览和视频捕获）
                        cameraProvider.bindToLifecycle(TakePhotoNoVideoFragment.this, cameraSelector, preview, mVideoCapture);
                        mIsSupportAllUseCase = false;
                    }
                    // Only reached after one of the binds returned, so the flag means the camera
                    // is running.
                    mIsCameraInitSuccess = true;
                } catch (Exception e) {
                    // Covers both a failed future get and a failed fallback bind; later photo taps
                    // then show the init-fail toast.
                    mIsCameraInitSuccess = false;
                    e.printStackTrace();
                }
            }
            //由管理摄像机生命周期的主线程执行
        }, androidx.core.content.ContextCompat.getMainExecutor(getContext()));
    }

    //拍摄照片
    private void takePhoto() {
        if (!mIsCameraInitSuccess) {
            Toast.makeText(getContext(), getString(R.string.camera_init_fail), Toast.LENGTH_SHORT).show();
            return;
        }
        if (!mIsSupportAllUseCase) { //只要不支持三个，就只支持两个, 调用从预览获取bitmap的方法
            takePhotoFromPreview();
            return;
        }
        // getContext is null once the fragment is detached, and the toast and main executor below
        // need it.
        if (getContext() == null) {
            return;
        }
        if (mImageCapture == null) {
            return;
        }
        //设置保存照片的路径
        String photoFilePath = Environment.getExternalStorageDirectory() + "/Liutopia/image";
        File dir = new File(photoFilePath);
        if(!dir.exists()){
            dir.mkdirs();
        }
        // The file name comes from the millisecond clock, giving digits followed by .jpg in the
        // image directory.
        File photoFile = new File(photoFilePath, System.currentTimeMillis() + ".jpg");
        //实例化ImageCapture.OutputFileOptions对象
        ImageCapture.OutputFileOptions outputFileOptions =
                new ImageCapture.OutputFileOptions.Builder(photoFile).build();
        //调用takePicture方法进行拍照
        mImageCapture.takePicture(outputFileOptions, androidx.core.content.ContextCompat.getMainExecutor(getContext()), new ImageCapture.OnImageSavedCallback() {
            @Override
            public void onImageSaved(@NonNull ImageCapture.OutputFileResults outputFileResults) {
                Uri savedUri = Uri.fromFile(photoFile);
                Log.d(TAG, savedUri.getPath());
                Intent intent = new Intent(getContext(), TakePhotoPreviewActivity.class);
                intent.putExtra("EXTRA_PHOTO_FILE_PATH", savedUri.getPath());
                // The preview's result returns to onActivityResult under PREVIEW_IMAGE_CODE.
                startActivityForResult(intent, PREVIEW_IMAGE_CODE);
            }

            @Override
            public void onError(@NonNull ImageCaptureException exc) {
                // The error is printed and a failure toast is shown. No preview opens, and the
                // user stays on the camera screen.
                exc.printStackTrace();
                if (getContext() != null) {
                    Toast.makeText(getContext(), getString(R.string.take_photo_fail), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Copies the frame currently shown in the PreviewView and saves it on the calling thread, for
     * cameras where ImageCapture could not be bound; the image has the view's size.
     */
    private void takePhotoFromPreview() {
        if (!mIsCameraInitSuccess) {
            Toast.makeText(getContext(), getString(R.string.camera_init_fail), Toast.LENGTH_SHORT).show();
            return;
        }
        //直接从PreView中获取bitmap图像
        String photoFilePath = Environment.getExternalStorageDirectory() + "/Liutopia/image";
        String fileName = System.currentTimeMillis() + ".jpg";
        // PreviewView.getBitmap is null until a frame has been shown; the result of saveBitmap is
        // ignored, so the existence check below alone decides success.
        FileUtils.saveBitmap(fileName, photoFilePath, mPvCamera.getBitmap());
        File photoFile = new File(photoFilePath, fileName);
        if (!photoFile.exists()) {
            Toast.makeText(getContext(), getString(R.string.take_photo_fail), Toast.LENGTH_SHORT).show();
            return;
        }
        Uri savedUri = Uri.fromFile(photoFile);
        Log.d(TAG, savedUri.getPath());
        Intent intent = new Intent(getContext(), TakePhotoPreviewActivity.class);
        intent.putExtra("EXTRA_PHOTO_FILE_PATH", savedUri.getPath());
        startActivityForResult(intent, PREVIEW_IMAGE_CODE);
    }

    //拍摄视频
    @SuppressLint({"MissingPermission", "RestrictedApi"})
    private void takeVideo() {
        // There is no init-flag check here; a null mVideoCapture is what keeps a recording from
        // starting before the camera is set up.
        if (getContext() == null) {
            return;
        }
        if (mVideoCapture == null) {
            return;
        }
        String videoFilePath = Environment.getExternalStorageDirectory().getPath() + "/Liutopia/video";
        File dir = new File(videoFilePath);
        if(!dir.exists()){
            dir.mkdirs();
        }
        // Each recording is named by the millisecond clock, digits followed by .mp4, in the video
        // directory.
        File videoFile = new File(videoFilePath, System.currentTimeMillis() + ".mp4");
        VideoCapture.OutputFileOptions outputOption = new VideoCapture.OutputFileOptions.Builder(videoFile).build();

        // Recording runs until stopRecording is called; onVideoSaved fires only after the file has
        // been finished.
        mVideoCapture.startRecording(outputOption, androidx.core.content.ContextCompat.getMainExecutor(getContext()), new VideoCapture.OnVideoSavedCallback() {
            @Override
            public void onVideoSaved(@NonNull VideoCapture.OutputFileResults outputFileResults) {
                Uri savedUri = Uri.fromFile(videoFile);
                Log.d(TAG, savedUri.getPath());
                Intent intent = new Intent(getContext(), TakeVideoPreviewActivity.class);
                intent.putExtra("EXTRA_VIDEO_FILE_PATH", savedUri.getPath());
                startActivityForResult(intent, PREVIEW_VIDEO_CODE);
            }

            @Override
            public void onError(int videoCaptureError, @NonNull String message, @Nullable Throwable cause) {
                // A recording error is only logged; the user sees no toast and no preview opens.
                if (cause != null) {
                    cause.printStackTrace();
                }
                Log.d(TAG, "拍摄视频失败");
            }
        });

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The capture view is reset before the reference is cleared, so gesture state does not
        // survive into a recreated view.
        if (mCaptureView != null) {
            mCaptureView.reset();
        }
        mCaptureView = null;
    }

    @Override
    public void onPause() {
        // The pause is reported before super.onPause, while resume and start send begin and end
        // reports around their super calls.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.prilania.fed.liutopia.imagepicker.camera.TakePhotoNoVideoFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.prilania.fed.liutopia.imagepicker.camera.TakePhotoNoVideoFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(),
                        "com.prilania.fed.liutopia.imagepicker.camera.TakePhotoNoVideoFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.prilania.fed.liutopia.imagepicker.camera.TakePhotoNoVideoFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The tracker learns of the visibility hint before the framework applies it.
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
