/*
 * Gives the two views of one layout four getters each, for Activity, Dialog, Fragment and View
 * receivers, searching by id again on every read and casting to the declared type.
 */
@file:JvmName("LayoutSockectLinkingKt")

package kotlinx.android.synthetic.main.layout_sockect_linking

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import cc.velnomex.ky.R
import com.airbnb.lottie.LottieAnimationView

// Views of layout layout_sockect_linking, looked up by id.

val Activity.iv: LottieAnimationView
    get() = findViewById(R.id.iv)

val Dialog.iv: LottieAnimationView
    get() = findViewById(R.id.iv)

/**
 * requireView() throws when the fragment has no view, so this read fails then instead of returning
 * null.
 */
val Fragment.iv: LottieAnimationView
    get() = requireView().findViewById(R.id.iv)

val View.iv: LottieAnimationView
    get() = findViewById(R.id.iv)

val Activity.textview: TextView
    get() = findViewById(R.id.textview)

val Dialog.textview: TextView
    get() = findViewById(R.id.textview)

val Fragment.textview: TextView
    get() = requireView().findViewById(R.id.textview)

val View.textview: TextView
    get() = findViewById(R.id.textview)
