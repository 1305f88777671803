/*
 * Overlays a user profile page with a toolbar that shows the user's avatar, name and a corner
 * button, plus either a medal group or an online-reminder toggle for another user who has a
 * doctor. updatePageWithData stores the user and lifecycle owner and fills the views.
 * updateScrollRatio then restyles everything from the sign of the scroll ratio and records isDark,
 * which updateListenOnlineUI reads. The reminder toggle shows a confirm dialog, then sends a
 * request on the owner's lifecycleScope and, on success, flips the doctor's flag and restyles the
 * toggle.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.community.userDetail.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import cc.velnomex.kymeditation.R
import cc.velnomex.kymeditation.fennotra.model.bean.UserHomeBean
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader
import com.blankj.utilcode.util.ToastUtils
import com.dalnotra.kotlin.commom.bean.DoctorBean
import com.dalnotra.kotlin.utils.ActivityManager
import com.dalnotra.kotlin.utils.BarUtils
import com.dalnotra.kotlin.widget.dialog.common.DialogHelper
import com.dalnotra.kotlin.widget.dialog.common.OnOptionListener
import com.google.gson.Gson
import com.bralevex.biz_kit.common.extentions.setStrokeCorner
import com.velnomex.kyconsult.api.HttpOnlineNoticeImpl
import com.kotlin.login.LoginModule
import com.kotlin.net.HttpApi
import com.kotlin.net.callback.NewDomainHttpCallBack
import com.kotlin.tools.ColorTools
import kotlinx.android.synthetic.main.view_user_detail_tool_bar.view.*
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class UserDetailToolBarView constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    /**
     * Set by updateScrollRatio, true when ratio >= 0, and makes updateListenOnlineUI use black
     * strokes and text; it stays false until the first scroll update.
     */
    private var isDark = false
    /**
     * Owner whose lifecycleScope runs the reminder request; while it is null,
     * secondConfirmForOnlineListen shows no dialog.
     */
    private var mOwner : LifecycleOwner? = null

    /**
     * Read by isMySelf and updateListenOnlineUI, so scroll restyling reflects the last data passed
     * in.
     */
    private var userData: UserHomeBean.ResultBean? = null
    var onBackClick: (() -> Unit)? = null
    var onRightTopClick: (() -> Unit)? = null
    /**
     * Receives true when the scroll ratio is zero or above, the same condition that selects the
     * black icons.
     */
    var onBGStatusUpdate: ((bg: Boolean) -> Unit)? = null
    init {
        LayoutInflater.from(context).inflate(R.layout.view_user_detail_tool_bar, this)
        userDetailBack.setOnClickListener {
            onBackClick?.invoke()
        }
    }

    /**
     * Stores the data and owner, then picks the medal or reminder variant and fills the avatar,
     * name and corner icon.
     */
    fun updatePageWithData(owner: LifecycleOwner, userData: UserHomeBean.ResultBean) {
        this.userData = userData
        mOwner = owner
        // The medal group is shown when there is no doctor or the profile is the signed-in user's
        // own; only another user's doctor profile gets the reminder toggle.
        if (userData.doctor == null || isMySelf()) {
            userDetailMedalGroup.visibility = VISIBLE
            tvDoctorOnlineAlert.visibility = GONE
            userDetailMedalGroup.updatePageWithData(userData)
        } else {
            userDetailMedalGroup.visibility = GONE
            tvDoctorOnlineAlert.visibility = VISIBLE
            // Reads doctor from the captured userData parameter at click time, so a doctor set to
            // null later makes the click do nothing.
            tvDoctorOnlineAlert.setOnClickListener {
                userData.doctor?.let {
                    secondConfirmForOnlineListen(it)
                }
            }
        }

        // Pushes the toolbar guideline down by the status bar height so the content sits below it.
        userDetailToolBarGuider.updateLayoutParams<ConstraintLayout.LayoutParams> {
            topMargin = BarUtils.getStatusBarHeight()
        }
        userDetailRightTop.setOnClickListener {
            onRightTopClick?.invoke()
        }
        // Starts with the white variants; updateScrollRatio swaps in black ones once the ratio is
        // zero or above.
        userDetailRightTop.setImageResource(if (isMySelf()) R.mipmap.ic_user_detail_right_top_qr else R.mipmap.ic_user_detail_right_top_more_white)
        ImageLoader.load(context, userData.avatar, userDetailToolBarAvatar)
        userDetailToolBarName.text = userData.nickname
    }

    /**
     * Only the lower bound is clamped: ratio -0.3 gives alpha 0, hides the name and avatar, and
     * uses white icons with isDark false, while 0.4 gives alpha 0.4 with black icons and isDark
     * true. At exactly 0 the name and avatar become visible but stay fully transparent.
     */
    fun updateScrollRatio(ratio: Float) {
        userDetailToolBarBG.alpha = ratio.coerceAtLeast(0F)
        userDetailToolBarName.isVisible = ratio >= 0
        userDetailToolBarName.alpha = ratio.coerceAtLeast(0F)
        userDetailToolBarAvatar.isVisible = ratio >= 0
        userDetailToolBarAvatar.alpha = ratio.coerceAtLeast(0F)
        // The medal group switches to dark mode only while the ratio is negative.
        userDetailMedalGroup.updateDarkMode(ratio < 0F)

        userDetailBack.setImageResource(if (ratio >= 0F) R.mipmap.ic_back_black else R.mipmap.ic_back_white)
        userDetailRightTop.setImageResource(
            if (isMySelf()) {
                if (ratio >= 0F) R.mipmap.ic_user_detail_right_top_qr_black
                else R.mipmap.ic_user_detail_right_top_qr
            } else {
                if (ratio >= 0F) R.mipmap.ic_user_detail_right_top_more_black
                else R.mipmap.ic_user_detail_right_top_more_white
            }
        )
        onBGStatusUpdate?.invoke(ratio >= 0F)

        // This must be set before the updateListenOnlineUI call below so that the toggle picks
        // colours for the new state.
        isDark = ratio >= 0F

        updateListenOnlineUI()
    }

    private fun isMySelf(): Boolean {
        // Compares the string form of the id with the signed-in alias id; with no data stored the
        // left side is the text "null".
        return userData?.id.toString() == LoginModule.mUserAliasId
    }

    /**
     * The title and message are chosen from the doctor's current reminder flag; only the
     * right-hand confirm button triggers the request.
     */
    private fun secondConfirmForOnlineListen(doctorBean: DoctorBean) {
        mOwner?.let {
            DialogHelper.showIosDoubleButtonDialog(
                ActivityManager.getInstance().currentActivity(),
                if (doctorBean.doctor_online_remind) "取消聊愈师上线提醒" else "开启聊愈师上线提醒",
                if (doctorBean.doctor_online_remind) "取消后，您将无法收到该聊愈师上线时的系统通知" else "开启后，该聊愈师每日首次上线时，会发送系统通知给您",
                "取消",
                "确认",
                object : OnOptionListener {
                    override fun onRight() {
                        it.lifecycleScope.launch {
                            // Toggle the online reminder on the server; request errors stop before the toast and the toggle
                            val api: HttpApi = HttpOnlineNoticeImpl(userData?.id.toString())
                            // With tip true, the base callback's error handling runs on failure;
                            // with errorReturn false, the exception branch is skipped and only the
                            // false resume runs.
                            val tip = true
                            val errorReturn = false
                            // Wraps the callback API so the coroutine suspends until the request
                            // reports success (true) or failure (false).
                            val succeeded = suspendCoroutine<Boolean> { continuation ->
                                api.requestNewDomain(object : NewDomainHttpCallBack<Unit?>(Unit::class.java, null) {
                                    override fun onRequestSuccess(data: Unit?) {
                                        continuation.resume(true)
                                    }

                                    override fun onRequestError(errorCode: Int, errorMsg: String) {
                                        if (tip) {
                                            super.onRequestError(errorCode, errorMsg)
                                        }
                                        if (errorReturn) {
                                            continuation.resumeWithException(
                                                Throwable(
                                                    Gson().toJson(
                                                        mapOf("errorCode" to errorCode, "errorMsg" to errorMsg)
                                                    )
                                                )
                                            )
                                        }
                                        // Failures also resume, with false, so the coroutine never
                                        // stays suspended on an error.
                                        continuation.resume(false)
                                    }
                                })
                            }
                            // A failed request leaves the flag and styling unchanged.
                            if (!succeeded) return@launch
                            // The toast wording is based on the flag before it is flipped below.
                            ToastUtils.showShort(if (doctorBean.doctor_online_remind) "取消成功" else "设置成功")

                            // The setter takes an Int, so a flag of true is written as 0 and a
                            // flag of false is written as 1.
                            doctorBean.setDoctor_online_remind(if (doctorBean.doctor_online_remind) 0 else 1)
                            // Restyles the toggle from the flipped flag.
                            updateListenOnlineUI()
                        }
                    }

                }
            );
        }
    }

    /**
     * Styles the toggle from the doctor's reminder flag and isDark. When it is on, it shows the on
     * clock with a 30% white stroke or a 70% black stroke. When it is off, it shows the off clock
     * with a 60% white stroke and 90% white text, or 70% black. It runs even while the toggle is
     * hidden.
     */
    private fun  updateListenOnlineUI() {
        if (userData?.doctor?.doctor_online_remind == true) {
            tvDoctorOnlineAlert.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(context, R.mipmap.ic_clock_on),
                null,null,null)
            tvDoctorOnlineAlert.text = " 已提醒  "
            // Both branches below set the text colour again, so the dark branch ends with black
            // text.
            tvDoctorOnlineAlert.setTextColor(ColorTools.parseColor("#ffffff", 0.5F))
            if (!isDark) {
                tvDoctorOnlineAlert.setStrokeCorner(12,ColorTools.parseColor("#ffffff", 0.3F))
                tvDoctorOnlineAlert.setTextColor(ColorTools.parseColor("#ffffff", 0.5F))
                // Tints the left drawable that was set just above.
                tvDoctorOnlineAlert.compoundDrawables.first().setTint(ColorTools.parseColor("#ffffff", 0.5F))
            } else {
                tvDoctorOnlineAlert.setStrokeCorner(12,ColorTools.parseColor("#000000", 0.7F))
                tvDoctorOnlineAlert.setTextColor(ColorTools.parseColor("#000000", 0.7F))
                tvDoctorOnlineAlert.compoundDrawables.first().setTint(ColorTools.parseColor("#000000", 0.7F))
            }
        } else {
            tvDoctorOnlineAlert.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(context, R.mipmap.ic_clock_off),
                null,null,null)
            tvDoctorOnlineAlert.text = " 上线提醒"
            // Only the off state resets alpha to 1; the on state leaves alpha as it was.
            tvDoctorOnlineAlert.alpha = 1F
            if (!isDark) {
                tvDoctorOnlineAlert.setStrokeCorner(12,ColorTools.parseColor("#ffffff", 0.6F))
                tvDoctorOnlineAlert.setTextColor(ColorTools.parseColor("#ffffff", 0.9F))
                tvDoctorOnlineAlert.compoundDrawables.first().setTint(ColorTools.parseColor("#ffffff", 0.9F))
            } else {
                tvDoctorOnlineAlert.setStrokeCorner(12,ColorTools.parseColor("#000000", 0.7F))
                tvDoctorOnlineAlert.setTextColor(ColorTools.parseColor("#000000", 0.7F))
                tvDoctorOnlineAlert.compoundDrawables.first().setTint(ColorTools.parseColor("#000000", 0.7F))
            }
        }

    }
}
