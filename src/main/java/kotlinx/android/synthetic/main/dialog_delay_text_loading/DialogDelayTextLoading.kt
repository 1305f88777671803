/*
 * Exposes the two views of the dialog_delay_text_loading layout, a Lottie animation and a text
 * label, on Activity, Dialog and View, resolving ids from com.kotlin.net.R.
 */
@file:JvmName("DialogDelayTextLoadingKt")

package kotlinx.android.synthetic.main.dialog_delay_text_loading

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.kotlin.net.R

// Views of layout dialog_delay_text_loading, looked up by id.

val Activity.dialogDelayTextLoadingLottie: LottieAnimationView
    get() = findViewById(R.id.dialogDelayTextLoadingLottie)

/**
 * The Dialog form searches the dialog's own window, so it finds the view only after the dialog's
 * content view has been set.
 */
val Dialog.dialogDelayTextLoadingLottie: LottieAnimationView
    get() = findViewById(R.id.dialogDelayTextLoadingLottie)

val View.dialogDelayTextLoadingLottie: LottieAnimationView
    get() = findViewById(R.id.dialogDelayTextLoadingLottie)

val Activity.dialogDelayTextLoadingText: TextView
    get() = findViewById(R.id.dialogDelayTextLoadingText)

val Dialog.dialogDelayTextLoadingText: TextView
    get() = findViewById(R.id.dialogDelayTextLoadingText)

val View.dialogDelayTextLoadingText: TextView
    get() = findViewById(R.id.dialogDelayTextLoadingText)
