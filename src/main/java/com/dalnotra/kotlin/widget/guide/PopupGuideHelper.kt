/*
 * Shows onboarding bubble tooltips next to an anchor view and uses an integer counter in SPUtils,
 * keyed by the Type's name, to limit how often each bubble appears. Every entry point reads that
 * counter, builds a GuidePopupWindow and then writes the counter. The actual show is posted to the
 * anchor: initTextAndOrientation styles the bubble, then showAsDropDown measures it, applies the
 * Orientation's offset and starts a 4-second auto-dismiss timer. Orientation holds the arrow
 * geometry, and Type combines an Orientation with text, offsets and background color.
 */
package com.dalnotra.kotlin.widget.guide

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.SizeUtils
import com.dalnotra.kotlin.R
import com.dalnotra.kotlin.utils.SPUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

/**
 * 气泡引导组件
 *
 * 根据传进来的view和Type定义，
 * 在下方或上方显示气泡样式
 */
object PopupGuideHelper {

    /**
     * Measured in dp and converted with SizeUtils.dp2px. Every Orientation's offset is shifted by
     * this amount on both axes.
     */
    private const val shadowRadius = 6F

    fun showGuider(anchor: View, guideType: Type) {
        // Any stored value above zero means the bubble was already shown. The counter is written
        // before the posted show runs, so a bubble that never appears still counts as shown.
        if (SPUtils.getInt(guideType.spKey, 0) > 0) return
        SPUtils.putInt(guideType.spKey, 1)
        val popup = GuidePopupWindow(anchor.context, guideType)
        anchor.post {
            popup.initTextAndOrientation()
            popup.showAsDropDown(anchor)
        }
    }

    fun showGuiderWithIdAndTime(anchor: View, guideType: Type, time: Int, id: String = "") {
        // A non-empty id gives a separate counter, e.g. ConsultUserCall with id "42" uses
        // POP_GUIDER_ConsultUserCall_42. An empty id shares the plain key with showGuider.
        val key = guideType.spKey + if (id.isEmpty()) "" else "_$id"
        val showedTime = SPUtils.getInt(key, 0)
        // time is the maximum number of shows: with time 3, counts 0, 1 and 2 show the bubble and
        // later calls do nothing.
        if(showedTime < time) {
            val popup = GuidePopupWindow(anchor.context, guideType)
            anchor.post {
                popup.initTextAndOrientation()
                popup.showAsDropDown(anchor)
            }
            SPUtils.putInt(key, showedTime + 1)
        }
    }

    fun showGuiderWithCallback(anchor: View, guideType: Type, callback: () -> Unit) {
        val key = guideType.spKey
        val showedTime = SPUtils.getInt(key, 0)
        // A single show, like showGuider. If the bubble was already shown, callback is never
        // invoked.
        if (showedTime < 1) {
            val popup = GuidePopupWindow(anchor.context, guideType)
            anchor.post {
                popup.initTextAndOrientation()
                popup.showAsDropDown(anchor)
            }
            // This replaces the dismiss listener set in the window's init, so callback runs on any
            // dismissal: touch, click or timeout.
            popup.setOnDismissListener {
                callback.invoke()
            }
            SPUtils.putInt(key, showedTime + 1)
        }
    }

    class GuidePopupWindow(context: Context, private val guideType: Type) :
            PopupWindow(context) {
        private var dismissDisposable: Disposable? = null

        init {
            contentView = LayoutInflater.from(context).inflate(R.layout.popup_guider, null)
            // Being focusable and outside-touchable with a non-null background lets touches
            // outside the window close it.
            isFocusable = true
            isOutsideTouchable = true
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Returning false dismisses on any touch but still passes the event on to normal
            // handling.
            setTouchInterceptor { _, _ ->
                dismiss()
                false
            }
            contentView.setOnClickListener {
                dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }

            // Cancels the pending 4-second timer so it won't call dismiss on an already closed
            // window.
            setOnDismissListener {
                dismissDisposable?.dispose()
            }
        }

        /**
         * Must run before showAsDropDown, because it sets the animationStyle and the text margins
         * that measurement depends on.
         */
        fun initTextAndOrientation() {
            contentView.findViewById<ImageView>(R.id.popupGuiderBg).apply {
                // Flipping the background vertically moves the arrow to the bottom for bubbles
                // shown above the anchor. A rotationY of 180 mirrors it so the arrow sits on the
                // right.
                rotationX = if (guideType.orientation.textAlignTop) 180F else 0F
                rotationY = guideType.orientation.rotationY
                if (guideType.isPurple)
                    setImageResource(R.mipmap.pop_purple)
                else
                    setImageResource(R.mipmap.pop_black)
            }
            contentView.findViewById<TextView>(R.id.popupGuiderText).apply {
                text = guideType.text
                val params = layoutParams as ConstraintLayout.LayoutParams
                val textMarginTop = SizeUtils.dp2px(16F)
                val textMarginBottom = SizeUtils.dp2px(9F)
                // The side next to the arrow gets the larger 16dp margin and the opposite side
                // gets 9dp. textAlignTop swaps the two.
                params.setMargins(
                        params.leftMargin, if (guideType.orientation.textAlignTop) textMarginBottom else textMarginTop,
                        params.rightMargin, if (guideType.orientation.textAlignTop) textMarginTop else textMarginBottom
                )
                layoutParams = params
            }
            animationStyle = if (guideType.orientation.textAlignTop) R.style.ui_popBottomAnim
            else R.style.ui_popTopAnim
        }

        override fun showAsDropDown(anchor: View) {
            // A spec of 0 is UNSPECIFIED, so the measured size is the content's natural size,
            // taken before the window exists.
            contentView.measure(0, 0)
            // Example for ArrowTopLeft with offsetX 20dp and offsetY -10dp: the result is (14dp,
            // -16dp) in px, relative to the anchor's bottom-left corner.
            val offset = guideType.orientation.calcOffset(anchor, contentView.measuredWidth, contentView.measuredHeight, guideType.offsetX, guideType.offsetY)
            super.showAsDropDown(anchor, offset[0], offset[1])
            // The result is observed on the main thread because dismiss touches the view
            // hierarchy.
            dismissDisposable = Observable.timer(4000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        dismiss()
                    }
        }
    }

    @Suppress("unused")
    enum class Orientation(val textAlignTop: Boolean, val rotationY: Float, val calcOffset: (anchor: View, width: Int, height: Int, offsetX: Int, offsetY: Int) -> IntArray) {

        /**
         * -width + anchor.width lines up the right edges. For example, with a 100px anchor, a
         * 300px popup, offsetX -30 and a shadow of 18px, x = -300 + 100 + 30 + 18 = -152.
         */
        ArrowTopRight(textAlignTop = false, rotationY = 180F,
                calcOffset = { anchor: View, width: Int, _: Int, offsetX: Int, offsetY: Int ->
                    intArrayOf(-width + anchor.width - offsetX + SizeUtils.dp2px(shadowRadius), offsetY - SizeUtils.dp2px(shadowRadius))
                }),

        ArrowTopLeft(textAlignTop = false, rotationY = 0F,
                calcOffset = { _: View, _: Int, _: Int, offsetX: Int, offsetY: Int ->
                    intArrayOf(offsetX - SizeUtils.dp2px(shadowRadius), offsetY - SizeUtils.dp2px(shadowRadius))
                }),

        /**
         * -height - anchor.height lifts the popup from the anchor's bottom edge to sit fully above
         * it. A positive offsetY raises it further.
         */
        ArrowBottomRight(textAlignTop = true, rotationY = 180F,
                calcOffset = { anchor: View, width: Int, height: Int, offsetX: Int, offsetY: Int ->
                    intArrayOf(-width + anchor.width - offsetX + SizeUtils.dp2px(shadowRadius), -height - anchor.height - offsetY + SizeUtils.dp2px(shadowRadius))
                }),
        ;
    }

    /**
     * The dp offsets are converted to px once, when the enum is initialized.
     */
    @Suppress("unused")
    enum class Type(val orientation: Orientation, val text: String, val offsetX: Int, val offsetY: Int, val isPurple: Boolean = false) {
        //常用语
        ConsultSetTerms(Orientation.ArrowTopRight, "点击这里设置常用语", -SizeUtils.dp2px(10F), 0),
        ConsultTermsMore(Orientation.ArrowTopRight, "点击这里查看更多功能，编辑、删除、移动常用语", -SizeUtils.dp2px(20F), -SizeUtils.dp2px(4F)),
        ConsultTermDeleteTab(Orientation.ArrowTopLeft, "长按删除该分类", SizeUtils.dp2px(20F), -SizeUtils.dp2px(10F)),
        ConsultChatItemMore(Orientation.ArrowBottomRight, "长按某句话可以复制、引用、加入常用语哦~", -SizeUtils.dp2px(4F), SizeUtils.dp2px(4F)),
        ConsultDoctorAddTag(Orientation.ArrowTopLeft, "点击这里选您的服务擅长方向，让用户更好的找到您", -SizeUtils.dp2px(14F), SizeUtils.dp2px(4F)),

        ConsultUserArchives(Orientation.ArrowTopLeft, "点这里，修改你在聊愈服务中的专属匿名个人档案", -SizeUtils.dp2px(7F), SizeUtils.dp2px(0F), true),
        ConsultUserClickReport(Orientation.ArrowTopRight, "点击这里，您可以结束当前服务或举报聊愈师的违规行为", -SizeUtils.dp2px(8F), -SizeUtils.dp2px(2F)),
        ConsultUserClickDoctorAvatar(Orientation.ArrowTopLeft, "点击头像可以了解聊愈师更多个人信息", 0, SizeUtils.dp2px(4F), true),
        ConsultUserClickDoctorAvatar2(Orientation.ArrowTopLeft, "点击头像可以了解聊愈师更多个人信息", 0, SizeUtils.dp2px(4F)),
        ConsultUserClickSelfAvatar(Orientation.ArrowTopRight, "点击头像查看/编辑聊愈资料哦", -SizeUtils.dp2px(6F), SizeUtils.dp2px(4F)),
        ConsultUserCall(Orientation.ArrowBottomRight, "拨打通话在这里哦", -SizeUtils.dp2px(6F), SizeUtils.dp2px(4F), true),
        WhiteNoiseHomeMute(Orientation.ArrowBottomRight, "点击对应声音图标可以快速静音", -SizeUtils.dp2px(5F), SizeUtils.dp2px(12F))
        ;

        /**
         * The key is derived from the constant's name, so renaming a constant makes its bubble
         * show again.
         */
        val spKey: String
            get() = "POP_GUIDER_$name"
    }
}
