/*
 * Shows a centered popup with one confirm button over a transparent, blurred backdrop. Clicking
 * the button does not close the popup itself. It calls the DismissCallBack set through
 * setDismissCallback, if there is one, and then reports the click to the analytics helper. The
 * blur is applied every time the popup is constructed.
 */
package cc.velnomex.ky.mvp.ui.widget.dialog.teaparty

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import cc.velnomex.ky.R

import com.dalnotra.kotlin.utils.BlurryBgDrawableUtil
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import razerdp.basepopup.BasePopupWindow
import razerdp.util.PopupUtils
import razerdp.util.animation.AlphaConfig
import razerdp.util.animation.AnimationHelper

class RefundConfirmPopupWindow(
    var context: Context
) : BasePopupWindow(context), View.OnClickListener {

    override fun onClick(v: View?) {
        // With no callback set, a click is only tracked and the popup stays open.
        callback?.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    fun setDismissCallback(callback: DismissCallBack) {
        this.callback = callback
    }

    private var callback: DismissCallBack? = null
    /**
     * This field is typed as TextView but bound to the confirm Button, which is a TextView
     * subclass; it is resolved lazily in init.
     */
    private val tvConfirmTitle: TextView by lazy { findViewById<Button>(R.id.btnConfirm) }
    private val llContainer: LinearLayout by lazy { findViewById<LinearLayout>(R.id.llContainer) }

    /**
     * 控制blur
     */
    @SuppressLint("WrongConstant")
    private fun initBlur() {
        // Without a host activity there is nothing to blur, so the container keeps its layout
        // background.
        val activity = PopupUtils.getActivity(context) ?: return
        BlurryBgDrawableUtil.setPartViewBlurryBg(
            context,
            llContainer,
            activity.window.decorView,
            Color.parseColor("#b3f6f6f6")
        )
    }

    init {
        // Only the blurred container is visible.
        setBackgroundColor(Color.TRANSPARENT)
        setPopupGravity(Gravity.CENTER)
        tvConfirmTitle.setOnClickListener(this)
        initBlur()
    }

    override fun onCreateContentView(): View =
        createPopupById(R.layout.popup_window_refund_confirm)

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withAlpha(AlphaConfig.IN)
            .toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withAlpha(AlphaConfig.OUT)
            .toDismiss()
    }

    override fun showPopupWindow() {
        super.showPopupWindow()
    }


    /**
     * The caller implements this to decide what a confirm click does, including whether the popup
     * closes.
     */
    interface DismissCallBack {
        fun dismiss()
    }

}
