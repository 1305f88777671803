/*
 * Shows a card bitmap in a chat row with the talent's avatar and forwards taps on the image, along
 * with that bitmap, to the click callback.
 */
package com.velnomex.imchat.viewholder

import com.velnomex.imchat.AIMsgHandleClick
import com.velnomex.imchat.adapter.BaseIMChatHolder
import com.velnomex.imchat.bean.CardArrayImgBean
import com.velnomex.imchat.bean.TalentInfo
import com.velnomex.imchat.databinding.LayoutItemAiChatCardImgBinding
import com.kotlin.ui.widget.adapter.data.BaseListData

class AICardImgHolder(
    val vBinding: LayoutItemAiChatCardImgBinding,
    val msgHandleCallBack: AIMsgHandleClick?,
    val talentInfo: TalentInfo?
) :
    BaseIMChatHolder(vBinding.root) {

    override fun <D : BaseListData> addItemData(
        itemData: D,
        position: Int,
        otherParam: Map<String, Any>?
    ) {
        val item = itemData as CardArrayImgBean
        changeLayoutDirection(false, vBinding.contentView)
        talentInfo?.avatar?.let { vBinding.imHeaderView.addTagImgUrl(it, null) }
        vBinding.cardImg.setImageBitmap(item.bitmap)
        // The listener captures this item, so a tap always reports the bitmap bound here; with no
        // callback, the tap does nothing.
        vBinding.cardImg.setOnClickListener {
            msgHandleCallBack?.onClickCardImg(item.bitmap)
        }
    }


}
