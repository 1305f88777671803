/*
 * Shows a bottom-anchored sheet of tea-party actions that slides up from the bottom and slides
 * back down when dismissed. The constructor wires the clicks and styles the public row by
 * publicState. When publicState is false the row is clickable and dark. When it is true the row is
 * greyed and gets no listener, so tapping it does nothing. Each handled click goes to the callback
 * set through setCallback, and the window then closes.
 */
package cc.velnomex.ky.mvp.ui.widget.dialog.teaparty

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.widget.LinearLayout
import android.widget.TextView
import cc.velnomex.ky.R
import cc.velnomex.ky.mvp.ui.widget.dialog.teaparty.callback.ITeaPartyMoreCallback
import cc.velnomex.ky.mvp.ui.widget.dialog.teaparty.util.PopupWindowUtil
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class TeaPartyMorePopupWindow(context: Context, var publicState: Boolean) : BasePopupWindow(context), View.OnClickListener {

    /**
     * These lazy lookups are first read inside init, so the content view must already exist by the
     * time init runs.
     */
    private val tvTeaPartyPublic: TextView by lazy { findViewById(R.id.tvTeaPartyPublic) }
    private val tvTeaPartyEnd: TextView by lazy { findViewById(R.id.tvTeaPartyEnd) }
    private val tvCancel: TextView by lazy { findViewById(R.id.tvCancel) }
    /**
     * This stays null until setCallback is called. Clicks before then still close the window but
     * notify no one.
     */
    private var mCallBack: ITeaPartyMoreCallback? = null
    private val llContainer: LinearLayout by lazy { findViewById(R.id.llContainer) }
    var popupContext: Context = context

    init {
        popupGravity = Gravity.BOTTOM
        isOverlayNavigationBar = true
        setOverlayNavigationBarMode(805306368)
        isOutSideDismiss = false
        tvCancel.setOnClickListener(this)
        if (!publicState) {//公开
            tvTeaPartyPublic.setOnClickListener(this)
            tvTeaPartyPublic.setTextColor(popupContext.resources!!.getColor(R.color.c1A1A1A))
        } else {
            tvTeaPartyPublic.setTextColor(popupContext.resources!!.getColor(R.color.c9D9D9D))
        }
        tvTeaPartyEnd.setOnClickListener(this)
        isOutSideDismiss = true
        val windowManager: WindowManager = getContext().window.windowManager
        // Keep the content above a visible navigation bar
        if (PopupWindowUtil.isNavigationBarShow(windowManager)) {
            // Copies the content view's left, top and right paddings onto llContainer and grows
            // only the bottom padding, by the height PopupWindowUtil.getHieight returns.
            llContainer.setPadding(contentView.getPaddingLeft(), contentView.getPaddingTop(), contentView.getPaddingRight(), contentView.getPaddingBottom() + PopupWindowUtil.getHieight(getContext()))
        }
    }

    fun setCallback(callback: ITeaPartyMoreCallback) {
        mCallBack = callback
    }

    /**
     * Only the label changes; the row still triggers endCallback whatever text it shows.
     */
    fun setEndText(value: String) {
        tvTeaPartyEnd.text = value
    }

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.popupwindow_tea_party_more)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvTeaPartyPublic -> {
                mCallBack?.onPublicCallback()
            }
            R.id.tvTeaPartyEnd -> {
                mCallBack?.endCallback()
            }
            R.id.tvCancel -> {
            }
        }
        // Runs for every id, so tvCancel's only effect is closing the window.
        dismiss()
        // Reports the click to the Sensors Data auto-track helper after the window has been asked
        // to close.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.FROM_BOTTOM)
                .toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.TO_BOTTOM)
                .toDismiss()
    }
}
