/*
 * Shows a dialog pinned to the bottom of the screen that fetches an audio record by call id and
 * type, plays the record's URL through a bound music service, and lists the record's sentences.
 * onCreate binds the service. Once it connects, the binder is stored in musicController and
 * getMusicData requests the record, and the success handler stores the URL and starts playback
 * through nextRandomMusic. While audio plays, a Runnable on mHandler reposts itself to move the
 * seek bar and current-time label once a second. Play, seek, fast-forward and onStart restart that
 * loop, while pause, touching the bar and onStop cancel it.
 */
package com.prilania.fed.liutopia.db.view.dialog;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.base.BaseResponse;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.view.base.BaseDialogFragment;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.db.R;
import com.prilania.fed.liutopia.db.model.DBDataManager;
import com.prilania.fed.liutopia.db.model.entity.res.AudioRecordRes;
import com.prilania.fed.liutopia.db.utils.music.listeners.OnNetworkMusicPreparedListener;
import com.prilania.fed.liutopia.db.utils.music.service.MusicPlayService;
import com.prilania.fed.liutopia.db.utils.music.utils.TimeUtil;
import com.prilania.fed.liutopia.db.view.dialog.adapter.AudioItemAdapter;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Create it through newInstance, because onViewCreated reads the call id and type from the
 * arguments bundle under the keys newInstance writes.
 */
public class PlayMusicDialog extends BaseDialogFragment {
    /**
     * Audio URL taken from the fetched record; nextRandomMusic does nothing while it is empty.
     */
    private  String mUrl;
    private String mCallId;
    /**
     * One of the AudioType values, sent with the call id in the audio-record request.
     */
    private int mType;

    /**
     * Values passed as the type argument of newInstance and forwarded to getAudioRecord.
     */
    public interface AudioType {
        int FOLLOW_UP = 0;
        int FEED = 1;
    }

    private AudioRecordRes mAudioRecordRes;
    /**
     * Kept so that onDestroyView can unsubscribe the pending record request.
     */
    private Subscription mAudioSubscription;
    /**
     * 更新进度条的时间间隔，1s
     */
    private static final long UPDATE_PROGRESS_INTERVAL = 1000;
    /**
     * Runs mProgressCallback on the looper of the thread that constructs the dialog; onDestroyView
     * sets it to null.
     */
    private Handler mHandler = new Handler();
    private ImageButton mBtnPlayOrPause;
    private ImageButton mBtnPlayFastForward;
    private SeekBar mMusicProgressSeekBar;
    private TextView mTvMusicCurTime;
    private TextView mTvMusicTotalTime;
    private TextView mTvPlaySpeedTwo;
    private TextView mTvPlaySpeedOne;
    private TextView mTvCancel;
    private RecyclerView mRvPlayMusic;

    /**
     * Binder returned by MusicPlayService; it stays null until onServiceConnected assigns it.
     */
    private MusicPlayService.MyMusicPlayBinder musicController;
    private AudioItemAdapter mAudioItemAdapter;
    /**
     * Reposts itself every UPDATE_PROGRESS_INTERVAL only while the player is playing and the
     * computed progress is in range, so once playback stops the loop ends and callers must post it
     * again after resuming or seeking.
     */
    private Runnable mProgressCallback = new Runnable() {
        @Override
        public void run() {
            if (isDetached()) {
                return;
            }
            if (musicController.isPlaying()) {
                // Scales the play position to the bar's range. Example: 45000 ms of 180000 ms with
                // max 100 gives progress 25.
                int progress = (int) (mMusicProgressSeekBar.getMax() *
                        ((float) musicController.getCurPosition() / (float) musicController.getMusicDuration()));
                updateProgressTextWithDuration(musicController.getCurPosition());
                // The repost sits inside this range check, so an out-of-range value also ends the
                // loop without touching the bar.
                if (progress >= 0 && progress <= mMusicProgressSeekBar.getMax()) {
                    // The animated setProgress overload exists only from API 24 (N).
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        mMusicProgressSeekBar.setProgress(progress, true);
                    } else {
                        mMusicProgressSeekBar.setProgress(progress);
                    }
                    mHandler.postDelayed(this, UPDATE_PROGRESS_INTERVAL);
                }
            }
        }
    };

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The record request starts only here, so the URL arrives after the binder exists and
            // nextRandomMusic can use it.
            musicController = (MusicPlayService.MyMusicPlayBinder) service;
            getMusicData(mCallId);
            // Sets the button icon to match a service that may already be playing from an earlier
            // binding.
            if (musicController.isPlaying()) {
                mBtnPlayOrPause.setImageResource(R.drawable.pause_icon);
            } else {
                mBtnPlayOrPause.setImageResource(R.drawable.play_icon);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * Stores callId under parameter1 and type under parameter2; onViewCreated reads them back with
     * the same keys.
     */
    public static PlayMusicDialog newInstance(String callId, int type) {
        PlayMusicDialog dialog = new PlayMusicDialog();
        Bundle args = new Bundle();
        args.putString("parameter1", callId);
        args.putInt("parameter2", type);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The service connection callback arrives after this method returns, and it uses mCallId
        // and mBtnPlayOrPause, which onViewCreated sets.
        setStyle(STYLE_NO_FRAME, R.style.BottomDialog);
        initService();
    }

    @Override
    public int setLayoutId() {
        return R.layout.layout_play_music_dialog;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mRvPlayMusic = view.findViewById(R.id.rv_play_music);
        mTvCancel = view.findViewById(R.id.tv_cancel);
        mBtnPlayOrPause = view.findViewById(R.id.btn_play_or_pause);
        mBtnPlayFastForward = view.findViewById(R.id.btn_play_fast_forward);
        mMusicProgressSeekBar = view.findViewById(R.id.music_progress_seek_bar);
        mTvMusicCurTime = view.findViewById(R.id.tv_music_cur_time);
        mTvMusicTotalTime = view.findViewById(R.id.tv_music_total_time);
        mTvPlaySpeedTwo = view.findViewById(R.id.tv_play_speed_two);
        mTvPlaySpeedOne = view.findViewById(R.id.tv_play_speed_one);

        // Makes the window transparent, full width and content height, with its content anchored
        // to the bottom edge.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        Bundle bundle = getArguments();
        mCallId = bundle.getString("parameter1");
        mType = bundle.getInt("parameter2");

        // Each click handler wraps its single working statement in instrumentation enter and exit
        // calls and a tracking call.
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        mBtnPlayOrPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                playOrPauseMusic();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        mBtnPlayFastForward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // Jumps 15000 ms past the current position and restarts the loop at once, so the
                // bar moves now instead of up to a second later.
                seekTo(musicController.getCurPosition() + 15 * 1000);
                if (musicController.isPlaying()) {
                    mHandler.removeCallbacks(mProgressCallback);
                    mHandler.post(mProgressCallback);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        mTvPlaySpeedTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // Speed changes apply only while audio is playing; this label sets 2x.
                if (musicController.isPlaying()) {
                    musicController.setPlaySpeed(2);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        mTvPlaySpeedOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                if (musicController.isPlaying()) {
                    // This label sets 1.5x, not 1x.
                    musicController.setPlaySpeed(1.5f);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        mMusicProgressSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags update the label here, because mProgressCallback sets the label
                // itself during playback.
                if (fromUser) {
                    updateProgressTextWithProgress(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stops the loop so it cannot move the thumb while the user is dragging it.
                mHandler.removeCallbacks(mProgressCallback);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Converts the released thumb position back to milliseconds with getDuration, then
                // restarts the loop if audio is playing.
                seekTo(getDuration(seekBar.getProgress()));
                if (musicController.isPlaying()) {
                    mHandler.removeCallbacks(mProgressCallback);
                    mHandler.post(mProgressCallback);
                }
            }
        });
    }

    /**
     * 初始化service
     */
    private void initService() {
        // BIND_AUTO_CREATE creates the service if it is not running; onDestroyView releases this
        // binding with unbindService.
        Intent intent = new Intent(getContext(), MusicPlayService.class);
        getContext().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * 获取当前界面可视部分的高度
     */
    private int getContextRect(Activity activity) {
        //获取当前界面可视部分
        Rect r = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        return r.height();
    }


    private void playMusic() {
        musicController.playMusic();
        // Removing before posting keeps a single pending copy of the callback, so the bar updates
        // once per interval rather than several times.
        mHandler.removeCallbacks(mProgressCallback);
        mHandler.post(mProgressCallback);
    }

    /**
     * 暂停音乐
     */
    private void pauseMusic() {
        musicController.pauseMusic();
        mHandler.removeCallbacks(mProgressCallback);
    }

    /**
     * 播放或者暂停音乐
     */
    private void playOrPauseMusic() {
        // Until the service has played something there is nothing to pause or resume, so the user
        // only gets a message.
        if (musicController.isFirstTimePlay()) {
            ToastUtil.shortShow(getContext().getResources().getString(R.string.no_play_music));
            return;
        }
        if (musicController.isPlaying()) {
            pauseMusic();
            mBtnPlayOrPause.setImageResource(R.drawable.play_icon);
        } else {
            playMusic();
            mBtnPlayOrPause.setImageResource(R.drawable.pause_icon);
        }
    }

    /**
     * 从xx ms开始播放
     */
    private void seekTo(int msec) {
        musicController.seekTo(msec);
    }

    /**
     * 根据进度进行更新显示TextView文字
     */
    private void updateProgressTextWithProgress(int progress) {
        int duration = getDuration(progress);
        mTvMusicCurTime.setText(TimeUtil.formatDuration(duration));
    }

    private void updateProgressTextWithDuration(int duration) {
        mTvMusicCurTime.setText(TimeUtil.formatDuration(duration));
    }

    /**
     * 根据进度获取当前时间 ms
     */
    private int getDuration(int progress) {
        // Maps seek bar progress to milliseconds. Example: duration 120000 ms, progress 25, max
        // 100 gives 30000 ms. Before any track is prepared the duration is taken as 0, so the
        // result is always 0.
        return (int) (getCurrentSongDuration() * ((float) progress / mMusicProgressSeekBar.getMax()));
    }

    /**
     * 获取当前音乐总时间，未播放时为0
     */
    private int getCurrentSongDuration() {
        // Returns 0 until the service has played something, so seek positions computed before then
        // come out as 0.
        return musicController.isFirstTimePlay() ? 0 : musicController.getMusicDuration();
    }

    /**
     * 播放网络音乐
     */
    private void nextRandomMusic() {
        // Returns early until a fetched record has supplied a URL.
        if (CheckUtils.isEmpty(mUrl)) return;
        musicController.playRandomMusic(mUrl, new OnNetworkMusicPreparedListener() {
            @Override
            public void onPrepared() {
                // Once the audio is prepared, this shows the total length, switches to the pause
                // icon and starts the loop. The null check covers a callback that arrives after
                // onDestroyView has cleared mHandler.
                hideLoading();
                mTvMusicTotalTime.setText(TimeUtil.formatDuration(musicController.getMusicDuration()));
                mBtnPlayOrPause.setImageResource(R.drawable.pause_icon);
                if (mHandler != null) {
                    mHandler.removeCallbacks(mProgressCallback);
                    mHandler.post(mProgressCallback);
                }
            }

            @Override
            public void onStop() {
                // Stopping only resets the icon; the progress loop ends on its own at its next run
                // because isPlaying is then false.
                mBtnPlayOrPause.setImageResource(R.drawable.play_icon);
            }
        });
    }

    private void getMusicData(String id) {
        // The loading indicator is hidden again by onPrepared or by onShowError.
        showLoading();

        if (CheckUtils.isEmpty(id)) {
            onShowError(R.string.request_error);
            return;
        }

        // The request runs on the io scheduler and delivers results on the main thread, so its
        // callbacks can update views.
        mAudioSubscription = DBDataManager.getSingleton().getAppApi().getAudioRecord(id, mType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new LiUtopiaRequestListener<AudioRecordRes>() {

            @Override
            public void onAmSucceed(BaseResponse<AudioRecordRes> response) {

                // A successful response with no data is handled exactly like a failure.
                if (response.getData() == null) {
                    onAmFailed(response);
                    return;
                }
                mAudioRecordRes = response.getData();

                // The URL must be stored before nextRandomMusic runs, because that method reads
                // mUrl.
                mUrl=mAudioRecordRes.getAudioRecord().getAudioUrl();
                nextRandomMusic();

                // The sentence list is attached only when it is non-empty; otherwise the
                // RecyclerView keeps no adapter.
                if (!CheckUtils.isEmpty(mAudioRecordRes.getSentences())) {
                    mAudioItemAdapter = new AudioItemAdapter(getContext(), mAudioRecordRes.getSentences());
                    mRvPlayMusic.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                    mRvPlayMusic.setAdapter(mAudioItemAdapter);
                }
            }

            @Override
            public void onAmFailed(BaseResponse<AudioRecordRes> response) {
                onShowError(R.string.request_error);
            }
        });
    }

    private void onShowError(@StringRes int stringRes) {
        hideLoading();
        // getContext returns null once the fragment is detached, so the toast is skipped then;
        // loading is hidden either way.
        if (getContext() == null || getContext().getResources() == null) {
            return;
        }
        ToastUtil.shortShow(getContext().getResources().getString(stringRes));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Restarts the loop that onStop cancelled; the null check covers onStart running before
        // the service has connected.
        if (musicController != null && musicController.isPlaying()) {
            mHandler.removeCallbacks(mProgressCallback);
            mHandler.post(mProgressCallback);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops UI updates while the dialog is not visible; playback in the service is not paused
        // here.
        mHandler.removeCallbacks(mProgressCallback);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the pending record request so its callbacks do not reach views that have been
        // destroyed.
        if (mAudioSubscription != null) {
            mAudioSubscription.unsubscribe();
        }
        mHandler = null;
        // Releases the binding made in initService.
        getContext().unbindService(serviceConnection);
    }

}
