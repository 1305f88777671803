/*
 * Binds an image chat message, mirrored by sender, with an optional quoted reference, a read/send
 * status only on own messages, the sender's avatar and an optional timestamp. A sent image loads
 * from its remote address, and any other state shows the local file. Taps open the sender's detail
 * page or the image preview, and a tap on the status mark resends a failed message through
 * MsgHandleCallBack. A private helper builds a long-press popup with copy hidden, whose one action
 * passes the bean to userImageMsgView.
 */
package com.velnomex.imchat.viewholder

import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.velnomex.bridge.router.RouterUtils
import com.velnomex.imchat.MsgHandleCallBack
import com.velnomex.imchat.adapter.BaseIMChatHolder
import com.velnomex.imchat.bean.ImageIMBean
import com.velnomex.imchat.databinding.LayoutItemImImageBinding
import com.velnomex.imchat.databinding.LayoutLongClickPopBinding
import com.kotlin.ui.widget.adapter.data.BaseListData
import com.kotlin.ui.widget.im.SendStatus
import com.kotlin.ui.widget.utils.UITools

/**
 * 图片消息的显示
 */
class IMImageHolder(
    val vBinding: LayoutItemImImageBinding,
    val msgHandleCallBack: MsgHandleCallBack?
) : BaseIMChatHolder(vBinding.root) {

    override fun <D : BaseListData> addItemData(itemData: D, position: Int, otherParam: Map<String, Any>?) {
        val bindingData = itemData as ImageIMBean
        changeLayoutDirection(bindingData.isSelfSend, vBinding.contentView)
        //展示引用内容
        vBinding.imRefTextView.addRefText(bindingData.sendMsgInfo.refSendContent)
        //未读和已读
        if(bindingData.isSelfSend) {
            vBinding.imMsgStatusView.visibility= View.VISIBLE
            vBinding.imMsgStatusView.changeMsgStatus(bindingData.sendStatus, bindingData.isOtherRead)
        } else {
            vBinding.imMsgStatusView.visibility= View.GONE
        }

        val headUrl = bindingData.sendMsgInfo.headUrl
        vBinding.imHeaderView.addTagImgUrl(headUrl, null)

        // Only SUCCESS loads sendImage through ImageLoader; any other status decodes sendFilePath
        // synchronously with BitmapFactory, and an unreadable file yields a null bitmap, which
        // clears the image.
        if(bindingData.sendStatus == SendStatus.SUCCESS) {
            ImageLoader.load(
                vBinding.root.context,
                bindingData.sendMsgInfo.sendImage,
                vBinding.imageView
            )
        } else {
            vBinding.imageView.setImageBitmap(BitmapFactory.decodeFile(bindingData.sendMsgInfo.sendFilePath));
        }

        vBinding.topFrameLayout.removeAllViews()
        // The timestamp shows only when otherParam holds a real Boolean true under needShowTime; a
        // null map, missing key or a non-Boolean value such as the string "true" skips it.
        val needShowTime = otherParam?.get("needShowTime")
        if(needShowTime is Boolean && needShowTime) {
            addTimeStampView(vBinding.topFrameLayout, bindingData.timestamp)
        }

        toUserDetailClickListener(vBinding.imHeaderView, bindingData.sendMsgInfo.userId)

        //点击放大查看图片
        vBinding.imageView.setOnClickListener {
            // The preview always gets the remote sendImage at position 0, whatever the message's
            // send status.
            RouterUtils.route("image/preview", mapOf("image" to bindingData.sendMsgInfo.sendImage, "pos" to 0))
        }

        //点击错误的重新发送
        vBinding.imMsgStatusView.setOnClickListener(object : KYClickListener(true) {
            override fun dealClick(view: View) {
                // sendStatus is read when the tap happens, so a bean that has since changed to
                // ERROR can be resent, and passing msgBean resends the original message.
                if(bindingData.sendStatus == SendStatus.ERROR) {
                    msgHandleCallBack?.reSendIMMsg(bindingData.msgBean)
                }
            }
        })

    }

    // 显示长按弹窗
    private fun showPopUpWindow(itemData: ImageIMBean, pressView: View) {
        // A new popup is built on each call; outside-touchable with a transparent background lets
        // a touch outside close it.
        val bindingPop = LayoutLongClickPopBinding.inflate(LayoutInflater.from(vBinding.root.context))
        val popWindow = PopupWindow(vBinding.root.context)
        popWindow.isOutsideTouchable = true
        popWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popWindow.contentView = bindingPop.root
        // The copy entry is hidden here, leaving userMsgView as the action, which closes the popup
        // after the callback.
        bindingPop.copyView.visibility = View.GONE
        bindingPop.userMsgView.setOnClickListener(object :KYClickListener(){
            override fun dealClick(view: View) {
                msgHandleCallBack?.userImageMsgView(itemData)
                popWindow.dismiss()
            }
        })

        if(itemData.isSelfSend) {
            // The x offset moves the popup by half the pressed view's width in opposite directions
            // for each side. With a 200px view and the helper returning 110 for 55, own messages
            // shift -100-110 = -210 and others 100-110 = -10.
            popWindow.showAsDropDown(pressView, -pressView.width/2-UITools.dpNumValue2dpIdPxValue(55, pressView.context), 0)
        } else {
            popWindow.showAsDropDown(pressView, pressView.width/2-UITools.dpNumValue2dpIdPxValue(55, pressView.context), 0)
        }
        // 显示在按钮底部
        popWindow.showAsDropDown(pressView, -pressView.width/2, 0)
    }
}
