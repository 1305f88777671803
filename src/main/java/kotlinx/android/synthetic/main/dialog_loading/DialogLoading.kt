/*
 * Gives the lottie view of the dialog_loading layout a name on Activity, Dialog and View; each
 * read calls findViewById against com.kotlin.net.R and casts the result to LottieAnimationView.
 */
@file:JvmName("DialogLoadingKt")

package kotlinx.android.synthetic.main.dialog_loading

import android.app.Activity
import android.app.Dialog
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.kotlin.net.R

// Views of layout dialog_loading, looked up by id.

val Activity.lottie: LottieAnimationView
    get() = findViewById(R.id.lottie)

val Dialog.lottie: LottieAnimationView
    get() = findViewById(R.id.lottie)

val View.lottie: LottieAnimationView
    get() = findViewById(R.id.lottie)
