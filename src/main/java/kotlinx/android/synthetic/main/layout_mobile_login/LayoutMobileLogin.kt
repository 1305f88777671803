/*
 * Finds views of one layout from an Activity by calling its findViewById, which searches the whole
 * window on each read and casts to the declared type.
 */
@file:JvmName("LayoutMobileLoginKt")

package kotlinx.android.synthetic.main.layout_mobile_login

import android.app.Activity
import android.widget.EditText
import androidx.appcompat.widget.AppCompatImageView
import com.kotlin.login.R
import com.kotlin.login.widget.LoginRuleView
import com.kotlin.login.widget.MobileEditView
import com.kotlin.ui.widget.FitTextView

// Views of layout layout_mobile_login, looked up by id.

val Activity.closeImg: AppCompatImageView
    get() = findViewById(R.id.closeImg)

/**
 * Same name and receiver as backImg in the layout_message_code package; the import decides which
 * runs, and both resolve R.id.backImg from com.kotlin.login.R.
 */
val Activity.backImg: AppCompatImageView
    get() = findViewById(R.id.backImg)

val Activity.mobileView: MobileEditView
    get() = findViewById(R.id.mobileView)

// the phone number field inside mobileView
val Activity.mobileEdit: EditText
    get() = findViewById(R.id.mobileEdit)

val Activity.checkAndLoginBtn: FitTextView
    get() = findViewById(R.id.checkAndLoginBtn)

val Activity.loginRuleView: LoginRuleView
    get() = findViewById(R.id.loginRuleView)

val Activity.weChatLogin: AppCompatImageView
    get() = findViewById(R.id.weChatLogin)

val Activity.passwordLogin: AppCompatImageView
    get() = findViewById(R.id.passwordLogin)
