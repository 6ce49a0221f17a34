/*
 * Camera screen built on CameraX. After layout, startCamera binds a back-camera preview and an
 * image-capture use case to the fragment's lifecycle, or, if that bind throws, the preview alone.
 * It records the outcome in two flags that choose how takePhoto works. A capture becomes a
 * timestamped JPEG under external storage, from ImageCapture or from the preview bitmap. That
 * file's path goes to TakePhotoPreviewActivity, and an OK result with data from it finishes the
 * host activity with that same result. The NBS calls wrap lifecycle callbacks with that agent's
 * tracing.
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
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.Preview;
import androidx.camera.core.CameraSelector;
import androidx.camera.view.PreviewView;
import androidx.fragment.app.Fragment;

import com.prilania.fed.liutopia.imagepicker.R;
import com.prilania.fed.liutopia.imagepicker.util.FileUtils;
import com.prilania.fed.liutopia.imagepicker.widget.PhotographView;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@NBSInstrumented
public class PhotographFragment extends Fragment {
    /**
     * Request code that lets onActivityResult pick out the result from TakePhotoPreviewActivity.
     */
    private final int PREVIEW_IMAGE_CODE = 111;
    private final String TAG = PhotographFragment.class.getSimpleName();
    private PhotographView mPhotographView;
    private ImageView mIvCard;
    private PreviewView mPvCamera;
    /**
     * Read only in onViewCreated, so setPhotoType must be called before the view is created to
     * change the card overlay.
     */
    private int mPhotoType;
    /**
     * Created in onViewCreated and shut down in onDestroy.
     */
    private ExecutorService cameraExecutor;
    /**
     * Null until the camera provider listener in startCamera has run.
     */
    private ImageCapture mImageCapture;
    private boolean mIsSupportAllUseCase = true;  // 首次绑定用例是否成功，不成功时从预览画面取图
    /**
     * Set true only once one of the binds in startCamera has finished without throwing; both
     * capture paths show a toast and stop until then.
     */
    private boolean mIsCameraInitSuccess = false;

    /**
     * The Bundle is empty; the photo type is passed through setPhotoType, not arguments.
     */
    public static PhotographFragment newInstance() {
        PhotographFragment fragment = new PhotographFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(), "com.prilania.fed.liutopia.imagepicker.camera.PhotographFragment", container);
        View view = inflater.inflate(R.layout.fragment_photograph, container, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(), "com.prilania.fed.liutopia.imagepicker.camera.PhotographFragment");
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPvCamera = view.findViewById(R.id.pv_camera);
        mPhotographView = view.findViewById(R.id.capture_view);
        mIvCard = view.findViewById(R.id.iv_card);
        // Types 2999 and 4999 show the deputy card image; any other value, including the default
        // 0, shows the positive one.
        if (mPhotoType == 2999 || mPhotoType == 4999) {

            mIvCard.setImageResource(R.drawable.icon_card_deputy);
        } else {
            mIvCard.setImageResource(R.drawable.icon_card_positive);
        }
        cameraExecutor = Executors.newSingleThreadExecutor();
        // 等布局完成后再启动相机，以便取到预览控件的尺寸
        mPhotographView.post(new Runnable() {
            @Override
            public void run() {
                startCamera();
            }
        });
        // The capture control on PhotographView starts takePhoto.
        mPhotographView.setOnCaptureListener(new PhotographView.OnPhotographListener() {
            @Override
            public void onTakePhoto() {
                takePhoto();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cameraExecutor.shutdown();
    }

    public void setPhotoType(int photoType) {
        this.mPhotoType = photoType;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result without a data Intent is ignored, so the host activity stays open.
        if (data==null){
            return;
        }
        if (getActivity()==null){
            return;
        }
        if (requestCode == PREVIEW_IMAGE_CODE && resultCode == Activity.RESULT_OK) {
            // The preview activity's data Intent is passed to the host activity unchanged before
            // it finishes.
            getActivity().setResult(Activity.RESULT_OK, data);
            getActivity().finish();
        }
    }

    /**
     * 将预览和拍照用例绑定到相机
     */
    private void startCamera() {
        // getContext() must be non-null here, so the fragment has to be attached when this posted
        // call runs.
        final com.google.common.util.concurrent.ListenableFuture<androidx.camera.lifecycle.ProcessCameraProvider> cameraProviderFuture = androidx.camera.lifecycle.ProcessCameraProvider.getInstance(getContext());
        // The listener runs on the main executor, so it can read the preview view's size and bind
        // to the fragment's lifecycle.
        cameraProviderFuture.addListener(new Runnable() {
            @SuppressLint("RestrictedApi")
            @Override
            public void run() {
                try {
                    // If getting the provider fails, get() throws; the outer catch then marks the
                    // camera as not initialised.
                    androidx.camera.lifecycle.ProcessCameraProvider cameraProvider = cameraProviderFuture.get();
                    // 预览
                    Size previewSize = new Size(mPvCamera.getWidth(), mPvCamera.getHeight());
                    // Both use cases ask for the preview view's pixel size as their target
                    // resolution, e.g. 1080x1920.
                    Preview preview = new Preview.Builder()
                            .setTargetResolution(previewSize)
                            .build();
                    // Connects the camera's frames to the PreviewView surface.
                    preview.setSurfaceProvider(mPvCamera.getSurfaceProvider());
                    // 选择纵横比， 拍摄
                    Rational rational = new Rational(mPvCamera.getWidth(), mPvCamera.getHeight());
                    mImageCapture = new ImageCapture.Builder()
                            .setTargetResolution(previewSize)
                            .build();

                    // 相机选择
                    CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
                    // Must unbind the use-cases before rebinding them.
                    cameraProvider.unbindAll();
                    // 绑定失败时再绑定一次，并改为从预览画面取图
                    try {
                        // Binding to the fragment ties opening and closing the camera to the
                        // fragment's lifecycle.
                        cameraProvider.bindToLifecycle(PhotographFragment.this, cameraSelector, preview, mImageCapture);
                        mIsSupportAllUseCase = true;
                    } catch (Exception e) {
                        // Clears whatever the failed bind left before binding the preview alone;
                        // if this bind also throws, the outer catch marks init as failed.
                        cameraProvider.unbindAll();
                        cameraProvider.bindToLifecycle(PhotographFragment.this, cameraSelector, preview);
                        mIsSupportAllUseCase = false;
                    }
                    // Reached only after one of the two binds succeeded.
                    mIsCameraInitSuccess = true;
                } catch (Exception e) {
                    mIsCameraInitSuccess = false;
                    e.printStackTrace();
                }

            }
        }, androidx.core.content.ContextCompat.getMainExecutor(getContext()));

    }

    /**
     * Checks run in order: init state (with a toast), then the preview-only fallback, then context
     * and capture use case, which return silently when null.
     */
    private void takePhoto() {
        if (!mIsCameraInitSuccess) {
            Toast.makeText(getContext(), getString(R.string.camera_init_fail), Toast.LENGTH_SHORT).show();
            return;
        }
        if (!mIsSupportAllUseCase) {
            takePhotoFromPreview();
            return;
        }
        if (getContext() == null) {
            return;
        }
        if (mImageCapture == null) {
            return;
        }
        // 这里有两种选择， imageCapture || Preview转成bitmap
        String folder = Environment.getExternalStorageDirectory() + "/Liutopia/image";
        File fileFolder = new File(folder);
        // Creates the whole folder path if it is missing.
        if (!fileFolder.exists()) {
            fileFolder.mkdirs();
        }
        // The file name is the current time in milliseconds plus .jpg.
        final File photoFile = new File(
                folder,
                System.currentTimeMillis() + ".jpg");

        ImageCapture.OutputFileOptions outputOptions =
                new ImageCapture.OutputFileOptions.Builder(photoFile).build();
        // Callbacks run on the main thread, so they can start an activity or show a toast
        // directly.
        mImageCapture.takePicture(outputOptions, androidx.core.content.ContextCompat.getMainExecutor(getContext()), new ImageCapture.OnImageSavedCallback() {
            @Override
            public void onImageSaved(ImageCapture.OutputFileResults outputFileResults) {
                // 传递图片文件路径而不是bitmap
                Uri uri = Uri.fromFile(photoFile);
                Log.d(TAG, uri.getPath());
                Intent previewIntent = new Intent(getContext(), TakePhotoPreviewActivity.class);
                previewIntent.putExtra("EXTRA_PHOTO_FILE_PATH", uri.getPath());
                // The result returns to onActivityResult under PREVIEW_IMAGE_CODE.
                startActivityForResult(previewIntent, PREVIEW_IMAGE_CODE);
            }

            @Override
            public void onError(ImageCaptureException exception) {
                exception.printStackTrace();
                // The fragment may be detached by the time the error arrives, so the toast needs a
                // live context.
                if (getContext() != null) {
                    Toast.makeText(getContext(), getString(R.string.take_photo_fail), Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

    /**
     * Fallback when only the preview is bound: saves the current preview frame as a bitmap to the
     * same folder, then hands its path to the same preview activity.
     */
    private void takePhotoFromPreview() {
        if (!mIsCameraInitSuccess) {
            Toast.makeText(getContext(), getString(R.string.camera_init_fail), Toast.LENGTH_SHORT).show();
            return;
        }
        String folder = Environment.getExternalStorageDirectory() + "/Liutopia/image";
        String fileName = System.currentTimeMillis() + ".jpg";
        FileUtils.saveBitmap(fileName, folder, mPvCamera.getBitmap());

        final File photoFile = new File(
                folder,
                fileName);
        // Success is judged only by the file existing after saveBitmap.
        if (!photoFile.exists()) {
            Toast.makeText(getContext(), getString(R.string.take_photo_fail), Toast.LENGTH_SHORT).show();
            return;
        }

        // 传递图片文件路径而不是bitmap
        Uri uri = Uri.fromFile(photoFile);
        Log.d(TAG, uri.getPath());
        Intent previewIntent = new Intent(getContext(), TakePhotoPreviewActivity.class);
        previewIntent.putExtra("EXTRA_PHOTO_FILE_PATH", uri.getPath());
        startActivityForResult(previewIntent, PREVIEW_IMAGE_CODE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the capture view's reference once the view is destroyed.
        mPhotographView = null;
    }
    public  NBSTraceUnit _nbs_trace;
    @Override
    public  void onCreate ( Bundle bundle  ) {
        // Tracing starts before super.onCreate and is marked ended after it; onResume and onStart
        // bracket their super calls the same way.
        NBSTraceEngine.startTracingInFragment(this.getClass().getName());
        super.onCreate( bundle  );
        NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());
    }
    @Override
    public  void onPause () {
        NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(),isVisible());
        super.onPause();
    }
    @Override
    public  void onResume () {
        NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(),"com.prilania.fed.liutopia.imagepicker.camera.PhotographFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(),"com.prilania.fed.liutopia.imagepicker.camera.PhotographFragment");
    }
    @Override
    public  void onStart () {
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(), "com.prilania.fed.liutopia.imagepicker.camera.PhotographFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this.getClass().getName(), "com.prilania.fed.liutopia.imagepicker.camera.PhotographFragment");
    }
    @Override  
    public  void setUserVisibleHint (boolean isVisibleToUser){
            // The visibility change goes to the NBS session before the fragment's own handling.
            NBSFragmentSession.setUserVisibleHint(isVisibleToUser, this.getClass().getName());
            super.setUserVisibleHint(isVisibleToUser);
    }

}
