/*
 * Fills a doctor-side chat header from a ChatInfoBean and, while the service is in progress,
 * counts down to the service end time once per second. addData is the entry point, and it cancels
 * any previous countdown before refilling the views, so a repeated call doesn't leave an older
 * countdown ticking. Each tick goes to parseTimeText, which formats mm:ss and recolours the label.
 * The back button also cancels the countdown before notifying the listener. Typing and speaking
 * events temporarily replace the title with a hint.
 */
package com.velnomex.kyconsult.module.chat.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.app.component.constant.ColorConstant
import com.dalnotra.kotlin.utils.KYClickListener
import com.velnomex.kyconsult.ServiceStatusEnums
import com.velnomex.kyconsult.bean.ChatInfoBean
import com.velnomex.kyconsult.databinding.LayoutChatTopForDoctorBinding
import com.velnomex.kyconsult.module.chat.listener.ChatTopViewClickListener
import com.kotlin.tools.TimeDownUtils
import kotlin.math.floor

/**
 * Chat header seen by the doctor: the user's avatar and name (or remark), how often the doctor
 * has served them, the service status and, while a service runs, its countdown.
 */
class ChatTopForDoctorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs),
    ChatTopView {

    var chatTopViewClickListener: ChatTopViewClickListener? = null

    private var chatInfoBean: ChatInfoBean? = null

    private var timeDownUtils: TimeDownUtils? = null

    /**
     * Inflated without a parent, then added in init as this view's only child.
     */
    private val binding = LayoutChatTopForDoctorBinding.inflate(LayoutInflater.from(context))

    init {
        addView(binding.root)

        binding.layoutName.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View) {
                chatTopViewClickListener?.onClickRemark()
            }
        })

        binding.ivBack.setOnClickListener {
            // Cancelled before leaving, so ticks stop updating these views.
            releaseTimeDown()
            chatTopViewClickListener?.onClickBack()
        }

        binding.ivMore.setOnClickListener {
            chatTopViewClickListener?.onClickMore(it)
        }
    }

    override fun addData(chatInfoBean: ChatInfoBean) {
        this.chatInfoBean = chatInfoBean
        releaseTimeDown()

        val userData = chatInfoBean.user.userAliasCounsellingData
        binding.ivPhoto.setUser(chatInfoBean.doctor.toUserAliasId ?: "", userData.avatar ?: "")
        // The remark, when set, is the title and the nickname is shown beside it.
        if (userData.remarkName.isNullOrEmpty()) {
            binding.topTitleText.text = userData.nickName
            binding.topTitleMarkText.visibility = View.GONE
        } else {
            binding.topTitleText.text = userData.remarkName
            binding.topTitleMarkText.text = "(${userData.nickName})"
            binding.topTitleMarkText.visibility = View.VISIBLE
        }
        binding.serviceMeTimes.text = "服务TA ${chatInfoBean.user.counsellingServiceCount} 次"

        val counsellingService = chatInfoBean.counsellingService
        // A null service compares unequal here, so it takes the not-in-service branch.
        if (counsellingService?.serviceStatus == ServiceStatusEnums.IN_PROGRESS.value) {
            binding.tvStatus.text = ServiceStatusEnums.IN_PROGRESS.desc
            binding.tvStatus.setTextColor(ColorConstant._F58B00)
            binding.layoutDownTime.visibility = View.VISIBLE
            binding.tvCountTip.visibility = View.VISIBLE
            // serviceEndTime has System.currentTimeMillis subtracted from it, so it must be an
            // epoch time in milliseconds. An end already past gives a negative duration.
            startTimeDown(counsellingService.serviceEndTime, 1000)
        } else {
            binding.tvStatus.text = "未在服务"
            binding.tvStatus.setTextColor(ColorConstant.BLACK_40)
            binding.layoutDownTime.visibility = View.GONE
            binding.tvCountTip.visibility = View.GONE
        }
    }

    override fun onAnotherTextEdit() {
        showEditHint("正在输入中…")
    }

    override fun onAnotherSoundEdit() {
        showEditHint("对方正在说话…")
    }

    /**
     * Shows the hint in place of the name; the name comes back after 5 s. Every call posts its
     * own revert.
     */
    private fun showEditHint(hint: String) {
        // The current title, whether nickname or remark, is what the delayed revert restores.
        val name = binding.topTitleText.text
        binding.topTitleText.text = hint
        postDelayed({
            binding.topTitleText.text = name
        }, 5 * 1000)
    }

    override fun setUnReadNum(unRead: Long) {
        // Zero and negative counts hide the badge; a count such as 150 shows as 99+.
        if (unRead <= 0) {
            binding.unReadRoot.visibility = View.GONE
        } else {
            binding.unReadRoot.visibility = View.VISIBLE
            if (unRead > 99) binding.unReadNum.text = "99+" else binding.unReadNum.text =
                unRead.toString()
        }
    }

    private fun startTimeDown(endTimeStamp: Long, countDownStep: Long) {
        // Each call overwrites the field, which is why addData cancels the previous countdown
        // first.
        timeDownUtils = object : TimeDownUtils(
            endTimeStamp - System.currentTimeMillis(),
            countDownStep
        ) {
            // Called every countDownStep ms (1000 from addData) with the remaining time.
            override fun onTick(millisUntilFinished: Long) {
                parseTimeText(millisUntilFinished)
            }

            override fun onFinish() {
                // Only the countdown row and tip hide, and the status text keeps its in-progress
                // wording until the next addData.
                binding.layoutDownTime.visibility = View.GONE
                binding.tvCountTip.visibility = View.GONE
            }
        }.start()
    }

    /**
     * 解析时间，设置
     *
     * @param time 毫秒
     */
    internal fun parseTimeText(time: Long) {
        var time = time
        // Converts to whole seconds. For example, 754,321 ms becomes 754 s, giving minute 12 and
        // second 34, shown as 12:34. Minutes are not capped at 59, so 2 hours shows 120:00.
        time /= 1000
        val minute = (floor((time / 60).toDouble())).toInt()
        val second = (time - minute * 60).toInt()

        val minuteStr = if (minute < 10) "0$minute" else "$minute"
        // Pads both parts to two digits, so 5 min 7 s becomes 05:07. secondStr holds the whole
        // label.
        val secondStr = if (second < 10) "$minuteStr:0$second" else "$minuteStr:$second"

        // Below 10 minutes the label turns orange, and red in the last five minutes.
        if (minute < 10) {
            binding.tvDownTime.setTextColor(ColorConstant._F58B00)
        }
        // Checked after the orange rule, so red wins below 5 minutes. At 10 minutes or more no
        // colour is set here, and the label keeps its current colour.
        if (minute < 5) {
            binding.tvDownTime.setTextColor(ColorConstant._F85D48)
        }
        binding.tvDownTime.text = secondStr
    }

    private fun releaseTimeDown() {
        // Only cancels. The field keeps the old countdown until startTimeDown replaces it.
        if (timeDownUtils != null) timeDownUtils?.cancel()
    }
}
