/*
 * Bound service that wraps one MediaPlayer for audio playback and registers itself as that
 * player's prepared, buffering, completion and error listener. Clients bind through IServiceBinder
 * and call play(url), which resets the player and prepares it asynchronously. onPrepared then
 * starts playback and reports the duration, unless shouldStop is set. currentTime keeps the last
 * known position; getCurrPosition, pause and seekTo update it, and resume and onCompletion read
 * it. isPrepared records whether a prepared source is loaded.
 */
package cc.velnomex.kymeditation.services;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.IOException;

public class MusicService extends Service implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener {
    private static final String TAG = "MusicService";

    /**
     * Playback position in milliseconds. onCompletion resets it to 0 after it reports the end of a
     * track.
     */
    private int currentTime;

    private MediaPlayer mMediaPlayer;

    private final IServiceBinder mIServiceBinder = new IServiceBinder();
    private OnMediaPlayerListener onMediaPlayerListener;
    private OnProgressUpdateListener onProgressListener;
    /**
     * Set true in onPrepared and false in play and setShouldStop.
     */
    private boolean isPrepared = false;
    /**
     * Holds the last duration that getMax read.
     */
    private int max;
    /**
     * Cleared on bind and rebind. While it is true, onPrepared does not start a freshly prepared
     * source.
     */
    private boolean shouldStop;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e(TAG, "onCreate");

        initMediaPlayer();


    }

    private void initMediaPlayer() {
        mMediaPlayer = new MediaPlayer();

        mMediaPlayer.setOnPreparedListener(this);
        mMediaPlayer.setOnBufferingUpdateListener(this);
        mMediaPlayer.setOnCompletionListener(this);
        mMediaPlayer.setOnErrorListener(this);


    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding clears the stop request so a new client can play again.
        shouldStop = false;
        return mIServiceBinder;
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
        shouldStop = false;
        Log.e(TAG, "onRebind");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // The start command goes to the analytics helper before the default handling.
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        return super.onStartCommand(intent, flags, startId);
    }


    public class IServiceBinder extends Binder {

        public MusicService getMusicService() {

            return MusicService.this;
        }
    }

    public void setShouldStop(boolean shouldStop) {
        this.shouldStop = shouldStop;
        // stop is called only after a source has been prepared, so an idle or reset player is
        // never stopped here.
        if (mMediaPlayer != null && isPrepared) {
            mMediaPlayer.stop();
            isPrepared = false;
        }
    }

    public interface OnProgressUpdateListener {
        void onProgressUpdate();
    }

    public void setOnProgressListener(OnProgressUpdateListener listener) {
        onProgressListener = listener;
    }

    public void setOnMediaPlayerListener(OnMediaPlayerListener listener) {
        onMediaPlayerListener = listener;
    }


    @Override
    public void onPrepared(MediaPlayer mp) {

        // If a stop was requested during preparation, the source is not started and isPrepared
        // stays false.
        if (shouldStop) return;
        isPrepared = true;
        mp.start();
        // This local max shadows the field, so the field stays unchanged until getMax queries the
        // player.
        int max = mp.getDuration();
        if (onMediaPlayerListener != null) onMediaPlayerListener.onPrepared(max);

    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {

        LogUtils.e("onBufferingUpdate  percent >>" + percent);
        if (onMediaPlayerListener != null) onMediaPlayerListener.onBufferingUpdate(percent);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {

        LogUtils.e("音乐播放完毕");
        if (mMediaPlayer != null && !mMediaPlayer.isPlaying()) {
            int duration = mMediaPlayer.getDuration();
            // A non-positive duration ends the callback without notifying anyone.
            if (duration <= 0) {
                return;
            }
            // Completion is reported only if a position was recorded earlier by getCurrPosition,
            // pause or seekTo. If no client polled the position during playback, currentTime stays
            // 0 and the listener is never told.
            if (onMediaPlayerListener != null && currentTime > 0) {
                onMediaPlayerListener.onCompletion();
                currentTime = 0;
            }
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {

        LogUtils.e(" onError  ");
        // reset returns the player to idle so play can load a new source. Returning false makes
        // MediaPlayer also call onCompletion, which then checks the duration.
        if (mMediaPlayer != null) mMediaPlayer.reset();
        if (onMediaPlayerListener != null) onMediaPlayerListener.onError();
        return false;
    }

    public interface OnMediaPlayerListener {
        void onPrepared(long duration);

        void onCompletion();

        void onBufferingUpdate(int percent);

        void onError();
    }

    public long getCurrPosition() {

        // The position is refreshed only while playing; when paused, the value saved by pause is
        // returned.
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            currentTime = mMediaPlayer.getCurrentPosition();
            LogUtils.i("当前播放位置 : " + currentTime);
        }

        return currentTime;
    }


    public void seekTo(int time) {

        // currentTime is stored even when there is no player, so a later resume seeks to it.
        currentTime = time;
        if (mMediaPlayer != null) {
            mMediaPlayer.seekTo(time);
        }
    }

    public void play(String audio) {
        isPrepared = false;
        // setDataSource is accepted only on an idle player, so the reset must come first.
        mMediaPlayer.reset();
        try {
            mMediaPlayer.setDataSource(getApplicationContext(), Uri.parse(audio));
            mMediaPlayer.prepareAsync();
        } catch (IOException e) {
            // After an IOException nothing is prepared, and isPrepared stays false.
            ToastUtils.showShort("网络错误,播放失败");
        }
    }

    public boolean isPlaying() {
        return mMediaPlayer != null && mMediaPlayer.isPlaying();
    }

    public void resume() {
        mMediaPlayer.start();
        // A saved position of 0 skips the seek. For example, pausing at 30000 ms makes resume
        // start and then seek to 30000.
        if (currentTime > 0) {
            mMediaPlayer.seekTo(currentTime);
        }
    }

    public void pause() {
        if (mMediaPlayer.isPlaying()) {
            currentTime = mMediaPlayer.getCurrentPosition();
            mMediaPlayer.pause();
        }
    }

    public void stop() {
        mMediaPlayer.stop();
    }

    public int getMax() {
        if (mMediaPlayer != null) {
            max = mMediaPlayer.getDuration();
        }
        return max;
    }

    public boolean isPrepared() {
        return isPrepared;
    }

    @Override
    public void onDestroy() {
        // The player is stopped if it is playing, then released and set to null. Exceptions are
        // printed so super.onDestroy still runs.
        try {
            if (mMediaPlayer != null) {
                if (mMediaPlayer.isPlaying()) {
                    mMediaPlayer.stop();
                }
                mMediaPlayer.release();
                mMediaPlayer = null;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onDestroy();
    }
}
