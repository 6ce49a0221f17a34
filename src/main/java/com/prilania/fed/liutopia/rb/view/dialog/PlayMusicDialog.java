/*
 * Shows a bottom-anchored dialog that plays a call recording through a bound music service and
 * lists its sentences. Creating the fragment binds the service; once connected, the binder is
 * stored and the recording for the call id is requested, after which the audio URL is handed to
 * the service and the sentences fill the list. Play, pause, skip, speed and seek controls all act
 * through the stored binder, and a handler-driven runnable refreshes the seek bar and current time
 * once a second while playback runs. The runnable is re-posted after seeks, resumes and track
 * preparation, removed on pause and stop, and the request is cancelled and the service unbound
 * when the view is destroyed.
 */
package com.prilania.fed.liutopia.rb.view.dialog;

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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.base.BaseResponse;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.view.base.BaseDialogFragment;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.RBDataManager;
import com.prilania.fed.liutopia.rb.model.entity.res.AudioRecordRes;
import com.prilania.fed.liutopia.rb.util.music.listeners.OnNetworkMusicPreparedListener;
import com.prilania.fed.liutopia.rb.util.music.service.MusicPlayService;
import com.prilania.fed.liutopia.rb.util.music.utils.TimeUtil;
import com.prilania.fed.liutopia.rb.view.dialog.adapter.AudioItemAdapter;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PlayMusicDialog extends BaseDialogFragment {

    /**
     * Main-thread handler that schedules mProgressCallback; it is set to null in onDestroyView,
     * which is why the prepared callback in nextRandomMusic checks it before posting.
     */
    private Handler mHandler = new Handler();

    /**
     * Binder stored in onServiceConnected; it stays null until then, which onResume checks before
     * using it.
     */
    private MusicPlayService.MyMusicPlayBinder musicController;

    private String mCallId;

    private RecyclerView mRvPlayMusic;
    private TextView mTvCancel;
    private ImageButton mBtnPlayOrPause;
    private ImageButton mBtnPlayFastForward;
    private SeekBar mMusicProgressSeekBar;
    private TextView mTvMusicCurTime;
    private TextView mTvMusicTotalTime;
    private TextView mTvPlaySpeedTwo;
    private TextView mTvPlaySpeedOne;

    /**
     * Delay in milliseconds between progress refreshes while playing.
     */
    private static final long UPDATE_PROGRESS_INTERVAL = 1000;


    /**
     * Stores the call id and audio type under the argument keys that onViewCreated reads back; the
     * type is sent with the recording request, and AudioType lists FOLLOW_UP 0 and FEED 1.
     */
    public static PlayMusicDialog newInstance(String callId, int type) {
        PlayMusicDialog dialog = new PlayMusicDialog();
        Bundle bundle = new Bundle();
        bundle.putString("parameter1", callId);
        bundle.putInt("parameter2", type);
        dialog.setArguments(bundle);
        return dialog;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.BottomDialog);
        // Binding starts before the view exists; the connection callback later reads mCallId and
        // the play button, both of which are set in onViewCreated.
        initService();
    }

    @Override
    public int setLayoutId() {
        return R.layout.layout_play_music_dialog;
    }

    private ServiceConnection serviceConnection = new ServiceConnection() {

        // Nothing is cleared on disconnect, so musicController keeps the last binder.
        @Override
        public void onServiceDisconnected(ComponentName name) {
        }


        // Stores the binder, fetches the recording for mCallId and sets the icon from the
        // service's current state, so a track that is still playing shows the pause icon.
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            musicController = (MusicPlayService.MyMusicPlayBinder) service;
            getMusicData(mCallId);
            if (musicController.isPlaying()) {
                mBtnPlayOrPause.setImageResource(R.drawable.pause_icon);
            } else {
                mBtnPlayOrPause.setImageResource(R.drawable.play_icon);
            }
        }
    };

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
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
        //设置dialog布局
        Window dialogWindow = getDialog().getWindow();
        // A transparent background and a full-width, content-height window pinned to the bottom
        // make the dialog sit as a sheet along the screen's lower edge.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        dialogWindow.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // mCallId and mType must be set here before onServiceConnected calls getMusicData, which
        // uses both.
        Bundle arguments = getArguments();
        mCallId = arguments.getString("parameter1");
        mType = arguments.getInt("parameter2");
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
                // Skips 15 seconds ahead, e.g. a position of 42000 ms becomes 57000 ms; no clamp
                // to the duration is applied here. The refresh is then re-posted so the bar jumps
                // at once instead of waiting up to a second.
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
                // Speed changes apply only while playing; when paused, a tap does nothing.
                if (musicController.isPlaying()) {
                    musicController.setPlaySpeed(2.0f);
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
                    // This second speed button sets 1.5x.
                    musicController.setPlaySpeed(1.5f);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        mMusicProgressSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags update the label here; during playback the runnable sets the
                // label itself from the service's real position.
                if (fromUser) {
                    updateProgressTextWithProgress(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stops the periodic refresh so it does not move the thumb while the user is
                // dragging it.
                mHandler.removeCallbacks(mProgressCallback);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Converts the bar position to milliseconds, e.g. progress 50 of max 100 on a
                // 240000 ms track seeks to 120000, then restarts the refresh if playing.
                seekTo(getDuration(seekBar.getProgress()));
                if (musicController.isPlaying()) {
                    mHandler.removeCallbacks(mProgressCallback);
                    mHandler.post(mProgressCallback);
                }
            }
        });
    }

    /***
     * 初始化服务，绑定服务
     */
    private void initService() {
        // BIND_AUTO_CREATE creates the service if it is not already running; the matching unbind
        // is in onDestroyView.
        Intent intent = new Intent(getContext(), MusicPlayService.class);
        getContext().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Returns the pixel height of the visible display frame of the activity's decor view.
     */
    private int getContextRect(Activity activity) {
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return rect.height();
    }


    /**
     * 播放网络音乐
     */
    private void playMusic() {
        musicController.playMusic();
        // Any pending copy is removed before posting so only one refresh chain runs.
        mHandler.removeCallbacks(mProgressCallback);
        mHandler.post(mProgressCallback);
    }

    /**
     * 暂停播放网络音乐
     */
    private void pauseMusic() {
        musicController.pauseMusic();
        // Stops refreshing so the bar stays at the paused position.
        mHandler.removeCallbacks(mProgressCallback);
    }

    /**
     * 播放或者暂停音乐
     */
    private void playOrPauseMusic() {
        // While the service reports isFirstTimePlay, a toast is shown and nothing is toggled.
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

    private void seekTo(int progress) {
        musicController.seekTo(progress);
    }

    /**
     * Converts a seek-bar position to milliseconds before formatting, whereas
     * updateProgressTextWithDuration takes milliseconds directly.
     */
    private void updateProgressTextWithProgress(int progress) {
        int duration = getDuration(progress);
        mTvMusicCurTime.setText(TimeUtil.formatDuration(duration));
    }

    private void updateProgressTextWithDuration(int duration) {
        mTvMusicCurTime.setText(TimeUtil.formatDuration(duration));
    }

    /**
     * 更新进度条
     */
    private Runnable mProgressCallback = new Runnable() {
        @Override
        public void run() {
            // Ends the chain once the fragment is detached.
            if (isDetached()) {
                return;
            }

            // When not playing, the runnable does not re-post, so the chain ends until something
            // posts it again.
            if (musicController.isPlaying()) {
                // Maps the position onto the bar's scale: 30000 ms of 120000 ms with max 100 gives
                // (int)(100 * 0.25) = 25.
                int progress = (int) (mMusicProgressSeekBar.getMax() * ((float) musicController.getCurPosition() / musicController.getMusicDuration()));
                updateProgressTextWithDuration(musicController.getCurPosition());
                // An out-of-range value skips both the update and the re-post, which ends the
                // refresh chain.
                if (progress >= 0 && progress <= mMusicProgressSeekBar.getMax()) {
                    // The animated setProgress overload exists only from API 24.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        mMusicProgressSeekBar
                                .setProgress(progress, true);
                    } else {
                        mMusicProgressSeekBar
                                .setProgress(progress);
                    }
                    // for the next update
                    mHandler.postDelayed(this, UPDATE_PROGRESS_INTERVAL);
                }
            }
        }
    };

    /**
     * Inverse of the runnable's mapping: progress 25 of max 100 on a 120000 ms track gives 30000
     * ms; with no prepared track the duration is 0 and so is the result.
     */
    private int getDuration(int progress) {
        return (int) (getCurrentSongDuration() * ((float) progress / mMusicProgressSeekBar.getMax()));
    }

    private int getCurrentSongDuration() {
        int duration = 0;
        // The duration is read once a track has been prepared. Before that this returns 0, and
        // getDuration then yields 0 for any progress.
        if (!musicController.isFirstTimePlay()) {
            duration = musicController.getMusicDuration();
        }
        return duration;
    }

    /**
     * Audio URL from the last successful recording response.
     */
    private String mUrl;

    /**
     * Hands mUrl to the service; once prepared, the callback hides the loading started in
     * getMusicData, shows the total time, switches to the pause icon and starts the refresh.
     */
    private void nextRandomMusic() {
        if (CheckUtils.isEmpty(mUrl)) {
            return;
        }
        musicController.playRandomMusic(mUrl, new OnNetworkMusicPreparedListener() {
            @Override
            public void onPrepared() {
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
                // When playback stops, the button reverts to the play icon.
                mBtnPlayOrPause.setImageResource(R.drawable.play_icon);
            }
        });
    }

    /**
     * Values for the type argument of newInstance, sent with the recording request.
     */
    public interface AudioType {
        public int FOLLOW_UP = 0;
        public int FEED = 1;
    }

    /**
     * Audio type read from the arguments and passed to getAudioRecord.
     */
    private int mType;
    private AudioRecordRes mAudioRecordRes;
    private AudioItemAdapter mAudioItemAdapter;
    /**
     * Kept so onDestroyView can unsubscribe from a request that is still in flight.
     */
    private Subscription mAudioSubscription;

    /***
     * 查录音
     * @param callId 接口入参
     */
    private void getMusicData(String callId) {
        // Loading is shown before the id check; onShowError hides it on the empty-id path and on
        // failure, and the prepared callback hides it on success.
        showLoading();
        if (CheckUtils.isEmpty(callId)) {
            onShowError(R.string.request_error);
            return;
        }

        // The request runs on the io scheduler, and its result is delivered on the main thread,
        // where the views are touched.
        mAudioSubscription = RBDataManager.getSingleton().getCustomerApi().getAudioRecord(callId, mType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<AudioRecordRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<AudioRecordRes> response) {
                        // A success without data is handled as a failure.
                        if (response.getData() == null) {
                            onAmFailed(response);
                            return;
                        }
                        mAudioRecordRes = response.getData();
                        mUrl = mAudioRecordRes.getAudioRecord().getAudioUrl();
                        // Playback starts before the list is filled; an empty sentence list leaves
                        // the list without an adapter.
                        nextRandomMusic();
                        if(!CheckUtils.isEmpty(mAudioRecordRes.getSentences())) {
                            mAudioItemAdapter = new AudioItemAdapter(getContext(), mAudioRecordRes.getSentences());
                            mRvPlayMusic.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                            mRvPlayMusic.setAdapter(mAudioItemAdapter);
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<AudioRecordRes> response) {
                        onShowError(R.string.request_error);
                    }
                });
    }

    private void onShowError(int requestError) {
        hideLoading();
        ToastUtil.shortShow(getContext().getResources().getString(requestError));
    }

    @Override
    public void onResume() {
        super.onResume();
        // musicController is null until the service connects, so a resume that comes first skips
        // the refresh.
        if (musicController != null && musicController.isPlaying()) {
            mHandler.removeCallbacks(mProgressCallback);
            mHandler.post(mProgressCallback);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops refreshing while the dialog is not visible; onResume restarts it if the track is
        // still playing.
        mHandler.removeCallbacks(mProgressCallback);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels a pending recording request so its callbacks do not touch destroyed views; the
        // handler is then dropped and the service unbound, pairing the bind in onCreate.
        if (mAudioSubscription != null) {
            mAudioSubscription.unsubscribe();
        }
        mHandler = null;
        getContext().unbindService(serviceConnection);
    }


}
