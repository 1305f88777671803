/*
 * Binds an AI answer item into a chat row marked as not self-sent, with the talent's avatar and a
 * long press that copies the reply and shows a confirmation toast. A failed item only blanks the
 * text and drops the long-press handler, returning before any other view is touched.
 */
package com.velnomex.imchat.viewholder

import android.view.View
import com.velnomex.imchat.AIMsgHandleClick
import com.velnomex.imchat.adapter.BaseIMChatHolder
import com.velnomex.imchat.bean.AIAnswerBean
import com.velnomex.imchat.bean.TalentInfo
import com.velnomex.imchat.databinding.LayoutItemAiImAnswerTextBinding
import com.kotlin.net.NetToast
import com.kotlin.ui.widget.adapter.data.BaseListData
import com.kotlin.ui.widget.utils.CopyUtils

class AIAnswerHolder(
    val vBinding: LayoutItemAiImAnswerTextBinding,
    val msgHandleCallBack: AIMsgHandleClick?,
    val talentInfo: TalentInfo?
) :
    BaseIMChatHolder(vBinding.root) {

    override fun <D : BaseListData> addItemData(
        itemData: D,
        position: Int,
        otherParam: Map<String, Any>?
    ) {
        // The cast throws ClassCastException if any other data type is passed in here.
        val item = itemData as AIAnswerBean
        // A failed answer shows no reply text and offers no copy action.
        if(!item.success){
            vBinding.imTextView.text = ""
            vBinding.imTextView.setOnLongClickListener(null)
            return
        }
        changeLayoutDirection(false, vBinding.contentView)
        vBinding.imTextView.isSelfSend(false)
        vBinding.imTextView.text = item.reply
        talentInfo?.avatar?.let { vBinding.imHeaderView.addTagImgUrl(it, null) }
        // Cleared on each bind so views added to the top frame for an earlier item do not remain.
        vBinding.topFrameLayout.removeAllViews()

        vBinding.imTextView.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View?): Boolean {
                // Reads item.reply at press time; a null reply copies nothing, but the press is
                // still consumed.
                item.reply?.let { reply -> showPopUpWindow(reply, vBinding.imTextView) }

                return true
            }
        })
    }


    /**
     * Copies the text through CopyUtils and then shows the toast; no popup is created.
     */
    private fun showPopUpWindow(text: String, anchorView: View) {
        CopyUtils.copy(vBinding.root.context, text)
        NetToast.showToast("复制成功")
    }
}
