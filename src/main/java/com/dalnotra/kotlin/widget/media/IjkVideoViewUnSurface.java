/*
 * Plays media from a Uri with one IjkMediaPlayer and exposes it as a
 * MediaController.MediaPlayerControl. Two fields track state: mCurrentState is what the player has
 * reached, and mTargetState is what the caller asked for. setVideoURI stores the address, and
 * openVideo builds a new player that prepares asynchronously. start and seekTo calls made before
 * preparation are kept and replayed by the prepared callback. Completion, errors and info reach
 * the listeners set here, an attached IMediaController drives this view, and subclasses can hook
 * player creation through onPlayerCreated.
 */
package com.dalnotra.kotlin.widget.media;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.MediaController;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * 不带画面的播放视图，只播放声音
 */
public class IjkVideoViewUnSurface extends FrameLayout implements MediaController.MediaPlayerControl {
    private static final String TAG = "IjkVideoViewUnSurface";

    protected static final int STATE_ERROR = -1;
    protected static final int STATE_IDLE = 0;
    protected static final int STATE_PREPARING = 1;
    protected static final int STATE_PREPARED = 2;
    protected static final int STATE_PLAYING = 3;
    protected static final int STATE_PAUSED = 4;
    protected static final int STATE_PLAYBACK_COMPLETED = 5;

    private Uri mUri;
    protected IjkMediaPlayer mMediaPlayer;
    private int mCurrentState = STATE_IDLE;
    /**
     * Records what the caller last asked for, so a start() made before preparation can be
     * replayed.
     */
    private int mTargetState = STATE_IDLE;
    /**
     * Milliseconds to seek to once the player is prepared; 0 means no seek is pending.
     */
    private long mSeekWhenPrepared;

    private IMediaController mMediaController;
    private IMediaPlayer.OnPreparedListener mOnPreparedListener;
    private IMediaPlayer.OnCompletionListener mOnCompletionListener;
    private IMediaPlayer.OnInfoListener mOnInfoListener;

    public IjkVideoViewUnSurface(Context context) {
        super(context);
    }

    public IjkVideoViewUnSurface(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IjkVideoViewUnSurface(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setVideoPath(String path) {
        setVideoURI(Uri.parse(path));
    }

    public void setVideoURI(Uri uri) {
        mUri = uri;
        // A new address drops any seek left over from the previous one.
        mSeekWhenPrepared = 0;
        openVideo();
        requestLayout();
        invalidate();
    }

    protected void openVideo() {
        if (mUri == null) {
            return;
        }
        // release(false) frees the old player but keeps mTargetState, so a start() asked for
        // earlier still plays the new source once it is prepared.
        release(false);
        mMediaPlayer = new IjkMediaPlayer();
        mMediaPlayer.setOnPreparedListener(mp -> {
            // Set first, so the seekTo and start below pass isInPlaybackState and act on the
            // player instead of being stored again.
            mCurrentState = STATE_PREPARED;
            if (mOnPreparedListener != null) {
                mOnPreparedListener.onPrepared(mp);
            }
            if (mMediaController != null) {
                mMediaController.setEnabled(true);
            }
            if (mSeekWhenPrepared != 0) {
                seekTo((int) mSeekWhenPrepared);
            }
            if (mTargetState == STATE_PLAYING) {
                start();
            }
        });
        mMediaPlayer.setOnCompletionListener((mp, error) -> {
            // After an error, isInPlaybackState stays false until the next openVideo. A completed
            // state still counts as playable, so start() will call the player again.
            mCurrentState = error ? STATE_ERROR : STATE_PLAYBACK_COMPLETED;
            mTargetState = mCurrentState;
            if (mMediaController != null) {
                mMediaController.hide();
            }
            if (mOnCompletionListener != null) {
                mOnCompletionListener.onCompletion(mp, error);
            }
        });
        // Reports false, meaning not handled, when no info listener is set.
        mMediaPlayer.setOnInfoListener((mp, what, extra) -> mOnInfoListener != null && mOnInfoListener.onInfo(mp, what, extra));
        // The hook runs before setDataSource, so a subclass can attach a display first.
        onPlayerCreated(mMediaPlayer);
        try {
            mMediaPlayer.setDataSource(mUri.toString());
            mMediaPlayer.prepareAsync();
            // PREPARING is set only once prepareAsync has returned. attachMediaController then
            // leaves the controller disabled until the prepared callback enables it.
            mCurrentState = STATE_PREPARING;
            attachMediaController();
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            // Any of these failures marks both states as errors and reports through the completion
            // listener with error true, the same way a playback error arrives.
            Log.w(TAG, "Unable to open content: " + mUri, e);
            mCurrentState = STATE_ERROR;
            mTargetState = STATE_ERROR;
            if (mOnCompletionListener != null) {
                mOnCompletionListener.onCompletion(mMediaPlayer, true);
            }
        }
    }

    /**
     * 播放器建好、还未设置数据源时调用
     */
    protected void onPlayerCreated(IjkMediaPlayer player) {
    }

    public void setMediaController(IMediaController controller) {
        if (mMediaController != null) {
            // The old controller is hidden before it is dropped.
            mMediaController.hide();
        }
        mMediaController = controller;
        attachMediaController();
    }

    private void attachMediaController() {
        // Does nothing until a player exists; openVideo calls it again after creating one.
        if (mMediaPlayer != null && mMediaController != null) {
            mMediaController.setMediaPlayer(this);
            // Anchored to the parent view when there is one, otherwise to this view.
            mMediaController.setAnchorView(getParent() instanceof android.view.View ? (android.view.View) getParent() : this);
            mMediaController.setEnabled(isInPlaybackState());
        }
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener l) {
        mOnPreparedListener = l;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener l) {
        mOnCompletionListener = l;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener l) {
        mOnInfoListener = l;
    }

    public void stopPlayback() {
        if (mMediaPlayer != null) {
            // Unlike release(false), this stops the player first and resets the target state as
            // well.
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
            mCurrentState = STATE_IDLE;
            mTargetState = STATE_IDLE;
        }
    }

    /**
     * release the media player in any state
     */
    public void release(boolean clearTargetState) {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
            mCurrentState = STATE_IDLE;
            if (clearTargetState) {
                mTargetState = STATE_IDLE;
            }
        }
    }

    @Override
    public void start() {
        if (isInPlaybackState()) {
            mMediaPlayer.start();
            mCurrentState = STATE_PLAYING;
        }
        // Recorded even when the player is not yet playable, so the prepared callback can start
        // playback later.
        mTargetState = STATE_PLAYING;
    }

    @Override
    public void pause() {
        if (isInPlaybackState() && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            mCurrentState = STATE_PAUSED;
        }
        // Recorded even before preparation, which keeps the prepared callback from starting
        // playback.
        mTargetState = STATE_PAUSED;
    }

    @Override
    public int getDuration() {
        if (isInPlaybackState()) {
            return (int) mMediaPlayer.getDuration();
        }
        // Returns -1 while no duration is known, for example during preparation.
        return -1;
    }

    @Override
    public int getCurrentPosition() {
        if (isInPlaybackState()) {
            return (int) mMediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    @Override
    public void seekTo(int msec) {
        if (isInPlaybackState()) {
            mMediaPlayer.seekTo(msec);
            mSeekWhenPrepared = 0;
        } else {
            // Stored and replayed by the prepared callback; a later seek overwrites an earlier
            // one.
            mSeekWhenPrepared = msec;
        }
    }

    @Override
    public boolean isPlaying() {
        return isInPlaybackState() && mMediaPlayer.isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        return 0;
    }

    protected boolean isInPlaybackState() {
        // True only while a player exists and the state is PREPARED, PLAYING, PAUSED or
        // PLAYBACK_COMPLETED.
        return mMediaPlayer != null
                && mCurrentState != STATE_ERROR
                && mCurrentState != STATE_IDLE
                && mCurrentState != STATE_PREPARING;
    }

    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }

    @Override
    public int getAudioSessionId() {
        return 0;
    }
}
