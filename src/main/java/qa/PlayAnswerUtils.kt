/*
 * Plays one audio file at a time through a shared MediaPlayer: play releases any earlier player
 * before starting the new one asynchronously, isPlaySelf reports whether a given path is the one
 * now sounding, and stop releases the player and clears the path.
 */
package qa

import android.media.MediaPlayer
import android.util.Log

object PlayAnswerUtils {

    /**
     * 语音播放
     */
    private var playMediaPlayer: MediaPlayer? = null
    private var playPath: String? = null

    fun play(audioPath: String, listener: PlayListener?) {

        try {
            // If we're playing something, then stop playing
            playMediaPlayer?.stop()
            playMediaPlayer?.release()
            playMediaPlayer = null

            val player = MediaPlayer()
            playPath = audioPath
            try {
                player.setDataSource(audioPath)
            } catch (e: Exception) {
                player.release()
                // Releases the unusable player, then rethrows so the outer catch logs it and
                // nothing is stored.
                throw e
            }
            // Start waits until prepareAsync finishes.
            player.setOnPreparedListener { mediaPlayer -> mediaPlayer.start() }
            player.setOnCompletionListener { listener?.onCompletePlay() }
            player.prepareAsync()
            playMediaPlayer = player
        } catch (e: Exception) {
            Log.w("PlayAnswerUtils play", e)
        }

    }

    fun isPlaySelf(path: String): Boolean {
        return playMediaPlayer?.isPlaying == true && path == playPath
    }

    fun stop() {
        try {
            playMediaPlayer?.stop()
            playMediaPlayer?.release()
        } catch (e: Exception) {
            Log.w("PlayAnswerUtils stop", e)
        }
        playMediaPlayer = null
        playPath = null
    }
}
