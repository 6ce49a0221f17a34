/*
 * One pager page that shows a single zoomable image from a path or URL passed as an argument.
 * newInstance stores the path in the arguments Bundle. onCreateView only inflates the layout.
 * onViewCreated reads the path back and loads it into the PhotoView with Glide. The other
 * lifecycle overrides only report the begin and end of each phase to the monitoring agent around
 * their super calls.
 */
package com.prilania.fed.liutopia.imagepicker.preview;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.aaron.smartphotoview.PhotoView;
import com.bumptech.glide.Glide;
import com.prilania.fed.liutopia.imagepicker.R;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

/**
 * des 图片预览
 */
@NBSInstrumented
public class ImagePreviewFragment extends Fragment {
    /**
     * Private key, so the path can be set only through newInstance.
     */
    private static final String EXTRA_PHOTO_FILE_PATH = "EXTRA_PHOTO_FILE_PATH";
    public NBSTraceUnit _nbs_trace;
    private PhotoView mPhotoView;

    private String mImageUrl;

    /**
     * The path goes into arguments rather than a field because the fragment manager recreates
     * fragments with the empty constructor and restores only their arguments.
     */
    public static ImagePreviewFragment newInstance(String imageFilePath) {
        ImagePreviewFragment fragment = new ImagePreviewFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_PHOTO_FILE_PATH, imageFilePath);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // This begin and end pair brackets inflation only, so the agent times view creation on its
        // own.
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.prilania.fed.liutopia.imagepicker.preview.ImagePreviewFragment", container);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_image_preview, container, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "com.prilania.fed.liutopia.imagepicker.preview.ImagePreviewFragment");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPhotoView = view.findViewById(R.id.photo_view);
        // Arguments are absent only for a fragment built without newInstance; mImageUrl then stays
        // null and nothing loads.
        if (getArguments() != null) {
            mImageUrl = getArguments().getString(EXTRA_PHOTO_FILE_PATH);
        }
        // Loading here, after the view exists, guarantees findViewById has a hierarchy to search.
        phonePreview(mPhotoView, mImageUrl);
    }

    /**
     * 图片预览
     *
     * @param photoView 图片View
     * @param imagePath 图片地址
     */
    private void phonePreview(PhotoView photoView, String imagePath) {
        // If the view or the path is missing, nothing is loaded and the page stays blank.
        if (photoView != null && !TextUtils.isEmpty(imagePath)) {
            photoView.setTransitionName("TRANSITION_VIEW");
            // Zoom is turned on, rotation stays off, and FIT_CENTER shows the whole image before
            // any zoom.
            photoView.enable();
            photoView.disableRotate();
            photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // with(this) binds the request to this fragment's lifecycle rather than the
            // activity's.
            Glide.with(this).load(imagePath).into(photoView);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and ends right after it.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onPause() {
        // isVisible() tells the agent whether the page was on screen when it paused.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.prilania.fed.liutopia.imagepicker.preview.ImagePreviewFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.prilania.fed.liutopia.imagepicker.preview.ImagePreviewFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(),
                "com.prilania.fed.liutopia.imagepicker.preview.ImagePreviewFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.prilania.fed.liutopia.imagepicker.preview.ImagePreviewFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Visibility changes are forwarded to the agent before the default handling.
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
