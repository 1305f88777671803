/*
 * Popup offering edit, move and delete for one phrase. The caller sets tabInd and termInd, calls
 * initOffset against the tapped view, then shows it. Each action passes both indices to the
 * listener and then dismisses. It slides in from the top while fading in, leaves the same way, and
 * closes on an outside tap.
 */
package com.velnomex.kyconsult.module.terms.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation

import androidx.core.content.ContextCompat

import com.velnomex.kyconsult.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.warkiz.widget.SizeUtils

import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AlphaConfig
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

/**
 * @ Desc: 常用语选择 Popup
 */
class ConsultCommonTermMorePopupWindow(context: Context?, val optListener: ITermMoreOptListener) : BasePopupWindow(context) {
    /**
     * One duration shared by the slide and fade of both animations.
     */
    private val animTime = 200L
    /**
     * Null until the adapter sets it; the handlers pass -1 in its place, so an unset termInd
     * reaches onDelete as -1.
     */
    var tabInd: Int? = null
    var termInd: Int? = null

    init {
        setOutSideDismiss(true)
    }

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.popup_consult_common_term_more)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)

        setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))

        // Indices are read at tap time, so they reflect the last values set before showing.
        findViewById<View>(R.id.popupCommonTermMoreEdit).setOnClickListener {
            optListener.onEdit(tabInd ?: -1, termInd ?: -1)
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        findViewById<View>(R.id.popupCommonTermMoreMove).setOnClickListener {
            optListener.onMove(tabInd ?: -1, termInd ?: -1)
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        findViewById<View>(R.id.popupCommonTermMoreDelete).setOnClickListener {
            optListener.onDelete(tabInd ?: -1, termInd ?: -1)
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * Must run before showing. The content is pre-measured so its width is known. With a
     * 120dp-wide popup and a 24dp anchor, the x offset is -120 + 24 + 20 = -76dp, and y moves up
     * 15dp.
     */
    fun initOffset(anchorView: View) {
        preMeasure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setOffsetX(-preMeasureWidth + anchorView.width + SizeUtils.dp2px(context, 20F))
        setOffsetY(-SizeUtils.dp2px(context, 15F))
    }

    // 进场动画
    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper
            .asAnimation()
            .withTranslation(TranslationConfig.FROM_TOP.duration(animTime))
            .withAlpha(AlphaConfig.IN.duration(animTime))
            .toShow()
    }

    // 出场动画
    override fun onCreateDismissAnimation(): Animation {
        // Mirrors the show animation: slides back up while fading out.
        return AnimationHelper
            .asAnimation()
            .withTranslation(TranslationConfig.TO_TOP.duration(animTime))
            .withAlpha(AlphaConfig.OUT.duration(animTime))
            .toDismiss()
    }

    /**
     * Indices are positions in the outer group list and in that group's phrase list, with -1 when
     * unset; onAdd only needs the group.
     */
    interface ITermMoreOptListener {
        fun onAdd(tabInd: Int)
        fun onEdit(tabInd: Int, termInd: Int)
        fun onMove(tabInd: Int, termInd: Int)
        fun onDelete(tabInd: Int, termInd: Int)
    }
}
