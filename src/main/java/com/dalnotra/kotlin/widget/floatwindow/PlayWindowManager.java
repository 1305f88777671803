/*
 * Shows a full-width mini player bar as a floating window tagged "ky_play" near the bottom of the
 * screen, with a title, an optional subtitle and icon, a play/pause button, a close area and a
 * tappable body. The clicks do not drive playback themselves: they post EventBus events and swap
 * the button image, and they read the "audio_is_play" flag from SPUtils to pick which one.
 * showFloatWindow builds the window and starts a one-second poll that compares the stored play
 * position with timeAll, and destroyFloatWindow stops that poll, removes the window and posts
 * PlayMinStatusEvent(false). The other public methods find the window by its tag, so they do
 * nothing, or return false, until a window has been built.
 */
package com.dalnotra.kotlin.widget.floatwindow;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.dalnotra.kotlin.R;
import com.dalnotra.kotlin.base.BaseKotlinApp;
import com.dalnotra.kotlin.commom.eventbus.Event;
import com.dalnotra.kotlin.utils.CutilsKt;
import com.dalnotra.kotlin.utils.JLog;
import com.dalnotra.kotlin.utils.JumpTargetUtil;
import com.dalnotra.kotlin.utils.SPUtils;
import com.dalnotra.kotlin.utils.SimpleObserver;
import com.dalnotra.kotlin.utils.UIUtils;
import com.dalnotra.kotlin.widget.img.ImageLoader;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.yhao.floatwindow.FloatWindow;
import com.yhao.floatwindow.IFloatWindow;
import com.yhao.floatwindow.PermissionListener;
import com.yhao.floatwindow.ViewStateListener;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 迷你播放栏
 */
public class PlayWindowManager {


    private static final String TAG = PlayWindowManager.class.getSimpleName();
    /**
     * Single shared instance, so every caller works on the same window, context, view holder and
     * poll.
     */
    private static PlayWindowManager mInstance;

    /**
     * Double-checked creation under the class lock, so the constructor runs once even if the first
     * calls race.
     */
    public static PlayWindowManager getInstance() {
        if (mInstance == null) {
            synchronized (PlayWindowManager.class) {
                if (mInstance == null) {
                    mInstance = new PlayWindowManager();
                }
            }
        }
        return mInstance;
    }


    private PlayWindowManager() {

    }


    /**
     * Context from the latest showFloatWindow call; the click handlers and the poll read it later,
     * after that call has returned.
     */
    private Context mContext;


    /**
     * Converts y from dp to px, moves the existing window to that offset if there is one, and
     * returns the px value whether or not a window exists.
     */
    public int setY(Context mContext, int y) {
        if (FloatWindow.get("ky_play") != null) {
            IFloatWindow iFloatWindow = FloatWindow.get("ky_play");
            assert iFloatWindow != null;
            iFloatWindow.updateY(UIUtils.INSTANCE.dip2px(mContext, y));
        }
        return UIUtils.INSTANCE.dip2px(mContext, y);
    }


    /**
     * Handle of the one-second progress poll; it is replaced on each build and disposed in
     * destroyFloatWindow.
     */
    private Disposable disposable;
    /**
     * Total duration compared with the stored play position and passed on when the body is tapped.
     */
    private long timeAll;
    /**
     * Last position handled by the poll; starting at -1 means the first tick is processed even
     * when the stored value is still the default 0.
     */
    private long timeLast = -1;

    /**
     * Stores the context and a nonzero timeAll before checking for an existing window, so a
     * repeated call still updates the total used by the poll and by taps on the body.
     */
    public void showFloatWindow(Context mContext, Activity activity, String title, String subTilte, String audioId, String audioId2, String icon, int currentItem, long timeAll, boolean isBgMusicPlay) {
        this.mContext = mContext;
        // A zero total keeps the earlier value: a call with 180000 sets it, and a later call with
        // 0 leaves it at 180000.
        if (timeAll != 0) {
            this.timeAll = timeAll;
        }
        // Only one bar can exist; when one already exists the new title, icon and ids are not
        // applied to it.
        if (FloatWindow.get("ky_play") != null) {
            JLog.e("悬浮窗已经显示");
            return;
        }
        Context context = this.mContext;
        if (context == null) {
            return;
        }
        View view = LayoutInflater.from(this.mContext).inflate(R.layout.view_play_min, null);
        viewHolder = new ViewHolder(view);
        viewHolder.tvTitle.setText(title);
        // The subtitle is prefixed with " - " and set only when non-empty, so an empty one leaves
        // the layout's text.
        if (!TextUtils.isEmpty(subTilte)) {
            viewHolder.tvSub.setText(" - " + subTilte);
        }
        // The icon stays hidden unless a non-empty URL is given.
        viewHolder.iv.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(icon)) {
            viewHolder.iv.setVisibility(View.VISIBLE);
            ImageLoader.INSTANCE.load(this.mContext, icon, viewHolder.iv);
        }

        // The first button image follows the stored flag: the pause image while audio is playing,
        // the play image otherwise.
        boolean audioIsPlay = SPUtils.INSTANCE.getBoolean("audio_is_play", false);
        if (audioIsPlay) {
            ImageLoader.INSTANCE.load(this.mContext, R.mipmap.ic_play_min_pause, viewHolder.ivBtn);
        } else {
            ImageLoader.INSTANCE.load(this.mContext, R.mipmap.ic_play_min_play, viewHolder.ivBtn);
        }

        viewHolder.ivBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read again when the delayed task runs, not at click time, so it
                // reflects any change made during the 400 ms.
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        boolean audioIsPlay = SPUtils.INSTANCE.getBoolean("audio_is_play", false);
                        if (audioIsPlay) {
                            ImageLoader.INSTANCE.load(PlayWindowManager.this.mContext, R.mipmap.ic_play_min_play, viewHolder.ivBtn);
                            EventBus.getDefault().post(new Event.AudioPauseEvent());
                        } else {
                            ImageLoader.INSTANCE.load(PlayWindowManager.this.mContext, R.mipmap.ic_play_min_pause, viewHolder.ivBtn);
                            // The start event carries audioId, or audioId2 when audioId is empty.
                            EventBus.getDefault().post(new Event.AudioStartEvent(!TextUtils.isEmpty(audioId) ? audioId : audioId2));
                        }
                    }
                }, 400);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Closing posts the stop-playback, stop-background-music and window-destroyed events
        // first, then removes the bar.
        viewHolder.llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //1.发送事件给Activity，请求关闭
                EventBus.getDefault().post(new Event.AudioStopPlayBackEvent(true));
                EventBus.getDefault().post(new Event.AudioStopPlayBgMusicEvent(""));
                EventBus.getDefault().post(new Event.PlayWindowDestory());
                //2.关闭悬浮窗
                PlayWindowManager.this.destroyFloatWindow();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        viewHolder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the player screen with the same ids and the current total, then removes
                // the bar 500 ms later, so the bar stays up while that screen starts.
                JumpTargetUtil.INSTANCE.toPlayAudioAct(PlayWindowManager.this.mContext, audioId, currentItem, audioId2, PlayWindowManager.this.timeAll, true, isBgMusicPlay, icon);
                viewHolder.root.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PlayWindowManager.this.destroyFloatWindow();
                    }
                }, 500);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Screen-wide, 44 dp high, bottom gravity offset by dp_48, hidden on the desktop, and
        // filtered by two activity classes looked up by name; the "ky_play" tag is how every other
        // method finds it.
        FloatWindow.with(PlayWindowManager.this.mContext)
                .setView(view)
                .setWidth(UIUtils.INSTANCE.getScreenWidth(this.mContext))
                .setHeight(UIUtils.INSTANCE.dip2px(mContext, 44))
                .setX(0)
                .setY(this.mContext.getResources().getDimensionPixelSize(R.dimen.dp_48))
                .setGravityBottom()
                .setMoveType(1)
                .setViewStateListener(mViewStateListener)  //监听悬浮控件状态改变
                .setPermissionListener(mPermissionListener)  //监听权限申请结果
                .setFilter(true, CutilsKt.getLocalClass("cc.velnomex.ky.psycho.featHome.view.activity.PsychoFeatHomeAct"), CutilsKt.getLocalClass("cc.velnomex.kymeditation.business.home.HomeActivity"))
                .setDesktopShow(false)
                .setCountStartAct(BaseKotlinApp.Companion.getStartCount())
                .setResumeStartAct(BaseKotlinApp.Companion.getResumeCount())
                .setTag("ky_play")
                .build();

        // Stops any earlier poll so only one ticks.
        if (disposable != null) {
            disposable.dispose();
        }
        // SimpleObserver's onSubscribe stores the handle in disposable, which is what lets
        // destroyFloatWindow stop this poll.
        Observable.interval(1, TimeUnit.SECONDS)
                .compose(CutilsKt.applySchedulers())
                .subscribe(new SimpleObserver<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable = d;
                    }

                    @Override
                    public void onNext(Long tick) {
                        // Example: with timeAll 180000, a tick reading 180000 loads the play image
                        // once; later ticks reading the same value return early.
                        long nowTime = SPUtils.INSTANCE.getLong("AUDIO_CUR_PlAY_TIME", 0L);
                        if (timeLast == nowTime) {
                            return;
                        }
                        if (nowTime == PlayWindowManager.this.timeAll) {//播放到末尾，把播放按钮改为播放图片
                            ImageLoader.INSTANCE.load(PlayWindowManager.this.mContext, R.mipmap.ic_play_min_play, viewHolder.ivBtn);
                        }
                        timeLast = nowTime;
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });


        // 通知迷你播放栏已显示
        EventBus.getDefault().post(new Event.PlayMinStatusEvent(true));
    }

    /**
     * 销毁悬浮窗
     */
    public void destroyFloatWindow() {

        // The poll is disposed before the window goes, so no later tick loads an image into the
        // removed bar.
        if (disposable != null) {
            disposable.dispose();
        }

        // Exceptions from removing the window are printed and swallowed, so the closed status
        // event is still posted.
        try {
            if (TextUtils.isEmpty("ky_play")) {
                FloatWindow.destroy();
            } else {
                FloatWindow.destroy("ky_play");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 通知迷你播放栏已关闭
        EventBus.getDefault().post(new Event.PlayMinStatusEvent(false));
    }


    /**
     * show and hide do nothing when no tagged window exists.
     */
    public void show() {
        if (FloatWindow.get("ky_play") != null) {
            FloatWindow.get("ky_play").show();
        }
    }

    public void hide() {
        if (FloatWindow.get("ky_play") != null) {
            FloatWindow.get("ky_play").hide();
        }
    }

    /**
     * Views of the most recently built bar; null until the first show and left set after
     * destroyFloatWindow.
     */
    private ViewHolder viewHolder;

    /**
     * 改变播放按钮
     *
     * @param isShowPlay 是否显示播放图标
     */
    public void changeIcon(boolean isShowPlay) {
        try {
            if (viewHolder != null) {
                viewHolder.ivBtn.setImageResource(isShowPlay ? R.mipmap.ic_play_min_play : R.mipmap.ic_play_min_pause);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * True only when the window exists and is visible; after hide, contain still returns true
     * while this returns false.
     */
    public boolean isShow() {
        if (FloatWindow.get("ky_play") != null) {
            return FloatWindow.get("ky_play").isShowing();
        }
        return false;
    }

    /**
     * True whenever the tagged window exists, shown or hidden.
     */
    public boolean contain() {
        if (FloatWindow.get("ky_play") != null) {
            return true;
        }
        return false;
    }

    /**
     * Both permission callbacks only log the result.
     */
    private PermissionListener mPermissionListener = new PermissionListener() {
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
     * Every state callback only logs or does nothing, so the bar's behaviour comes from the view
     * listeners alone.
     */
    private ViewStateListener mViewStateListener = new ViewStateListener() {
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
        }
    };

    /**
     * Looks up the bar's views by id in the inflated layout; the casts assume the layout uses
     * these view types.
     */
    public static class ViewHolder {
        public View root;
        public AppCompatImageView iv;
        public TextView tvTitle;
        public TextView tvSub;
        public AppCompatImageView ivBtn;
        public View llClose;

        public ViewHolder(View rootView) {
            this.root = rootView.findViewById(R.id.playMinRoot);
            this.iv = (AppCompatImageView) rootView.findViewById(R.id.iv);
            this.tvTitle = (TextView) rootView.findViewById(R.id.tvTitle);
            this.tvSub = (TextView) rootView.findViewById(R.id.tvSub);
            this.ivBtn = (AppCompatImageView) rootView.findViewById(R.id.ivBtn);
            this.llClose = rootView.findViewById(R.id.llClose);
        }
    }
}
