// Stand-in for ijkplayer (tv.danmaku.ijk.media.player): its decoder is native, so this player plays through Android's MediaPlayer.
package tv.danmaku.ijk.media.player;

import android.media.MediaPlayer;
import android.view.SurfaceHolder;

import java.io.IOException;

public class IjkMediaPlayer implements IMediaPlayer {
    private final MediaPlayer player = new MediaPlayer();

    /** The native libraries; nothing to load here. */
    public static void loadLibrariesOnce(Object libLoader) {
    }

    /**
     * Empty in this stub, whereas ijkplayer's version is a native call that starts profiling.
     */
    public static void native_profileBegin(String libName) {
    }

    public void setDataSource(String path) throws IOException {
        player.setDataSource(path);
    }

    public void prepareAsync() {
        player.prepareAsync();
    }

    public void setDisplay(SurfaceHolder holder) {
        player.setDisplay(holder);
    }

    public void release() {
        player.release();
    }

    public void setOnPreparedListener(final OnPreparedListener listener) {
        player.setOnPreparedListener(listener == null ? null : mp -> listener.onPrepared(this));
    }

    public void setOnCompletionListener(final OnCompletionListener listener) {
        if (listener == null) {
            player.setOnCompletionListener(null);
            player.setOnErrorListener(null);
            return;
        }
        player.setOnCompletionListener(mp -> listener.onCompletion(this, false));
        player.setOnErrorListener((mp, what, extra) -> {
            listener.onCompletion(this, true);
            return true;
        });
    }

    public void setOnInfoListener(final OnInfoListener listener) {
        player.setOnInfoListener(listener == null ? null : (mp, what, extra) -> listener.onInfo(this, what, extra));
    }

    @Override
    public void start() {
        player.start();
    }

    @Override
    public void pause() {
        player.pause();
    }

    @Override
    public void stop() {
        player.stop();
    }

    @Override
    public void seekTo(long msec) {
        // The position is cast to int for MediaPlayer, so values above about 24.8 days wrap;
        // ijkplayer passes the long through.
        player.seekTo((int) msec);
    }

    @Override
    public boolean isPlaying() {
        return player.isPlaying();
    }

    @Override
    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return player.getDuration();
    }
}
