/*
 * Adds a full-size SurfaceView as a child and keeps the parent class's IjkMediaPlayer drawing into
 * it. The surface and the player may appear in either order. surfaceCreated hands the holder to a
 * player that already exists, and onPlayerCreated hands a stored holder to a new player, so both
 * orders end with the player attached. When the surface is destroyed, the display is cleared.
 * buildTimeMilli is a separate formatting helper.
 */
package com.dalnotra.kotlin.widget.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.Locale;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * 带画面的播放视图：在 IjkVideoViewUnSurface 上加一个 SurfaceView 显示视频
 */
public class IjkVideoView extends IjkVideoViewUnSurface {
    private SurfaceHolder mSurfaceHolder;

    public IjkVideoView(Context context) {
        super(context);
        initSurface(context);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSurface(context);
    }

    public IjkVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSurface(context);
    }

    private void initSurface(Context context) {
        SurfaceView surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                mSurfaceHolder = holder;
                if (mMediaPlayer != null) {
                    mMediaPlayer.setDisplay(holder);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Cleared so that a player created later is not given a destroyed surface.
                mSurfaceHolder = null;
                if (mMediaPlayer != null) {
                    mMediaPlayer.setDisplay(null);
                }
            }
        });
    }

    /**
     * 毫秒转为 mm:ss，超过一小时为 HH:mm:ss
     */
    public String buildTimeMilli(long millis) {
        // Example: 3725000 ms is 3725 s, which is 1 hour, 2 minutes and 5 seconds, giving
        // 01:02:05; 65000 ms gives 01:05. Fractions of a second are dropped.
        long totalSeconds = millis / 1000;
        long hours = totalSeconds / 3600;
        long minutes = totalSeconds % 3600 / 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    @Override
    protected void onPlayerCreated(IjkMediaPlayer player) {
        if (mSurfaceHolder != null) {
            player.setDisplay(mSurfaceHolder);
        }
    }
}
