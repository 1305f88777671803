package com.velnomex.kyconsult.module.chat.view

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import cc.velnomex.pay.utils.CouponUtils
import com.app.component.appitemkey.AppItemKey
import com.app.component.constant.ColorConstant
import com.kotlin.ui.widget.utils.UITools
import com.dalnotra.kotlin.base.extend.getDp
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.velnomex.kyconsult.DoctorStatusEnums
import com.velnomex.kyconsult.bean.ChatInfoBean
import com.velnomex.kyconsult.bean.Doctor
import com.velnomex.kyconsult.common.util.KYConsultUtil
import com.velnomex.kyconsult.databinding.LayoutChatTopForUserBinding
import com.velnomex.kyconsult.enum_.DoctorWorkStatus
import com.velnomex.kyconsult.module.chat.listener.ChatTopViewClickListener
import com.kotlin.login.AppCache
import com.kotlin.tools.TimeDownUtils
import com.kotlin.ui.widget.FitTextView
import kotlin.math.floor

class ChatTopForUserView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs),
    ChatTopView {

    var chatTopViewClickListener: ChatTopViewClickListener? = null

    private var doctor: Doctor? = null

    private var chatInfoBean: ChatInfoBean? = null

    private var timeDownUtils: TimeDownUtils? = null

    private val binding = LayoutChatTopForUserBinding.inflate(LayoutInflater.from(context))

    init {
        addView(binding.root)

        binding.tvOrderBtn.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View) {
                // Buy clicks do nothing until addData has supplied a doctor.
                doctor?.let {
                    chatTopViewClickListener?.onClickBuy(it.userAliasId)
                }
            }
        })

        binding.tvAddTimeBtn.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View) {
                doctor?.let {
                    chatTopViewClickListener?.onClickContinueBuy(it.userAliasId)
                }
            }
        })

        binding.tvAddTimeBtnCall.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View) {
                doctor?.let {
                    chatTopViewClickListener?.onClickContinueBuyCall(it.userAliasId)
                }
            }
        })

        binding.ivPhotoUnServer.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View) {
                chatTopViewClickListener?.onClickUserDetail()
            }
        })

        binding.ivPhoto.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View) {
                chatTopViewClickListener?.onClickUserDetail()
            }
        })

        // Stop the countdown before leaving so it does not keep ticking.
        binding.ivBack.setOnClickListener {
            releaseTimeDown()
            chatTopViewClickListener?.onClickBack()
        }

        binding.ivMore.setOnClickListener {
            chatTopViewClickListener?.onClickMore(it)
        }
    }

    override fun addData(chatInfoBean: ChatInfoBean) {
        this.chatInfoBean = chatInfoBean
        this.doctor = chatInfoBean.doctor
        // Cancel any running countdown first, so calling addData again never leaves two timers
        // updating tvDownTime.
        releaseTimeDown()

        // When isPublish is set, the order button is disabled and greyed out.
        if (chatInfoBean.user.isPublish) {
            binding.tvOrderBtn.isEnabled = false
            binding.tvOrderBtn.setTextColor(ColorConstant.BLACK_25)
            binding.tvOrderBtn.delegate.setBackgroundColor(ColorConstant._99E1E2E6)
        } else {
            binding.tvOrderBtn.isEnabled = true
            binding.tvOrderBtn.setTextColor(Color.WHITE)
            binding.tvOrderBtn.delegate.setBackgroundColor(ColorConstant._F2646ED9)
        }
        doctor?.let {
            if (it.doctorServiceStatus == DoctorStatusEnums.REST.value) {
                binding.tvStatusUnServer.text = DoctorStatusEnums.REST.desc
                binding.tvStatusUnServer.setTextColor(ColorConstant.BLACK_40)
            } else if (it.doctorServiceStatus == DoctorStatusEnums.SERVICE.value) {
                binding.tvStatusUnServer.text = DoctorStatusEnums.SERVICE.desc
                binding.tvStatusUnServer.setTextColor(ColorConstant._F58B00)
            } else if (it.doctorServiceStatus == DoctorStatusEnums.IDLE.value) {
                binding.tvStatusUnServer.text = DoctorStatusEnums.IDLE.desc
                binding.tvStatusUnServer.setTextColor(ColorConstant._3B3FBD)
            }
            // This runs after the service-status branch on purpose: a doctor who is not working
            // shows "已离职" in grey whatever the service status.
            if (it.workStatus != DoctorWorkStatus.WORKING.value) {
                binding.tvStatusUnServer.setTextColor(ColorConstant.BLACK_40)
                binding.tvStatusUnServer.text = "已离职"
                binding.powerPrice.visibility = View.GONE
            }
            // Hide all three layouts first so exactly one of them is visible after the branch
            // below.
            binding.layoutService.visibility = View.GONE
            binding.layoutUnService.visibility = View.GONE
            binding.layoutCallService.visibility = View.GONE
            // The current user sees the in-service layout with a countdown only when they are also
            // the counselling service's user; otherwise they see the call layout.
            if (chatInfoBean.doctor.toUserAliasId == AppCache.getInstance().userId) {
                val counsellingService = chatInfoBean.counsellingService
                if (
                    counsellingService?.serviceUserAliasId == AppCache.getInstance().userId
                ) {
                    binding.layoutService.visibility = View.VISIBLE
                    chatInfoBean.counsellingService?.let {
                        // Tick once per second (1000 ms) until the service end time.
                        startTimeDown(
                            it.serviceEndTime,
                            1000
                        )
                    }
                } else {
                    binding.layoutCallService.visibility = View.VISIBLE
                }
            } else {
                binding.layoutUnService.visibility = View.VISIBLE
                // This runs after the work-status override, so servicingStatus 1 shows SERVICE
                // even for a doctor marked "已离职".
                if (chatInfoBean.doctor.servicingStatus == 1) {
                    binding.tvStatusUnServer.text = DoctorStatusEnums.SERVICE.desc
                    binding.tvStatusUnServer.setTextColor(ColorConstant._F58B00)
                }
            }

            ImageLoader.loadHeader(context, it.userAliasCounsellingData.avatar, binding.ivPhotoUnServer)
            ImageLoader.loadHeader(context, it.userAliasCounsellingData.avatar, binding.ivPhoto)
            ImageLoader.loadHeader(context, it.userAliasCounsellingData.avatar, binding.ivPhotoCall)
            binding.tvNickNameUnServer.text = it.userAliasCounsellingData.nickName
            binding.tvNickName.text = it.userAliasCounsellingData.nickName
            binding.tvNickNameCall.text = it.userAliasCounsellingData.nickName

            val userPower = it.powers
            // 是否有图文权限
            if (userPower.contains(AppItemKey.jswzcs.appItemKey)) {
                binding.moneyViewText.addSaleActivityData(it.chatActivity, it.chatMinDot)
                binding.chatTextParent.visibility = View.VISIBLE
            } else {
                binding.chatTextParent.visibility = View.GONE
            }
            // 是否有语音权限
            if (userPower.contains(AppItemKey.jsth.appItemKey)) {
                binding.moneyViewCall.addSaleActivityData(it.callActivity, it.callMinDot)
                binding.chatCallParent.visibility = View.VISIBLE
                // Use 20 dp side padding when the call entry is shown and 26 dp when it is hidden.
                binding.powerPrice.setPadding(
                    getDp<Float>(20).toInt(), binding.powerPrice.paddingTop,
                    getDp<Float>(20).toInt(), binding.powerPrice.paddingBottom
                )
            } else {
                binding.chatCallParent.visibility = View.GONE
                binding.powerPrice.setPadding(
                    getDp<Float>(26).toInt(), binding.powerPrice.paddingTop,
                    getDp<Float>(26).toInt(), binding.powerPrice.paddingBottom
                )
            }

            // A null coupon clears the coupon view. Otherwise the coupon is chosen against the
            // same powers that decide which price rows show.
            if (chatInfoBean.user.coupon == null) {
                binding.couponView.addCouponDetail(null)
            } else {
                val couponBean = CouponUtils.findLYMaxCouponWithPower(
                    chatInfoBean.user.coupon,
                    userPower
                )
                binding.couponView.addCouponDetail(couponBean)
            }

            // Add the separator only when there is good-at text, so the line never starts with " |
            // ".
            var goodAtStr = it.goodAtStr()
            if (goodAtStr.isNotEmpty()) {
                goodAtStr += " | "
            }
            binding.tvServiceCount.text = goodAtStr + "服务人次：" +
                    KYConsultUtil.formatServiceCount(it.callCount + it.chatCount)

            // The tag row stays hidden when characteristic is null. An empty list leaves it
            // visible but empty.
            binding.vTagView.visibility = View.GONE
            val characteristics = it.characteristic
            characteristics?.let { list ->
                binding.vTagView.visibility = View.VISIBLE
                // Clear old tags so repeated addData calls do not stack duplicates.
                binding.vTagView.removeAllViews()
                list.forEach { item ->
                    val titleView = FitTextView(context)
                    titleView.maxLines = 1
                    titleView.text = item
                    titleView.gravity = Gravity.CENTER
                    titleView.changeStyle(FitTextView.FitStyle.N1)
                    titleView.ellipsize = TextUtils.TruncateAt.END
                    titleView.setPadding(
                        UITools.dpNumValue2dpIdPxValue(6, context),
                        UITools.dpNumValue2dpIdPxValue(4, context),
                        UITools.dpNumValue2dpIdPxValue(6, context),
                        UITools.dpNumValue2dpIdPxValue(4, context)
                    )
                    titleView.setTextColor(Color.BLACK)
                    titleView.setBackgroundColor(ColorConstant._F5F5F5)
                    binding.vTagView.addView(titleView)
                }
                // Spacing is applied after all tags are added so it covers every child.
                UITools.changeItemViewSpace(binding.vTagView, 6)
            }
        }
    }

    override fun onAnotherTextEdit() {
        val counsellingService = chatInfoBean?.counsellingService
        // The in-service user sees the hint in the title bar. Others see it in place of the name,
        // which is made INVISIBLE so the layout keeps its space.
        if (counsellingService?.serviceUserAliasId == AppCache.getInstance().userId) {
            binding.topTitleText.text = "正在输入中…"
            // Reverts after 5 s. Every call posts its own revert.
            postDelayed({
                binding.topTitleText.text = ""
            }, 5 * 1000)
        } else {
            // The name becomes visible again when the delayed revert runs.
            binding.layoutNameUnServer.visibility = View.INVISIBLE
            binding.unServiceInput.text = "正在输入中…"
            binding.unServiceInput.visibility = View.VISIBLE
            postDelayed({
                binding.unServiceInput.text = ""
                binding.layoutNameUnServer.visibility = View.VISIBLE
                binding.unServiceInput.visibility = View.GONE
            }, 5 * 1000)
        }
    }

    override fun onAnotherSoundEdit() {
        val counsellingService = chatInfoBean?.counsellingService
        if (counsellingService?.serviceUserAliasId == AppCache.getInstance().userId) {
            binding.topTitleText.text = "对方正在说话…"
            postDelayed({
                binding.topTitleText.text = ""
            }, 5 * 1000)
        } else {
            binding.layoutNameUnServer.visibility = View.INVISIBLE
            binding.unServiceInput.text = "对方正在说话…"
            binding.unServiceInput.visibility = View.VISIBLE
            postDelayed({
                binding.unServiceInput.text = ""
                binding.layoutNameUnServer.visibility = View.VISIBLE
                binding.unServiceInput.visibility = View.GONE
            }, 5 * 1000)
        }
    }

    override fun setUnReadNum(unRead: Long) {
        // Zero or negative counts hide the badge. Counts above 99 show as "99+".
        if (unRead <= 0) {
            binding.unReadRoot.visibility = View.GONE
        } else {
            binding.unReadRoot.visibility = View.VISIBLE
            if (unRead > 99) binding.unReadNum.text = "99+" else binding.unReadNum.text =
                unRead.toString()
        }
    }

    /**
     * Receives every countdown tick and the finish, after the label is updated.
     */
    var onTimeDownListener: OnTimeDownListener? = null

    interface OnTimeDownListener {
        fun onTick(millisUntilFinished: Long)

        fun onFinish()
    }

    private fun startTimeDown(endTimeStamp: Long, countDownStep: Long) {
        // The duration is measured from now, so a countdown started late shows only the time left
        // until serviceEndTime.
        timeDownUtils = object : TimeDownUtils(
            endTimeStamp - System.currentTimeMillis(),
            countDownStep
        ) {
            // Update the label before notifying the listener, so the listener sees the text
            // already refreshed.
            override fun onTick(millisUntilFinished: Long) {
                parseTimeText(millisUntilFinished)
                onTimeDownListener?.onTick(millisUntilFinished)
            }

            // On finish only the listener is told; the label keeps its last tick value.
            override fun onFinish() {
                onTimeDownListener?.onFinish()
            }
        }.start()
    }

    /**
     * 解析时间，设置
     *
     * @param time 毫秒
     */
    internal fun parseTimeText(time: Long) {
        // Worked example: 754_321 ms becomes 754 s, then 12 min and 34 s, shown as "12:34".
        // Minutes are not capped, so 3_700 s shows "61:40".
        var time = time
        time /= 1000
        var minute = (floor((time / 60).toDouble())).toInt()
        var second = (time - minute * 60).toInt()

        var minuteStr = ""
        minuteStr = if (minute < 10) {
            "0$minute"
        } else {
            "$minute"
        }
        var secondStr = minuteStr + ":"
        secondStr = if (second < 10) {
            secondStr + "0" + second
        } else {
            secondStr + second
        }

        // Below 10 minutes the label turns orange. The under-5 check comes after it, so red wins
        // in the last five minutes.
        if (minute < 10) {
            binding.tvDownTime.setTextColor(ColorConstant._F58B00)
        }
        if (minute < 5) {
            binding.tvDownTime.setTextColor(ColorConstant._F85D48)
        }
        binding.tvDownTime.text = secondStr
    }

    private fun releaseTimeDown() {
        if (timeDownUtils != null) timeDownUtils?.cancel()
    }

    override fun onDetachedFromWindow() {
        releaseTimeDown()
        super.onDetachedFromWindow()
    }
}
