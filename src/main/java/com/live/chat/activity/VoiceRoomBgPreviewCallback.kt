/*
 * Shows a preview bitmap as the room background; a null bitmap leaves the current image as it is.
 */
package com.live.chat.activity

import android.graphics.Bitmap

internal class VoiceRoomBgPreviewCallback(val activity: VoiceRoomActivity): (Bitmap?) -> Unit {
    override fun invoke(bitmap: Bitmap?) {
        bitmap?.let {
            activity.binding.bgImg.setImageBitmap(bitmap)
        }
    }
}
