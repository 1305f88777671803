/*
 * Binds a topic-share row: it casts the item to TopicDataIMBean, mirrors the layout by sender and
 * loads the avatar, then shows the image, title and content only when each is non-empty. Every
 * field sets its visibility on both branches, so a recycled holder never keeps a value from the
 * previous item. Tapping the content calls msgHandleCallBack.toTalentDetailPage with no item data,
 * so every topic row triggers the same call.
 */
package com.velnomex.imchat.viewholder

import android.text.TextUtils
import android.view.View
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.velnomex.imchat.MsgHandleCallBack
import com.velnomex.imchat.adapter.BaseIMChatHolder
import com.velnomex.imchat.bean.TopicDataIMBean
import com.velnomex.imchat.databinding.LayoutItemImTopicBinding
import com.kotlin.ui.widget.adapter.data.BaseListData

class IMTopicDataHolder(val vBinding: LayoutItemImTopicBinding, val msgHandleCallBack: MsgHandleCallBack?) :
    BaseIMChatHolder(vBinding.root) {
    override fun <D : BaseListData> addItemData(itemData: D, position: Int, otherParam: Map<String, Any>?) {
        val bean: TopicDataIMBean = itemData as TopicDataIMBean
        val isSelfSend = bean.isSelfSend
        changeLayoutDirection(isSelfSend, vBinding.contentView)
        val topicInfoBean = bean.topicInfoBean
        val context = vBinding.root.context
        // The avatar loads without an empty check, unlike the image, title and content below.
        ImageLoader.load(context,
            topicInfoBean.avatar, vBinding.avatar)
        val image = topicInfoBean.image
        val title = topicInfoBean.title
        val content = topicInfoBean.content
        // TextUtils.isEmpty is true for both null and "", so a missing image hides the view rather
        // than loading nothing into it.
        if (TextUtils.isEmpty(image)) {
            vBinding.image.visibility = View.GONE
        } else {
            vBinding.image.visibility = View.VISIBLE
            ImageLoader.load(context,image,vBinding.image)
        }
        if (TextUtils.isEmpty(title)) {
            vBinding.topicTitle.visibility = View.GONE
        }else{
            vBinding.topicTitle.visibility = View.VISIBLE
            vBinding.topicTitle.text = title
        }
        if (TextUtils.isEmpty(content)) {
            vBinding.topicSubTitle.visibility = View.GONE
        }else{
            vBinding.topicSubTitle.visibility = View.VISIBLE
            vBinding.topicSubTitle.text = content
        }
        // The header is cleared each bind; a stamp is added only when otherParam maps
        // "needShowTime" to true.
        vBinding.topFrameLayout.removeAllViews()
        if (otherParam?.get("needShowTime") == true) {
            addTimeStampView(vBinding.topFrameLayout, bean.timestamp)
        }
        // The listener is set again on each bind, replacing the one from any earlier item.
        vBinding.contentView.setOnClickListener(object : KYClickListener(){
            override fun dealClick(v: View?) {
                msgHandleCallBack?.toTalentDetailPage()
            }
        })
    }

}
