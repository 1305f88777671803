/*
 * Shows a consultant's profile card: characteristic chips, a list of areas they are good at, a
 * colored consult-status label and an order button that opens a consult chat. updatePageWithData
 * is the only entry point and calls the four update methods in turn. Each update method resets its
 * own views before filling them, so the card can be refilled for another profile. The status label
 * and the click handler both map order_status (2, 3 or other) to a state, and both compare
 * to_user_id against the logged-in alias id.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.community.userDetail.view.widgets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import cc.velnomex.kymeditation.R

import com.app.component.appitemkey.AppItemKey
import com.dalnotra.kotlin.commom.bean.DoctorBean
import com.dalnotra.kotlin.commom.bean.GoodAtBean
import com.dalnotra.kotlin.commom.enums.Records
import com.dalnotra.kotlin.utils.serverTime
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.velnomex.kyconsult.common.util.KYConsultModule
import com.kotlin.login.LoginModule
import com.kotlin.tools.device.DeviceTools
import com.kotlin.ui.widget.FitTextView
import com.kotlin.ui.widget.utils.TextStyleUtil

import kotlinx.android.synthetic.main.view_user_detail_doctor_info_card.view.*

import org.jetbrains.anko.dip

class UserDetailDoctorInfoCardView(context: Context, attrs: AttributeSet?) :
        FrameLayout(context, attrs) {
    init {
        LayoutInflater.from(context)
                .inflate(R.layout.view_user_detail_doctor_info_card, this)
    }

    private val tags = mutableListOf<String>()
    /**
     * If userData is null, nothing is touched, so every view keeps whatever the previous call set.
     * Otherwise the card is hidden when flag is null or empty, but its subviews are still updated.
     */
    fun updatePageWithData(userData: DoctorBean?) {
        tags.clear()
        userData?.apply {
            visibility = if (!flag.isNullOrEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            updateCharacteristicView(user_archives?.characteristic)
            updateTag(user_archives?.good_at_data)
            updateStatusText(this)
            updateArrowAndClick(this)
        }
    }

    private fun updateTag(tag: List<GoodAtBean>?) {
        // Hidden first, so a null or empty list leaves the line hidden after an earlier call had
        // shown it.
        tvGoodAt.visibility = GONE
        if (tag.isNullOrEmpty()) {
            return
        }
        tvGoodAt.visibility = VISIBLE
        val content = StringBuilder()
        // The separator is added only between items. For example, titles A, B and C give "A / B /
        // C".
        tag.forEachIndexed { index, goodAtBean ->
            content.append(goodAtBean.title)
            if (index < tag.size - 1) {
                content.append(" / ")
            }
        }
        tvGoodAt.text = "擅长领域：$content"
    }

    private fun updateCharacteristicView(tags: List<String>?) {
        scrollViewCharacteristic.visibility = View.GONE
        // Old chips are removed first so that repeated calls don't stack duplicates.
        vCharacteristicView.removeAllViews()
        if (tags.isNullOrEmpty()) {
            return
        }
        scrollViewCharacteristic.visibility = View.VISIBLE
        tags.forEachIndexed { index, s ->
            val box = FitTextView(context).apply {
                setLines(1)
                gravity = Gravity.CENTER
                text = s
                changeStyle(FitTextView.FitStyle.N1)
                // The padding is 6dp on the left and right and 4dp on the top and bottom.
                setPadding(context.dip(6), context.dip(4), context.dip(6), context.dip(4))
                includeFontPadding = false
                setTextColor(Color.BLACK)
                setBackgroundColor(Color.parseColor("#F5F5F5"))
            }
            val params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // The first chip gets 4 − 4 = 0 margin so it sits flush with the row's start, and
            // every later chip gets a 4dp gap.
            params.leftMargin = DeviceTools.dip2px(4f - (if (index == 0) 4f else 0f))
            vCharacteristicView.addView(box, params)
        }
    }

    private fun updateArrowAndClick(userData: DoctorBean) {
        // The button is shown only when the logged-in account is not flagged mIsConsult and the
        // profile is not the user's own. INVISIBLE keeps its layout space. The click listener is
        // attached in either case.
        val show = !LoginModule.mIsConsult && !isMySelf(userData)
        tvOrderBtn.visibility = if (show) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
        tvOrderBtn.setOnClickListener {
            // The status is worked out at click time. 2 gives the "serving you" state when
            // to_user_id matches the current alias id and "in service" otherwise, 3 gives "can
            // take orders", and any other value gives "resting". Unlike the label, this does not
            // check flag.
            val status = when (userData.order_status) {
                //服务中
                2 -> {
                    if (!LoginModule.mUserAliasId.isNullOrEmpty() && LoginModule.mUserAliasId == userData.to_user_id) {
                        Records.PTConsultantState.YuWoFuWuZhong
                    } else {
                        Records.PTConsultantState.FuWuZhong
                    }
                }
                //可服务
                3 -> {
                    Records.PTConsultantState.KeJieDan
                }
                else -> {
                    Records.PTConsultantState.XiuXiZhong
                }
            }
            // The analytics event is sent before navigating to the chat for this user_id.
            UMUtils.event(RecordUtils.ConsultantDetailPageConsultClick(userData.user_id.toString(), userData.user_data.nickname, status))
            KYConsultModule.toConsultChatActivity(userData.user_id.toString())
        }
    }

    private fun UserDetailDoctorInfoCardView.getMColor(@ColorRes id: Int): Int {
        return ContextCompat.getColor(context, id)
    }

    private fun isMySelf(userData: DoctorBean): Boolean {
        // user_id is turned into a string so it can be compared with the alias id.
        return userData.user_id.toString() == LoginModule.mUserAliasId
    }

    private fun updateStatusText(userData: DoctorBean) {
        // A report or an active ban overrides every status with a gray "--".
        if (userData.hasReportOrPunish()) {
            tvChatStatus.text = "--"
            tvChatStatus.setTextColor(getMColor(R.color.c40))
        } else {
            tvChatStatus.text = getDoctorStatusDes(userData)
        }
    }

    private fun getDoctorStatusDes(userData: DoctorBean): CharSequence {
        // 咨询室状态，2：服务中 3：可服务 其他：休息中
        val span: CharSequence
        // No flag, or a flag without the jswzcs item key, shows "未开通" in gray. Only a flag
        // containing that key lets order_status choose the label and color.
        if (userData.flag.isNullOrEmpty()) {
            span = obtainText(
                    "未开通",
                    getMColor(R.color.c40)
            )
        } else {
            if (userData.flag.contains(AppItemKey.jswzcs.appItemKey)) {
                span = when (userData.order_status) {
                    // The non-empty check stops a missing alias id from matching a missing
                    // to_user_id.
                    2 -> if (!LoginModule.mUserAliasId.isNullOrEmpty() && userData.to_user_id == LoginModule.mUserAliasId) {
                        obtainText("与你服务中", getMColor(R.color.appThemeGreen))
                    } else {
                        obtainText("服务中", getMColor(R.color.appThemeOrange))
                    }
                    3 -> obtainText("可服务", getMColor(R.color.appThemePurple))
                    else -> obtainText(
                            "休息中",
                            getMColor(R.color.c40)
                    )
                }
            } else {
                span = obtainText(
                        "未开通",
                        getMColor(R.color.c40)
                )
            }
        }
        return span
    }

    private fun DoctorBean.hasReportOrPunish(): Boolean {
        return isUser_report || isPunish(ban_end_time)
    }

    private fun isPunish(endTime: Long): Boolean {
        // endTime is multiplied by 1000 before being compared with serverTime. A value of 0 or
        // less always means no ban. For example, endTime 5 gives 5000, which counts as a ban while
        // serverTime is below 5000.
        return endTime > 0 && endTime * 1000 > serverTime
    }

    private fun obtainText(text: String, color: Int): CharSequence {
        // The text is styled as the highlighted segment in the given color.
        return TextStyleUtil.getCenterHighlightText("", "", text, color)
    }
}
