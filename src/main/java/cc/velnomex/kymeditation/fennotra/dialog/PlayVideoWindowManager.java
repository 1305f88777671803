/*
 * Shows a video in a draggable floating window that stays on screen over the desktop, with overlay
 * controls that slide in and fade out. showFloatWindow builds the window, wires the buttons and
 * seek bar, and prepares the player at a start position. It also starts a once-a-second RxJava
 * ticker that moves the seek bar. iMediaPlayer and sumPro are filled once the video is prepared,
 * and the ticker, seekTo and the click handlers all read them. showUI reveals the controls and
 * arms a five-second timer that calls hideUI, and a tap on the window toggles between the two.
 * destroyFloatWindow disposes both subscriptions, stops the player and removes the window, and
 * EventBus events tell listeners how playback ended.
 */
package cc.velnomex.kymeditation.fennotra.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.BounceInterpolator;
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

public class PlayVideoWindowManager {

    private static final String TAG = PlayVideoWindowManager.class.getSimpleName();
    /**
     * Tag under which FloatWindow registers and looks up the single window; show, hide, isShow and
     * destroyFloatWindow all find it through this value.
     */
    private final String TAG_PLAY = TAG;
    private static PlayVideoWindowManager mInstance;
    private ViewHolder viewHolder;
    private Context context;
    /**
     * Subscription of the five-second auto-hide timer started by showUI; it is disposed before
     * each restart so at most one hide is pending.
     */
    private Disposable disposable;
    /**
     * Subscription of the one-second progress ticker, disposed in destroyFloatWindow and before
     * showFloatWindow starts a new ticker.
     */
    private Disposable proDisposable;
    /**
     * Video duration as returned by getDuration; zero means not yet known, and seekTo and the
     * ticker skip their percent math while it is zero.
     */
    private long sumPro = 0;
    /**
     * Set only when the video is prepared and cleared in destroyFloatWindow, so every handler
     * checks it for null first.
     */
    private IMediaPlayer iMediaPlayer;
    public DialogLoading dialogLoading;

    private CBaseAct act;

    private PlayVideoWindowManager() {

    }

    /**
     * Returns the one shared manager, creating it on first call inside a class-level lock.
     */
    public static PlayVideoWindowManager getInstance() {
        if (mInstance == null) {
            synchronized (PlayVideoWindowManager.class) {
                if (mInstance == null) {
                    mInstance = new PlayVideoWindowManager();
                }
            }
        }

        return mInstance;
    }

    /**
     * Opens the floating player for url, starting at progress and either playing or paused
     * according to isPlay. If a window with TAG_PLAY already exists it returns early and keeps the
     * old video, so destroyFloatWindow has to run before another video can be shown.
     */
    public void showFloatWindow(CBaseAct act,String url,Long progress,boolean isPlay) {
        this.act = act;
        context = act.getApplicationContext();
        showLoading();
        if (FloatWindow.get(TAG_PLAY) != null) {
            JLog.e("悬浮窗已经显示");
            return;
        }
        if (act == null) return;

        View v = LayoutInflater.from(context).inflate(R.layout.view_play_video_min, null);
        viewHolder = new ViewHolder(v);

        // Return-to-full-view button: play state and position are read before destroyFloatWindow
        // clears the player, then posted so the receiver can resume at the same point.
        viewHolder.ivRight.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (iMediaPlayer != null) {
                    boolean isPlay = iMediaPlayer.isPlaying();
                    long position = iMediaPlayer.getCurrentPosition();
                    destroyFloatWindow();
                    EventBus.getDefault().post(new Event.OpenH5VideoEvent(isPlay ? 1 : 0, position));
                }
            }
        });
        viewHolder.ivPlay.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                // Taps count only while the button is fully opaque, that is after showUI has faded
                // it in; showUI also restarts the auto-hide timer.
                if (v.getAlpha() == 1.0f) {
                    showUI();
                    if (iMediaPlayer == null) return;
                    //展示的时候调用，播放和暂停图片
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
        viewHolder.ivClose.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                // If the player was never prepared, the event carries paused at position zero.
                boolean isPlay = false;
                long position = 0;
                if (iMediaPlayer != null) {
                    isPlay = iMediaPlayer.isPlaying();
                    position = iMediaPlayer.getCurrentPosition();
                }
                EventBus.getDefault().post(new Event.ClosePIPEvent(isPlay ? 1 : 0, position));
                destroyFloatWindow();
            }
        });

        viewHolder.ijkViedo.setVideoPath(url);
        viewHolder.ijkViedo.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                //视频播放之前的初始化工作
                sumPro = mp.getDuration();
                iMediaPlayer = mp;
                mp.start();
                //初始化定位
                if (progress > 0) {
                    iMediaPlayer.seekTo(progress);
                } else {
                    iMediaPlayer.seekTo(0);
                }
                // For a window that should open paused, playback runs briefly and is paused 300 ms
                // later. The seek bar is then set once from the real position, since the ticker
                // skips paused players: 45000 of 90000 gives 50.
                if (!isPlay) {
                    viewHolder.ijkViedo.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mp.pause();
                            if (progress > 0 && sumPro > 0) {
                                viewHolder.seekBar.setProgress((float) ((mp.getCurrentPosition() / (sumPro * 1.0)) * 100));
                            }
                        }
                    }, 300);
                }
                hideLoading();
            }
        });
        // Rewinds, tears the window down and posts PlayFinishEvent; isError is not inspected, so
        // both endings take this path.
        viewHolder.ijkViedo.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer mp, boolean isError) {
                //播放完成
                viewHolder.ivPlay.setBackgroundResource(R.drawable.svg_play_fill_ffffff);
                iMediaPlayer.seekTo(0);
                destroyFloatWindow();
                EventBus.getDefault().post(new Event.PlayFinishEvent());
            }
        });

        viewHolder.seekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
            }

            // Only releasing the thumb seeks, so a drag does not issue a seek for every movement.
            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                seekTo(seekBar.getProgress());
            }
        });

        // Disposes a ticker left from an earlier window so two tickers never drive the same bar.
        if (proDisposable != null) {
            proDisposable.dispose();
        }
        // Ticks every second on the schedulers from applySchedulers and does nothing while the
        // player is unprepared or paused.
        Observable.interval(1, TimeUnit.SECONDS).compose(CutilsKt.applySchedulers()).subscribe(new MyObserver<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                proDisposable = d;
            }

            @Override
            public void onNext(Long tick) {
                super.onNext(tick);
                if (iMediaPlayer == null) return;
                if (iMediaPlayer.isPlaying()) {
                    // If the duration was still zero at prepare time it is fetched here, and the
                    // bar moves from the next tick on: position 30000 of 120000 sets 25.
                    if (sumPro == 0) {
                        sumPro = iMediaPlayer.getDuration();
                    } else {
                        viewHolder.seekBar.setProgress((float) ((iMediaPlayer.getCurrentPosition() / (sumPro * 1.0)) * 100));
                    }
                }
            }
        });


        // Builds the window 300 dp wide, docked right, with desktop display on, and registers it
        // under TAG_PLAY so later lookups find it.
        FloatWindow.with(context)
                .setView(v)
                .setWidth(SizeUtils.dp2px(300))                               //设置控件宽度
                .setMoveType(3)    //设置拖动边界
                .setGravityR()//设置靠右边
                .setMoveStyle(500, new BounceInterpolator())
                .setViewStateListener(mViewStateListener)             //监听悬浮控件状态改变
                .setPermissionListener(mPermissionListener)           //监听权限申请结果
                .setDesktopShow(true)                        //桌面显示
                .setTag(TAG_PLAY)
                .build();
        show();

        // Controls start offset and transparent, so the showUI call below animates them in and
        // arms the auto-hide timer.
        viewHolder.ivRight.animate().translationY(-100).alpha(0.0f).start();
        viewHolder.ivClose.animate().translationY(-100).alpha(0.0f).start();
        viewHolder.seekBar.animate().translationY(100).alpha(0.0f).start();

        showUI();
        // The play button shows a pause icon while playing and a play icon while paused.
        if (isPlay){
            viewHolder.ivPlay.setBackgroundResource(R.drawable.svg_pause_fill_ffffff);
        }else{
            viewHolder.ivPlay.setBackgroundResource(R.drawable.svg_play_fill_ffffff);
        }
    }

    /**
     * Maps seek bar percent to a position: 40 on a 90000 duration seeks to 36000. Does nothing
     * while the duration is unknown.
     */
    private void seekTo(int progress) {
        if (sumPro > 0) {
            iMediaPlayer.seekTo((long) (((float) progress / 100) * sumPro));
        }
    }

    /**
     * Slides and fades the four controls back into place over 400 ms and marks each VISIBLE when
     * its animation ends. It then restarts the five-second timer that hides them again.
     */
    private void showUI() {
        //显示
        viewHolder.ivRight.animate().translationY(0).alpha(1.0f).setDuration(400).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                try {
                    showUI(viewHolder.ivRight);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
        viewHolder.ivClose.animate().translationY(0).alpha(1.0f).setDuration(400).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                try {
                    showUI(viewHolder.ivClose);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
        viewHolder.ivPlay.animate().alpha(1.0f).setDuration(400).setListener(new AnimatorListenerAdapter() {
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
        viewHolder.seekBar.animate().translationY(0).alpha(1.0f).setDuration(400).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                try {
                    showUI(viewHolder.seekBar);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();

        // Cancelling the pending hide first means repeated taps keep the controls up for five
        // seconds after the last one.
        if (disposable != null) {
            disposable.dispose();
        }

        Observable.timer(5, TimeUnit.SECONDS).compose(CutilsKt.applySchedulers()).subscribe(new MyObserver<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                disposable = d;
            }

            @Override
            public void onNext(Long tick) {
                super.onNext(tick);
                hideUI();
            }
        });
    }

    /**
     * Cancels any pending auto-hide so it cannot fire again. It then slides the top buttons up and
     * the seek bar down by 100 while fading them, and sets each GONE when its animation ends.
     */
    private void hideUI() {
        if (disposable != null) {
            disposable.dispose();
        }
        //隐藏
        viewHolder.ivRight.animate().translationY(-100).alpha(0.0f).setDuration(400).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                try {
                    hideUI(viewHolder.ivRight);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
        viewHolder.ivClose.animate().translationY(-100).alpha(0.0f).setDuration(400).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                try {
                    hideUI(viewHolder.ivClose);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
        viewHolder.ivPlay.animate().alpha(0.0f).setDuration(400).setListener(new AnimatorListenerAdapter() {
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

        viewHolder.seekBar.animate().translationY(100).alpha(0.0f).setDuration(400).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                try {
                    hideUI(viewHolder.seekBar);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * The permission result is only logged.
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
     * Only onClick changes anything; the other callbacks just log.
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

        // A tap on the window first syncs the play icon with the player's real state. It then
        // toggles the controls, using ivRight's opacity as the shown or hidden flag.
        @Override
        public void onClick() {
            //播放和暂停图片
            if (iMediaPlayer != null && iMediaPlayer.isPlaying()) {
                viewHolder.ivPlay.setBackgroundResource(R.drawable.svg_pause_fill_ffffff);
            } else {
                viewHolder.ivPlay.setBackgroundResource(R.drawable.svg_play_fill_ffffff);
            }
            if (viewHolder.ivRight.getAlpha() == 1) {
                hideUI();
            } else {
                showUI();
            }
        }
    };

    /**
     * Disposes both timers before stopping and dropping the player, so no tick or hide runs
     * against a cleared player. Resetting sumPro makes seekTo a no-op, and an exception while
     * destroying the window is printed rather than thrown.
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
     * show, hide and isShow look the window up by tag; with no window they do nothing or return
     * false.
     */
    public void show() {
        if (FloatWindow.get(TAG_PLAY) != null) {
            FloatWindow.get(TAG_PLAY).show();
        }
    }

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
     * Called when the fade-in and fade-out animations end, so hidden controls leave the layout and
     * shown ones return.
     */
    public void showUI(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public void hideUI(View view) {
        view.setVisibility(View.GONE);
    }

    /**
     * Views of view_play_video_min, looked up once by id when the window is built.
     */
    static class ViewHolder {
        IjkVideoView ijkViedo;
        AppCompatImageView ivClose;
        AppCompatImageView ivRight;
        AppCompatImageView ivPlay;
        IndicatorSeekBar seekBar;
        RelativeLayout rl;

        ViewHolder(View v) {
            ijkViedo = (IjkVideoView) v.findViewById(R.id.ijkViedo);
            ivClose = (AppCompatImageView) v.findViewById(R.id.ivClose);
            ivRight = (AppCompatImageView) v.findViewById(R.id.ivRight);
            ivPlay = (AppCompatImageView) v.findViewById(R.id.ivPlay);
            seekBar = (IndicatorSeekBar) v.findViewById(R.id.seekbar);
            rl = (RelativeLayout) v.findViewById(R.id.rl);
        }
    }

    public void showLoading() {
    }

    public void hideLoading() {
    }
}
