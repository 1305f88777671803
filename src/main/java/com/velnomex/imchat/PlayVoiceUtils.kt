/*
 * Keeps one shared MediaPlayer, so starting a clip stops and releases any clip already playing.
 * The player prepares asynchronously and starts once ready. The current path and listener are held
 * so callers can ask whether a path is playing, and so stop can notify and clear them. A listener
 * replaced by a later play is not told that its clip ended.
 */
package com.velnomex.imchat

import android.media.MediaPlayer
import android.util.Log
import com.dalnotra.kotlin.listener.PlayListener

/**
 * 播放音频工具
 */
object PlayVoiceUtils {

    private var playMediaPlayer: MediaPlayer? = null

    private var playPath: String? = null

    private var listener: PlayListener? = null

    fun play(audioPathOrUrl: String, listener: PlayListener?) {
        try {
            playMediaPlayer?.stop()
            playMediaPlayer?.release()
            playMediaPlayer = null
            PlayVoiceUtils.listener = listener
            playMediaPlayer = MediaPlayer().apply {
                // Assigned before setDataSource so that, if setup throws, the catch block can
                // still release this player.
                playMediaPlayer = this
                playPath = audioPathOrUrl
                setDataSource(audioPathOrUrl)
                setOnPreparedListener { it.start() }
                setOnCompletionListener {
                    listener?.onCompletePlay()
                }
                prepareAsync()
            }
        } catch (ex: Exception) {
            Log.w("PlayVoiceUtils play", ex)
            playMediaPlayer?.release()
            playMediaPlayer = null
        }
    }

    /**
     * Returns false while the clip is still preparing, because isPlaying only turns true after
     * start runs.
     */
    fun isPlaySelf(path:String):Boolean{
        return playMediaPlayer?.isPlaying == true && path == playPath
    }

    fun isPlaying() = playMediaPlayer?.isPlaying == true

    fun stop() {
        try {
            playMediaPlayer?.stop()
            playMediaPlayer?.release()
            listener?.onCompletePlay()
        }catch (ex:Exception){
            Log.w("PlayVoiceUtils stop", ex)
        }
        playMediaPlayer = null
        playPath = null
        listener = null
    }

}
