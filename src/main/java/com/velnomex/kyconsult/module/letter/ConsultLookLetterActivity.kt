/*
 * Displays one letter and, if present, its reply, identified by an id read from the intent through
 * JumpUtil. Every onResume refetches the detail. On success the activity stores it in mailData,
 * sets up the top-right mail icon (user side only), fills both text panels and then reports the
 * letter as read. The doctor/user role from KYConsultModule.isDoctor() decides which text goes in
 * which panel. A doctor sees the original letter first and the reply second, while a user with a
 * reply sees the reply first and the original second. The second panel collapses to a fixed number
 * of lines and expands through a toggle that also rotates its arrow.
 */
package com.velnomex.kyconsult.module.letter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View

import androidx.core.content.ContextCompat

import com.dalnotra.kotlin.base.BaseModuleActivity
import com.dalnotra.kotlin.utils.JumpUtil
import com.velnomex.kyconsult.R
import com.velnomex.kyconsult.common.util.KYConsultModule
import com.velnomex.kyconsult.module.letter.api.HttpConsultLetterDetailImpl
import com.velnomex.kyconsult.module.mailbox.api.HttpConsultReadLetterImpl
import com.velnomex.kyconsult.module.mailbox.data.ConsultLetterDetailData
import com.velnomex.kyconsult.module.mailbox.data.ConsultMailDetail
import com.bralevex.biz_kit.common.utils.KYNotificationUtil
import com.kotlin.net.callback.HttpCallBack
import com.kotlin.ui.widget.DisplayUtils
import com.kotlin.ui.widget.utils.TextStyleUtil
import kotlinx.android.synthetic.main.activity_consult_look_letter.*

import java.text.SimpleDateFormat
import java.util.Date

class ConsultLookLetterActivity : BaseModuleActivity() {

    /**
     * Last successful detail response. It stays null until the first request succeeds, so every
     * click handler that reads it does nothing before then.
     */
    private var mailData: ConsultMailDetail? = null
    /**
     * Line limits passed to DisplayUtils.ellipsizeString. Int.MAX_VALUE means the expanded state
     * has no line cap.
     */
    private val packLineNum = 5
    private val expandLineNum = Int.MAX_VALUE
    /**
     * Server times are seconds, so callers multiply by 1000 before formatting, e.g. 1600000000
     * becomes 1600000000000 ms for Date.
     */
    private val sdf = SimpleDateFormat("yyyy/MM/dd")

    override fun onResume() {
        super.onResume()
        // Loading runs on every resume, not once. Returning from the history screen refetches the
        // letter and reruns the panel and read-status updates.
        initMyData()
    }

    override fun initView() {
        // Clearing the key listener stops typing into these text views while they are still used
        // to display letter text.
        consultLookLetterContent1.keyListener = null
        consultLookLetterContent1.setEditable(false)
        consultLookLetterContent2.keyListener = null
        consultLookLetterContent2Expand.setOnClickListener {
            // The text to toggle is chosen by role in the same way as showContent2, so the
            // comparison below is against the same string that panel was filled with.
            mailData?.let {
                val showText = if (KYConsultModule.isDoctor()) {
                    it.reply_content
                } else {
                    //普通用户
                    it.content
                }
                // If the shown text differs from the full text, the panel is treated as collapsed
                // and expands to unlimited lines. Otherwise it collapses back to packLineNum
                // lines.
                if (consultLookLetterContent2.text.toString() != showText) {
                    DisplayUtils.ellipsizeString(consultLookLetterContent2, showText, expandLineNum)
                    showExpandStatus(false)
                } else {
                    //撑满5行
                    DisplayUtils.ellipsizeString(consultLookLetterContent2, showText, packLineNum)
                    showExpandStatus(true)
                }
            }
        }
    }

    private fun initRightTop() {
        if (!KYConsultModule.isDoctor()) {
            consultLookLetterRightTop.setImageResource(R.drawable.ic_mail)
            consultLookLetterRightTop.visibility = View.VISIBLE
            consultLookLetterRightTop.setOnClickListener {
                mailData?.let {
                    // Opens the history screen with the doctor as the target. Because this branch
                    // runs only on the user side, that screen will take its doctor-mail-list path.
                    ConsultLetterHistoryWithUserActivity.jump(this, it.doctor.id, it.doctor.user_data.nickname)
                }
            }
        }
    }

    private fun initMyData() {
        //初始化数据
        val detail_id = JumpUtil.getDataFromIntent(intent, String::class.java)
        // isEmpty also covers null, so the `!!` below is only reached with a non-empty id.
        if (TextUtils.isEmpty(detail_id)) {
            finish()
            return
        }
        HttpConsultLetterDetailImpl(detail_id!!).requestBindActivity(object : HttpCallBack() {
            override fun onRequestSuccess(responseString: String?) {
                val result = gson.fromJson(responseString, ConsultLetterDetailData::class.java)?.result
                result?.let {
                    mailData = it
                    initRightTop()
                    updateLetterWithMailData()
                }
            }
        }, this)
    }

    private fun updateLetterWithMailData() {
        // Both panels are filled before updateHasRead, and all of these read the mailData just
        // stored by the success callback.
        showHeaderData()
        showContent1()
        showContent2()
        showOptBtn()
        updateHasRead()
    }

    private fun updateHasRead() {
        val mailData = this.mailData
        if (mailData != null) {
            if (!KYConsultModule.isDoctor()) {
                // The read request is sent only on the user side and only when status equals 1.
                // Its success posts the "notification_read_letter_msg" key through
                // KYNotificationUtil.
                if (mailData.status == 1) {
                    HttpConsultReadLetterImpl(mailData.id).request(object : HttpCallBack() {
                        override fun onRequestSuccess(responseString: String?) {
                            KYNotificationUtil.instance.call("notification_read_letter_msg")
                        }
                    })
                }
            }
        }
    }

    private fun showContent2() {
        val mailData = this.mailData
        if (mailData != null) {
            // Without a reply the second panel's container is left untouched and none of its
            // fields are set.
            if (!mailData.hasReply()) {
                return
            }
            showView(consultLookLetterContent2Container)
            val showText: String
            val doctorName: String
            val userName: String
            val livetime: Long
            // The roles are swapped relative to showContent1. The doctor sees their own reply
            // here, and the user sees their original letter addressed to the doctor.
            if (KYConsultModule.isDoctor()) {
                //医生
                showText = mailData.reply_content
                doctorName = mailData.doctor.user_data.nickname
                userName = mailData.user_archives.pen_name
                livetime = mailData.reply_time.toLong() * 1000
            } else {
                showText = mailData.content
                doctorName = mailData.user_archives.original_pen_name
                userName = mailData.doctor.user_data.nickname
                livetime = mailData.create_time.toLong() * 1000
            }
            //text
            consultLookLetterContent2.setText(showText)
            //From
            consultLookLetterContent2From.text = "From ${doctorName}"
            //to target
            consultLookLetterContent2Target.text = "To ${userName}"
            //time
            consultLookLetterContent2Time.text = sdf.format(Date(livetime))
            //答复为空怎么办
            consultLookLetterContent2.post {
                // Running inside post defers the line fitting until after setText, on the view's
                // message queue. The expand arrow is made visible only when the text came out
                // shortened. Both branches set the arrow to the collapsed rotation.
                DisplayUtils.ellipsizeString(consultLookLetterContent2, showText, packLineNum)
                if (consultLookLetterContent2.text.toString() != showText) {
                    //没有显示完
                    showView(consultLookLetterContent2Expand)
                    showExpandStatus(true)
                } else {
                    //显示的是全部的
                    showExpandStatus(true)
                }
            }
        }
    }

    private fun showHeaderData() {
    }


    /**
     * Index 5 is the length of "From ", so the underline and blue colour cover only the name. For
     * "From abc", length 8, the spans run from 5 to 8.
     */
    private fun parseContent2From(from: String): SpannableStringBuilder {
        val strbuilder = SpannableStringBuilder("From $from")
        strbuilder.setSpan(
            UnderlineSpan(),
            5,
            strbuilder.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        strbuilder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.cBlue100)),
            5,
            strbuilder.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return strbuilder
    }

    private fun showContent1() {
        val mailData = this.mailData
        if (mailData != null) {
            val showText: String
            val doctorName: String
            val userName: String
            val livetime: Long
            // A user whose letter has a reply sees the reply in this first panel. Every other case
            // shows the original content here.
            if (!KYConsultModule.isDoctor() && mailData.hasReply()) {
                showText = mailData.reply_content
                doctorName = mailData.doctor.user_data.nickname
                userName = mailData.user_archives.original_pen_name
                livetime = mailData.reply_time * 1000L
            } else {
                showText = mailData.content
                var fromName = mailData.user_archives.pen_name
                // The From label below shows the writer's pen_name to a doctor and
                // original_pen_name to a user. The To label shows the doctor's nickname.
                var toName = if (KYConsultModule.isDoctor()) mailData.user_archives.pen_name else mailData.user_archives.original_pen_name
                doctorName = toName
                userName = mailData.doctor.user_data.nickname
                livetime = mailData.create_time * 1000L
                if (KYConsultModule.isDoctor()) {
                    //医生端 显示多出来的东西
                    showView(consultLookLetterDoctorTopContainer)
                    // The counter is shown only for a positive getLetterNum(). It combines that
                    // number with letter_count through TextStyleUtil.getCenterHighlightText.
                    if (mailData.getLetterNum() > 0) {
                        //只有0就不展示
                        showView(consultLookLetterNum)
                        consultLookLetterNum.text =
                            TextStyleUtil.getCenterHighlightText(
                                "",
                                "/共${mailData.letter_count}封",
                                "第${mailData.getLetterNum()}封",
                                ContextCompat.getColor(this, R.color.c100)
                            )
                    }
                    // The evaluation label is visible only once a reply exists, and its text
                    // depends on haveEva().
                    consultLookLetterEva.visibility = if (mailData.hasReply()) View.VISIBLE else View.GONE
                    consultLookLetterEva.text = if (mailData.haveEva()) "查看评价" else "暂无评价"
                } else {
                    //用户端 展示等待医生答复
                    showView(consultLookLetterContent1Waiting)
                    goneView(consultLookLetterDoctorTopContainer)
                }

                // Highlights are applied only in this original-letter branch, and only when the
                // app list is not empty.
                mailData.high_light_data?.let {
                    if (it.app.isNotEmpty()) {
                        consultLookLetterContent1.setHighlightList(it.app)
                    }
                }
            }
            //set text
            consultLookLetterContent1.setText(showText)
            //From
            if (!KYConsultModule.isDoctor() && mailData.hasReply()) {
                //用户端 如果已经答复了
                consultLookLetterContent1From.text = parseContent2From(doctorName)
            } else {
                // Plain text without the underline and colour spans, and with no click handler.
                consultLookLetterContent1From.text = "From $doctorName"
                consultLookLetterContent1From.setOnClickListener(null)
            }
            //to target
            consultLookLetterContent1Target.text = "To ${userName}"
            //time
            consultLookLetterContent1Time.text = sdf.format(Date(livetime))
        }
    }


    private fun showExpandStatus(isPacked: Boolean) {
        // -90° marks the collapsed state and 90° the expanded state. Both showContent2 and the
        // toggle click use this method to keep the arrow in step with the text.
        consultLookLetterContent2Expand.rotation = if (isPacked) -90f else 90f
    }

    private fun showOptBtn() {
    }

    /**
     * Nothing is loaded here, because the detail request runs from onResume through initMyData.
     */
    override fun initData() {

    }

    override fun obtainLayoutId(): Int {
        return R.layout.activity_consult_look_letter
    }
}
