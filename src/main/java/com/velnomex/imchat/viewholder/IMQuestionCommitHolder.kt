/*
 * Binds one chat row for a submitted question, whether sent by this user or received: avatar side,
 * question card, send status, optional timestamp and a footer notice chosen by the question's
 * type. addItemData does all the binding, and addBottomNoticeView builds the footer into
 * bottomFrameLayout. Each bind clears both frame containers and sets every listener again, so a
 * recycled holder keeps no views or click targets from an earlier item. Tapping the row opens the
 * question's detail web page, keyed by the order id.
 */
package com.velnomex.imchat.viewholder

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.app.component.appitemkey.AppItemKey
import com.app.component.constant.ColorConstant
import com.app.component.span.SpanUtils
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.KYClickListener
import com.velnomex.imchat.MsgHandleCallBack
import com.velnomex.imchat.adapter.BaseIMChatHolder
import com.velnomex.imchat.bean.QuestionIMBean
import com.velnomex.imchat.databinding.LayoutItemImQuestionCommitBinding
import com.velnomex.imchat.databinding.LayoutItemSystemNoticeBinding
import com.velnomex.imchat.enum_.QuestionType
import com.kotlin.net.Urls
import com.kotlin.ui.widget.FitTextView
import com.kotlin.ui.widget.adapter.data.BaseListData
import com.kotlin.ui.widget.im.SendStatus
import com.kotlin.ui.widget.utils.UITools

class IMQuestionCommitHolder(val vBinding: LayoutItemImQuestionCommitBinding, val msgHandleCallBack: MsgHandleCallBack?) : BaseIMChatHolder(vBinding.root) {

    /**
     * itemData must be a QuestionIMBean, or the cast throws ClassCastException. otherParam may be
     * null, and then no timestamp is shown.
     */
    override fun <D : BaseListData> addItemData(itemData: D, position: Int, otherParam: Map<String, Any>?) {
        val dataBean = itemData as QuestionIMBean
        //调整头像位置
        changeLayoutDirection(dataBean.isSelfSend, vBinding.contentView)
        vBinding.imHeaderView.addTagImgUrl(dataBean.sendMsgInfo.headUrl,null)
        vBinding.imQuestionCommitView.addQuestionData(dataBean,dataBean.questionSubTitle)
        // The status view only shows for the user's own messages. It is hidden with GONE for
        // others, so a recycled row never keeps a stale status.
        if(itemData.isSelfSend){
            vBinding.imMsgStatusView.visibility = View.VISIBLE
            vBinding.imMsgStatusView.changeMsgStatus(itemData.sendStatus,itemData.isOtherRead)
        }else{
            vBinding.imMsgStatusView.visibility = View.GONE
        }
        vBinding.topFrameLayout.removeAllViews()
        // The timestamp is added only when the value is exactly Boolean true. A null map, a
        // missing key or any other value shows none.
        if(otherParam?.get("needShowTime") == true){
            addTimeStampView(vBinding.topFrameLayout, itemData.timestamp)
        }
        toUserDetailClickListener(vBinding.imHeaderView,itemData.sendMsgInfo.userId)
        vBinding.imMsgStatusView.setOnClickListener(object : KYClickListener(true) {

            override fun dealClick(v: View?) {
                // The status tap reads sendStatus when the tap happens, not at bind time. Resend
                // is only asked for while the message is in ERROR, and nothing happens if no
                // callback was supplied.
                if (itemData.sendStatus == SendStatus.ERROR) {
                    msgHandleCallBack?.reSendIMMsg(itemData.msgBean)
                }

            }
        })
        // The footer is cleared before the when, so a type that adds nothing leaves the footer
        // empty.
        vBinding.bottomFrameLayout.removeAllViews()
        when(itemData.questionType){
            QuestionType.STAR->{
                addBottomNoticeView("问题已发出，主理人最晚将在 12h 内回复","#EFEFEF", FitTextView.FitStyle.P5,ColorConstant.BLACK_50)
            }
            QuestionType.STAR_ANSWERED->{
                // An answered astrology question gets the closing notice only if answerInfo is
                // present and its appItemKey matches singleAstrology. A null answerInfo shows no
                // footer.
                if(itemData.questionInfo.answerInfo?.appItemKey == AppItemKey.singleAstrology.appItemKey){
                    addBottomNoticeView("- 本次回答已结束 -","#00000000", FitTextView.FitStyle.C3,ColorConstant.BLACK_40)
                }
            }
            QuestionType.STAR_HEPAN->{
                addBottomNoticeView("问题已发出，主理人最晚将在 12h 内回复","#EFEFEF", FitTextView.FitStyle.P5,ColorConstant.BLACK_50)
            }
            // Unlike the other answered types, an answered pair reading always gets the closing
            // notice.
            QuestionType.STAR_HEPAN_ANSWERED->{
                addBottomNoticeView("- 本次回答已结束 -","#00000000", FitTextView.FitStyle.C3,ColorConstant.BLACK_40)
            }
            QuestionType.TAROT->{
                addBottomNoticeView("问题已发出，主理人最晚将在 12h 内回复","#EFEFEF", FitTextView.FitStyle.P5,ColorConstant.BLACK_50)
            }
            QuestionType.TAROT_ANSWERED->{
                if(itemData.questionInfo.answerInfo?.appItemKey == AppItemKey.singleTarot.appItemKey) {
                    addBottomNoticeView("- 本次回答已结束 -","#00000000", FitTextView.FitStyle.C3,ColorConstant.BLACK_40)
                }
            }
            else->{}
        }

        vBinding.getRoot().setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View?) {
                //跳转h5问答详情
                JumpUtil.jumpWeb(vBinding.getRoot().context,"cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct", Urls.moon_askQADetail + itemData.orderId)
            }
        })
    }

    /**
     * bgColor must be a colour string that Color.parseColor accepts, or it throws. "#00000000"
     * gives a fully transparent background.
     */
    private fun addBottomNoticeView(notice: String, bgColor: String = "#EFEFEF",
                                    fitStyle: FitTextView.FitStyle, textColor: Int){
        // 底部提示文案
        val timeItemView = LayoutItemSystemNoticeBinding.inflate(LayoutInflater.from(vBinding.getRoot().getContext()))
        timeItemView.noticeText.setTextColor(textColor)
        timeItemView.noticeText.changeStyle(fitStyle)
        timeItemView.noticeText.delegate.setBackgroundColor(Color.parseColor(bgColor))
        // The view is added before its layoutParams are read. FrameLayout.addView gives the child
        // FrameLayout.LayoutParams, so the cast and the 28 dp top margin rely on this order.
        vBinding.bottomFrameLayout.addView(timeItemView.getRoot())
        val lp = timeItemView.getRoot().layoutParams as FrameLayout.LayoutParams
        lp.topMargin = UITools.dpNumValue2dpIdPxValue(28, vBinding.getRoot().context)
        timeItemView.getRoot().layoutParams = lp

        // Only the first "12h" is coloured. In the sent-question notice, "12h" starts at index 14,
        // so the span covers 14 up to 17 exclusive, which is the three characters "12h".
        if(notice.contains("12h")){
            val index = notice.indexOf("12h")
            val spannableString = SpannableStringBuilder(notice)
            SpanUtils.setColorSpan(
                spannableString,
                index,
                index+3,
                Color.parseColor("#F58B00")
            )
            timeItemView.noticeText.setText(spannableString)
        }else{
            timeItemView.noticeText.text = notice
        }
    }
}
