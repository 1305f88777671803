/*
 * Collects a consultation rating from a five-star control, and from a second rating view for the
 * app itself, plus optional tags, free text and a visibility toggle, then submits them as one
 * comment request. Each change to the consultation rating rebuilds the tag list (`enums`) for its
 * score band and clears the user's chosen tags (`selectorTags`). Tapping a chip adds it to or
 * removes it from `selectorTags`. On submit, the content length is checked first. Then the request
 * is sent and an analytics record is built from the same values. On success the activity posts
 * `Event.OrderEvaluated` and finishes.
 */
package com.velnomex.kyconsult.module.comment

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText

import com.dalnotra.kotlin.base.BaseModuleActivity
import com.dalnotra.kotlin.commom.eventbus.Event
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.utils.UIUtils
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.utils.text
import com.kotlin.ui.widget.FlowLayout
import com.dalnotra.kotlin.widget.MediumBoldTextView
import com.velnomex.kyconsult.R
import com.kotlin.net.JsonResultUtils
import com.kotlin.net.NetToast
import com.kotlin.net.callback.HttpCallBack

import org.greenrobot.eventbus.EventBus

import per.wsj.library.AndRatingBar

/**
 * 咨询评价页
 */
class ConsultCommentActivity : BaseModuleActivity() {

    override fun obtainLayoutId() = R.layout.activity_comment_consult

    //评价类型，解析失败时为1
    private val commentType: Int
        get() =
            runCatching {
                // A missing or non-numeric extra makes `toInt` throw, so the result is 1. Value 1
                // picks the five-tag sets and the "即时文字" record label. Value 2 gives "书信", and
                // anything else gives "通话". Every value other than 1 uses the `LETTER_*` tag sets.
                intent.getStringExtra("KEY_COMMENT_TYPE").orEmpty().toInt()
            }.getOrDefault(1)

    //订单id
    private val orderId: Long
        get() {
            // Falls back to 0 when the extra is absent. That 0 still goes into both the request
            // and the analytics record.
            return intent.getLongExtra("KEY_ORDER_ID", 0)
        }

    //咨询师id
    private val doctorId: Long
        get() {
            return intent.getLongExtra("KEY_DOCTOR_ID", 0)
        }

    //咨询师名称
    private val doctorName: String?
        get() {
            return intent.getStringExtra("KEY_DOCTOR_NAME")
        }

    /**
     * `tvDes` stays hidden until the first rating change makes it visible. The listeners are wired
     * here, and `initData` does nothing.
     */
    override fun initView() {
        findViewById<MediumBoldTextView>(R.id.tvDes).visibility = View.GONE
        initRateListener()
        initTextWatcher()
        // Starts selected, so the last request argument defaults to 1 unless the user taps to
        // toggle it off.
        findViewById<ImageView>(R.id.ivAgree).isSelected = true
        findViewById<ImageView>(R.id.ivAgree).setOnClickListener {
            findViewById<ImageView>(R.id.ivAgree).isSelected = !findViewById<ImageView>(R.id.ivAgree).isSelected
        }
        findViewById<TextView>(R.id.submit).setOnClickListener(object : KYClickListener() {
            override fun dealClick(view: View?) {
                submitInfo()
            }
        })
    }

    override fun initData() {
    }

    private fun initTextWatcher() {
        findViewById<AppCompatEditText>(R.id.editContent).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s?.apply {
                    // The counter shows the current length. It turns red once the length reaches
                    // 200; for example, 199 characters stay grey and 200 turn red. Nothing here
                    // stops further typing.
                    findViewById<TextView>(R.id.editNum).text = s.length.toString()
                    if (s.length >= 200) {
                        findViewById<TextView>(R.id.editNum).setTextColor(Color.parseColor("#E13F40"))
                    } else {
                        findViewById<TextView>(R.id.editNum).setTextColor(Color.parseColor("#c5c5c5"))
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    /**
     * Holds the tags offered for the current rating band, in display order. `inflateFlowLayout`
     * builds one chip per entry.
     */
    val enums = ArrayList<Comment>()

    //选中的标签
    val selectorTags = ArrayList<Comment>()

    /**
     * 提交评价
     */
    private fun submitInfo() {
        // Empty text is allowed, but 1 to 4 characters are rejected. For example, "很好" (length 2)
        // shows the toast and sends nothing.
        val content = findViewById<AppCompatEditText>(R.id.editContent).text()
        if (content.isNotEmpty() && content.length < 5) {
            NetToast.showToast("至少输入5个字哦")
            return
        }
        //提交数据
        var tags: IntArray? = null
        // Both stay null when no tag is chosen, so the request and the record receive null rather
        // than empty collections.
        var strs: ArrayList<String>? = null
        if (selectorTags.isNotEmpty()) {
            val tagValues = IntArray(selectorTags.size)
            val tagDescs = ArrayList<String>()
            // Values and descriptions are filled in the order the user tapped the chips, not in
            // enum order.
            selectorTags.forEachIndexed { index, e ->
                tagValues[index] = e.value
                tagDescs.add(e.desc)
            }
            tags = tagValues
            strs = tagDescs
        }

        // Star ratings are doubled and truncated to an integer. For example, 3.5 stars becomes 7
        // and 4 stars becomes 8.
        HttpConsultCommentImpl(
            orderId,
            findViewById<ConsultCommentView>(R.id.consultCommentView).starsNum.times(2).toInt(),
            findViewById<ConsultCommentView>(R.id.appCommentView).starsNum.times(2).toInt(),
            content,
            tags,
            if (findViewById<ImageView>(R.id.ivAgree).isSelected) 1 else 0
        ).requestBindActivity(
            object : HttpCallBack() {
                override fun onRequestSuccess(json: String?) {
                    // Only a true result parsed from the JSON counts as success. Anything else
                    // shows the failure toast and keeps the page open.
                    if (JsonResultUtils.parseResultBoolean(json)) {
                        NetToast.showToast("评价成功")
                        EventBus.getDefault().post(Event.OrderEvaluated())
                        finish()
                    } else {
                        NetToast.showToast("评价失败")
                    }
                }
            }, this
        )

        // Built and sent right after the request call, outside its callback. The record is
        // therefore sent whatever the server returns, and it carries the doubled consultation
        // score.
        val event = RecordUtils.CommentOrder(
            when (commentType) {
                2 -> "书信"
                1 -> "即时文字"
                else -> "通话"
            },
            orderId.toString(),
            doctorId.toString(),
            doctorName,
            findViewById<ConsultCommentView>(R.id.consultCommentView).starsNum.times(2).toInt(),
            strs
        )
        UMUtils.event(event)
    }

    private fun initRateListener() {
        findViewById<ConsultCommentView>(R.id.consultCommentView).ratingChangeListener = object : ConsultCommentView.OnRatingChangeListener {
                override fun onRatingChanged(ratingBar: AndRatingBar?, rating: Float, fromUser: Boolean) {
                    // Clearing `selectorTags` here means earlier choices are dropped whenever the
                    // rating changes, even if the new rating falls in the same band.
                    enums.clear()
                    selectorTags.clear()
                    findViewById<MediumBoldTextView>(R.id.tvDes).visibility = View.VISIBLE
                    // Bands: 0 or less hides `tvDes` and shows no tags. Up to 2 gives negative
                    // tags, up to 3.5 gives middling tags, and up to 5 gives positive tags. For
                    // example, 3.5 is middling and 4 is positive.
                    when {
                        rating <= 0 -> findViewById<MediumBoldTextView>(R.id.tvDes).visibility = View.GONE
                        rating <= 2 -> {
                            if (commentType == 1) {
                                enums.add(Comment.NOT_MAJOR)
                                enums.add(Comment.NOT_RESPONSE)
                                enums.add(Comment.NOT_UNDERSTOOD)
                                enums.add(Comment.FEEL_OFFENDED)
                                enums.add(Comment.NOT_INSPIRE)
                            } else {
                                enums.add(Comment.LETTER_NOT_MAJOR)
                                enums.add(Comment.LETTER_NOT_UNDERSTOOD)
                                enums.add(Comment.LETTER_NOT_INSPIRE)
                            }
                        }
                        rating <= 3.5 -> {
                            if (commentType == 1) {
                                enums.add(Comment.MAJOR_GENERAL)
                                enums.add(Comment.DELAYED_RESPONSE)
                                enums.add(Comment.NOT_FULLY_UNDERSTOOD)
                                enums.add(Comment.NOT_RELIEVED)
                                enums.add(Comment.INSPIRE_GENERAL)
                            } else {
                                enums.add(Comment.LETTER_MAJOR_GENERAL)
                                enums.add(Comment.LETTER_NOT_FULLY_UNDERSTOOD)
                                enums.add(Comment.LETTER_INSPIRE_GENERAL)
                            }
                        }
                        rating <= 5 -> {
                            if (commentType == 1) {
                                enums.add(Comment.MAJOR_GOOD)
                                enums.add(Comment.TIMELY_RESPONSE)
                                enums.add(Comment.GET_ACROSS)
                                enums.add(Comment.EMOTIONAL_RELIEF)
                                enums.add(Comment.VERY_INSPIRE)
                            } else {
                                enums.add(Comment.LETTER_MAJOR_GOOD)
                                enums.add(Comment.LETTER_ACROSS)
                                enums.add(Comment.LETTER_VERY_INSPIRE)
                            }
                        }
                    }
                    // Runs for every band, including rating 0, where `enums` is empty and the
                    // layout ends up cleared.
                    inflateFlowLayout()
                    updateSubmitStatus()
                }
            }
    }

    /**
     * Removes all existing chips, then adds one chip per entry in `enums`. Each chip gets 8dp
     * right and bottom margins.
     */
    private fun inflateFlowLayout() {
        findViewById<FlowLayout>(R.id.flowLayout).removeAllViews()
        enums.forEach {
            val params = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val context = applicationContext
            params.rightMargin = UIUtils.dip2px(context, 8f).toInt()
            params.bottomMargin = UIUtils.dip2px(context, 8f).toInt()
            val contentView = View.inflate(this@ConsultCommentActivity, R.layout.layout_consult_comment_item, null)
            contentView.layoutParams = params
            val checkedTextView = contentView.findViewById<CheckedTextView>(R.id.text)
            checkedTextView.text = it.desc
            checkedTextView.setOnClickListener(object : KYClickListener() {
                override fun dealClick(v: View?) {
                    // The checked state drives `selectorTags`. An unchecked chip removes its entry
                    // by equality with the enum constant.
                    checkedTextView.isChecked = !checkedTextView.isChecked
                    if (checkedTextView.isChecked) {
                        selectorTags.add(it)
                    } else {
                        selectorTags.remove(it)
                    }
                }
            })
            findViewById<FlowLayout>(R.id.flowLayout).addView(contentView)
        }
    }

    private fun updateSubmitStatus() {
        // Only called from the rating listener, so the button's state before any rating change
        // comes from the layout.
        findViewById<TextView>(R.id.submit).isEnabled = findViewById<ConsultCommentView>(R.id.consultCommentView).starsNum > 0
    }
}
