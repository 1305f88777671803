/*
 * Binds one chat row that shares a saved record, laying it out like the other message rows: avatar
 * side, record card, optional timestamp and, for the user's own messages, a send-status view with
 * a resend tap. Tapping the row picks a web page from the record's type string and appends the id
 * field for that type. Frame contents and listeners are reset on every bind, so a recycled holder
 * keeps nothing from its earlier item.
 */
package com.velnomex.imchat.viewholder

import android.view.View
import com.app.component.app.AppManager
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.KYClickListener
import com.velnomex.imchat.MsgHandleCallBack
import com.velnomex.imchat.adapter.BaseIMChatHolder
import com.velnomex.imchat.bean.RecordIMBean
import com.velnomex.imchat.databinding.LayoutItemImRecordBinding
import com.kotlin.net.Urls
import com.kotlin.ui.widget.adapter.data.BaseListData
import com.kotlin.ui.widget.im.SendStatus

class IMRecordHolder(val vBinding: LayoutItemImRecordBinding, val msgHandleCallBack: MsgHandleCallBack?) : BaseIMChatHolder(vBinding.root) {

    /**
     * itemData must be a RecordIMBean, or the cast fails. The status and resend rules match the
     * question holder: the view shows only for own messages, and resend happens only in ERROR.
     */
    override fun <D : BaseListData> addItemData(itemData: D, position: Int, otherParam: Map<String, Any>?) {
        val dataBean = itemData as RecordIMBean
        //调整头像位置
        changeLayoutDirection(dataBean.isSelfSend, vBinding.contentView)
        vBinding.imHeaderView.addTagImgUrl(dataBean.sendMsgInfo.headUrl,null)
        vBinding.imRecordView.addRecordData(dataBean)
        vBinding.topFrameLayout.removeAllViews()
        if(otherParam?.get("needShowTime") == true){
            addTimeStampView(vBinding.topFrameLayout, itemData.timestamp)
        }
        if(itemData.isSelfSend){
            vBinding.imMsgStatusView.visibility = View.VISIBLE
            vBinding.imMsgStatusView.changeMsgStatus(itemData.sendStatus,itemData.isOtherRead)
        }else{
            vBinding.imMsgStatusView.visibility = View.GONE
        }
        vBinding.imMsgStatusView.setOnClickListener(object : KYClickListener(true) {

            override fun dealClick(v: View?) {
                if (itemData.sendStatus == SendStatus.ERROR) {
                    msgHandleCallBack?.reSendIMMsg(itemData.msgBean)
                }

            }
        })
        toUserDetailClickListener(vBinding.imHeaderView,itemData.sendMsgInfo.userId)
        // The web page opens with the application context from AppManager, not the row's context.
        vBinding.getRoot().setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View?) {
                // The type is matched as an exact string. Each branch joins a base URL with a
                // different id field, so a null id would be added as text. An unknown type makes
                // the tap do nothing.
                when(itemData.recordInfo.type){
                    "astrology"->{
                        //跳转h5排盘详情
                        JumpUtil.jumpWeb(AppManager.getAppContext(),"cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct", Urls.moon_astrolabe + itemData.recordInfo.archiveId)
                    }
                    "fateCombination"->{//命理合盘
                        //跳转h5命理合盘详情
                        JumpUtil.jumpWeb(AppManager.getAppContext(),"cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct", Urls.moon_fateCombinationId_detail + itemData.recordInfo.fateCombinationId)
                    }
                    "mbti"->{//mbti
                        //跳转h5 mbti测评结果
                        JumpUtil.jumpWeb(AppManager.getAppContext(),"cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct", Urls.MBTI_EXAM_RESULT+ itemData.recordInfo.userExamId)
                    }
                    "mbtiCombination"->{//mbti合盘
                        //跳转h5 mbti合盘报告
                        JumpUtil.jumpWeb(AppManager.getAppContext(),"cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct", Urls.exam_hepan_Report+ itemData.recordInfo.userMbtiCombinationId)
                    }
                }
            }
        })

    }

}
