/*
 * Finds views of one layout from an Activity: each getter calls the activity's findViewById,
 * searching its whole window anew on every read, and casts to the declared type, including the
 * custom VerifyCodeView and FitTextView. backImg shares its name with a getter in another package,
 * so the import picks which one runs.
 */
@file:JvmName("LayoutMessageCodeKt")

package kotlinx.android.synthetic.main.layout_message_code

import android.app.Activity
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.kotlin.login.R
import com.kotlin.login.widget.VerifyCodeView
import com.kotlin.ui.widget.FitTextView

// Views of layout layout_message_code, looked up by id.

val Activity.backImg: AppCompatImageView
    get() = findViewById(R.id.backImg)

val Activity.mobilePhoneText: FitTextView
    get() = findViewById(R.id.mobilePhoneText)

val Activity.vertifyCodeViewParent: FrameLayout
    get() = findViewById(R.id.vertifyCodeViewParent)

val Activity.vertifyCodeView: VerifyCodeView
    get() = findViewById(R.id.vertifyCodeView)

val Activity.countDownText: FitTextView
    get() = findViewById(R.id.countDownText)

val Activity.callWorker: FitTextView
    get() = findViewById(R.id.callWorker)
