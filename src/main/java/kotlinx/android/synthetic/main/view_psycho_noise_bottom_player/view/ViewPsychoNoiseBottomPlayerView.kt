/*
 * Four View getters for one layout's children; each searches the receiver's subtree on every read
 * and casts to the declared type.
 */
@file:JvmName("ViewPsychoNoiseBottomPlayerViewKt")

package kotlinx.android.synthetic.main.view_psycho_noise_bottom_player.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import cc.velnomex.ky.R

// Views of layout view_psycho_noise_bottom_player, looked up by id.

val View.noiseBottomPlayerBG: View
    get() = findViewById(R.id.noiseBottomPlayerBG)

val View.noiseBottomPlayerContainer: LinearLayout
    get() = findViewById(R.id.noiseBottomPlayerContainer)

/**
 * Typed as AppCompatImageView, so a plain ImageView under this id fails the cast.
 */
val View.noiseBottomPlayerState: AppCompatImageView
    get() = findViewById(R.id.noiseBottomPlayerState)

val View.noiseBottomPlayerTimer: TextView
    get() = findViewById(R.id.noiseBottomPlayerTimer)
