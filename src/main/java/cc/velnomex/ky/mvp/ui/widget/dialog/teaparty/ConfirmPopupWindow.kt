/*
 * Builds a centered confirmation popup on top of BasePopupWindow, with a title, an optional
 * message and two buttons. The init block applies the constructor arguments and wires both
 * buttons. Each button first dismisses the popup and then forwards to whichever callback is set at
 * click time, so setConfirmCallBack can be called any time before the user taps. When partBlur is
 * true, the button container gets a blurred copy of the activity's window as its background.
 */
package cc.velnomex.ky.mvp.ui.widget.dialog.teaparty

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.widget.LinearLayout
import android.widget.TextView

import cc.velnomex.ky.R
import cc.velnomex.ky.mvp.ui.widget.dialog.teaparty.callback.IConfirmPopupwindowCallback

import com.dalnotra.kotlin.utils.BlurryBgDrawableUtil
import com.dalnotra.kotlin.utils.KYClickListener

import razerdp.basepopup.BasePopupWindow
import razerdp.util.PopupUtils
import razerdp.util.animation.AlphaConfig
import razerdp.util.animation.AnimationHelper

class ConfirmPopupWindow(
    var context: Context,
    var title: String,
    var content: String,
    var tvLeftContet: String,
    var tvRightContet: String,
    var partBlur: Boolean
) : BasePopupWindow(context) {

    /**
     * These views are looked up on first access, which happens in the init block below.
     */
    private val llContainer: LinearLayout by lazy { findViewById<LinearLayout>(R.id.llContainer) }
    private val tvConfirmTitle: TextView by lazy { findViewById<TextView>(R.id.tvConfirmTitle) }
    private val tvConfirmContent: TextView by lazy { findViewById<TextView>(R.id.tvConfirmContent) }
    private val tvLeft: TextView by lazy { findViewById<TextView>(R.id.tvLeft) }
    private val tvRight: TextView by lazy { findViewById<TextView>(R.id.tvRight) }

    /**
     * In this shorter form, content defaults to empty, which hides the message line, and the
     * buttons get the cancel and confirm labels.
     */
    constructor(context: Context, title: String, partBlur: Boolean) : this(
        context,
        title,
        "",
        "取消",
        "确认",
        partBlur
    )

    /**
     * Uses the same defaults, with the blur turned on.
     */
    constructor(context: Context, title: String) : this(
        context,
        title,
        "",
        "取消",
        "确认",
        true
    )

    /**
     * The blur is off in this form.
     */
    constructor(
        context: Context,
        title: String,
        content: String,
        tvLeftContet:String,
        tvRightContet:String
    ) : this(
        context,
        title,
        content,
        tvLeftContet,
        tvRightContet,
        false
    )

    private var confirmCallback: IConfirmPopupwindowCallback? = null

    fun setConfirmCallBack(confirmCallback: IConfirmPopupwindowCallback) {
        this.confirmCallback = confirmCallback
    }

    /**
     * 控制blur
     */
    @SuppressLint("WrongConstant")
    private fun initBlur() {
        // Without a host activity there is no window to blur, so the popup keeps its plain
        // background.
        val activity = PopupUtils.getActivity(context) ?: return
        // The tint's 0xb3 alpha is 179 of 255, so a light gray at about 70 percent opacity lies
        // over the blur.
        BlurryBgDrawableUtil.setPartViewBlurryBg(
            context,
            llContainer,
            activity.window.decorView,
            Color.parseColor("#b3f6f6f6")
        )
    }

    init {
        // Tapping outside does not close the popup; only the two buttons do.
        setOutSideDismiss(false)
        setPopupGravity(Gravity.CENTER)
        tvLeft.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View?) {
                dismiss()
                // Because the call is null-safe, a popup with no callback still closes on either
                // button.
                confirmCallback?.leftCallback()
            }
        })
        tvRight.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View?) {
                dismiss()
                confirmCallback?.rightCallback()
            }
        })
        // An empty message takes the line out of the layout with GONE, so the title stands alone
        // and no text is set.
        tvConfirmContent.visibility = if (TextUtils.isEmpty(content)) View.GONE else View.VISIBLE
        if (!TextUtils.isEmpty(content)) {
            tvConfirmContent.text = content
        }
        tvConfirmTitle.text = title
        tvLeft.text = tvLeftContet
        tvRight.text = tvRightContet
        if (partBlur) {
            initBlur()
        }
    }

    override fun onCreateContentView(): View =
        createPopupById(R.layout.popupwindow_confirm)

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withAlpha(AlphaConfig.IN)
            .toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withAlpha(AlphaConfig.OUT)
            .toDismiss()
    }
}
