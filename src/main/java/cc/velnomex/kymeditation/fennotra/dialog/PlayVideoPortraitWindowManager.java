/*
 * Shows a small floating video player over the app, and over the desktop too (setDesktopShow),
 * through FloatWindow. It plays one path in an IjkVideoView and, when the window is closed, sent
 * back to the page or finishes, hands the play state and position back through EventBus events.
 * showFloatWindow builds the view, wires the click, prepare, completion and seek listeners, starts
 * a ticker that moves the seek bar once a second, then builds and shows the window tagged
 * TAG_PLAY. The player, the duration (sumPro) and two Rx disposables are instance state that all
 * callbacks share. destroyFloatWindow disposes both timers, stops the player, zeroes the duration
 * and destroys the window; a tap shows the controls, which fade out again after five seconds.
 */
package cc.velnomex.kymeditation.fennotra.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;

import com.blankj.utilcode.util.SizeUtils;
import com.dalnotra.kotlin.commom.eventbus.Event;
import com.dalnotra.kotlin.utils.CutilsKt;
import com.dalnotra.kotlin.utils.JLog;
import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.utils.MyObserver;
import com.dalnotra.kotlin.widget.dialog.DialogLoading;
import com.dalnotra.kotlin.widget.media.IjkVideoView;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;
import com.yhao.floatwindow.FloatWindow;
import com.yhao.floatwindow.PermissionListener;
import com.yhao.floatwindow.ViewStateListener;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * One shared instance drives at most one window at a time, because showFloatWindow returns early
 * while a window tagged TAG_PLAY exists.
 */
public class PlayVideoPortraitWindowManager {

    private static final String TAG = "PlayVideoPortraitWindowManager";
    /**
     * Tag that FloatWindow uses to find, show, hide and destroy the window; TAG only labels log
     * lines.
     */
    private final String TAG_PLAY = "PlayVideoWindowManager";
    /**
     * Set in onPrepared and cleared in destroyFloatWindow, so it is null before preparation and
     * after teardown; most callbacks check it before use.
     */
    private IMediaPlayer iMediaPlayer;

    /**
     * disposable is the five-second auto-hide timer started by showUI; proDisposable is the
     * one-second progress ticker. Each is disposed before it is replaced, so at most one of each
     * runs.
     */
    private Disposable disposable, proDisposable;

    /**
     * Duration in milliseconds from getDuration. 0 means not yet known: seekTo does nothing then,
     * and the ticker only tries to read the duration, so no percentage is ever divided by zero.
     */
    private long sumPro = 0;

    /**
     * Looks up the views of view_play_video_min_portrait once, so the listeners and animations can
     * reach them directly.
     */
    static class ViewHolder {
        /**
         * 播放器
         */
        IjkVideoView ijkViedo;
        LinearLayout llClose, llRight;
        AppCompatImageView ivPlay;
        IndicatorSeekBar seekBar;
        RelativeLayout rl;

        ViewHolder(View view) {
            ijkViedo = view.findViewById(R.id.ijkViedo);
            llClose = view.findViewById(R.id.llClose);
            llRight = view.findViewById(R.id.llRight);
            ivPlay = view.findViewById(R.id.ivPlay);
            seekBar = view.findViewById(R.id.seekbar);
            rl = view.findViewById(R.id.rl);
        }
    }

    private ViewHolder viewHolder;

    private static PlayVideoPortraitWindowManager mInstance;
    private Context context;
    private CBaseAct act;

    /**
     * 单例模式
     */
    public static PlayVideoPortraitWindowManager getInstance() {
        // The first check skips the lock once the instance exists; the second, inside the lock,
        // stops two threads that both saw null from each creating an instance.
        if (mInstance == null) {
            synchronized (PlayVideoPortraitWindowManager.class) {
                if (mInstance == null) {
                    mInstance = new PlayVideoPortraitWindowManager();
                }
            }
        }
        return mInstance;
    }


    private PlayVideoPortraitWindowManager() {
    }


    /**
     * @param path     视频地址
     * @param progress 起始进度
     * @param run      是否播放
     */
    public void showFloatWindow(CBaseAct act, final String path, final Long progress, final boolean run) {
        this.act = act;
        this.context = act.getApplicationContext();
        showLoading();
        // If a window is already up, this call changes nothing: its path, progress and run values
        // are ignored.
        if (FloatWindow.get(TAG_PLAY) != null) {
            JLog.e("悬浮窗已经显示");
            return;
        }

        if (act == null) return;

        // Inflated without a parent, because FloatWindow attaches the view to its own window.
        View view = LayoutInflater.from(context).inflate(R.layout.view_play_video_min_portrait, null);
        viewHolder = new ViewHolder(view);


        /**
         * 关闭并回到页面
         */
        viewHolder.llRight.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                // Taps before the player is prepared do nothing.
                if (iMediaPlayer != null) {
                    boolean play = false;
                    if (iMediaPlayer.isPlaying()) {
                        play = true;
                    }
                    // The playing state and the position are read before destroyFloatWindow,
                    // because that stops the player. Both are passed on with the event to the
                    // page.
                    long pro = iMediaPlayer.getCurrentPosition();
                    destroyFloatWindow();
                    EventBus.getDefault().post(new Event.OpenH5VideoEvent(play?1:0,pro));
                }
            }
        });


        /**
         * 暂停播放
         */
        viewHolder.ivPlay.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                // The button only reacts when it is fully shown (alpha 1), so taps while it is
                // hidden or fading are ignored. showUI restarts the five-second hide timer. The
                // icon then shows the next action: play after a pause, pause after a start.
                if (v.getAlpha() == 1) {
                    showUI();
                    if (iMediaPlayer == null) {
                        return;
                    }
                    if (iMediaPlayer.isPlaying()) {
                        iMediaPlayer.pause();
                        viewHolder.ivPlay.setBackgroundResource(R.drawable.svg_play_fill_ffffff);
                    } else {
                        iMediaPlayer.start();
                        viewHolder.ivPlay.setBackgroundResource(R.drawable.svg_pause_fill_ffffff);
                    }
                }
            }
        });


        /**
         * 点击关闭
         */
        viewHolder.llClose.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                // Sends 0 and 0 if the player is not prepared yet. The event is posted before
                // teardown, while position and state are still readable; for example, playing at
                // 42000 ms posts ClosePIPEvent(1, 42000).
                boolean play = false;
                long pro = 0;
                if (iMediaPlayer != null) {
                    if (iMediaPlayer.isPlaying()) {
                        play = true;
                    }
                    pro = iMediaPlayer.getCurrentPosition();
                }
                EventBus.getDefault().post(new Event.ClosePIPEvent(play?1:0,pro));
                destroyFloatWindow();
            }
        });

        //播放地址
        viewHolder.ijkViedo.setVideoPath(path);
        //缓存成功
        viewHolder.ijkViedo.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(final IMediaPlayer iMediaPlayer) {
                // Records the duration, starts playback, then seeks to the start progress, or to 0
                // when progress is not positive.
                sumPro = iMediaPlayer.getDuration();
                PlayVideoPortraitWindowManager.this.iMediaPlayer = iMediaPlayer;
                iMediaPlayer.start();
                if (progress > 0) {
                    PlayVideoPortraitWindowManager.this.iMediaPlayer.seekTo(progress);
                } else {
                    PlayVideoPortraitWindowManager.this.iMediaPlayer.seekTo(0);
                }

                if (!run) {
                    // With run false the video still starts, then pauses 300 ms later. At that
                    // point the seek bar is set from the reported position: for example, 30000 of
                    // 120000 ms gives 25.
                    viewHolder.ijkViedo.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            iMediaPlayer.pause();
                            if (progress > 0 && sumPro > 0) {
                                viewHolder.seekBar.setProgress((float) ((iMediaPlayer.getCurrentPosition() / (sumPro * 1.0)) * 100));
                            }
                        }
                    }, 300);
                }
                hideLoading();
            }
        });
        //播放完成
        viewHolder.ijkViedo.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer iMediaPlayer, boolean error) {
                // Resets the icon and position, destroys the window, then posts PlayFinishEvent;
                // the error flag is not read.
                viewHolder.ivPlay.setBackgroundResource(R.drawable.svg_play_fill_ffffff);
                PlayVideoPortraitWindowManager.this.iMediaPlayer.seekTo(0);
                destroyFloatWindow();
                EventBus.getDefault().post(new Event.PlayFinishEvent());
            }
        });


        // Only releasing the thumb seeks; dragging itself does not move playback.
        viewHolder.seekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar indicatorSeekBar) {
            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar indicatorSeekBar) {
                seekTo(indicatorSeekBar.getProgress());
            }
        });


        // Stops any ticker left from an earlier window before a new one starts.
        if (proDisposable != null) {
            proDisposable.dispose();
        }
        // Each tick while playing sets the seek bar to position / duration × 100; for example,
        // 45000 of 180000 ms gives 25. While sumPro is still 0, a tick only reads the duration and
        // moves nothing.
        Observable.interval(1, TimeUnit.SECONDS)
                .compose(CutilsKt.applySchedulers())
                .subscribe(new MyObserver<Long>() {
                    @Override
                    public void onNext(Long tick) {
                        super.onNext(tick);
                        if (iMediaPlayer != null) {
                            if (iMediaPlayer.isPlaying()) {
                                if (sumPro == 0) {
                                    sumPro = iMediaPlayer.getDuration();
                                } else {
                                    viewHolder.seekBar.setProgress((float) ((iMediaPlayer.getCurrentPosition() / (sumPro * 1.0)) * 100));
                                }
                            }
                        }
                    }


                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        proDisposable = d;
                    }
                });


        // Builds a window 104 dp wide on the right side with move type 3 (slide) and a 500 ms
        // bounce move. The state and permission listeners are attached, and the window is
        // registered under TAG_PLAY so the methods below can find it.
        FloatWindow
                .with(context)
                .setView(view)
                .setWidth(SizeUtils.dp2px(104))
                // 3: slide
                .setMoveType(3)
                .setGravityR()
                .setMoveStyle(500, new BounceInterpolator())
                .setViewStateListener(mViewStateListener)
                .setPermissionListener(mPermissionListener)
                .setDesktopShow(true)
                .setTag(TAG_PLAY)
                .build();
        show();
        // The close bar and seek bar are first moved 100 px up and down and made transparent.
        // showUI then animates them back in and starts the hide timer.
        viewHolder.llClose.animate().translationY(-100).alpha(0).start();
        viewHolder.seekBar.animate().translationY(100).alpha(0).start();
        showUI();
        // The icon shows pause when playback is meant to run, and play otherwise.
        if (run) {
            viewHolder.ivPlay.setBackgroundResource(R.drawable.svg_pause_fill_ffffff);
        } else {
            viewHolder.ivPlay.setBackgroundResource(R.drawable.svg_play_fill_ffffff);
        }
    }


    /**
     * 播放改变进度
     */
    private void seekTo(int progress) {
        // Turns a 0–100 seek bar value into milliseconds: progress 40 with a duration of 200000
        // gives index 0.4, so playback seeks to 80000. Nothing happens while the duration is still
        // 0.
        if (sumPro > 0) {
            float index = ((progress / (100 / 1.0f)));
            iMediaPlayer.seekTo((long) (sumPro * index));
        }
    }


    /**
     * 显示UI
     */
    private void showUI() {
        // Fades all three controls to alpha 1 over 400 ms and slides the close and seek bars back
        // to their places. Each view is set VISIBLE only when its animation ends, through
        // showUI(View).
        viewHolder.llClose.animate()
                .translationY(0)
                .alpha(1)
                .setDuration(400)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        try {
                            showUI(viewHolder.llClose);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .start();
        viewHolder.ivPlay.animate()
                .alpha(1)
                .setDuration(400)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        try {
                            showUI(viewHolder.ivPlay);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .start();
        viewHolder.seekBar.animate()
                .translationY(0)
                .alpha(1)
                .setDuration(400)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        try {
                            showUI(viewHolder.seekBar);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .start();

        //5秒后隐藏
        if (disposable != null) {
            disposable.dispose();
        }
        Observable.timer(5, TimeUnit.SECONDS)
                .compose(CutilsKt.applySchedulers())
                .subscribe(new MyObserver<Long>() {
                    @Override
                    public void onNext(Long tick) {
                        super.onNext(tick);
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
     * 隐藏UI
     */
    private void hideUI() {
        // Cancels any pending auto-hide so it does not fire again after this hide.
        if (disposable != null) {
            disposable.dispose();
        }

        // Slides the close bar up and the seek bar down by 100 px and fades all three to 0 over
        // 400 ms. Each becomes GONE at the end, and the alpha check in the play button's listener
        // then ignores its taps.
        viewHolder.llClose.animate()
                .translationY(-100)
                .alpha(0)
                .setDuration(400)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        try {
                            hideUI(viewHolder.llClose);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                })
                .start();
        viewHolder.ivPlay.animate()
                .alpha(0)
                .setDuration(400)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        try {
                            hideUI(viewHolder.ivPlay);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .start();
        viewHolder.seekBar.animate()
                .translationY(100)
                .alpha(0)
                .setDuration(400)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        try {
                            hideUI(viewHolder.seekBar);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .start();
    }


    /**
     * Callers that report position or state read them before calling this, because the player is
     * stopped and dropped here. Later callbacks then see no player, and the zeroed duration stops
     * seekTo. Exceptions from FloatWindow.destroy are caught and printed.
     */
    public void destroyFloatWindow() {
        if (disposable != null) {
            disposable.dispose();
        }
        if (proDisposable != null) {
            proDisposable.dispose();
        }
        if (iMediaPlayer != null) {
            iMediaPlayer.stop();
            iMediaPlayer = null;
        }
        sumPro = 0;
        try {
            FloatWindow.destroy(TAG_PLAY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示
     */
    public void show() {
        // These methods look the window up on each call; with no window, show and hide do nothing
        // and isShow returns false.
        if (FloatWindow.get(TAG_PLAY) != null) {
            FloatWindow.get(TAG_PLAY).show();
        }
    }

    /**
     * 隐藏
     */
    public void hide() {
        if (FloatWindow.get(TAG_PLAY) != null) {
            FloatWindow.get(TAG_PLAY).hide();
        }
    }

    public boolean isShow() {
        if (FloatWindow.get(TAG_PLAY) != null) {
            return FloatWindow.get(TAG_PLAY).isShowing();
        }
        return false;
    }


    /**
     * 显示UI
     */
    public void showUI(View view) {
        // Used as the end step of the fade animations, so visibility only changes once a fade has
        // finished.
        view.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏UI
     */
    public void hideUI(View view) {
        view.setVisibility(View.GONE);
    }

    public void hideLoading() {
    }

    public DialogLoading dialogLoading;

    public void showLoading() {
    }


    /**
     * Only logs whether the overlay permission was granted; showing the window does not wait for
     * it.
     */
    private final PermissionListener mPermissionListener = new PermissionListener() {
        @Override
        public void onSuccess() {
            Log.d(TAG, "onSuccess");
        }

        @Override
        public void onFail() {
            Log.d(TAG, "onFail");
        }
    };

    /**
     * Every callback except onClick only logs.
     */
    private final ViewStateListener mViewStateListener = new ViewStateListener() {
        @Override
        public void onPositionUpdate(int x, int y) {
            Log.d(TAG, "onPositionUpdate: x=" + x + " y=" + y);
        }

        @Override
        public void onShow() {
            Log.d(TAG, "onShow");
        }

        @Override
        public void onHide() {
            Log.d(TAG, "onHide");
        }

        @Override
        public void onDismiss() {
            Log.d(TAG, "onDismiss");
        }

        @Override
        public void onMoveAnimStart() {
            Log.d(TAG, "onMoveAnimStart");
        }

        @Override
        public void onMoveAnimEnd() {
            Log.d(TAG, "onMoveAnimEnd");
        }

        @Override
        public void onBackToDesktop() {
            Log.d(TAG, "onBackToDesktop");
        }

        @Override
        public void onClick() {
            // Matches the icon to the player's actual state before toggling, because playback can
            // change without a tap, for example when run was false.
            if (iMediaPlayer != null && iMediaPlayer.isPlaying()) {
                viewHolder.ivPlay.setBackgroundResource(R.drawable.svg_pause_fill_ffffff);
            } else {
                viewHolder.ivPlay.setBackgroundResource(R.drawable.svg_play_fill_ffffff);
            }
            // Fully shown controls are hidden; in any other state, including mid-fade, they are
            // shown again.
            if (viewHolder.llClose.getAlpha() == 1) {
                hideUI();
            } else {
                showUI();
            }
        }
    };


}
