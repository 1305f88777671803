/*
 * Exposes the five views of activity_consult_setting_input as extension properties on Activity,
 * Dialog and View. Each read calls findViewById with an id from com.velnomex.kyconsult.R and casts
 * to the declared type, so the layout must be inflated into the receiver first.
 */
@file:JvmName("ActivityConsultSettingInputKt")

package kotlinx.android.synthetic.main.activity_consult_setting_input

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.velnomex.kyconsult.R

// Views of layout activity_consult_setting_input, looked up by id.

val Activity.consultSettingInput: EditText
    get() = findViewById(R.id.consultSettingInput)

val Dialog.consultSettingInput: EditText
    get() = findViewById(R.id.consultSettingInput)

val View.consultSettingInput: EditText
    get() = findViewById(R.id.consultSettingInput)

/**
 * Typed as plain View, so a click listener can be set without a cast whatever class the layout
 * uses for this id.
 */
val Activity.consultSettingInputBack: View
    get() = findViewById(R.id.consultSettingInputBack)

val Dialog.consultSettingInputBack: View
    get() = findViewById(R.id.consultSettingInputBack)

val View.consultSettingInputBack: View
    get() = findViewById(R.id.consultSettingInputBack)

val Activity.consultSettingInputConfirm: TextView
    get() = findViewById(R.id.consultSettingInputConfirm)

val Dialog.consultSettingInputConfirm: TextView
    get() = findViewById(R.id.consultSettingInputConfirm)

val View.consultSettingInputConfirm: TextView
    get() = findViewById(R.id.consultSettingInputConfirm)

/**
 * A separate view from the EditText above, and its text changes only when callers set it, since no
 * listener is attached here.
 */
val Activity.consultSettingInputNum: TextView
    get() = findViewById(R.id.consultSettingInputNum)

val Dialog.consultSettingInputNum: TextView
    get() = findViewById(R.id.consultSettingInputNum)

val View.consultSettingInputNum: TextView
    get() = findViewById(R.id.consultSettingInputNum)

val Activity.consultSettingInputTitle: TextView
    get() = findViewById(R.id.consultSettingInputTitle)

val Dialog.consultSettingInputTitle: TextView
    get() = findViewById(R.id.consultSettingInputTitle)

val View.consultSettingInputTitle: TextView
    get() = findViewById(R.id.consultSettingInputTitle)
