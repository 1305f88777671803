/*
 * Callbacks marking when sound playback starts and when it ends.
 */
package com.velnomex.imchat.sound

/**
 * 声音播放
 */
interface SoundPlayListener {
    fun onStart()
    fun onEnd()
}
