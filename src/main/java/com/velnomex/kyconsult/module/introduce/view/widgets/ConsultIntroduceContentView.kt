/*
 * Shows introduction text in an expandable text view and hides that view completely when the text
 * is empty. The text view's top margin comes from an XML attribute, falling back to the dp_8
 * dimension. Assigning text re-renders only when the value changes; setCanExpand re-renders
 * unconditionally.
 */
package com.velnomex.kyconsult.module.introduce.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.dalnotra.kotlin.widget.ExpandableTextView
import com.velnomex.kyconsult.R

class ConsultIntroduceContentView : FrameLayout {

    private var nowText: CharSequence = ""

    /**
     * Assigning a value equal to the current one is ignored, so re-rendering the same text needs
     * setCanExpand.
     */
    var text: CharSequence
        get() {
            return nowText
        }
        set(value) {
            if (nowText == value) return
            nowText = value
            updateLayout()
        }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(
            R.layout.view_consult_introdece_content, this
        )
        val attributes = context.obtainStyledAttributes(
            attrs,
            R.styleable.ConsultIntroduceContentView
        )
        // Skipped in the layout editor preview, so the margin there keeps the layout's own value.
        if (!isInEditMode) {
            findViewById<ExpandableTextView>(R.id.consultIntroduceContentViewText).apply {
                // The cast relies on the inflated layout placing the text view inside a
                // ConstraintLayout.
                val params = layoutParams as ConstraintLayout.LayoutParams
                params.topMargin =
                    attributes.getDimension(
                        R.styleable.ConsultIntroduceContentView_cic_topMargin,
                        context.resources.getDimension(R.dimen.dp_8)
                    )
                        .toInt()
                layoutParams = params
            }
        }
        attributes.recycle()
        // nowText is still empty here, so a new view starts with the text hidden.
        updateLayout()
    }

    /**
     * Passes the current text to setContent again, unless it is empty.
     */
    fun setCanExpand() {
        updateLayout()
    }

    private fun updateLayout() {
        if (nowText.isEmpty()) {
            findViewById<ExpandableTextView>(R.id.consultIntroduceContentViewText).visibility =
                View.GONE
            return
        }
        findViewById<ExpandableTextView>(R.id.consultIntroduceContentViewText).visibility =
            View.VISIBLE
        // toString drops any spans, so styled text is shown as plain text.
        findViewById<ExpandableTextView>(R.id.consultIntroduceContentViewText).setContent(
            nowText.toString()
        )
    }
}
