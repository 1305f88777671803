/*
 * Binds a waiting row: it loads an image from a remote address into the loading view and shows the
 * talent's avatar, reading nothing from the item data.
 */
package com.velnomex.imchat.viewholder

import android.view.View
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.velnomex.imchat.AIMsgHandleClick
import com.velnomex.imchat.adapter.BaseIMChatHolder
import com.velnomex.imchat.bean.TalentInfo
import com.velnomex.imchat.databinding.LayoutItemAiImAnswerWaitBinding
import com.kotlin.net.NetToast
import com.kotlin.ui.widget.adapter.data.BaseListData
import com.kotlin.ui.widget.utils.CopyUtils

class AIAnswerWaitHolder(
    val vBinding: LayoutItemAiImAnswerWaitBinding,
    val msgHandleCallBack: AIMsgHandleClick?,
    val talentInfo: TalentInfo?
) :
    BaseIMChatHolder(vBinding.root) {

    override fun <D : BaseListData> addItemData(
        itemData: D,
        position: Int,
        otherParam: Map<String, Any>?
    ) {
        changeLayoutDirection(false, vBinding.contentView)
        // ImageLoader fetches loadingurl into the loading view again on every bind.
        ImageLoader.load(vBinding.root.context, loadingurl, vBinding.loading)
        talentInfo?.avatar?.let { vBinding.imHeaderView.addTagImgUrl(it, null) }
        vBinding.topFrameLayout.removeAllViews()
    }

    /**
     * Initialized during construction, so it is already set before addItemData can run, even
     * though it is declared below that method.
     */
    val loadingurl =
        "https://cdn.example/icon/loading.gif"


    private fun showPopUpWindow(text: String, anchorView: View) {
        CopyUtils.copy(vBinding.root.context, text)
        NetToast.showToast("复制成功")
    }
}
