/*
 * Binds a system-notice row: it casts the item to SystemNoticeBean, sets the notice text and its
 * colour, and rebuilds the optional time header.
 */
package com.velnomex.imchat.viewholder

import com.velnomex.imchat.adapter.BaseIMChatHolder
import com.velnomex.imchat.bean.SystemNoticeBean
import com.velnomex.imchat.databinding.LayoutItemSystemNoticeBinding
import com.kotlin.ui.widget.adapter.data.BaseListData

class IMSystemNoticeHolder(val vBinding: LayoutItemSystemNoticeBinding) :
    BaseIMChatHolder(vBinding.root) {
    override fun <D : BaseListData> addItemData(itemData: D, position: Int,otherParam: Map<String, Any>?) {
        itemData as SystemNoticeBean
        vBinding.noticeText.setText(itemData.noticeDataInfo.noticeStr)
        vBinding.noticeText.setTextColor(itemData.noticeDataInfo.textColor)
        vBinding.topFrameLayout.removeAllViews()
        // The stamp shows only when otherParam has "needShowTime" set to true; otherwise the
        // cleared header stays empty.
        if (otherParam?.get("needShowTime") == true) {
            addTimeStampView(vBinding.topFrameLayout, itemData.timestamp)
        }
    }
}
