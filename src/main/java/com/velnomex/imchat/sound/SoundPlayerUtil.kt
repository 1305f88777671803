/*
 * Plays chat voice messages and separate reference sounds on two independent MediaPlayer instances
 * held in a singleton. playWithAnim toggles a message: tapping the one already playing stops it,
 * otherwise it resolves the sound URL, stops any current playback and starts preparing
 * asynchronously. preMsgId records which message is playing, so the adapter can redraw its rows
 * after each notifyDataSetChanged.
 */
package com.velnomex.imchat.sound

import android.media.MediaPlayer
import com.velnomex.imchat.PlayVoiceUtils
import com.velnomex.imchat.adapter.IMChatAdapter
import com.kotlin.net.NetToast
import com.live.chat.ICallProvider
import com.message.im.bean.MsgBean
import com.message.im.listener.IMSoundUrlListener

/**
 * 语音播放
 */
object SoundPlayerUtil {
    private var mediaPlayer: MediaPlayer? = null
    private var mediaPlayer2: MediaPlayer? = null
    /**
     * Set only once preparation finishes, so it stays empty while a message is still loading; stop
     * resets it to empty.
     */
    var preMsgId = ""

    fun playWithAnim(msgBean: MsgBean, adapter: IMChatAdapter) {
        // Playback is refused entirely while a call is active.
        if (ICallProvider.isCalling())
            return
        if (PlayVoiceUtils.isPlaying())
            PlayVoiceUtils.stop()
        // Both the id and isPlaying must match, so tapping a message that is still preparing
        // fetches its URL again.
        if (msgBean.msgId == preMsgId && mediaPlayer?.isPlaying == true) {
            stop()
            adapter.notifyDataSetChanged()
            return
        }
        msgBean.getSoundUrl(object : IMSoundUrlListener {
            override fun onGetUrl(url: String?) {
                if (url.isNullOrEmpty()) {
                    NetToast.showToast("播放失败")
                } else {
                    // Releases the previous player before start replaces the field, and the
                    // refresh lets rows redraw with preMsgId now empty.
                    stop()
                    adapter.notifyDataSetChanged()
                    start(url, msgBean, adapter)
                }
            }
        })
    }

    private fun start(url: String, msgBean: MsgBean, adapter: IMChatAdapter) {
        try {
            mediaPlayer = MediaPlayer()
            mediaPlayer?.also {
                it.setOnCompletionListener { _ ->
                    stop()
                    adapter.notifyDataSetChanged()
                }
                it.setOnPreparedListener { mp ->
                    mp.start()
                    preMsgId = msgBean.msgId
                    adapter.notifyDataSetChanged()
                }
                it.setDataSource(url)
                it.prepareAsync()
            }
        } catch (e: Exception) {
            // Errors from setDataSource or prepareAsync release the player and show a toast.
            mediaPlayer?.release()
            mediaPlayer = null
            NetToast.showToast("播放失败")
        }
    }

    fun stop() {
        try {
            // stop() throws IllegalStateException when the player never reached a prepared state;
            // runCatching lets release still run.
            runCatching { mediaPlayer?.stop() }
            mediaPlayer?.release()
            mediaPlayer = null
            preMsgId = ""
        } catch (e: Exception) {
        }
    }

    private fun stopRefSound() {
        try {
            runCatching { mediaPlayer2?.stop() }
            mediaPlayer2?.release()
            mediaPlayer2 = null
        } catch (e: Exception) {
        }
    }

    fun playRefSound(soundUrl: String) {
        // Only one reference sound plays at a time; a new call cuts off the previous one.
        stopRefSound()
        try {
            mediaPlayer2 = MediaPlayer()
            mediaPlayer2?.also {
                it.setOnCompletionListener {
                    stopRefSound()
                }
                it.setOnPreparedListener { mp ->
                    mp.start()
                }
                it.setDataSource(soundUrl)
                it.prepareAsync()
            }
        } catch (e: Exception) {
            mediaPlayer2?.release()
            mediaPlayer2 = null
            NetToast.showToast("播放失败")
        }
    }

    fun stopAll() {
        stop()
        stopRefSound()
    }
}
