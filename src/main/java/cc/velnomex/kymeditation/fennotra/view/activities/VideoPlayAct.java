/*
 * Plays the video at the url extra in an IjkVideoView with its own controls. Until onPrepared
 * runs, iMediaPlayer is null and sumPro is 0, so play, seek and the progress timer all do nothing
 * while a loading dialog covers the screen. onPrepared stores both values, starts playback and
 * dismisses the dialog. The seek bar works in percent, converted to and from milliseconds through
 * sumPro. A one-second timer moves the bar while playing; onDestroy stops it and releases the
 * view.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;

import com.dalnotra.kotlin.utils.CutilsKt;
import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.utils.MyObserver;
import com.dalnotra.kotlin.widget.media.IjkVideoView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * @Desc: 视频教程播放，url 由 intent 的 "url" 传入
 */
public class VideoPlayAct extends CBaseAct {

    @BindView(R.id.video_view)
    IjkVideoView mVideoView;
    @BindView(R.id.tv_horiontal_gesture)
    TextView mDragHorizontalView;
    @BindView(R.id.tv_vertical_gesture)
    TextView mDragVerticalView;
    @BindView(R.id.fl_surface_container)
    FrameLayout flSurfaceContainer;
    @BindView(R.id.cb_play_pause)
    AppCompatImageView mPlayOrPauseButton;
    @BindView(R.id.tv_current_video_time)
    TextView mVideoCurrentTime;
    @BindView(R.id.sb_player_seekbar)
    SeekBar mSeekBar;
    @BindView(R.id.tv_total_video_time)
    TextView mVideoTotalTime;
    @BindView(R.id.ll_player_bottom_layout)
    LinearLayout mBottomLayout;
    @BindView(R.id.llStartBig)
    LinearLayout llStartBig;
    @BindView(R.id.ivStartBig)
    AppCompatImageView ivStartBig;
    @BindView(R.id.ivFullS)
    AppCompatImageView ivFullS;
    @BindView(R.id.ivFullBig)
    AppCompatImageView ivFullBig;
    @BindView(R.id.ll_play_pause)
    LinearLayout mPlayOrPauseLL;
    @BindView(R.id.bg)
    View bg;
    @BindView(R.id.rl)
    RelativeLayout rl;

    /**
     * Replaced in initData by the extra, so it is null when the intent has none.
     */
    private String url = "";
    /**
     * The duration in ms, 0 until the player is prepared.
     */
    private long sumPro = 0;
    /**
     * The player handed over in onPrepared; every control checks it for null first.
     */
    private IMediaPlayer iMediaPlayer;
    /**
     * Kept from onSubscribe so that onDestroy can stop the timer.
     */
    private Disposable proDisposable;

    @Override
    protected int bindLayout() {
        return R.layout.act_video_play;
    }

    @Override
    protected void initData(Bundle extras) {
        url = getIntent().getStringExtra("url");
    }

    @Override
    protected void initView() {
        hideHeader();
        // Only onPrepared dismisses this dialog.
        showProgressDialog();
        mDragHorizontalView.setVisibility(View.GONE);
        mDragVerticalView.setVisibility(View.GONE);
        // The bar runs from 0 to 100 as a percent of sumPro, not in milliseconds.
        mSeekBar.setMax(100);
        // Starts in the paused look, with the big start button shown.
        setPlayUI(false);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initListener() {
        mVideoView.setVideoPath(url);
        mVideoView.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                iMediaPlayer = mp;
                sumPro = mp.getDuration();
                mVideoTotalTime.setText(mVideoView.buildTimeMilli(sumPro));
                // Playback starts by itself once prepared, and the paused look set in initView is
                // switched off just after.
                mp.start();
                setPlayUI(true);
                dismissProgressDialog();
            }
        });
        mVideoView.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer mp, boolean result) {
                // Rewinds to the start and waits for another tap on play.
                mp.seekTo(0);
                mSeekBar.setProgress(0);
                mVideoCurrentTime.setText(mVideoView.buildTimeMilli(0));
                setPlayUI(false);
            }
        });
        // The small button and the big start button share this one listener.
        KYClickListener playClick = new KYClickListener() {
            @Override
            public void dealClick(View v) {
                togglePlay();
            }
        };
        mPlayOrPauseLL.setOnClickListener(playClick);
        llStartBig.setOnClickListener(playClick);
        // A tap on the picture shows or hides the bottom controls.
        rl.setOnClickListener(v -> {
            mBottomLayout.setVisibility(mBottomLayout.isShown() ? View.GONE : View.VISIBLE);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        ivFullS.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                toggleFullScreen();
            }
        });
        ivFullBig.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                toggleFullScreen();
            }
        });
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && sumPro > 0) {
                    // Only the user's drags rewrite the time here; with sumPro 200000, progress 25
                    // shows 25 / 100 * 200000 = 50000 ms.
                    mVideoCurrentTime.setText(mVideoView.buildTimeMilli((long) (progress / 100f * sumPro)));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Seeks only when the thumb is released.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (iMediaPlayer != null && sumPro > 0) {
                    // Uses the same conversion as the label: progress 40 of a 90000 ms video seeks
                    // to 36000 ms.
                    iMediaPlayer.seekTo((long) (seekBar.getProgress() / 100f * sumPro));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            }
        });
        // Moves the bar and the time once a second while playing.
        Observable.interval(1, TimeUnit.SECONDS).compose(CutilsKt.applySchedulers()).subscribe(new MyObserver<Long>() {
            @Override
            public void onNext(Long o) {
                super.onNext(o);
                // Ticks that come before onPrepared, or while paused, change nothing.
                if (iMediaPlayer != null && iMediaPlayer.isPlaying() && sumPro > 0) {
                    long position = iMediaPlayer.getCurrentPosition();
                    // The double keeps the ratio from being cut to 0 by integer division: 30000 /
                    // 120000.0 * 100 gives 25.
                    mSeekBar.setProgress((int) (position / (sumPro * 1.0) * 100));
                    mVideoCurrentTime.setText(mVideoView.buildTimeMilli(position));
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                proDisposable = d;
            }
        });
    }

    private void togglePlay() {
        // Taps that come before the player is ready are ignored.
        if (iMediaPlayer == null) {
            return;
        }
        if (iMediaPlayer.isPlaying()) {
            iMediaPlayer.pause();
            setPlayUI(false);
        } else {
            iMediaPlayer.start();
            setPlayUI(true);
        }
    }

    /**
     * The big start button shows only while paused; the small button shows the action a tap takes.
     */
    private void setPlayUI(boolean playing) {
        llStartBig.setVisibility(playing ? View.GONE : View.VISIBLE);
        mPlayOrPauseButton.setImageResource(playing ? R.drawable.svg_pause_fill_ffffff : R.drawable.svg_play_fill_ffffff);
    }

    private void toggleFullScreen() {
        // Any orientation other than landscape, portrait included, switches to landscape;
        // landscape switches back to portrait.
        boolean landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    protected BasePresenter createPresenter() {
        // A plain BasePresenter; this screen makes no presenter calls.
        return new BasePresenter();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen pauses playback and shows the paused look; playback stays paused
        // until the user taps play.
        if (iMediaPlayer != null && iMediaPlayer.isPlaying()) {
            iMediaPlayer.pause();
            setPlayUI(false);
        }
    }

    @Override
    protected void onDestroy() {
        // The timer is stopped before the view's player is released.
        if (proDisposable != null) {
            proDisposable.dispose();
        }
        mVideoView.release(true);
        super.onDestroy();
    }
}
