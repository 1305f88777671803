/*
 * Binds a text-message row: it casts the item to TextIMBean, mirrors the layout by sender, sets
 * the text and quoted reference, and shows the send-status view only for own messages. Tapping the
 * status view asks the callback to resend when the message is in ERROR. A long press opens a popup
 * with two actions. One copies the text and shows a toast; the other passes the bean to
 * msgHandleCallBack.userTextMsgView. Each action closes the popup after it runs.
 */
package com.velnomex.imchat.viewholder

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import com.dalnotra.kotlin.utils.KYClickListener
import com.velnomex.imchat.MsgHandleCallBack
import com.velnomex.imchat.adapter.BaseIMChatHolder
import com.velnomex.imchat.bean.TextIMBean
import com.velnomex.imchat.databinding.LayoutItemImTextBinding
import com.velnomex.imchat.databinding.LayoutLongClickPopBinding
import com.kotlin.net.NetToast
import com.kotlin.ui.widget.adapter.data.BaseListData
import com.kotlin.ui.widget.im.SendStatus
import com.kotlin.ui.widget.utils.CopyUtils
import com.kotlin.ui.widget.utils.UITools

class IMTextHolder(val vBinding: LayoutItemImTextBinding, val msgHandleCallBack: MsgHandleCallBack?) :
    BaseIMChatHolder(vBinding.root) {
    override fun <D : BaseListData> addItemData(itemData: D, position: Int,otherParam: Map<String, Any>?) {
        val imTextBean: TextIMBean = itemData as TextIMBean
        val isSelfSend = imTextBean.isSelfSend
        changeLayoutDirection(isSelfSend, vBinding.contentView)
        vBinding.imTextView.isSelfSend(isSelfSend)
        // Returning true consumes the long press, so no normal click follows it.
        vBinding.imTextView.setOnLongClickListener {
            showPopUpWindow(itemData, it)
            true
        }
        vBinding.imTextView.setText(imTextBean.sendMsgInfo.sendText)
        vBinding.imRefTextView.addRefText(imTextBean.sendMsgInfo.refSendContent)
        // Received messages hide the status view, so a recycled row never shows a stale status.
        if (imTextBean.isSelfSend) {
            vBinding.imMsgStatusView.visibility = View.VISIBLE
            vBinding.imMsgStatusView.changeMsgStatus(
                itemData.sendStatus,
                imTextBean.isOtherRead
            )
        } else {
            vBinding.imMsgStatusView.visibility = View.GONE
        }
        vBinding.imHeaderView.addTagImgUrl(imTextBean.sendMsgInfo.headUrl, null)
        vBinding.topFrameLayout.removeAllViews()
        if (otherParam?.get("needShowTime") == true) {
            addTimeStampView(vBinding.topFrameLayout, imTextBean.timestamp)
        }
        toUserDetailClickListener(vBinding.imHeaderView, imTextBean.sendMsgInfo.userId)
        vBinding.imMsgStatusView.setOnClickListener(object : KYClickListener(true) {
            override fun dealClick(v: View?) {
                // The status is checked at tap time, so taps on sent or pending messages do
                // nothing.
                if (itemData.sendStatus == SendStatus.ERROR) {
                    msgHandleCallBack?.reSendIMMsg(itemData.msgBean)
                }
            }
        })
    }

    /**
     * A new PopupWindow and binding are built on every long press; only the local reference to
     * popupWindow closes it.
     */
    private fun showPopUpWindow(itemData: TextIMBean, anchorView: View) {
        val binding = LayoutLongClickPopBinding.inflate(LayoutInflater.from(vBinding.root.context))
        val popupWindow = PopupWindow(vBinding.root.context)
        // Touches outside close the popup; a background drawable is set so the window can take
        // those outside touches.
        popupWindow.isOutsideTouchable = true
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.contentView = binding.root
        binding.copyView.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View?) {
                // The copy uses the bean captured at long-press time, so it is the text shown when
                // the popup opened.
                CopyUtils.copy(vBinding.root.context, itemData.sendMsgInfo.sendText)
                NetToast.showToast("复制成功")
                popupWindow.dismiss()
            }
        })
        binding.userMsgView.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View?) {
                msgHandleCallBack?.userTextMsgView(itemData)
                popupWindow.dismiss()
            }
        })
        val location = IntArray(2)
        anchorView.getLocationInWindow(location)
        // The x offset shifts the popup by half the anchor width, less the value
        // UITools.dpNumValue2dpIdPxValue returns for 55. For example, with a width of 200 and that
        // value at 110, own messages get -100-110 = -210 and received ones get 100-110 = -10.
        if (itemData.isSelfSend) {
            popupWindow.showAsDropDown(
                anchorView,
                -anchorView.width / 2 - UITools.dpNumValue2dpIdPxValue(55, anchorView.context),
                0
            )
        } else {
            popupWindow.showAsDropDown(
                anchorView,
                anchorView.width / 2 - UITools.dpNumValue2dpIdPxValue(55, anchorView.context),
                0
            )
        }
    }
}
