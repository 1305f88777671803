/*
 * Loads pages of TalentProduct records through two HTTP request classes and publishes each page to
 * one LiveData. Each fetch launches in viewModelScope, wraps the callback-based requestNewDomain
 * call in suspendCoroutine, and assigns the list once the success callback resumes it. Both
 * methods write the same mLiveData, so the response that completes last is what observers see.
 */
package com.live.chat.vm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalnotra.kotlin.base.BaseViewModel
import com.google.gson.Gson
import com.kotlin.net.callback.NewDomainArrayHttpCallBack
import com.live.chat.bean.TalentProduct
import com.live.chat.http.HttpTalentProductListApi
import com.live.chat.http.HttpTalentProductListApi2
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class TalentProductsVM(owner: LifecycleOwner) : BaseViewModel(owner) {
    /**
     * Shared by both loaders, and holds only the latest page, not an accumulated list.
     */
    val mLiveData: MutableLiveData<List<TalentProduct>> = MutableLiveData()

    fun getTalentProductList(aliasId: String, offset: Int, limit: Int = 10, status: String?, appItemKey: String) {
        viewModelScope.launch {
            // The offset argument is a page index that is turned into an item offset here: offset
            // 2 with limit 10 requests items from 20.
            val call = HttpTalentProductListApi(aliasId, limit, offset * limit, status, appItemKey)
            // Errors are shown to the user but do not resume the coroutine
            val tip = true
            // With this false, a failed request leaves the launched coroutine suspended until
            // viewModelScope is cancelled, so mLiveData keeps its previous value.
            val errorReturn = false
            val response: List<TalentProduct> = suspendCoroutine {
                call.requestNewDomain(object : NewDomainArrayHttpCallBack<TalentProduct>(TalentProduct::class.java, null) {
                    override fun onRequestSuccess(datas: List<TalentProduct>) {
                        it.resume(datas)
                    }

                    override fun onRequestError(errorCode: Int, errorMsg: String) {
                        if (tip) {
                            super.onRequestError(errorCode, errorMsg)
                        }
                        if (errorReturn) {
                            // The exception message would be JSON built from the map, holding the
                            // error code and message.
                            it.resumeWithException(Throwable(Gson().toJson(mutableMapOf<String, Any>().apply {
                                this["errorCode"] = errorCode
                                this["errorMsg"] = errorMsg
                            })))
                        }
                    }
                })
            }
            // viewModelScope runs on the main dispatcher, so setting value directly is allowed
            // here.
            mLiveData.value = response
        }
    }

    fun getTalentProductList2(aliasId: String, offset: Int, limit: Int = 10, status: String?, appItemKey: List<String>) {
        viewModelScope.launch {
            // Same paging arithmetic as the first loader, but appItemKey is passed as a list.
            val call = HttpTalentProductListApi2(aliasId, limit, offset * limit, status, appItemKey)
            // Errors are shown to the user but do not resume the coroutine
            val tip = true
            val errorReturn = false
            val response = suspendCoroutine<List<TalentProduct>> {
                call.requestNewDomain(object : NewDomainArrayHttpCallBack<TalentProduct>(TalentProduct::class.java, null) {
                    override fun onRequestSuccess(datas: List<TalentProduct>) {
                        it.resume(datas)
                    }
                    override fun onRequestError(errorCode: Int, errorMsg: String) {
                        if (tip) {
                            super.onRequestError(errorCode, errorMsg)
                        }
                        if (errorReturn) {
                            it.resumeWithException(Throwable(Gson().toJson(mutableMapOf<String, Any>().apply {
                                this["errorCode"] = errorCode
                                this["errorMsg"] = errorMsg
                            })))
                        }
                    }
                })
            }
            // Overwrites whatever the other loader last published.
            mLiveData.value = response
        }
    }
}
