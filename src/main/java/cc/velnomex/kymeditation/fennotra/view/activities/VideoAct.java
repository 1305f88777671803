/*
 * Plays a video full screen, starting from the URL, position and play state passed in the intent
 * extras. initListener sets up the IjkVideoView; when the player is prepared it starts, seeks to
 * the saved position, and pauses 300 ms later if the passed state was not 1. A one-second ticker
 * moves the seek bar while the video plays. The overlay controls fade in and out, and a
 * five-second timer hides them again. Each exit path posts an EventBus event carrying the play
 * state and position, or opens the floating window, and then calls destroy. initListener uses
 * viewHolder, so initView must run before it.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.dialog.PlayVideoWindowManager;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;

import com.dalnotra.kotlin.commom.eventbus.Event;
import com.dalnotra.kotlin.utils.CutilsKt;
import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.utils.MyObserver;
import com.dalnotra.kotlin.utils.permission.OverlayPermission;
import com.dalnotra.kotlin.widget.media.IjkVideoView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class VideoAct extends CBaseAct {

    /**
     * Duration reported by the player; 0 until known, and seeking and seek bar updates are skipped
     * while it is 0.
     */
    private long sumPro = 0;
    /**
     * Start position taken from the "position" extra, 0 by default; it is applied once the player
     * is prepared.
     */
    private long progress = 0;
    private String url = "";
    /**
     * Requested play state. Until the player exists it decides the play/pause icon and whether to
     * pause after preparing.
     */
    private boolean isPLay = true;
    /**
     * The five-second auto-hide timer started by showUI.
     */
    private Disposable disposable;
    /**
     * The one-second progress ticker started in initListener.
     */
    private Disposable proDisposable;
    private Context mContext;
    private IMediaPlayer iMediaPlayer;
    private ViewHolder viewHolder;
    /**
     * Set when overlay permission is granted from the request dialog; onResume reads it and clears
     * it.
     */
    private boolean isApplyPermissionEvent=false;

    @Override
    protected int bindLayout() {
        return R.layout.view_play_video;
    }

    @Override
    protected void initView() {
        showLoading();
        // Full screen, and the screen stays on while this activity is shown.
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        getWindow().setAttributes(attrs);
        // On API 14 and above, also hide the navigation bar and lay out in immersive full screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_IMMERSIVE);
        }

        viewHolder = new ViewHolder(this);

        // Controls start 100 px away from their resting place and fully transparent, so showUI can
        // slide them in: the top icons come down and the seek bar comes up.
        viewHolder.ivRight.animate().translationY(-100).alpha(0).start();
        viewHolder.ivClose.animate().translationY(-100).alpha(0).start();
        viewHolder.rlSeekBar.animate().translationY(100).alpha(0).start();
        showUI();
        // Chosen from isPLay because no player exists yet at this point.
        if (isPLay) {
            viewHolder.ivPlay.setBackgroundResource(R.drawable.svg_pause_fill_ffffff);
        } else {
            viewHolder.ivPlay.setBackgroundResource(R.drawable.svg_play_fill_ffffff);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        url = getIntent().getStringExtra("url");
        progress = getIntent().getLongExtra("position", 0);
        // A missing "status" defaults to 1, which means play; any other value starts paused.
        isPLay = 1 == getIntent().getIntExtra("status", 1);
    }

    @Override
    protected void initListener() {

        viewHolder.ivRecover.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                // Does nothing until the player has been prepared.
                if (iMediaPlayer != null) {
                    int status = iMediaPlayer.isPlaying() ? 1 : 0;
                    long pos = iMediaPlayer.getCurrentPosition();
                    EventBus.getDefault().post(new Event.OpenH5VideoEvent(status, pos));
                    finish();
                }

            }
        });
        viewHolder.rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Before preparing, the icon follows the requested state; after that it follows
                // the player's real state.
                if (iMediaPlayer == null ? isPLay : iMediaPlayer.isPlaying()) {
                    viewHolder.ivPlay.setBackgroundResource(R.drawable.svg_pause_fill_ffffff);
                } else {
                    viewHolder.ivPlay.setBackgroundResource(R.drawable.svg_play_fill_ffffff);
                }
                // ivRight shows whether the controls are up: it becomes VISIBLE at the end of the
                // show animation and GONE at the end of the hide animation.
                if (viewHolder.ivRight.isShown()) {
                    hideUI();
                } else {
                    showUI();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        viewHolder.ivRight.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {

                // The floating window needs overlay permission; without it, permission is
                // requested, and a grant only sets the flag that onResume acts on.
                if (OverlayPermission.getInstance().checkPermission(act)) {
                    toMinVideo();
                } else {
                    //弹出授权弹窗，去授权
                    OverlayPermission.getInstance().applyPermission(act,
                            new OverlayPermission.OnPermissionResult() {
                        @Override
                        public void onResult(boolean isGranted) {
                            if (isGranted) {
                                isApplyPermissionEvent = true;
                            }
                        }
                    });

                }
            }
        });
        viewHolder.ivPlay.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                // A tap always brings the controls back and restarts the auto-hide timer, even
                // before the player is ready.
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
        });


        viewHolder.ivClose.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                // If the player was never prepared, the close event reports not playing and
                // position 0.
                boolean isPlay = false;
                long pos = 0;
                if (iMediaPlayer != null) {
                    isPlay = iMediaPlayer.isPlaying();
                    pos = iMediaPlayer.getCurrentPosition();
                }
                EventBus.getDefault().post(new Event.ClosePIPEvent(isPlay ? 1 : 0, pos));

                destroy();

            }
        });

        viewHolder.ijkViedo.setVideoPath(url);
        viewHolder.ijkViedo.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(final IMediaPlayer mp) {
                // The player is stored only here, so every handler that checks iMediaPlayer for
                // null waits for this point.
                sumPro = mp.getDuration();
                iMediaPlayer = mp;
                mp.start();
                // Playback is started first and then seeked to the saved position, or to 0 when
                // none was given.
                if (progress > 0) {
                    iMediaPlayer.seekTo(progress);
                } else {
                    iMediaPlayer.seekTo(0);
                }
                if (!isPLay) {
                    // The pause comes after a 300 ms delay, not at once. The seek bar is set here
                    // because the ticker only updates while playing: for example, position 50000
                    // of a 200000 duration gives 25.
                    viewHolder.ijkViedo.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mp.pause();

                            if (progress>0 && sumPro > 0) {
                                viewHolder.seekBar.setProgress((float) (((iMediaPlayer.getCurrentPosition() / (sumPro * 1.0)) * 100)));
                            }                        }
                    },300);

                }
                // Dismisses the loading dialog shown in initView.
                hideLoading();
            }
        });

        viewHolder.ijkViedo.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer iMediaPlayer, boolean error) {
                viewHolder.ivPlay.setBackgroundResource(R.drawable.svg_play_fill_ffffff);
                // Uses the activity's field, which the callback parameter of the same name hides;
                // destroy then stops playback and finishes before PlayFinishEvent is posted.
                VideoAct.this.iMediaPlayer.seekTo(0);
                destroy();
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

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

                // The bar's progress is a percentage from 0 to 100, turned into a position by
                // seekTo.
                seekTo(seekBar.getProgress());
            }
        });

        // Any earlier ticker is disposed so that only one keeps running.
        if (proDisposable != null) {proDisposable.dispose();}
        Observable.interval(1, TimeUnit.SECONDS)
                .compose(CutilsKt.<Long>applySchedulers())
                .subscribe(new MyObserver<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        proDisposable = d;
                    }

                    @Override
                    public void onNext(Long tick) {
                        super.onNext(tick);
                        // Updates only while playing; if the duration is still 0 on a tick, that
                        // tick only reads the duration, and the bar moves from the next tick on.
                        if (iMediaPlayer != null) {
                            if (iMediaPlayer.isPlaying()) {
                                if (sumPro == 0) {
                                    sumPro = iMediaPlayer.getDuration();
                                } else {
                                    // Percentage of position to duration, for example 30000 of
                                    // 120000 gives 25.
                                    viewHolder.seekBar.setProgress((float) (((iMediaPlayer.getCurrentPosition() / (sumPro * 1.0)) * 100)));
                                }
                            }
                        }
                    }
                });
    }


    /**
     * Turns a percentage into a position: with a duration of 120000, progress 25 seeks to 30000.
     * sumPro becomes non-zero only in places where iMediaPlayer is already set, so the check also
     * keeps the player from being null.
     */
    private void seekTo(int progress) {
        if (sumPro > 0) {
            iMediaPlayer.seekTo((long) (sumPro * (progress / 100f)));
        }
    }


    /**
     * Run at the end of each show animation, so a control becomes VISIBLE only once it has fully
     * appeared.
     */
    public void showUI(View v) {
        v.setVisibility(View.VISIBLE);
    }

    /**
     * Run at the end of each hide animation; GONE also makes ivRight.isShown() false for the tap
     * toggle.
     */
    public void hideUI(View v) {
        v.setVisibility(View.GONE);
    }


    /**
     * Animates the four controls back to their resting place at full opacity over 200 ms, then
     * starts the five-second timer that calls hideUI.
     */
    private void showUI() {
        viewHolder.ivRight.animate().translationY(0).alpha(1).setDuration(200).setListener(new AnimatorListenerAdapter() {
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
        viewHolder.ivClose.animate().translationY(0).alpha(1).setDuration(200).setListener(new AnimatorListenerAdapter() {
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

        // Disposing the earlier timer first means repeated taps extend the five-second window
        // instead of stacking hide calls.
        if (disposable != null) {
            disposable.dispose();
        }
        Observable.timer(5, TimeUnit.SECONDS)
                .compose(CutilsKt.<Long>applySchedulers())
                .subscribe(new MyObserver<Long>() {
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
     * Cancels the pending auto-hide, then slides and fades the controls out over 200 ms; ivPlay
     * only fades.
     */
    private void hideUI() {

        if (disposable != null) disposable.dispose();
        viewHolder.ivRight.animate().translationY(-100).alpha(0).setDuration(200).setListener(new AnimatorListenerAdapter() {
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
        viewHolder.ivClose.animate().translationY(-100).alpha(0).setDuration(200).setListener(new AnimatorListenerAdapter() {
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


    /**
     * Shared exit path for close, completion, back and the floating window: both timers are
     * disposed and the player is stopped before the activity finishes.
     */
    @Override
    public void destroy() {
        if (disposable != null) disposable.dispose();
        if (proDisposable != null) {proDisposable.dispose();}
        if (iMediaPlayer != null) iMediaPlayer.stop();
        finish();

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    public void onBackPressed() {
        // Timers and the player are released here too, after the default back handling.
        super.onBackPressed();
        destroy();
    }

    /**
     * Shown from initView and dismissed once the player is prepared.
     */
    public void showLoading() {
        showProgressDialog();
    }

    public void hideLoading() {
        dismissProgressDialog();
    }


    /**
     * Looks up the player view and the controls by id once; it is built in initView, and every
     * handler reads views through it.
     */
    static class ViewHolder {
        IjkVideoView ijkViedo;
        AppCompatImageView ivClose;
        AppCompatImageView ivRight;
        AppCompatImageView ivPlay;
        IndicatorSeekBar seekBar;
        RelativeLayout rlSeekBar;
        RelativeLayout rl;
        AppCompatImageView ivRecover;

        ViewHolder(VideoAct act) {
            ijkViedo = act.findViewById(R.id.ijkViedo);
            ivClose = act.findViewById(R.id.ivClose);
            ivRight = act.findViewById(R.id.ivRight);
            ivPlay = act.findViewById(R.id.ivPlay);
            seekBar = act.findViewById(R.id.seekbar);
            rlSeekBar = act.findViewById(R.id.rlSeekBar);
            rl = act.findViewById(R.id.rl);
            ivRecover = act.findViewById(R.id.ivRecover);
        }
    }

    /**
     * Permission is checked again here because the grant callback only set the flag; the flag is
     * cleared whether or not the window opens.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if(isApplyPermissionEvent){
            if(OverlayPermission.getInstance().checkPermission(this)){
               toMinVideo();
            }
        }
        isApplyPermissionEvent=false;
    }

    /**
     * Does nothing until the player has been prepared.
     */
    private void toMinVideo(){
        if (iMediaPlayer != null) {
            // The play state and position are read before destroy() stops the player.
            boolean isPlay = iMediaPlayer.isPlaying();
            long pos = iMediaPlayer.getCurrentPosition();
            destroy();
            // The floating window gets the URL, the position and the play state read above.
            PlayVideoWindowManager.getInstance().showFloatWindow(VideoAct.this, url,
                    pos, isPlay);
        }
    }

    /**
     * Runs on the main thread; a null event is ignored, and only an event tagged 75 copies its
     * progress, url and status into the fields below.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApplyPermissionEvent(Event.ApplyPermissionEvent event) {
        if (null == event) {return;}
        if (event.getTag() == 75) {
            videoPos = event.progress;
            videoUrl = event.url;
            videoStatus = event.status;
        }

    }


    /**
     * Assigned only in onApplyPermissionEvent.
     */
    private long videoPos;
    private String videoUrl;
    private int videoStatus;

}
