/*
 * Small popup that offers edit and delete actions for one phrase category, chosen by nowTabIndex.
 * The caller must set nowTabIndex before showing the popup. Edit calls onEdit straight away.
 * Delete first opens a two-button confirm dialog and only calls onDelete when the right button is
 * pressed. In both cases the popup dismisses itself at once. initOffset pre-measures the content
 * so the popup can be placed above and to the right of its anchor, and it shows and hides with a
 * 100 ms slide plus fade.
 */
package com.velnomex.kyconsult.module.terms.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation

import androidx.core.content.ContextCompat

import com.dalnotra.kotlin.widget.dialog.common.DialogHelper
import com.dalnotra.kotlin.widget.dialog.common.OnOptionListener
import com.velnomex.kyconsult.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.warkiz.widget.SizeUtils

import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AlphaConfig
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

/**
 * 常用语分类操作弹出框
 * @property onEdit Function1<Int, Unit>  点击编辑回调
 * @property onDelete Function1<Int, Unit> 点击删除回调
 * @property animTime Long 动画时间
 * @property nowTabIndex Int 记录 当前弹出框操作的是哪一个标签
 */
class ConsultCommonTermTabOptPopupWindow(
    context: Context?,
    private val onDelete: (Int) -> Unit,
    private val onEdit: (Int) -> Unit
) : BasePopupWindow(context) {

    /**
     * This duration is shared by the show and dismiss animations.
     */
    private val animTime = 100L
    /**
     * Minus one means no tab is targeted; editTab and deleteTab then do nothing.
     */
    var nowTabIndex = -1 // 记录当前弹出窗口针对的是哪个分类标签


    init {
        // A tap outside the popup closes it.
        isOutSideDismiss = true
    }

    override fun onCreateContentView(): View = createPopupById(R.layout.popup_common_term_delete)

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        contentView.findViewById<View>(R.id.popupTermDelete).setOnClickListener {

            DialogHelper.showIosDoubleButtonDialog(
                context,
                "确认删除常用语分类？", "删除分类，该分类下的常用语与该分类一起删除",
                "取消", "确定",
                object : OnOptionListener {
                    // Only the right button ("确定") is overridden, so pressing "取消" never reaches
                    // deleteTab.
                    override fun onRight() {
                        deleteTab()
                    }
                })

            // The popup closes while the dialog is still open, so deleteTab reads nowTabIndex when
            // the user confirms, not at the moment of this click.
            dismiss()

            // Reports the click to the analytics auto-track helper after the action has run.
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        contentView.findViewById<View>(R.id.popupTermEdit).setOnClickListener {

            editTab()

            dismiss()

            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // Makes the popup's own background transparent, so only the inflated layout is visible.
        setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
    }

    fun initOffset() {
        // The content is measured before showing, so preMeasureHeight is known when the offsets
        // are computed.
        preMeasure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        offsetX = SizeUtils.dp2px(context, 18f)
        // The offset lifts the popup by its full height plus 38dp. For example, at 3x density with
        // content 120 px tall, offsetY is -(120 + 114) = -234 and offsetX is 54.
        offsetY = (-preMeasureHeight - SizeUtils.dp2px(context, 38f)).toInt()
    }

    private fun editTab() {
        if (nowTabIndex == -1) return
        onEdit(nowTabIndex)
    }

    /**
     * This is internal rather than private, so code in the same module can trigger a delete for
     * the current nowTabIndex.
     */
    internal fun deleteTab() {
        if (nowTabIndex == -1) return
        onDelete(nowTabIndex)
    }


    /**
     * Slides up from the bottom while fading in, both over animTime.
     */
    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_BOTTOM.duration(animTime))
            .withAlpha(AlphaConfig.IN.duration(animTime))
            .toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.TO_BOTTOM.duration(animTime))
            .withAlpha(AlphaConfig.OUT.duration(animTime))
            .toDismiss()
    }
}
