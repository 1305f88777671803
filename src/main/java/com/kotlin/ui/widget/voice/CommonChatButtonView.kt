/*
 * Inflates a chat button whose layout is measured as zero size and kept hidden until attach() is
 * called. The button's alignment, ordering index and icon come from XML attributes or from the
 * code constructor. attach() shows the content, applies the stored icon and writes the index into
 * the view tag, which the group reads for ordering. A separate text view in the top-right corner
 * can be shown and given text.
 */
package com.kotlin.ui.widget.voice

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import com.kotlin.ui.R

class CommonChatButtonView : FrameLayout {

    enum class Align {
        Left, Right;

        companion object {
            fun getByIndex(ind: Int): Align {
                // An out-of-range value falls back to Left.
                return if (ind >= 0 && ind < values().size) values()[ind] else values()[0]
            }
        }
    }

    /**
     * Until this is set, onMeasure reports 0×0, so the inflated layout takes no space.
     */
    private var hasAttach: Boolean = false

    private var align: Align
    private var index: Int
    private var iconRes: Int
    private val bodyContent: View

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        bodyContent = LayoutInflater.from(context).inflate(R.layout.ui_common_chat_button, this)
        bodyContent.visibility = GONE

        var typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonChatButtonView)
        // A result of -1 means no icon was given. attach() only applies icon ids above 0.
        iconRes = typedArray.getResourceId(R.styleable.CommonChatButtonView_ccb_iconRes, -1)
        align = Align.getByIndex(typedArray.getInt(R.styleable.CommonChatButtonView_ccb_align, 0))
        val defaultInd = typedArray.getInt(R.styleable.CommonChatButtonView_ccb_index, 1)
        updateRightTop(typedArray.getBoolean(R.styleable.CommonChatButtonView_ccb_showRightTop, false))
        // 0 is replaced with 1 because the group's addButton throws on index 0.
        index = if (defaultInd == 0) 1 else defaultInd

        typedArray.recycle()
    }

    /**
     * Runs the XML constructor with null attrs, so its defaults apply first and are then
     * overwritten. The icon is shown only once attach() runs.
     */
    constructor(context: Context, groupAlign: Align, index: Int, @DrawableRes iconRes: Int) : this(context, null) {
        this.align = groupAlign
        this.index = index
        this.iconRes = iconRes

    }

    private fun updateRightTop(showRightTop: Boolean) {
        findViewById<TextView>(R.id.uiChatButtonText).visibility = if (showRightTop) View.VISIBLE else View.GONE
    }

    fun setRightTopText(text: String) {
        findViewById<TextView>(R.id.uiChatButtonText).text = text
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (hasAttach) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            setMeasuredDimension(0, 0)
        }
    }

    fun getAlign(): Align {
        return align
    }

    fun getIndex(): Int {
        return index
    }

    fun attach() {
        hasAttach = true
        // The group sorts siblings by this tag.
        tag = index
        bodyContent.visibility = View.VISIBLE
        if (iconRes > 0) {
            findViewById<AppCompatImageView>(R.id.uiChatButtonIcon).setImageResource(iconRes)
        }
    }

    /**
     * Unlike addImageRes, this does not store the id, so a later attach() shows iconRes again.
     */
    fun updateIcon(@DrawableRes icon: Int) {
        findViewById<AppCompatImageView>(R.id.uiChatButtonIcon).setImageResource(icon)
    }

    fun addImageRes(@DrawableRes iconRes: Int) {
        this.iconRes = iconRes
        findViewById<AppCompatImageView>(R.id.uiChatButtonIcon).setImageResource(this.iconRes)
    }
}
