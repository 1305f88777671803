/*
 * Immutable group of SoundItem entries that derives a remote image and a local drawable.
 */
package com.dalnotra.kotlin.entity.bean.audio

import android.graphics.drawable.Drawable
import android.view.View
import com.noober.background.common.ResourceUtils

data class Group(
    val id: Int,
    val name: String,
    val desc: String,
    val user_id: String,
    val nickname: String,
    val sounds: List<SoundItem>
) {
    /**
     * Numbered by sound count plus one, so three sounds give b_4.png; it is recomputed on each
     * read and is left out of equals.
     */
    val image get() = "https://cdn-public.example/app/whitenoise/b_${sounds.size + 1}.png"

    /**
     * Looks up the drawable by a name built from id, so id 5 gives ic_white_noise_group_5.
     */
    fun getLocalBitmap(view: View): Drawable {
        return ResourceUtils.getDrawable(view.context, "ic_white_noise_group_$id")
    }
}
