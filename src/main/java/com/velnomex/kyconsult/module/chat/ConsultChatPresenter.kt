/*
 * Drives the server calls of a consultation chat screen. Each method builds one request object and
 * sends it with requestBindActivityNewDomain, passing act and a NewDomainHttpCallBack subclass
 * typed to the expected body. A successful reply is forwarded to the view through pre?.get(),
 * shown as a toast, stored with SPUtils, or ignored, depending on the method. Local message
 * history goes through IMManager and reaches the caller's LocalHistoryListener, not the view. The
 * presenter keeps no state of its own between calls.
 */
package com.velnomex.kyconsult.module.chat

import com.dalnotra.kotlin.base.BPresenter
import com.app.component.constant.SpKeyConstant
import com.dalnotra.kotlin.utils.SPUtils
import com.velnomex.kyconsult.api.HttpCommonWordImpl
import com.velnomex.kyconsult.api.NewDomainAutoReplyApiImpl
import com.velnomex.kyconsult.api.NewDomainChatInfoApiImpl
import com.velnomex.kyconsult.api.NewDomainCloseServiceApiImpl
import com.velnomex.kyconsult.api.NewDomainDoctorRiskApiImpl
import com.velnomex.kyconsult.api.NewDomainDoctorSubInfoApiImpl
import com.velnomex.kyconsult.api.NewDomainFreeMsgRemindApiImpl
import com.velnomex.kyconsult.api.NewDomainGiveFreeMsgApiImpl
import com.velnomex.kyconsult.api.NewDomainServiceReminderApiImpl
import com.velnomex.kyconsult.bean.ChatInfoBean
import com.velnomex.kyconsult.bean.ChatSubInfoBean
import com.velnomex.kyconsult.module.chat.adapter.ConsultChatAdapter
import com.velnomex.kyconsult.module.terms.data.CommonWordList
import com.velnomex.kyconsult.module.chat.viewinter.IConsultChatView
import com.kotlin.net.NetToast
import com.kotlin.net.callback.NewDomainHttpCallBack
import com.message.im.IMManager
import com.message.im.bean.MsgBean
import com.message.im.listener.LocalHistoryListener

class ConsultChatPresenter : BPresenter<IConsultChatView>() {
    fun requestChatInfo(doctorUserAliasId: String, isNewDomain: Boolean) {
        // Both branches send the same request and forward the ChatInfoBean to onChatInfoResponse.
        // isNewDomain only decides whether the callback is built with an explicit null second
        // argument.
        if (isNewDomain) {
            NewDomainChatInfoApiImpl(doctorUserAliasId).requestBindActivityNewDomain(object :
                NewDomainHttpCallBack<ChatInfoBean>(
                    ChatInfoBean::class.java
                ) {
                override fun onRequestSuccess(t: ChatInfoBean) {
                    // If pre or its get() is null, the reply is dropped without error.
                    pre?.get()?.onChatInfoResponse(t)
                }
            }, act)
        } else {
            NewDomainChatInfoApiImpl(doctorUserAliasId).requestBindActivityNewDomain(object :
                NewDomainHttpCallBack<ChatInfoBean>(ChatInfoBean::class.java, null) {
                override fun onRequestSuccess(t: ChatInfoBean) {
                    pre?.get()?.onChatInfoResponse(t)
                }
            }, act)
        }

    }

    /**
     * 关闭本次咨询
     */
    fun requestCloseService(serviceId: String, appItemKey: String, closeType: String = "1") {
        // closeType is "1" when the caller leaves it out. On success only a toast confirms the
        // closure, and the view is not told.
        NewDomainCloseServiceApiImpl(serviceId, appItemKey, closeType).requestBindActivityNewDomain(
            object :
                NewDomainHttpCallBack<Any?>(
                    Any::class.java
                ) {
                override fun onRequestSuccess(t: Any?) {
                    NetToast.showToast("本次服务已关闭")
                }
            },
            act
        )
    }

    fun getIMHistoryMsg(
        chatUserImId: String,
        lastMsgBean: MsgBean?,
        listener: LocalHistoryListener,
        containLocalLeftMsg: Boolean, reversed: Boolean
    ) {
        // Every argument is passed on unchanged. lastMsgBean may be null, and what null means is
        // up to IMManager, along with the flags containLocalLeftMsg and reversed.
        IMManager.getIMLocalHistoryMsg(
            chatUserImId,
            lastMsgBean,
            listener,
            containLocalLeftMsg,
            reversed
        )
    }

    fun requestDoctorAutoReply(doctorUserAliasId: String) {
        // Fire-and-forget: the reply body is ignored and nothing reaches the view.
        NewDomainAutoReplyApiImpl(doctorUserAliasId).requestBindActivityNewDomain(object :
            NewDomainHttpCallBack<Any?>(
                Any::class.java, null
            ) {
            override fun onRequestSuccess(t: Any?) {
            }
        }, act)
    }

    fun requestAddTimeProduct(userAliasId: String) {
        // The reply is typed as ChatSubInfoBean and goes to onSubDoctorInfoResponse, despite the
        // method's name.
        NewDomainDoctorSubInfoApiImpl(userAliasId).requestBindActivityNewDomain(object :
            NewDomainHttpCallBack<ChatSubInfoBean>(
                ChatSubInfoBean::class.java
            ) {
            override fun onRequestSuccess(t: ChatSubInfoBean) {
                pre?.get()?.onSubDoctorInfoResponse(t)
            }
        }, act)
    }

    fun requestDoctorRemind(userAliasId: String, mChatAdapter: ConsultChatAdapter?) {
        NewDomainServiceReminderApiImpl(userAliasId).requestBindActivityNewDomain(object :
            NewDomainHttpCallBack<Any?>(
                Any::class.java
            ) {
            override fun onRequestSuccess(t: Any?) {
                // The flag key is the prefix followed by userAliasId, so for userAliasId "u1" the
                // key is prefix + "u1" and each user gets a separate flag. The flag is written
                // only after a successful reply and is only ever set to true here.
                SPUtils.putBoolean(
                    SpKeyConstant.SP_KEY_SERVICE_REMIND_PRE
                            + userAliasId, true
                )
                NetToast.showToast("设置成功")
                // Redraws every row once the flag is stored. If the adapter is null, nothing is
                // redrawn.
                mChatAdapter?.notifyDataSetChanged()
            }
        }, act)

    }

    fun requestFreeMsgSend(doctorUserAliasId: String, aliasId: String, preOrderId: String?) {
        // preOrderId may be null and is passed into the request as is. The reply is ignored.
        NewDomainFreeMsgRemindApiImpl(doctorUserAliasId, aliasId, preOrderId).requestBindActivityNewDomain(object :
            NewDomainHttpCallBack<Any?>(
                Any::class.java, null
            ) {
            override fun onRequestSuccess(t: Any?) {
            }
        }, act)
    }

    fun requestGiveFreeMsgSend(userAliasId: String) {
        // Sends the same kind of request as requestGiveFreeMsg, but confirms nothing to the user.
        NewDomainGiveFreeMsgApiImpl(userAliasId).requestBindActivityNewDomain(object :
            NewDomainHttpCallBack<Any?>(
                Any::class.java
            ) {
            override fun onRequestSuccess(t: Any?) {
            }
        }, act)
    }

    fun requestGiveFreeMsg(anotherAliasId: String) {
        // Sends the same kind of request as requestGiveFreeMsgSend, with a toast on success.
        NewDomainGiveFreeMsgApiImpl(anotherAliasId).requestBindActivityNewDomain(object :
            NewDomainHttpCallBack<Any?>(
                Any::class.java
            ) {
            override fun onRequestSuccess(t: Any?) {
                NetToast.showToast("赠送成功")
            }
        }, act)
    }

    fun requestDoctorRisk(doctorAliasId: String, userAliasId: String) {
        NewDomainDoctorRiskApiImpl(doctorAliasId, userAliasId).requestBindActivityNewDomain(object :
            NewDomainHttpCallBack<Any?>(
                Any::class.java
            ) {
            override fun onRequestSuccess(t: Any?) {
                // Only a Boolean true body shows the acknowledgement toast. False, null or any
                // other value calls onDoctorRiskResponse on the view instead.
                if (t == true){
                    NetToast.showToast("已收到您对该用户的上报风险，平台会严肃审核。")
                }else{
                    pre?.get()?.onDoctorRiskResponse()
                }
            }
        }, act)
    }

    /**
     * Asks for the counsellor's common terms again when one is picked into an empty input. The tree
     * names no other common-term request than getDoctorCommonWord, which takes no parameters, so the
     * other side's alias id is not sent; the answer is not shown here.
     */
    fun requestCommonTerms(anotherAliasId: String) {
        // A new HttpCommonWordImpl is built for each call with no arguments, so every call sends
        // the same request whatever anotherAliasId holds.
        HttpCommonWordImpl().requestBindActivityNewDomain(object :
            NewDomainHttpCallBack<CommonWordList?>(
                CommonWordList::class.java, null
            ) {
            // The CommonWordList, which the callback's type allows to be null, is discarded.
            override fun onRequestSuccess(t: CommonWordList?) {
            }
        }, act)
    }
}
