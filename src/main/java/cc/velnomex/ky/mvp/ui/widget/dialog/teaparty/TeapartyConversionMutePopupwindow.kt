/*
 * Shows a transparent popup, positioned relative to its anchor, with admin actions for one online
 * tea-party user. It always offers a kick-out entry, and offers a mic entry only when
 * cur_global_ban_status equals 2. bindEvent reads the user's ban fields once, at construction, to
 * set the flags and the mic label. onPopupLayout draws a rounded background with a triangle on its
 * top edge, shifted by the side the popup lands on. Both kick-out entries open a confirmation
 * dialog whose confirm button calls kickOutRoom; the mic entry toggles its label and reports the
 * new state through micCallback.
 */
package cc.velnomex.ky.mvp.ui.widget.dialog.teaparty

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import cc.velnomex.ky.R
import cc.velnomex.ky.mvp.ui.activity.teaparty.TeapartyDialog
import cc.velnomex.ky.mvp.ui.widget.dialog.teaparty.callback.ICallBack
import com.dalnotra.kotlin.entity.bean.teaparty.TeaPartyOnlineUserBean
import com.dalnotra.kotlin.utils.KYClickListener
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapePath
import com.google.android.material.shape.TriangleEdgeTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AlphaConfig
import razerdp.util.animation.AnimationHelper

class TeapartyConversionMutePopupwindow(context: Context, var item: TeaPartyOnlineUserBean) :
        BasePopupWindow(context), View.OnClickListener {
    private val llContainer: LinearLayout by lazy { findViewById(R.id.llContainer) }
    private val llMuteContainer: LinearLayout by lazy { findViewById(R.id.llMuteContainer) }
    private val llMicContainer: LinearLayout by lazy { findViewById(R.id.llMicContainer) }
    private val divideLine: View by lazy { findViewById(R.id.divideLine) }
    private val tvMutePop: TextView by lazy { findViewById(R.id.tvMutePop) }
    private val tvMicPop: TextView by lazy { findViewById(R.id.tvMicPop) }
    /**
     * Can be set through setCallBack or assigned directly from the same module. Every use of it is
     * null-checked, so an unset callback only skips notification.
     */
    internal var callback: ICallBack? = null
    private var mute = false//main admin禁言
    private var muteMic = false//main admin禁麦
    private var userMuteMic = false//直播间单个用户管理员设置的禁麦
    var popupContext : Context = context
    init {
        bindEvent()
    }

    fun setCallBack(callBack: ICallBack) {
        callback = callBack
    }

    private fun bindEvent() {
        setBackgroundColor(Color.TRANSPARENT)
        setPopupGravityMode(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR)
        llMuteContainer.setOnClickListener(this)
        llMicContainer.setOnClickListener(this)
        val admin_ban = item.admin_ban
        val ban = item.ban
        // A single admin_ban value is compared, so mute and muteMic can never both be true. For
        // example, admin_ban 3 gives mute true and muteMic false.
        mute = admin_ban == Integer.parseInt("3")
        muteMic = admin_ban == Integer.parseInt("2")
        userMuteMic = ban == Integer.parseInt("2")
        // Tapping the text opens the confirm dialog and closes the popup right away. The dialog
        // stays open on its own.
        tvMutePop.setOnClickListener(object : KYClickListener() {
            override fun dealClick(view: View) {
                showConfirmDialog()
                dismiss()
            }
        })

        // With global status 2, ban 2 sets the label to 单独开麦 and ban 0 sets it to 取消开麦. Any other
        // ban value keeps the layout's own text. With any other global status, the mic row and the
        // divider are hidden.
        if (item.cur_global_ban_status == Integer.parseInt("2")) {//全员禁麦状态
            if (item.ban == Integer.parseInt("2")) {//单个禁麦
                tvMicPop.text = "单独开麦"
            }
            if (item.ban == Integer.parseInt("0")) {//正常
                tvMicPop.text = "取消开麦"
            }
        } else {
            llMicContainer.visibility = View.GONE
            divideLine.visibility = View.GONE
        }
    }

    override fun onPopupLayout(popupRect: Rect, anchorRect: Rect) {
        // The masked horizontal gravity rebuilds the background only for LEFT or RIGHT. Any other
        // horizontal value leaves the current background as it is.
        when (computeGravity(popupRect, anchorRect) and Gravity.HORIZONTAL_GRAVITY_MASK) {
            Gravity.LEFT -> {
                initBackground(false)
            }
            Gravity.RIGHT -> {
                initBackground(true)
            }
        }
    }

    private fun initBackground(isRightGravity: Boolean) {
        val shapeAppearanceModel = ShapeAppearanceModel.builder()
                .setAllCorners(RoundedCornerTreatment())
                .setAllCornerSizes(10f)
                .setTopEdge(object : TriangleEdgeTreatment(20f, false) {
                    override fun getEdgePath(length: Float, center: Float, interpolation: Float, shapePath: ShapePath) {
                        // Moves the size-20 outward triangle away from the edge's center. For
                        // right gravity it goes to a third of center; otherwise it goes to five
                        // thirds of center. For example, with center 150 it lands at 50 for right
                        // gravity and at 250 otherwise.
                        super.getEdgePath(length, if (isRightGravity) center / 3 else center / 3 * 5, interpolation, shapePath)
                    }
                }).build()
        // Fills the rounded, triangle-topped shape with the R.color.cffffff tint and sets it as
        // llContainer's background.
        val materialShapeDrawable = MaterialShapeDrawable(shapeAppearanceModel).apply {
            setTint(ContextCompat.getColor(context, R.color.cffffff))
            setPaintStyle(Paint.Style.FILL)
        }
        llContainer.background = materialShapeDrawable
    }

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.popup_window_conversion_mute)
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
                .withAlpha(AlphaConfig.IN)
                .toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
                .withAlpha(AlphaConfig.OUT)
                .toDismiss()
    }

    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.llMuteContainer -> {
                showConfirmDialog()
            }
            R.id.llMicContainer -> {//禁麦
                // Flips the label between 单独开麦 and 取消开麦. micCallback receives true only when the
                // new label is 单独开麦. For example, 取消开麦 becomes 单独开麦 and the call is
                // micCallback(true).
                if (!userMuteMic) {
                    if (TextUtils.equals(tvMicPop.text, "单独开麦")) {
                        tvMicPop.text = "取消开麦"
                    } else {
                        tvMicPop.text = "单独开麦"
                    }
                    if (callback != null) {
                        callback!!.micCallback(TextUtils.equals(tvMicPop.text.toString(), "单独开麦"))
                    }
                } else {
                    if (TextUtils.equals(tvMicPop.text, "单独开麦")) {
                        tvMicPop.text = "取消开麦"
                    } else {
                        tvMicPop.text = "单独开麦"
                    }
                    if (callback != null) {
                        callback!!.micCallback(TextUtils.equals(tvMicPop.text.toString(), "单独开麦"))
                    }
                }
            }
        }
        // Runs after either row, so the confirm dialog opened from llMuteContainer outlives the
        // popup.
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Builds a new TeapartyDialog on popupContext each time. The left button only closes it. The
     * right button calls kickOutRoom when a callback is set and then closes it.
     */
    private fun showConfirmDialog() {
        val dialog = TeapartyDialog(popupContext);
        dialog.setTitle("踢出用户");
        dialog.setContent("你确定要将该用户踢出本次茶话会吗？");
        dialog.setOnClickBtn(object : TeapartyDialog.OnClickBtn {
            override fun onLeftClick() {
                dialog.dismiss()
            }

            override fun onRightClick() {
                if (callback != null) {
                    callback!!.kickOutRoom()
                }
                dialog.dismiss()
            }
        })
        dialog.show()
    }
}
