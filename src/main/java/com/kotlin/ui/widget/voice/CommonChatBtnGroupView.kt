/*
 * Keeps CommonChatButtonView children sorted by each child's integer tag and can hide them while
 * input is active. addButton inserts a button before the first child whose tag is larger than the
 * button's index, then calls attach(), which sets that tag. hideButtonOnInput and
 * updateInputStatus share nowIsOnInput, so a later change of the hide flag reapplies the last
 * known input state.
 */
package com.kotlin.ui.widget.voice

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

class CommonChatBtnGroupView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    private var hideButtonOnInput = false
    private var nowIsOnInput = false

    init {
        orientation = HORIZONTAL
    }

    fun addButton(button: CommonChatButtonView) {
        // Index 0 is rejected because parseChildTag maps an untagged or non-numeric child to 0.
        if (button.getIndex() == 0) throw RuntimeException("非法的index")
        var ind = 0
        while (ind < childCount) {
            // With child tags 1 and 3 and a new index of 2, the button goes in at position 1.
            // Equal tags do not match, so a duplicate index goes after the existing ones.
            if (parseChildTag(getChildAt(ind).tag) > button.getIndex()) {
                addView(button, ind)
                button.attach()
                return
            }
            ind++
        }
        addView(button, ind)
        button.attach()
    }

    /**
     * 在输入状态下，是否要隐藏button
     */
    fun hideButtonOnInput(hide: Boolean) {
        // updateInputStatus changes nothing once the flag is false, so buttons hidden during input
        // are made visible first. nowIsOnInput is then set back to true because input is still
        // active.
        if (!hide && hideButtonOnInput && nowIsOnInput) {
            updateInputStatus(false)
            nowIsOnInput = true
        }
        this.hideButtonOnInput = hide
        updateInputStatus(nowIsOnInput)
    }

    fun updateInputStatus(onInput: Boolean) {
        nowIsOnInput = onInput
        (0 until childCount).forEach {
            if (getChildAt(it) is CommonChatButtonView && hideButtonOnInput) {
                getChildAt(it).visibility = if (onInput) View.GONE else View.VISIBLE
            }
        }
    }

    private fun parseChildTag(childTag: Any?): Int {
        return try {
            childTag!!.toString().toInt()
        } catch (e: Exception) {
            0
        }
    }

}
