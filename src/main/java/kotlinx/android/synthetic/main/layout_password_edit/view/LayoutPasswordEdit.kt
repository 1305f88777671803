/*
 * Three View getters for one layout's children, each calling findViewById on the receiver's
 * subtree on every read and casting to the declared type.
 */
@file:JvmName("LayoutPasswordEditViewKt")

package kotlinx.android.synthetic.main.layout_password_edit.view

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.kotlin.login.R

// Views of layout layout_password_edit, looked up by id.

val View.passwordEdit: EditText
    get() = findViewById(R.id.passwordEdit)

val View.clearImg: ImageView
    get() = findViewById(R.id.clearImg)

val View.passwordStatusBtn: ImageView
    get() = findViewById(R.id.passwordStatusBtn)
