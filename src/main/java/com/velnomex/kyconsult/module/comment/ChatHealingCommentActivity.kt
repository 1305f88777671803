/*
 * Collects a consultation review and submits it. Intent extras supply the order, the doctor and
 * the comment type. The type picks which tag set each rating offers and which channel is named in
 * the analytics event. Each change of the consult rating rebuilds the tag chips from enums, clears
 * selectorTags and updates the submit button. Submitting checks the text length and sends both
 * ratings doubled to integers, the selected tag values and the agree flag. It then records an
 * analytics event with the same ratings and tag texts. The screen finishes only when the request
 * succeeds.
 */
package com.velnomex.kyconsult.module.comment

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView

import com.dalnotra.kotlin.base.BaseModuleActivity
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.utils.UIUtils
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.utils.text
import com.velnomex.bridge.router.Router
import com.velnomex.kyconsult.R
import com.kotlin.net.NetToast
import com.kotlin.net.callback.NewDomainHttpCallBack
import kotlinx.android.synthetic.main.activity_comment_consult.*

import per.wsj.library.AndRatingBar

@Router(path = "consult/chat/comment")
class ChatHealingCommentActivity : BaseModuleActivity() {

    override fun initData() {
    }
    override fun obtainLayoutId(): Int = R.layout.activity_comment_consult
    /**
     * Parses the KEY_COMMENT_TYPE string extra. A missing extra becomes "", which, like any
     * non-numeric text, fails toInt, so the result is 1. For example, "2" gives 2 and "abc" gives
     * 1.
     */
    private fun getCommentType(): Int {
        return kotlin.runCatching {
            (intent.getStringExtra("KEY_COMMENT_TYPE") ?: "").toInt()
        }.getOrElse {
            1
        }
    }
    /**
     * Returns "" when the extra is missing, so the request and the analytics event get a non-null
     * order id.
     */
    private fun getOrderId(): String {
        return intent.getStringExtra("KEY_ORDER_ID")?:""
    }

    private fun getDoctorId(): String? {
        return intent.getStringExtra("KEY_DOCTOR_ID")
    }

    private fun getDoctorName(): String? {
        return intent.getStringExtra("KEY_DOCTOR_NAME")
    }


    override fun initView() {
        tvDes.visibility = View.GONE
        initRateListener()
        initTextWatcher()
        // The agree toggle starts selected, so the request sends 1 unless the user taps it off.
        ivAgree.isSelected = true
        ivAgree.setOnClickListener {
            ivAgree.isSelected = !ivAgree.isSelected
        }

        submit.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View?) {
                submitInfo()
            }
        })


    }

    private fun initTextWatcher() {
        editContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if(s==null) return
                editNum.text = s.length.toString()
                // The counter turns red at 200 or more characters and back to grey below that.
                if (s.length >= 200) {
                    editNum.setTextColor(Color.parseColor("#E13F40"))
                } else {
                    editNum.setTextColor(Color.parseColor("#c5c5c5"))
                }
            }
        })
    }

    private fun submitInfo() {
        val content = editContent.text()
        // Empty text is allowed; only 1 to 4 characters are rejected. For example, "abc" shows a
        // toast and nothing is sent.
        if (content.isNotEmpty() && content.length < 5) {
            NetToast.showToast("至少输入5个字哦")
            return
        }
        // tagIds and tagTexts follow selectorTags order. With nothing selected, tagIds stays empty
        // and tagTexts stays null.
        var tagIds: IntArray = intArrayOf()
        var tagTexts: ArrayList<String>? = null
        if(selectorTags.isNotEmpty()){
            tagIds = IntArray(selectorTags.size)
            tagTexts = arrayListOf()
            selectorTags.forEachIndexed { index, comment ->
                tagIds[index] = comment.value
                tagTexts.add(comment.desc)
            }
        }
        // Ratings are doubled and truncated to Int, so a starsNum of 3.5 is sent as 7.
        HttpChatHealingCommentImpl(
            getOrderId(),
            (consultCommentView.starsNum*2).toInt(),
            (appCommentView.starsNum*2).toInt(),
            tagIds,
            content,
            if(ivAgree.isSelected) 1 else 0
        ).requestBindActivityNewDomain(object:
            NewDomainHttpCallBack<Any>(Any::class.java){

            override fun onRequestSuccess(data: Any) {
                NetToast.showToast("评价成功")
                finish()
            }

        },this)

        //渠道(书信/即时文字/通话)、订单 id、专家 id、专家姓名、服务评价(数字)、标签
        val pOrder = RecordUtils.CommentOrder(
            if(getCommentType() == 2){
                "书信"
            }else if(getCommentType() == 1){
                "即时文字"
            }else{
                "通话"
            },getOrderId(),getDoctorId(),getDoctorName(),
            (consultCommentView.starsNum*2).toInt(),tagTexts
        )
        // Logged as soon as the request is issued, whether or not it later succeeds.
        UMUtils.event(pOrder)

    }

    /**
     * enums holds the tags offered for the current rating; selectorTags holds the ones the user
     * has checked.
     */
    val enums = arrayListOf<Comment>()
    val selectorTags = arrayListOf<Comment>()
    private fun initRateListener() {
        consultCommentView.ratingChangeListener = object :
            ConsultCommentView.OnRatingChangeListener {
            override fun onRatingChanged(ratingBar: AndRatingBar?, rating: Float, fromUser: Boolean) {
                // Both lists are cleared on every change, so tags chosen under an earlier rating
                // are dropped and the rebuilt chips start unchecked.
                enums.clear()
                selectorTags.clear()
                tvDes.visibility = View.VISIBLE
                // Bands are checked in order, so 2.5 falls in the middle band and 4 in the top
                // band. A rating of 0 or less hides tvDes and offers no tags, and a rating above 5
                // matches no band.
                when {
                    rating <= 0 -> {
                        tvDes.visibility = View.GONE
                    }
                    rating <= 2 -> {

                        // Any type other than 1 gets the three letter tags; type 1 gets five tags.
                        if(getCommentType() != 1) {
                            enums.add(Comment.LETTER_NOT_MAJOR)
                            enums.add(Comment.LETTER_NOT_UNDERSTOOD)
                            enums.add(Comment.LETTER_NOT_INSPIRE)
                        }else{
                            enums.add(Comment.NOT_MAJOR)
                            enums.add(Comment.NOT_RESPONSE)
                            enums.add(Comment.NOT_UNDERSTOOD)
                            enums.add(Comment.FEEL_OFFENDED)
                            enums.add(Comment.NOT_INSPIRE)
                        }
                    }
                    rating<=3.5 -> {
                        if(getCommentType() != 1) {
                            enums.add(Comment.LETTER_MAJOR_GENERAL)
                            enums.add(Comment.LETTER_NOT_FULLY_UNDERSTOOD)
                            enums.add(Comment.LETTER_INSPIRE_GENERAL)
                        }else{
                            enums.add(Comment.MAJOR_GENERAL)
                            enums.add(Comment.DELAYED_RESPONSE)
                            enums.add(Comment.NOT_FULLY_UNDERSTOOD)
                            enums.add(Comment.NOT_RELIEVED)
                            enums.add(Comment.INSPIRE_GENERAL)
                        }
                    }
                    rating<=5 -> {
                        if(getCommentType() != 1) {
                            enums.add(Comment.LETTER_MAJOR_GOOD)
                            enums.add(Comment.LETTER_ACROSS)
                            enums.add(Comment.LETTER_VERY_INSPIRE)
                        }else{
                            enums.add(Comment.MAJOR_GOOD)
                            enums.add(Comment.TIMELY_RESPONSE)
                            enums.add(Comment.GET_ACROSS)
                            enums.add(Comment.EMOTIONAL_RELIEF)
                            enums.add(Comment.VERY_INSPIRE)
                        }
                    }
                }
                inflateFlowLayout()
                updateSubmitStatus()
            }
        }
    }

    private fun inflateFlowLayout() {
        flowLayout.removeAllViews()
        enums.forEach { comment ->
            val layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Right and bottom margins of 8dp space the chips in the flow layout.
            layoutParams.rightMargin = UIUtils.dip2px(applicationContext, 8f)
            layoutParams.bottomMargin = UIUtils.dip2px(applicationContext, 8f)
            val layout = View.inflate(
                this@ChatHealingCommentActivity,
                R.layout.layout_consult_comment_item,
                null
            )
            layout.layoutParams = layoutParams
            val checkText = layout.findViewById<CheckedTextView>(R.id.text)
            checkText.text = comment.desc
            checkText.setOnClickListener(object : KYClickListener() {
                override fun dealClick(v: View?) {
                    // Checking adds the comment and unchecking removes it, so selectorTags mirrors
                    // the checked chips.
                    checkText.isChecked = !checkText.isChecked
                    if (checkText.isChecked) {
                        selectorTags.add(comment)
                    } else {
                        selectorTags.remove(comment)
                    }
                }
            })
            flowLayout.addView(layout)
        }
    }

    /**
     * Only the consult rating is checked, so the app rating does not affect whether submit is
     * enabled.
     */
    private fun updateSubmitStatus() {
        submit.isEnabled = consultCommentView.starsNum > 0
    }


}
