/*
 * Loads a talent's details, subscribes to a talent, and follows or unfollows a user, each inside a
 * coroutine in viewModelScope, publishing results through three LiveData fields. The
 * callback-based requests are turned into suspend calls with suspendCoroutine. Both their success
 * and error callbacks resume exactly once, so no coroutine is left waiting.
 */
package com.live.chat.vm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.kotlin.net.callback.NewDomainHttpCallBack
import com.live.chat.bean.Talent
import com.live.chat.http.HttpSubscribeTalentApi
import com.live.chat.http.HttpTalentInfoApi
import com.live.chat.http.HttpUpdateUserFollowImpl
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class TalentDetailVM(owner: LifecycleOwner) : TalentVM(owner) {

    /**
     * Receives the fetched talent, or null when the request failed.
     */
    val mTalentLD: MutableLiveData<Talent> = MutableLiveData<Talent>()
    val mSubTalentLD: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Receives the requested follow state, but only after a follow request that reported no error.
     */
    val mFocusTalentLD: MutableLiveData<Boolean> = MutableLiveData()

    fun getTalentInfo(aliasId: String, block: (suspend () -> Unit)? = null) {
        viewModelScope.launch {
            // The async request runs while block executes. mTalentLD is only set once both have
            // finished.
            val talentDef = async {
                suspendCoroutine<Talent?> { continuation ->
                    val api = HttpTalentInfoApi(aliasId)
                    api.requestNewDomain(object : NewDomainHttpCallBack<Talent?>(
                        Talent ::class.java,
                        null
                    ) {
                        override fun onRequestSuccess(data: Talent?) {
                            continuation.resume(data)
                        }

                        override fun onRequestError(errorCode: Int, errorMsg: String) {
                            super.onRequestError(errorCode, errorMsg)
                            // Resuming with null on error keeps the await from hanging, so
                            // mTalentLD is then set to null.
                            continuation.resume(null)
                        }

                    })
                }
            }
            block?.invoke()
            mTalentLD.value = talentDef.await()
        }
    }

    fun subscribe(aliasId: String, type: Int) {
        viewModelScope.launch {
            suspendCoroutine<Boolean?> {
                val api = HttpSubscribeTalentApi(aliasId, type)
                // javaObjectType passes the boxed java.lang.Boolean class, which matches the
                // nullable Boolean result.
                api.requestNewDomain(object : NewDomainHttpCallBack<Boolean?>(Boolean ::class.javaObjectType, null) {
                    override fun onRequestSuccess(data: Boolean?) {
                        it.resume(data)
                    }

                    override fun onRequestError(errorCode: Int, errorMsg: String) {
                        super.onRequestError(errorCode, errorMsg)
                        it.resume(null)
                    }
                })
            }?.takeIf { it }?.let {
                // Runs only for a true result, and stores whether type differs from
                // 2, not the returned flag.
                mSubTalentLD.value = type != 2
            }
        }
    }

    fun focus(userId: String, follow: Boolean) {
        viewModelScope.launch {
            val resp = HttpUpdateUserFollowImpl(userId, follow).doRequest()
            // apply runs only when error is empty. Any non-empty error leaves mFocusTalentLD
            // unchanged.
            resp.error.takeIf(String ::isEmpty)?.apply {
                mFocusTalentLD.value = follow
            }
        }
    }
}
