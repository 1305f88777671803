/*
 * Wraps a password field, a visibility toggle and a clear button in one view inflated from
 * layout_password_edit. The field starts masked, and the toggle switches between masked and plain
 * text with a matching icon, logging an event on each press. The view is the TextWatcher of its
 * own field and forwards each event to an optional PasswordEditTextWatch. It then shows the clear
 * button only while the field holds text.
 */
package com.kotlin.login.widget

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.dalnotra.kotlin.utils.SoftKeyboardUtils
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.kotlin.login.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlinx.android.synthetic.main.layout_password_edit.view.*

class PasswordInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), TextWatcher {

    init {
        addView(View.inflate(context, R.layout.layout_password_edit, null))
        passwordEdit.transformationMethod = PasswordTransformationMethod.getInstance()
        passwordEdit.addTextChangedListener(this)
        passwordStatusBtn.setOnClickListener {
            // The current transformation method is the toggle's only state. Masked switches to
            // plain text with the visible icon, and anything else switches back to masked with the
            // invisible icon.
            if (passwordEdit.transformationMethod is PasswordTransformationMethod) {
                passwordEdit.transformationMethod = HideReturnsTransformationMethod.getInstance()
                passwordStatusBtn.setImageResource(R.mipmap.login_icon_visible)
            } else {
                passwordEdit.transformationMethod = PasswordTransformationMethod.getInstance()
                passwordStatusBtn.setImageResource(R.mipmap.login_icon_invisible)
            }
            // Puts the cursor back at the end of the text after the switch.
            passwordEdit.setSelection(passwordEdit.text!!.length)
            UMUtils.event(RecordUtils.V3ClkAccpassSee())
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        clearImg.setOnClickListener {
            // Goes through setText, so afterTextChanged runs and hides this button.
            passwordEdit.setText("")
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    // This null initializer runs after the init block, so a watcher is kept only when it is set
    // through addPasswordEditTextWatch after construction.
    private var passwordEditTextWatch:PasswordEditTextWatch?=null

    fun addPasswordEditTextWatch(watcher: PasswordEditTextWatch){
        this.passwordEditTextWatch = watcher
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        if (passwordEditTextWatch!=null){
            passwordEditTextWatch!!.beforeTextChanged(s, start, count, after)
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (passwordEditTextWatch!=null){
            passwordEditTextWatch!!.onTextChanged(s,start,before,count)
        }
    }

    // The watcher is told of the change before the clear button's visibility is updated.
    override fun afterTextChanged(s: Editable?) {
        if (passwordEditTextWatch!=null){
            passwordEditTextWatch!!.afterTextChanged(s)
        }
        if (TextUtils.isEmpty(s)){
            clearImg.visibility = View.GONE
        }else{
            clearImg.visibility = View.VISIBLE
        }
    }

    fun passwordText():String {
        return passwordEdit.text.toString()
    }

    fun requestEditFouce(){
        passwordEdit.requestFocus()
        // As in MobileEditView, the keyboard is shown 500 ms after the focus request.
        postDelayed({
            SoftKeyboardUtils.showInput(passwordEdit,context)
        },500)
    }

    // Only the hint is replaced. Any typed text and the masking state stay as they are.
    fun addPasswordHintText(hintText:String){
        passwordEdit.hint = hintText
    }

    // Every method has an empty default, so implementers override only the events they need.
    interface PasswordEditTextWatch{
        fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int){}
        fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int){}
        fun afterTextChanged(s: Editable?){}
    }
}
