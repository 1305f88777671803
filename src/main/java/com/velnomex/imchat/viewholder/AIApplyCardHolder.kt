/*
 * Binds a card reply row: it shows the reply text and the avatar, wires the restart button to the
 * click callback and the card button to a router route, and shows or hides the button group from
 * the item.
 */
package com.velnomex.imchat.viewholder

import android.view.View
import com.app.component.constant.IntentKeyStringConstant
import com.velnomex.bridge.router.RouterUtils
import com.velnomex.imchat.AIMsgHandleClick
import com.velnomex.imchat.adapter.BaseIMChatHolder
import com.velnomex.imchat.bean.ApplyCardBean
import com.velnomex.imchat.bean.TalentInfo
import com.velnomex.imchat.databinding.LayoutItemAiChatCardViewBinding
import com.kotlin.ui.widget.adapter.data.BaseListData

class AIApplyCardHolder(
    val vBinding: LayoutItemAiChatCardViewBinding,
    val msgHandleCallBack: AIMsgHandleClick?,
    val talentInfo: TalentInfo?
) :
    BaseIMChatHolder(vBinding.root) {

    override fun <D : BaseListData> addItemData(
        itemData: D,
        position: Int,
        otherParam: Map<String, Any>?
    ) {
        val item = itemData as ApplyCardBean
        changeLayoutDirection(false, vBinding.contentView)
        vBinding.imTextView.text = item.reply
        talentInfo?.avatar?.let { vBinding.imHeaderView.addTagImgUrl(it, null) }
        vBinding.restartQuestion.setOnClickListener {
            msgHandleCallBack?.onClickrestartQuestion()
        }
        vBinding.toAICardPage.setOnClickListener {
            // The route query carries the item's cardLayout and the talent id; with no talentInfo,
            // the string template writes the text null for talentId.
            RouterUtils.route("ai/card?${IntentKeyStringConstant.cardLayout}=${item.cardLayout}&${IntentKeyStringConstant.talentId}=${talentInfo?.talentId}")
        }

        // Both branches set the visibility, so the state from an earlier bind does not carry over.
        if(item.needShowBtn){
            vBinding.btnGroupView.visibility = View.VISIBLE
        }
        else{
            vBinding.btnGroupView.visibility = View.GONE
        }
    }

}
