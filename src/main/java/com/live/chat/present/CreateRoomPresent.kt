/*
 * Presenter for the create-room screen that sends three network requests and passes each result to
 * the attached view through `pre`. Each request gets its own anonymous callback, and success data
 * goes to the view only when it is non-null and the view reference still resolves. Only the create
 * request overrides the error callback, where it calls onRoomCreated with null so the view can
 * react to a failed creation.
 */
package com.live.chat.present

import com.dalnotra.kotlin.base.BPresenter
import com.kotlin.net.callback.NewDomainArrayHttpCallBack
import com.kotlin.net.callback.NewDomainHttpCallBack
import com.live.chat.ICreateRoomView
import com.live.chat.bean.ItemSkillBean
import com.live.chat.bean.RoomIdBean
import com.live.chat.bean.RoomInitInfoBean
import com.live.chat.bean.RoomSetting
import com.live.chat.http.HttpCreateTalentRoomApi
import com.live.chat.http.HttpServiceListForCreateImpl
import com.live.chat.http.HttpVoiceRoomInitImpl

class CreateRoomPresent : BPresenter<ICreateRoomView>() {


    fun requestRoomType() {
        HttpVoiceRoomInitImpl().requestNewDomain(object :
            NewDomainHttpCallBack<RoomInitInfoBean?>(RoomInitInfoBean::class.java) {
            override fun onRequestSuccess(data: RoomInitInfoBean?) {

                // A null body is dropped, so the view gets no call at all.
                data?.let {
                    pre?.get()?.onResponeRoomType(it)
                }


            }
        })

    }


    fun requestCreateVoiceRoom(roomSetting: RoomSetting) {
        HttpCreateTalentRoomApi(roomSetting).requestNewDomain(object :
            NewDomainHttpCallBack<RoomIdBean?>(RoomIdBean::class.java) {
            override fun onRequestSuccess(data: RoomIdBean?) {
                data?.let {
                    pre?.get()?.onRoomCreated(it)
                }
            }

            override fun onRequestError(errorCode: Int, errorMsg: String, domain: String) {
                super.onRequestError(errorCode, errorMsg, domain)
                // Runs after the base error handling, and null here means creation failed.
                pre?.get()?.onRoomCreated(null)
            }
        })
    }


    fun requestProductList() {
        HttpServiceListForCreateImpl().requestNewDomain(object :
            NewDomainArrayHttpCallBack<ItemSkillBean>(ItemSkillBean::class.java) {
            override fun onRequestSuccess(datas: List<ItemSkillBean>) {
                // The parsed list is copied into a mutable list before it reaches the view.
                pre?.get()?.onResponseServiceList(datas.toMutableList())
            }

        })
    }


}
