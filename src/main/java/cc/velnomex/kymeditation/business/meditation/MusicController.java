/*
 * Keeps one process-wide MusicController, created lazily by getInstance, whose setCurrPlaying
 * replaces the held Music reference, so passing null clears it.
 */
package cc.velnomex.kymeditation.business.meditation;

import cc.velnomex.kymeditation.bean.courses.Music;

/**
 * Holds the lesson that is playing now (set when a lesson starts playing).
 */
public class MusicController {

    private static MusicController mInstance;

    private Music currPlaying;

    private MusicController() {

    }

    public static MusicController getInstance() {
        if (mInstance == null) {
            synchronized (MusicController.class) {
                // Checked again inside the lock so a thread that waited there does not create a
                // second instance.
                if (mInstance == null) {
                    mInstance = new MusicController();
                }
            }
        }
        return mInstance;
    }

    public void setCurrPlaying(Music music) {
        currPlaying = music;
    }
}
