/*
 * Plays one video from a URL on a portrait screen with an overlay of minimize, close, play/pause
 * and seek-bar controls that a tap toggles. initData reads the URL, start position and play state
 * from the intent. In initListener, onPrepared starts the player, seeks, and pauses 300 ms later
 * when a paused state was requested. A one-second poll moves the seek bar, and showUI arms a
 * five-second auto-hide. Close, completion, back and minimize all end in destroy; minimizing
 * passes URL, position and play state to a floating window, asking for overlay permission first.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.dialog.PlayVideoPortraitWindowManager;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;

import com.dalnotra.kotlin.commom.eventbus.Event;
import com.dalnotra.kotlin.utils.CutilsKt;
import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.utils.MyObserver;
import com.dalnotra.kotlin.utils.permission.OverlayPermission;
import com.dalnotra.kotlin.widget.media.IjkVideoView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * @Desc: 竖屏视频
 */

public class VideoPortraitAct extends CBaseAct {

    /**
     * Built in initView; every listener and animation reaches the views through it.
     */
    private ViewHolder viewHolder;
    /**
     * Video duration from the player, 0 until known; every division and seek that uses it first
     * checks that it is above 0.
     */
    private long sumPro = 0;
    /**
     * Start position taken from the "position" extra and passed straight to the player's seekTo.
     */
    private long progress = 0;
    private String url = "";
    /**
     * The pending five-second auto-hide timer, replaced on each showUI and cancelled by hideUI and
     * destroy.
     */
    private Disposable disposable;
    /**
     * Subscription of the one-second progress poll, disposed in destroy.
     */
    private Disposable proDisposable;
    /**
     * Null until onPrepared stores the prepared player.
     */
    private IMediaPlayer iMediaPlayer;
    private Context mContext;
    /**
     * Play state requested by the caller, true by default; it decides the play icon until a player
     * exists.
     */
    private boolean isPLay = true;//视频播放状态

    @Override
    protected int bindLayout() {
        return R.layout.view_play_video_tea;
    }

    @Override
    protected void initView() {
        // The loading dialog stays up until onPrepared calls hideLoading.
        showLoading();
        viewHolder = new ViewHolder(this);
        // Puts the controls at their hidden pose, top bars 100 px up and the seek bar 100 px down
        // with alpha 0, so showUI slides them in from there.
        viewHolder.llMin.animate().translationY(-100).alpha(0).start();
        viewHolder.llClose.animate().translationY(-100).alpha(0).start();
        viewHolder.rlSeekBar.animate().translationY(100).alpha(0).start();
        // Also starts the five-second timer, so the controls hide on their own if untouched.
        showUI();

        // The pause icon shows while playing and the play icon while paused.
        if (isPLay) {
            viewHolder.ivPlay.setBackgroundResource(R.drawable.svg_pause_fill_ffffff);
        } else {
            viewHolder.ivPlay.setBackgroundResource(R.drawable.svg_play_fill_ffffff);
        }
        // The seek-bar thumb is built from icon_oval_tea with dp_60 as both size arguments.
        BitmapDrawable drawable = CUtils.getNewDrawable(this, R.drawable.icon_oval_tea,
                cxt.getResources().getDimensionPixelOffset(R.dimen.dp_60), cxt.getResources().getDimensionPixelOffset(R.dimen.dp_60));
        viewHolder.seekBar.setThumb(drawable);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // getStringExtra returns null when the extra is absent, which replaces the empty default.
        url = getIntent().getStringExtra("url");
        // A missing position gives 0, which onPrepared treats as starting from the beginning.
        progress = getIntent().getLongExtra("position", 0);
        // Status 1, also the default when absent, means play; any other value means start paused.
        isPLay = getIntent().getIntExtra("status", 1) == 1;
    }

    @Override
    protected void loadData() {

    }


    @Override
    protected void initListener() {
        // Before onPrepared assigns iMediaPlayer, the icon follows isPLay. The visibility of llMin
        // stands for the state of the whole control set.
        viewHolder.rl.setOnClickListener(v -> {
            if (iMediaPlayer == null ? isPLay : iMediaPlayer.isPlaying()) {
                viewHolder.ivPlay.setBackgroundResource(R.drawable.svg_pause_fill_ffffff);
            } else {
                viewHolder.ivPlay.setBackgroundResource(R.drawable.svg_play_fill_ffffff);
            }
            // Visibility changes only when a 200 ms animation ends, so a tap during an animation
            // repeats its direction instead of reversing it.
            if (viewHolder.llMin.isShown()) {
                hideUI();
            } else {
                showUI();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        viewHolder.llMin.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                // With overlay permission the video moves to the floating window at once;
                // otherwise a grant only sets a flag, and onResume performs the switch after the
                // user returns.
                if (OverlayPermission.getInstance().checkPermission(act)) {
                    toMinVideo();
                } else {
                    OverlayPermission.getInstance().applyPermission(act, new OverlayPermission.OnPermissionResult() {
                        @Override
                        public void onResult(boolean result) {
                            if (result) {
                                isApplyPermissionEvent = true;
                            }
                        }
                    });
                }
            }
        });

        viewHolder.ivPlay.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                // Tapping play also restarts the five-second hide timer; before preparation the
                // tap only reveals the controls.
                showUI();
                if (iMediaPlayer == null) {
                    return;
                }
                if (iMediaPlayer.isPlaying()) {//正在播放暂停
                    iMediaPlayer.pause();
                    viewHolder.ivPlay.setBackgroundResource(R.drawable.svg_play_fill_ffffff);
                } else {
                    //开始播放
                    iMediaPlayer.start();
                    viewHolder.ivPlay.setBackgroundResource(R.drawable.svg_pause_fill_ffffff);
                }
            }
        });

        viewHolder.llClose.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                // Reports status 1 when playing and 0 otherwise, including when no player exists,
                // plus the position, 0 without a player.
                EventBus.getDefault().post(new Event.ClosePIPEvent(iMediaPlayer != null ? iMediaPlayer.isPlaying() ? 1 : 0 : 0,
                        iMediaPlayer != null ? iMediaPlayer.getCurrentPosition() : 0));
                destroy();
            }
        });

        // Preparation of the URL from the intent runs asynchronously and ends in onPrepared below.
        viewHolder.ijkViedo.setVideoPath(url);
        viewHolder.ijkViedo.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                // If the duration is 0 here, the progress poll fetches it again on a later tick.
                sumPro = mp.getDuration();
                iMediaPlayer = mp;
                // Playback starts here even for a paused request; that request is met by pausing
                // 300 ms later.
                iMediaPlayer.start();
                // A position of 0 or below seeks to the start.
                if (progress > 0) {
                    iMediaPlayer.seekTo(progress);
                } else {
                    iMediaPlayer.seekTo(0);
                }

                if (!isPLay) {
                    // After pausing, the seek bar is set once, because the poll only updates while
                    // playing; e.g. 30000 of 120000 gives 25.
                    viewHolder.ijkViedo.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mp.pause();
                            if (progress > 0 && sumPro > 0) {
                                viewHolder.seekBar.setProgress((int) ((iMediaPlayer.getCurrentPosition()
                                        / (sumPro * 1.0)) * 100));
                            }
                        }
                    }, 300l);
                }

                hideLoading();
            }
        });
        viewHolder.ijkViedo.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer mp, boolean result) {
                // Resets the icon and rewinds, then closes the screen and posts PlayFinishEvent
                // for subscribers elsewhere.
                viewHolder.ivPlay.setBackgroundResource(R.drawable.svg_play_fill_ffffff);
                iMediaPlayer.seekTo(0);
                destroy();
                EventBus.getDefault().post(new Event.PlayFinishEvent());
            }
        });

        viewHolder.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The bar's progress is treated as a percentage and converted to a time by seekTo.
                seekTo(seekBar.getProgress());
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            }
        });
        // Drops any earlier poll so that only one runs if this setup repeats.
        if (proDisposable != null) proDisposable.dispose();
        // Once a second, while playing, the bar moves to position / duration × 100, truncated;
        // e.g. 45000 of 180000 gives 25.
        Observable.interval(1, TimeUnit.SECONDS).compose(CutilsKt.applySchedulers()).subscribe(new MyObserver<Long>() {
            @Override
            public void onNext(Long o) {
                super.onNext(o);
                if (iMediaPlayer != null) {
                    if (iMediaPlayer.isPlaying()) {
                        // A tick with an unknown duration only fetches it and moves the bar on the
                        // next tick.
                        if (sumPro == 0) {
                            sumPro = iMediaPlayer.getDuration();
                        } else {
                            viewHolder.seekBar.setProgress((int) ((iMediaPlayer.getCurrentPosition()
                                    / (sumPro * 1.0)) * 100));
                        }
                    }
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                // Stored so destroy can stop the polling.
                proDisposable = d;
            }
        });
    }

    /**
     * Turns a percentage into a time, e.g. 40 with a duration of 200000 gives 80000; nothing
     * happens while the duration is unknown.
     */
    private void seekTo(int pro) {
        if (sumPro > 0) {
            iMediaPlayer.seekTo((long) (pro / 100f * sumPro));
        }
    }

    public void showUI(View v) {
        v.setVisibility(View.VISIBLE);
    }

    public void hideUI(View v) {
        v.setVisibility(View.GONE);
    }

    /**
     * Slides and fades the top bars and seek bar to rest and fades in the play button over 200 ms,
     * making each one VISIBLE when its animation ends, then restarts the auto-hide timer.
     */
    private void showUI() {
        viewHolder.llMin.animate().translationY(0).alpha(1).setDuration(200).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // An exception at animation end is printed instead of thrown.
                try {
                    showUI(viewHolder.llMin);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
        viewHolder.llClose.animate().translationY(0).alpha(1).setDuration(200).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                try {
                    showUI(viewHolder.llClose);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
        viewHolder.ivPlay.animate().alpha(1).setDuration(200).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                try {
                    showUI(viewHolder.ivPlay);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
        viewHolder.rlSeekBar.animate().translationY(0).alpha(1).setDuration(200).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                try {
                    showUI(viewHolder.rlSeekBar);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();

        // Cancels the previous timer so that only the latest showUI's five-second count can hide
        // the controls.
        if (disposable != null) {
            disposable.dispose();
        }

        // Emits once after five seconds and then hides the controls.
        Observable.timer(5, TimeUnit.SECONDS)
                .compose(CutilsKt.applySchedulers())
                .subscribe(new MyObserver<Long>() {
                    @Override
                    public void onNext(Long o) {
                        super.onNext(o);
                        hideUI();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable = d;
                    }
                });
    }

    /**
     * Cancels the auto-hide first, then plays the reverse of showUI, setting each view GONE at the
     * end, which the tap handler reads through isShown.
     */
    private void hideUI() {
        if (disposable != null) {
            disposable.dispose();
        }
        viewHolder.llMin.animate().translationY(-100).alpha(0).setDuration(200).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                try {
                    hideUI(viewHolder.llMin);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
        viewHolder.llClose.animate().translationY(-100).alpha(0).setDuration(200).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                try {
                    hideUI(viewHolder.llClose);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
        viewHolder.ivPlay.animate().alpha(0).setDuration(200).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                try {
                    hideUI(viewHolder.ivPlay);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
        viewHolder.rlSeekBar.animate().translationY(100).alpha(0).setDuration(200).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                try {
                    hideUI(viewHolder.rlSeekBar);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    public void onBackPressed() {
        // Back also stops the timers and the player through destroy.
        super.onBackPressed();
        destroy();
    }

    @Override
    public void destroy() {
        if (disposable != null) {
            disposable.dispose();
        }
        if (proDisposable != null) {
            proDisposable.dispose();
        }
        if (iMediaPlayer != null) {
            iMediaPlayer.stop();
        }
        finish();
    }

    public void showLoading() {
        showProgressDialog();
    }

    public void hideLoading() {
        dismissProgressDialog();
    }

    /**
     * Looks up the seven overlay and player views once by id in the activity's content.
     */
    static class ViewHolder {
        IjkVideoView ijkViedo;
        LinearLayout llClose;
        LinearLayout llMin;
        AppCompatImageView ivPlay;
        SeekBar seekBar;
        RelativeLayout rlSeekBar;
        RelativeLayout rl;

        ViewHolder(VideoPortraitAct v) {
            ijkViedo = v.findViewById(R.id.ijkViedo);
            llClose = v.findViewById(R.id.llClose);
            llMin = v.findViewById(R.id.llMin);
            ivPlay = v.findViewById(R.id.ivPlay);
            seekBar = v.findViewById(R.id.seekbar);
            rlSeekBar = v.findViewById(R.id.rlSeekBar);
            rl = v.findViewById(R.id.rl);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Switches only if the permission callback reported a grant and the permission checks true
        // now; the flag is cleared on every resume, so it applies once.
        if (isApplyPermissionEvent && OverlayPermission.getInstance().checkPermission(this)) {
            toMinVideo();
        }
        isApplyPermissionEvent = false;
    }

    /**
     * Set by the overlay-permission callback and used once by onResume.
     */
    private boolean isApplyPermissionEvent = false;

    private void toMinVideo() {
        // Does nothing before preparation; the play state and position are read before destroy
        // stops the player.
        if (iMediaPlayer != null) {
            boolean playStatus = iMediaPlayer.isPlaying();
            long position = iMediaPlayer.getCurrentPosition();
            destroy();
            PlayVideoPortraitWindowManager.getInstance().showFloatWindow(this, url, position,
                    playStatus);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApplyPermissionEvent(Event.ApplyPermissionEvent event) {
        if (event == null) return;
        // Only events tagged 75 are taken; their position, URL and status are copied into the
        // fields below.
        if (event.getTag() == 75) {
            videoPos = event.progress;
            videoUrl = event.url;
            videoStatus = event.status;
        }
    }

    /**
     * Filled from ApplyPermissionEvent in onApplyPermissionEvent.
     */
    private long videoPos = 0;
    private String videoUrl;
    private int videoStatus = 0;
}
