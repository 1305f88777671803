/*
 * Presenter that fetches the voice room list for a given sort value and passes the parsed result
 * to the attached view.
 */
package com.live.chat.present

import com.dalnotra.kotlin.base.BPresenter
import com.kotlin.net.callback.HttpCallBackWithType
import com.live.chat.IVoiceRoomListView
import com.live.chat.bean.VoiceRoomInfoBean
import com.live.chat.http.HttpVoiceRoomListImpl

class VoiceRoomListPresent : BPresenter<IVoiceRoomListView>() {


    fun requestVoiceRoomList(sort: Int) {
        // The request is bound to `act`, which is passed alongside the callback. No error callback
        // is overridden here.
        HttpVoiceRoomListImpl(sort).requestBindActivity(object : HttpCallBackWithType<VoiceRoomInfoBean>(VoiceRoomInfoBean::class.java, null) {
            override fun onRequestSuccess(result: VoiceRoomInfoBean) {
                pre?.get()?.onResponseVoiceRoomList(result)
            }
        } , act)
    }

}
