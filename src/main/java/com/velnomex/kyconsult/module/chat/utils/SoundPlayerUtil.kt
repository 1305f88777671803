/*
 * Plays chat voice messages through one shared MediaPlayer while animating the message's icon, and
 * quoted voice clips through a second, independent player. playWithAnim fetches the URL via
 * callback and toggles off if the same message is playing. Otherwise stop() resets the previous
 * icon and player before start() prepares a new one. Once prepared, the message id and view are
 * recorded for the next toggle or stop; stopAll releases both players.
 */
package com.velnomex.kyconsult.module.chat.utils

import android.graphics.drawable.AnimationDrawable
import android.media.MediaPlayer
import android.widget.ImageView
import com.velnomex.kyconsult.R
import com.kotlin.net.NetToast
import com.live.chat.ICallProvider
import com.message.im.bean.MsgBean
import com.message.im.listener.IMSoundUrlListener

object SoundPlayerUtil {

    private var mediaPlayer: MediaPlayer? = null
    private var mediaPlayer2: MediaPlayer? = null
    private var preMsgId: String = ""
    /**
     * Image animated for the message that is playing. Null when nothing is playing.
     */
    private var playingImg: ImageView? = null

    fun playWithAnim(msgBean: MsgBean, animImg: ImageView) {
        // Nothing plays while ICallProvider reports a call in progress.
        if (ICallProvider.isCalling()){
            return
        }
        // Same msgId with a playing player acts as a toggle and stops it; a different id or a
        // finished player falls through to fresh playback.
        if (msgBean.msgId == preMsgId && !(mediaPlayer == null || mediaPlayer?.isPlaying == false)) {
            stop()
            return
        }
        msgBean.getSoundUrl(object :IMSoundUrlListener{
            override fun onGetUrl(url: String ?) {
                if (url.isNullOrEmpty()) {
                    NetToast.showToast("播放失败")
                } else {
                    stop()
                    start(url, msgBean, animImg)
                }
            }

        })
    }

    private fun start(
        url: String,
        msgBean: MsgBean,
        animImg: ImageView
    ) {
        // Checked again because start runs from the URL callback, not directly from the tap.
        if (ICallProvider.isCalling()){
            return
        }
        val mediaPlayer = MediaPlayer()
        try {
            mediaPlayer.setOnCompletionListener {
                // The icon returns to its static drawable, but preMsgId and mediaPlayer stay set
                // until stop() releases them.
                it.stop()
                if (animImg.background is AnimationDrawable) {
                    (animImg.background as AnimationDrawable).stop()
                }
                animImg.setBackgroundResource(R.drawable.play_voice3)
            }
            mediaPlayer.setOnPreparedListener {
                it.start()
                // preMsgId and playingImg are set only after preparation, so stop() before that
                // releases the player but leaves this icon untouched.
                preMsgId = msgBean.msgId
                animImg.setBackgroundResource(R.drawable.animation_play_voice)
                val mAnimation = animImg.background as AnimationDrawable
                mAnimation.start()
                playingImg = animImg
            }
            mediaPlayer.setDataSource(url)
            mediaPlayer.prepareAsync()
            // Stored only after setDataSource and prepareAsync succeed; on exception the local
            // player is released instead.
            this.mediaPlayer = mediaPlayer

        }catch (e: Exception){
            mediaPlayer.release()
            NetToast.showToast("播放失败")
        }

    }

    fun stop() {
        // Resets the icon first, then releases the player and clears preMsgId; any exception is
        // swallowed.
        try {
            (playingImg?.background as? AnimationDrawable)?.stop()
            playingImg?.setBackgroundResource(R.drawable.play_voice3)
            playingImg = null
            mediaPlayer?.stop()
            mediaPlayer?.release()
            mediaPlayer = null
            preMsgId = ""
        }catch (e: Exception){
        }

    }

    private fun stopRefSound() {
        try {
            mediaPlayer2?.stop()
            mediaPlayer2?.release()
            mediaPlayer2 = null
        }catch (e: Exception){
        }

    }

    fun playRefSound(soundUrl: String) {
        // Releases any earlier quoted clip so only one plays; stop() never touches this player.
        stopRefSound()
        val mediaPlayer = MediaPlayer()
        try {
            mediaPlayer.setOnCompletionListener {
                // Completion releases the player and sets mediaPlayer2 back to null.
                stopRefSound()
            }
            mediaPlayer.setOnPreparedListener {
                it.start()
            }
            mediaPlayer.setDataSource(soundUrl)
            mediaPlayer.prepareAsync()
            this.mediaPlayer2 = mediaPlayer
        }catch (e: Exception){
            mediaPlayer.release()
            NetToast.showToast("播放失败")
        }

    }

    fun stopAll(){
        stop()
        stopRefSound()
    }

}
