/*
 * Three View getters for one layout's children; each calls findViewById on the receiver's subtree
 * per read, and the declared type is the cast target.
 */
@file:JvmName("LayoutMobileInputViewKt")

package kotlinx.android.synthetic.main.layout_mobile_input.view

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.kotlin.login.R

// Views of layout layout_mobile_input, looked up by id.

val View.countryCodeText: TextView
    get() = findViewById(R.id.countryCodeText)

val View.mobileEdit: EditText
    get() = findViewById(R.id.mobileEdit)

val View.clearMobileImg: ImageView
    get() = findViewById(R.id.clearMobileImg)
