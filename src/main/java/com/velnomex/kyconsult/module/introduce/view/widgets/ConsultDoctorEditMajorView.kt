/*
 * Wraps one titled text field of a profile form, taking its title and hint from XML attributes,
 * and tracks two things: whether the text meets a minimum length and whether it differs from the
 * text last loaded. setInput loads the starting text. setInputLengthLimit installs a watcher from
 * a DoctorIntroducePreCheck; on each edit the watcher recomputes nowIsValid and calls
 * inputValidStatusUpdate. Callers then read getNowValidStatus, hasUpdate and getSubmitText. Until
 * setInputLengthLimit runs, minInput stays 0, so the field behaves as optional.
 */
package com.velnomex.kyconsult.module.introduce.view.widgets

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText

import com.velnomex.kyconsult.R
import com.velnomex.kyconsult.module.introduce.utils.DoctorIntroducePreCheck
import com.velnomex.kyconsult.module.setting.widget.OutSubTextWatcher
import com.kotlin.net.NetToast
import com.kotlin.ui.widget.common.text.MediumBoldTextView

class ConsultDoctorEditMajorView constructor(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    private var originText = ""
    /**
     * Kept so that a later setInputLengthLimit call can detach the previous watcher, leaving only
     * one watcher on the input.
     */
    private var nowTextWatcher: TextWatcher? = null
    private var minInput = 0
    /**
     * Cached result that getNowValidStatus returns. It only changes when setInput loads non-empty
     * text or when the watcher callback runs.
     */
    private var nowIsValid = false

    /**
     * Called after every validity recomputation so that a parent form can recheck all of its
     * fields.
     */
    var inputValidStatusUpdate: (() -> Unit)? = null

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.view_consult_doctor_edit_major, this)
        val attributes = context.obtainStyledAttributes(
            attrs,
            R.styleable.ConsultDoctorEditMajorView
        )
        findViewById<MediumBoldTextView>(R.id.doctorEditMajorItemTitle).text =
            attributes.getString(R.styleable.ConsultDoctorEditMajorView_dem_title)

        findViewById<AppCompatEditText>(R.id.doctorEditMajorItemInput).apply {

            hint = attributes.getString(R.styleable.ConsultDoctorEditMajorView_dem_hint)
        }
        attributes.recycle()
    }

    /**
     * Returns the cached flag without rechecking the text. When the flag is false and withUI is
     * set, it shows a toast containing minInput (for example 10) and reveals the required marker.
     */
    fun getNowValidStatus(withUI: Boolean): Boolean {
        if (nowIsValid) return true
        if (withUI) {
            NetToast.showToast("至少输入${minInput}字")
            findViewById<TextView>(R.id.doctorEditMajorItemCanNotNull).visibility = View.VISIBLE
        }
        return false
    }

    fun hasUpdate(): Boolean {
        // Compares the text with originText. Loading "abc", typing, then deleting back to "abc"
        // gives false.
        return originText != findViewById<AppCompatEditText>(R.id.doctorEditMajorItemInput).text.toString()
    }

    /**
     * The watcher callback reads minInput when it runs, not when it is built, so setting minInput
     * after attaching the watcher still takes effect on the next edit.
     */
    fun setInputLengthLimit(preCheck: DoctorIntroducePreCheck) {
        nowTextWatcher?.let {
            findViewById<AppCompatEditText>(R.id.doctorEditMajorItemInput).removeTextChangedListener(
                it
            )
        }
        nowTextWatcher = OutSubTextWatcher(
            findViewById<AppCompatEditText>(R.id.doctorEditMajorItemInput),
            findViewById(R.id.doctorEditMajorItemNum),
            preCheck.maxInput,
            onInputValidChange = { isValid ->
                val isEmpty =
                    findViewById<AppCompatEditText>(R.id.doctorEditMajorItemInput).text?.toString()?.length == 0
                // An empty input is valid when the field is optional
                nowIsValid = if (minInput == 0 && isEmpty) {
                    true
                } else {
                    isValid
                }
                findViewById<TextView>(R.id.doctorEditMajorItemCanNotNull).visibility =
                    if (minInput > 0 && isEmpty) View.VISIBLE else View.GONE
                inputValidStatusUpdate?.invoke()
            }
        )
        findViewById<AppCompatEditText>(R.id.doctorEditMajorItemInput).addTextChangedListener(
            nowTextWatcher
        )
        minInput = preCheck.minInput
        // The counter is filled here because the watcher only reacts to later edits. With 12
        // characters and a maximum of 500 it reads "12/500".
        findViewById<TextView>(R.id.doctorEditMajorItemNum).text =
            "${findViewById<AppCompatEditText>(R.id.doctorEditMajorItemInput).text?.length}/${preCheck.maxInput}"
        findViewById<TextView>(R.id.doctorEditMajorItemOptional).visibility =
            if (minInput == 0) View.VISIBLE else View.GONE
    }

    fun setInput(text: String?) {
        // Null becomes "", so hasUpdate then compares against empty text.
        originText = text ?: ""
        // Loaded non-empty text counts as valid without a length check. Empty text leaves the flag
        // as it was.
        if (originText.isNotEmpty()) {
            nowIsValid = true
        }
        findViewById<AppCompatEditText>(R.id.doctorEditMajorItemInput).setText(originText)
        findViewById<AppCompatEditText>(R.id.doctorEditMajorItemInput).setSelection(originText.length)
    }

    /**
     * Returns the typed text when it is non-empty, "" when it is empty and the field is optional,
     * and null when it is empty and required. Non-empty text is returned without a length check.
     */
    fun getSubmitText(): String? {
        val content =
            findViewById<AppCompatEditText>(R.id.doctorEditMajorItemInput).text.toString()
        if (content.isEmpty()) {
            return if (minInput == 0) {
                ""
            } else {
                return null
            }
        }
        return content
    }
}
