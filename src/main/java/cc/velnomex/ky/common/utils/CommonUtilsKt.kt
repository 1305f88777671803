/*
 * Shares a topic's dynamic post by opening the share dialog and setting its callback. The callback
 * carries a title built from the author's nickname, a link with the topic id, text from the post
 * content and the topic image. Both share options hand off to ShareUtils and then dismiss the
 * dialog.
 */
@file:JvmName("CommonUtilsKt")

package cc.velnomex.ky.common.utils

import android.app.Activity

import cc.velnomex.share.ShareUtils

import com.dalnotra.kotlin.commom.NetApi
import com.dalnotra.kotlin.commom.enums.EDynamicBizType
import com.dalnotra.kotlin.entity.bean.community.TopicDetailItemBean
import com.dalnotra.kotlin.widget.dialog.ShareBottomDialog

/**
 * 动态分享
 */
fun dynamicShare(dialog: ShareBottomDialog, bean: TopicDetailItemBean, act: Activity){
    val curTitle= "${bean.user?.nickname}的月食动态"
    val curUrl = ""+NetApi.getInstance().TOPIC_SHARE+"?id="+bean.id
    var content = ""
    // When several biz_content entries have the DYNAMIC type, the last one wins; with none,
    // content stays empty.
    bean.biz_content?.forEach {
        if(it.type == EDynamicBizType.DYNAMIC.key){
            content = "${it.data}"
        }
    }
    dialog.show()
    dialog.clickCallback = object :ShareBottomDialog.ShareCallBack{
        override fun shareWX() {
            ShareUtils.doShare(act, false, content,curTitle, bean.image, curUrl)
            dialog.dismiss()
        }

        override fun sharePYQ() {
            ShareUtils.doShare(act, true, content,curTitle, bean.image, curUrl)
            dialog.dismiss()
        }
    }
}
