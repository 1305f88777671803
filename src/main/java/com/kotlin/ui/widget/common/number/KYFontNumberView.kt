/*
 * Shows a number string in a font loaded from the app's assets, bold unless isBoldFont is false,
 * and gives a leading yen sign its own pixel size. The init block reads both settings and calls
 * updateView to apply font and span to the XML text. Each setter replaces the text and then calls
 * updateView again.
 */
package com.kotlin.ui.widget.common.number

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet

import com.kotlin.ui.R
import com.kotlin.ui.widget.FitTextView

class KYFontNumberView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0): FitTextView(context, attrs, defStyleAttr) {
    private var isBoldFont = true
    private var rmbTextSize = 0

    init {
        context.obtainStyledAttributes(attrs, R.styleable.KYFontNumberView).apply {
            // Defaults to the current text size, so without the attribute the yen sign keeps the
            // normal size.
            rmbTextSize = getDimensionPixelSize(R.styleable.KYFontNumberView_rmbTextSize, textSize.toInt())
            isBoldFont = getBoolean(R.styleable.KYFontNumberView_isBoldFont, true)
            recycle()
        }
        updateView()
    }

    private fun updateView(){
        // Built before setText below, so the span wraps the text the caller just assigned.
        val span: SpannableString = SpannableString(text)
        try {
            if(isBoldFont) {
                // If the asset cannot be loaded the exception is caught and the current typeface
                // stays.
                typeface = Typeface.createFromAsset(context.assets, "font/bold.ttf")
            }else{
                typeface = Typeface.createFromAsset(context.assets, "font/regular.ttf")
            }
        }catch (e:java.lang.Exception){
        }
        // The check looks anywhere in the text, but the span always covers only index 0 to 1;
        // setNumValueWithRMB puts the sign there. false means the size is in pixels.
        if(text.contains("¥")){
            span.setSpan(AbsoluteSizeSpan(rmbTextSize, false), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        setText(span)
    }

    fun setNumValueWithRMB(value:String){
        text = "¥${value}"
        updateView()
        invalidate()
    }

    fun setNumValue(value:String){
        text = value
        updateView()
        invalidate()
    }

}
