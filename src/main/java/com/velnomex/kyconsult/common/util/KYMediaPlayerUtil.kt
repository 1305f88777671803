/*
 * Plays audio from a URL through one shared MediaPlayer, keeping each URL's file in the app files
 * directory under a name hashed from the URL. initMediaPlayer must run first: it creates the
 * player and registers this object for prepare, completion and error events, and play and stop
 * return silently without it. play stops current audio, gets the cached or freshly downloaded
 * file, then resets and prepares the player. onPrepared starts playback, and onCompletion stops,
 * runs the stored finish callback and resets.
 */
package com.velnomex.kyconsult.common.util

import android.media.MediaPlayer
import android.net.Uri
import com.dalnotra.kotlin.commom.AppConfig
import com.kotlin.net.HttpRequest
import com.kotlin.tools.EncryptUtils
import java.io.File

class KYMediaPlayerUtil : MediaPlayer.OnPreparedListener,
    MediaPlayer.OnCompletionListener,
    MediaPlayer.OnErrorListener {

    companion object {
        var instance = KYMediaPlayerUtil()
    }

    private var mMediaPlayer: MediaPlayer? = null
    /**
     * Finish callback of the latest play whose file was found; onCompletion runs it.
     */
    private var mCallback: (() -> Unit)? = null

    /**
     * Creates and wires the player only once, so repeated calls keep the same player.
     */
    fun initMediaPlayer() {
        if (mMediaPlayer == null) {
            mMediaPlayer = MediaPlayer()
            mMediaPlayer!!.setOnPreparedListener(this)
            mMediaPlayer!!.setOnCompletionListener(this)
            mMediaPlayer!!.setOnErrorListener(this)
        }
    }

    override fun onPrepared(mp: MediaPlayer?) {
        mp ?: return
        toPlayAudio(mp)
    }

    /**
     * The callback runs before reset; a reset exception is printed and not rethrown.
     */
    override fun onCompletion(mp: MediaPlayer?) {
        if (mMediaPlayer == null) return
        mMediaPlayer!!.stop()
        mCallback?.invoke()
        try {
            mMediaPlayer!!.reset()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 播放语音
     *
     * @param mp
     */
    private fun toPlayAudio(mp: MediaPlayer) {
        mp.start()
    }

    /**
     * process gets 0 before the file lookup and 1 once a file is available. If the download does
     * not report 0, neither process(1) nor finishCallback runs. A cached URL calls back at once
     * without downloading.
     */
    fun play(uri: Uri?, finishCallback: () -> Unit, process: ((Int) -> Unit)? = null) {
        uri ?: return
        if (mMediaPlayer == null) return
        mMediaPlayer!!.stop()
        process?.invoke(0)
        getFile("$uri") {
            try {
                process?.invoke(1)
                mCallback = finishCallback
                // Returns the player to idle, which setDataSource needs after an earlier playback.
                mMediaPlayer!!.reset()
                mMediaPlayer!!.setDataSource(it.absolutePath)
                mMediaPlayer!!.prepare()
                mMediaPlayer!!.seekTo(0)
            } catch (e: Exception) {
                e.printStackTrace()
                // Deleting the file makes the next play of this URL download it again, and
                // finishCallback frees the waiting caller.
                it.delete()
                finishCallback.invoke()
            }
        }

    }

    /**
     * Call only after initMediaPlayer, as the player is dereferenced with !!.
     */
    fun isPlaying(): Boolean {
        return mMediaPlayer!!.isPlaying
    }

    fun stop() {
        if (mMediaPlayer == null) return
        mMediaPlayer!!.stop()
    }


    private fun getFile(fileUrl: String, callback: (File) -> Unit) {

        fun obtainFile(s: String): File? {
            val file = File(AppConfig.appContext.filesDir.toString() + File.separator + s)
            if (!file.exists()) {
                return null
            }
            return file
        }

        // The same URL string maps to the same file name, which makes the cache lookup work.
        val s = EncryptUtils.encryptMD5ToString(fileUrl)
        val file = obtainFile(s)
        file?.also {
            callback(it)
            // Non-local return from getFile, which skips the download when the file exists.
            return
        }

        val path = AppConfig.appContext.filesDir.absolutePath
        HttpRequest.downFile(
            fileUrl,
            path,
            s
        ) { it ->
            if (it == 0) {
                // Checks again that the file exists, then hands it over only after a result code
                // of 0.
                obtainFile(s)?.also {
                    callback(it)
                }
            }
        }

    }

    /**
     * Returning false leaves the error unhandled, so MediaPlayer goes on to call onCompletion and
     * the finish callback runs.
     */
    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        return false
    }
}
