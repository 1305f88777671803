/*
 * Turns the integer values of the chat input view's style attributes into the picture-selection
 * and input-icon enum constants. Each value is used as an index into values(), so the order of the
 * constants must match the attribute's integer values.
 */
package com.kotlin.ui.widget.voice.bean

import android.content.res.TypedArray
import com.kotlin.ui.R

object CommonChatInputEnums {

    /**
     * getPicSelectStyle reads cci_picSelectStyle with a default of 0, so an unset attribute gives
     * Right.
     */
    enum class PicSelectStyle {
        Right,
        Preview
    }

    /**
     * getIconStyle clamps cci_inputIconStyle into 0..1 before indexing, so 0 or any negative value
     * gives Hint and 1 or higher gives Avatar.
     */
    enum class InputIconStyle {
        Hint,
        Avatar
    }

    // [cci_inputIconStyle]
    fun getIconStyle(ta: TypedArray): CommonChatInputEnums.InputIconStyle =
        CommonChatInputEnums.InputIconStyle.values()[ta.getInt(R.styleable.CommonChatInputView_cci_inputIconStyle, 0)
            .coerceAtLeast(0).coerceAtMost(CommonChatInputEnums.InputIconStyle.values().size - 1)]

    // [cci_picSelectStyle]
    fun getPicSelectStyle(ta: TypedArray): CommonChatInputEnums.PicSelectStyle =
        CommonChatInputEnums.PicSelectStyle.values()[ta.getInt(R.styleable.CommonChatInputView_cci_picSelectStyle, 0)
            .coerceAtLeast(0).coerceAtMost(CommonChatInputEnums.InputIconStyle.values().size - 1)]

}
