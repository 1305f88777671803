/*
 * Text input with a live "length/max" counter. Its maximum length is set through maxLength, and a
 * listener is notified of every text change. Callers read the text back with text() and isEdit().
 */
package cc.velnomex.ky.mvp.ui.activity.spacecreate

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import cc.velnomex.ky.R
import com.dalnotra.kotlin.utils.text

class SpaceInfoEditView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val edit: AppCompatEditText

    init {
        inflate(context, R.layout.layout_space_info_edit, this)
        edit = findViewById<AppCompatEditText>(R.id.edit)
        val numText = findViewById<TextView>(R.id.numText)
        edit.addTextChangedListener(object : TextWatcher {
            // Example: with max 100, typing 12 characters shows "12/100". max is read only when
            // the text changes, so it can be declared after this block.
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    numText.text = "${s.length}/$max"
                }
                // The listener is called even when the editable is null, so it is not tied to the
                // counter update.
                mListener?.onEditChange()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
    }

    private var max: Int = 100
    /**
     * Until this is called, no length filter exists and the counter just divides by the default
     * 100. Calling it replaces any filters already on the field.
     */
    fun maxLength(max: Int) {
        this.max = max
        edit.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(max))
    }

    fun hintText(text: String) {
        edit.hint = text
    }

    var mListener: SpaceCreateEditListener? = null

    fun addEditListener(listener: SpaceCreateEditListener) {
        this.mListener = listener
    }

    fun text(): String {
        return edit.text()
    }

    /**
     * True as soon as the field holds at least one character.
     */
    fun isEdit(): Boolean = edit.length() > 0
}
