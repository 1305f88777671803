/*
 * Builds a 55×27 dp save TextView for a LinearLayout parent, with a 15 dp end margin.
 */
package com.velnomex.kyconsult.module.introduce.utils

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.velnomex.kyconsult.R

object DoctorIntroduceWidgetUtil {
    /**
     * 获取保存按钮
     */
    fun getSaveButton(context: Context, onSaveCallback: () -> Unit) = TextView(context).apply {
        text = "保存"
        setPadding(SizeUtils.dp2px(10f), SizeUtils.dp2px(2f), SizeUtils.dp2px(10f), SizeUtils.dp2px(2f))
        includeFontPadding = false
        // dp2px already gives pixels, so the size is set in COMPLEX_UNIT_PX to keep it from being
        // scaled twice.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.dp2px(13f).toFloat())
        background = ContextCompat.getDrawable(context, R.drawable.sel_r1_e1e2e6_a60_000000)
        setTextColor(ContextCompat.getColorStateList(context, R.color.sel_color_c25_white))
        gravity = Gravity.CENTER
        layoutParams = LinearLayout.LayoutParams(SizeUtils.dp2px(55f), SizeUtils.dp2px(27f)).also {
            it.marginEnd = SizeUtils.dp2px(15f)
        }

        setOnClickListener {
            // Clicks do nothing until a caller sets isSelected to true, so callers turn saving on
            // and off through the selected state.
            if (!isSelected)
                return@setOnClickListener
            onSaveCallback()
        }
    }
}
