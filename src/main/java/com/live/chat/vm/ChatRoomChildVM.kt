/*
 * Loads one page of talents for a given main type and publishes it through mBodyLD. A coroutine in
 * viewModelScope wraps the callback-based HttpChatIndexList request with suspendCoroutine, so the
 * request's callback resumes the coroutine. Whatever the callback delivers then replaces the
 * LiveData value.
 */
package com.live.chat.vm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalnotra.kotlin.base.BaseViewModel
import com.kotlin.net.callback.NewDomainArrayHttpCallBack
import com.live.chat.bean.Talent
import com.live.chat.http.HttpChatIndexList
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch

class ChatRoomChildVM(owner: LifecycleOwner) : BaseViewModel(owner) {

    val mBodyLD = MutableLiveData<List<Talent>>()

    /**
     * offset is a page index, not an item offset: the request start is offset * pageSize, so
     * offset 2 with the default pageSize 20 asks from item 40.
     */
    fun getChatRoomChild(mainType:String,offset:Int,pageSize: Int=20){
        this.viewModelScope.launch {
            // suspendCoroutine allows a single resume, so each request must end in exactly one of
            // the callbacks below.
            val data = suspendCoroutine<List<Talent>> { cont->
                HttpChatIndexList(mainType,offset* pageSize, pageSize).requestNewDomain(
                    object : NewDomainArrayHttpCallBack<Talent>(Talent::class.java, null) {
                        override fun onRequestSuccess(datas: List<Talent>) {
                            cont.resume(datas)
                        }

                        // An error or a failed request resumes with an empty list.
                        override fun onRequestError(errorCode: Int, errorMsg: String) {
                            super.onRequestError(errorCode, errorMsg)
                            cont.resume(emptyList())
                        }

                        override fun onRequestFail(t: Throwable?) {
                            super.onRequestFail(t)
                            cont.resume(emptyList())
                        }
                    })
            }
            // The page replaces the previous value rather than being appended, so any accumulation
            // across pages happens in the observer.
            mBodyLD.value = data
        }
    }

}
