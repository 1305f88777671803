/*
 * Extends the room contract with voice-room actions for a more-options button and minimizing.
 */
package com.live.chat.room

import androidx.appcompat.widget.AppCompatImageView

interface VoiceRoom : IRoom {

    fun moreControl(moreBtn: AppCompatImageView)

    fun minRoom()


}
