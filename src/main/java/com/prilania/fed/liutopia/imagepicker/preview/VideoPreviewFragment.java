/*
 * Shows one video file in a fragment and lets the user start or pause it by tapping the control
 * icon or the video surface. newInstance puts the file path in the fragment arguments, and
 * onViewCreated reads it back and wires the views. The first onResume after each view creation
 * passes the path to the VideoView and turns on looping. play and pause both check isPlaying
 * first, then switch the control icon's visibility; play also hides the background image. onPause
 * always goes through pause. The NBS and FedDataAutoTrackHelper calls wrap the lifecycle and click
 * callbacks, and the playback logic runs between them.
 */
package com.prilania.fed.liutopia.imagepicker.preview;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.prilania.fed.liutopia.imagepicker.R;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

@NBSInstrumented
public class VideoPreviewFragment extends Fragment {

    /**
     * Key under which newInstance stores the path and onViewCreated reads it back.
     */
    private static final String EXTRA_VIDEO_FILE_PATH = "EXTRA_VIDEO_FILE_PATH";

    public NBSTraceUnit _nbs_trace;
    private VideoView mVideoView;
    private ImageView mIvControl;
    private ImageView mVideoViewBg;
    private String mVideoUrl;
    /**
     * Stays true until the first onResume after view creation has loaded the source.
     */
    private boolean mIsFirst = true;

    public VideoPreviewFragment() {

    }

    /**
     * Creating the fragment here puts the path in the arguments Bundle, which Fragment keeps when
     * the framework recreates it through the empty public constructor.
     */
    public static VideoPreviewFragment newInstance(String filePath) {
        VideoPreviewFragment fragment = new VideoPreviewFragment();

        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_VIDEO_FILE_PATH, filePath);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.prilania.fed.liutopia.imagepicker.preview.VideoPreviewFragment", container);
        View view = inflater.inflate(R.layout.fragment_video_preview, container, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "com.prilania.fed.liutopia.imagepicker.preview.VideoPreviewFragment");
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mVideoView = view.findViewById(R.id.video_view);
        mIvControl = view.findViewById(R.id.iv_control);
        mVideoViewBg = view.findViewById(R.id.video_view_bg);
        // Reset here because the fragment instance can outlive its view; without the reset, a
        // rebuilt VideoView would never get setVideoPath.
        mIsFirst = true;

        // With no arguments, mVideoUrl stays null and that null still reaches setVideoPath on the
        // first resume.
        if (getArguments() != null) {
            mVideoUrl = getArguments().getString(EXTRA_VIDEO_FILE_PATH);
        }

        mIvControl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(view);
                setPlayOrPause();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Returns false so the event is not consumed and the VideoView's own touch handling still
        // runs.
        mVideoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                setPlayOrPause();
                return false;
            }
        });
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.prilania.fed.liutopia.imagepicker.preview.VideoPreviewFragment");
        super.onResume();
        // The source is set only on the first resume after the view is created, so coming back
        // from onPause keeps the loaded video. Nothing starts playback here; the user taps to start.
        if (mIsFirst) {
            setVideoOptions();
            mIsFirst = false;
        }
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.prilania.fed.liutopia.imagepicker.preview.VideoPreviewFragment");
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
        // Does nothing for a paused or never-started video; a playing one stops and gets its
        // control icon back, so the user can resume with a tap.
        pause();
    }

    /**
     * 设置播放资源，重复播放
     */
    private void setVideoOptions() {
        mVideoView.setVideoPath(mVideoUrl);
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // Looping can only be set once the MediaPlayer is handed over in the prepared
                // callback; after that the video restarts at its end instead of stopping.
                mediaPlayer.setLooping(true);
            }
        });
    }

    /**
     * Decides from the VideoView's live state rather than a stored flag, so the toggle stays right
     * after onPause has paused the video.
     */
    private void setPlayOrPause() {
        if (mVideoView.isPlaying()) {
            pause();
        } else {
            play();
        }
    }

    private void play() {
        if (!mVideoView.isPlaying()) {
            mVideoView.start();
            mIvControl.setVisibility(View.GONE);
            // Nothing shows the background again, so it stays hidden for the rest of this view's
            // life after the first play.
            mVideoViewBg.setVisibility(View.GONE);
        }
    }

    private void pause() {
        if (mVideoView.isPlaying()) {
            mVideoView.pause();
            mIvControl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(),
                "com.prilania.fed.liutopia.imagepicker.preview.VideoPreviewFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.prilania.fed.liutopia.imagepicker.preview.VideoPreviewFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
