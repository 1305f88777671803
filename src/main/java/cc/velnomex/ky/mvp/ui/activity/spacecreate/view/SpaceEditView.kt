/*
 * A text field with a live character counter, shown as current length over maximum. It also has an
 * optional listener that is told after every text change, so a screen can recheck its inputs.
 */
package cc.velnomex.ky.mvp.ui.activity.spacecreate.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import cc.velnomex.ky.R
import cc.velnomex.ky.mvp.ui.activity.spacecreate.SpaceCreateEditListener
import com.dalnotra.kotlin.utils.text

class SpaceEditView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Only feeds the counter text; input is capped only once maxLength installs a LengthFilter.
     */
    private var max = 10
    private val edit: AppCompatEditText
    var mListener: SpaceCreateEditListener? = null
    private val numText: TextView

    init {
        View.inflate(context, R.layout.layout_space_edit, this)
        edit = findViewById(R.id.edit)
        numText = findViewById(R.id.numText)
        edit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // With 3 characters typed and max 5 the counter reads 3/5; the listener fires even
            // when s is null.
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    numText.text = "${s.length}/$max"
                }
                mListener?.onEditChange()
            }

        })
    }

    fun maxLength(max: Int) {
        this.max = max
        numText.text = "${edit.length()}/$max"
        // Assigning a new array drops any filters the field already had; the counter is refreshed
        // just before, so it shows the new max at once.
        edit.filters = arrayOf(InputFilter.LengthFilter(max))
    }

    fun hintText(text: String) {
        edit.hint = text
    }

    fun addEditListener(listener: SpaceCreateEditListener) {
        this.mListener = listener
    }

    fun text(): String {
        return edit.text()
    }

    /**
     * True once the field holds at least one character, whitespace included.
     */
    fun isEdit(): Boolean {
        return edit.length() > 0
    }

}
