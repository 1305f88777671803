/*
 * Binds a pull-down prompt row: the text comes from the item, and canPullDown switches between one
 * text color with no icon and another color with an arrow icon on the right.
 */
package com.velnomex.imchat.viewholder

import android.graphics.drawable.Drawable
import com.app.component.constant.ColorConstant
import com.velnomex.imchat.AIMsgHandleClick
import com.velnomex.imchat.R
import com.velnomex.imchat.adapter.BaseIMChatHolder
import com.velnomex.imchat.bean.AIPullDownBean
import com.velnomex.imchat.bean.TalentInfo
import com.velnomex.imchat.databinding.LayoutItemAiImPullDownBinding
import com.kotlin.ui.widget.adapter.data.BaseListData
import com.kotlin.ui.widget.utils.UITools

class AIPullDownHolder(
    val vBinding: LayoutItemAiImPullDownBinding,
    val msgHandleCallBack: AIMsgHandleClick?,
    val talentInfo: TalentInfo?
) :
    BaseIMChatHolder(vBinding.root) {

    override fun <D : BaseListData> addItemData(
        itemData: D,
        position: Int,
        otherParam: Map<String, Any>?
    ) {
        val item = itemData as AIPullDownBean
        vBinding.pullText.text = item.pulltext
        val drawable: Drawable?

        if(!item.canPullDown){
            vBinding.pullText.setTextColor(ColorConstant._9D9D9D)
            // Clearing all four compound drawables removes an arrow left by an earlier bind.
            vBinding.pullText.setCompoundDrawables(null,null,null,null)
        }
        else{
            vBinding.pullText.setTextColor(ColorConstant._646ED9)
            drawable = vBinding.root.context.getDrawable(R.mipmap.pull_down)
            // setCompoundDrawables draws using the drawable's bounds, so without them the arrow
            // would not appear; the width and height come from the same conversion of 14, which
            // makes the icon square.
            drawable?.setBounds(
                0, 0, UITools.dpNumValue2dpIdPxValue(14, vBinding.root.context),
                UITools.dpNumValue2dpIdPxValue(14, vBinding.root.context)
            )
            vBinding.pullText.setCompoundDrawables(null,null,drawable,null)
        }

    }


}
