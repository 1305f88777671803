/*
 * Binds a user's own question to a right-aligned chat row: the question text, the current user's
 * avatar, a success or error status mark and an optional timestamp. When the send failed with
 * error code 2005, an extra error view appears, and both it and the status mark call
 * onClickNeedTimes. A long press copies the question and shows a toast.
 */
package com.velnomex.imchat.viewholder

import android.view.View
import com.velnomex.imchat.AIMsgHandleClick
import com.velnomex.imchat.adapter.BaseIMChatHolder
import com.velnomex.imchat.bean.AIQuestionBean
import com.velnomex.imchat.databinding.LayoutItemAiImTextBinding
import com.kotlin.login.AppCache
import com.kotlin.net.NetToast
import com.kotlin.ui.widget.adapter.data.BaseListData
import com.kotlin.ui.widget.im.SendStatus
import com.kotlin.ui.widget.utils.CopyUtils

/**
 * 自己的回复
 */
class AIQuestionTextHolder(
    val vBinding: LayoutItemAiImTextBinding,
    val msgHandleCallBack: AIMsgHandleClick?
) : BaseIMChatHolder(vBinding.root) {

    override fun <D : BaseListData> addItemData(itemData: D, position: Int, otherParam: Map<String, Any>?) {
        val bindingData = itemData as AIQuestionBean
        changeLayoutDirection(true, vBinding.contentView)
        vBinding.imTextView.isSelfSend(true)
        //展示q消息
        vBinding.imTextView.text = bindingData.question
        // Hidden first on every bind because holders are recycled; only a failed item with errCode
        // 2005 makes it visible again.
        vBinding.timesErrorView.visibility = View.GONE
        vBinding.imMsgStatusView.visibility= View.VISIBLE
        if(bindingData.success) {
            vBinding.imMsgStatusView.changeAIMsgStatus(SendStatus.SUCCESS)
        } else {
            vBinding.imMsgStatusView.changeAIMsgStatus(SendStatus.ERROR)
            if(bindingData.errCode == 2005) {
                vBinding.timesErrorView.visibility = View.VISIBLE
            }
        }
        // The avatar comes from the logged-in user in AppCache, not from the bean, and is only set
        // when non-null.
        val headUrl = AppCache.getInstance().curUser.avatar
        if(headUrl != null) {
            vBinding.imHeaderView.addTagImgUrl(headUrl, null)
        }

        // Cleared on each bind so a recycled row drops any earlier timestamp; a new one is added
        // only when needTime is true.
        vBinding.topFrameLayout.removeAllViews()
        if(bindingData.needTime) {
            addTimeStampView(vBinding.topFrameLayout, bindingData.timestamp)
        }
        vBinding.timesErrorView.setOnClickListener {
            msgHandleCallBack?.onClickNeedTimes()
        }
        vBinding.imMsgStatusView.setOnClickListener {
            // The status mark reacts only to errCode 2005; any other failure, or a success, does
            // nothing on click.
            if(bindingData.errCode == 2005) {
                msgHandleCallBack?.onClickNeedTimes()
            }
        }
        vBinding.imTextView.setOnLongClickListener { view ->
            bindingData.question?.let {
                showPopUpWindow(it, view)
            }
            // Returning true consumes the long press even when question is null, so no ordinary
            // click follows it.
            true
        }
    }

    // 长按复制文本
    private fun showPopUpWindow(text: String, pressView: View) {
        //先复制
        CopyUtils.copy(vBinding.root.context, text)
        NetToast.showToast("复制成功")
    }

}
