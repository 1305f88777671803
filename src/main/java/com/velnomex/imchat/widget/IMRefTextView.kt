/*
 * A FitTextView for reference text that starts hidden and is shown only once addRefText receives
 * non-empty text.
 */
package com.velnomex.imchat.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet

import com.velnomex.imchat.R
import com.kotlin.ui.widget.FitTextView
import com.kotlin.ui.widget.utils.UITools

class IMRefTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null): FitTextView(context, attrs) {
    init {
        // Horizontal padding is 7 dp and vertical padding is 10 dp, converted to pixels for this
        // context.
        setPadding(UITools.dpNumValue2dpIdPxValue(7,context),UITools.dpNumValue2dpIdPxValue(10,context),UITools.dpNumValue2dpIdPxValue(7,context),UITools.dpNumValue2dpIdPxValue(10,context))
        setBackgroundResource(R.drawable.rect_r2_e7e7e7)
        changeStyle(FitTextView.FitStyle.C2)
        visibility = GONE
    }

    fun addRefText(refText:String?){
        // Null or empty text hides the view without clearing the text it showed before.
        if (TextUtils.isEmpty(refText)) {
            visibility = GONE
        }else{
            text = refText
            visibility = VISIBLE
        }
    }

}
