/*
 * Binds an AI welcome message to a left-aligned row: welcome text, the avatar from the bean's
 * talentInfo, and up to as many recommended questions as questionListView has child views. Each
 * shown question is a TextView child that sends its text and the welcome bean back through
 * onClickCommitQuestion when tapped.
 */
package com.velnomex.imchat.viewholder

import android.view.View
import android.widget.TextView
import com.velnomex.imchat.AIMsgHandleClick
import com.velnomex.imchat.adapter.BaseIMChatHolder
import com.velnomex.imchat.bean.TalentInfo
import com.velnomex.imchat.bean.WelcomeBean
import com.velnomex.imchat.databinding.LayoutItemAiWelcomeBinding
import com.kotlin.ui.widget.adapter.data.BaseListData

/**
 * AI的消息
 */
class AIWelcomeHolder(
    val vBinding: LayoutItemAiWelcomeBinding,
    val msgHandleCallBack: AIMsgHandleClick?,
    val talentInfo: TalentInfo?
) : BaseIMChatHolder(vBinding.root) {

    override fun <D : BaseListData> addItemData(itemData: D, position: Int, otherParam: Map<String, Any>?) {
        val bindingData = itemData as WelcomeBean
        changeLayoutDirection(false, vBinding.contentView)
        vBinding.imTextView.text = bindingData.welcomeText
        val headUrl = bindingData.talentInfo.avatar
        vBinding.imHeaderView.addTagImgUrl(headUrl, null)
        vBinding.topFrameLayout.removeAllViews()
        // Title and list start hidden; they are shown only when recommendQuestion is non-null and
        // non-empty.
        vBinding.questionTitle.visibility = View.GONE
        vBinding.questionListView.visibility = View.GONE
        bindingData.recommendQuestion?.let { questions ->
            if(questions.isNotEmpty()) {
                vBinding.questionTitle.visibility = View.VISIBLE
                vBinding.questionListView.visibility = View.VISIBLE
            }
            // Every child is hidden first so a recycled row keeps no extra questions: a row that
            // showed 4 and is now bound with 2 ends with children 2 and 3 hidden.
            for(j in 0 until vBinding.questionListView.childCount) {
                vBinding.questionListView.getChildAt(j).visibility = View.GONE
            }
            // Question i fills child i, so questionListView must hold at least questions.size
            // children and each must be a TextView.
            for(i in 0 until questions.size) {
                vBinding.questionListView.getChildAt(i).let { tvAi ->
                    tvAi.visibility = View.VISIBLE
                    (tvAi as TextView).text = questions[i]
                    tvAi.setOnClickListener {
                        // The lambda captures questions[i] and the bean, so each tap sends exactly
                        // the text shown on that child.
                        msgHandleCallBack?.onClickCommitQuestion(questions[i], bindingData)
                    }
                }
            }
        }
    }
}
