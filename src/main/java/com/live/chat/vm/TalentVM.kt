/*
 * Sends room subscribe, unsubscribe and create requests and publishes each outcome through
 * LiveData. Each public method launches a coroutine in viewModelScope and awaits requestHttp,
 * which turns the callback-based request into a suspending call. A value is posted only on
 * success, so observers get nothing when a request fails.
 */
package com.live.chat.vm

import android.app.Dialog
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalnotra.kotlin.base.BaseViewModel
import com.google.gson.Gson
import com.kotlin.net.HttpApi
import com.kotlin.net.callback.NewDomainHttpCallBack
import com.live.chat.bean.RoomCreated
import com.live.chat.bean.RoomSetting
import com.live.chat.bean.Subscribe
import com.live.chat.http.HttpCreateTalentRoomApi
import com.live.chat.http.HttpSubscribeRoomApi
import com.live.chat.http.HttpSubscribeRoomDelApi
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

open class TalentVM(owner: LifecycleOwner) : BaseViewModel(owner) {
    /**
     * Holds the list position of the row whose subscribe request succeeded.
     */
    val mSubRoomLD = MutableLiveData<Int>()
    val mSubRoomDelLD = MutableLiveData<Int>()
    val mCreateRoomLD = MutableLiveData<RoomCreated>()

    fun subscribeRoom(position: Int, subscribe: Subscribe, type: Int) {
        viewModelScope.launch {
            requestHttp<Boolean>(HttpSubscribeRoomApi(subscribe.subscribeId ?: "", type)).let {
                if (it == true) {
                    // A type of 0 marks enrollment; any other value, such as 1, sets isSubscribe
                    // instead.
                    if (type == 0) {
                        subscribe.isEnroll = true
                    } else {
                        subscribe.isSubscribe = true
                    }
                    // This is set after the Subscribe is changed in place, so an observer that
                    // redraws this position already sees the new flag. viewModelScope runs on the
                    // main dispatcher, which allows the direct value assignment.
                    mSubRoomLD.value = position
                }
            }
        }
    }

    fun subscribeRoomDel(position: Int, subscribeId: String) {
        viewModelScope.launch {
            requestHttp<Boolean>(HttpSubscribeRoomDelApi(subscribeId)).let {
                if (it == true) {
                    mSubRoomDelLD.value = position
                }
            }
        }
    }

    fun createRoom(roomSetting: RoomSetting) {
        viewModelScope.launch {
            requestHttp<RoomCreated>(HttpCreateTalentRoomApi(roomSetting)).let {
                // A null result means the request failed and was already resolved as null, so
                // nothing is posted.
                if (it != null) {
                    mCreateRoomLD.value = it
                }
            }
        }
    }

    // Runs the request on the new domain and suspends until the callback delivers a result;
    // on error it resumes with null (after an optional tip and optional failure).
    private suspend inline fun <reified T> requestHttp(
        api: HttpApi,
        tip: Boolean = true,
        errorReturn: Boolean = false,
        dialog: Dialog? = null
    ): T? = suspendCoroutine {
        // T::class.java lets the callback parse the response body into the reified type T.
        api.requestNewDomain(object : NewDomainHttpCallBack<T>(T::class.java, dialog) {
            override fun onRequestSuccess(data: T) {
                it.resume(data)
            }

            override fun onRequestError(errorCode: Int, errorMsg: String) {
                if (tip) {
                    super.onRequestError(errorCode, errorMsg)
                }
                if (errorReturn) {
                    it.resumeWithException(
                        Throwable(Gson().toJson(mapOf("errorCode" to errorCode, "errorMsg" to errorMsg)))
                    )
                }
                // With the default errorReturn of false, a failure resumes with null, and callers
                // then skip posting.
                it.resume(null)
            }
        })
    }
}
