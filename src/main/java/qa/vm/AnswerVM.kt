/*
 * Runs three network requests for an order's question-and-answer flow inside viewModelScope and
 * publishes each result through its own LiveData. Each method wraps a callback-based
 * requestNewDomain call in suspendCoroutine, so the coroutine waits for one callback, then casts
 * the result and posts it. The info request turns errors into an exception, which its
 * CoroutineExceptionHandler catches. The post and give-up requests resume with null on error and
 * leave their LiveData unchanged.
 */
package qa.vm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalnotra.kotlin.base.BaseViewModel
import com.google.gson.Gson
import com.kotlin.net.callback.NewDomainHttpCallBack
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import qa.http.HttpAskAnswer
import qa.http.HttpAskAnswerInfo
import qa.http.HttpGiveUpAnswer
import qa.model.Info
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class AnswerVM(owner: LifecycleOwner) : BaseViewModel(owner) {

    /**
     * Holds the fetched Info; observers must read null as the failure signal, since the exception
     * handler writes null here.
     */
    val mInfoLD = MutableLiveData<Info?>()
    val mPostLD = MutableLiveData<Boolean?>()
    val mGiveUpLD = MutableLiveData<Boolean?>()

    fun getAskAnswerInfo(orderId: String) {
        // The Throwable raised in onRequestError lands here, so a failed fetch reaches observers
        // as a null value.
        viewModelScope.launch(CoroutineExceptionHandler { coroutineContext, throwable ->
            mInfoLD.value = null
        }) {
            val api = HttpAskAnswerInfo(orderId)
            val info = suspendCoroutine<Any?> {
                // The callback is told to parse into Info; casting the class to Class<Any?> lets
                // one Any? callback type serve the call, and the result is cast back to Info?
                // afterwards.
                api.requestNewDomain(object : NewDomainHttpCallBack<Any?>(Info::class.java as Class<Any?>, null) {
                    override fun onRequestSuccess(data: Any?) {

                        it.resume(data)
                    }

                    override fun onRequestError(errorCode: Int, errorMsg: String) {
                        if (true) {
                            super.onRequestError(errorCode, errorMsg)
                        }
                        if (true) {
                            // Error code and message are packed as JSON into the exception
                            // message, e.g. code 500 with message "x" gives
                            // {"errorCode":500,"errorMsg":"x"}.
                            val err = Gson().toJson(mapOf("errorCode" to errorCode, "errorMsg" to errorMsg))
                            it.resumeWithException(Throwable(err))
                           return
                        }
                        it.resume(null)
                    }
                })
            } as Info?
            mInfoLD.value = info
        }
    }

    fun postAskAnswer(orderId: String, type: String, content: String, voice: String, duration: Long) {
        viewModelScope.launch {
            val api = HttpAskAnswer(orderId, type, content, voice, duration)
            val success = suspendCoroutine<Any?> {
                // javaObjectType gives the boxed java.lang.Boolean class, which can carry null and
                // matches the cast to Boolean? below.
                api.requestNewDomain(object : NewDomainHttpCallBack<Any?>(Boolean::class.javaObjectType as Class<Any?>, null) {
                    override fun onRequestSuccess(data: Any?) {
                        it.resume(data)
                    }

                    override fun onRequestError(errorCode: Int, errorMsg: String) {
                        if (true) {
                            super.onRequestError(errorCode, errorMsg)
                        }
                        if (false) {
                            val err = Gson().toJson(mapOf("errorCode" to errorCode, "errorMsg" to errorMsg))
                            it.resumeWithException(Throwable(err))
                            return
                        }
                        // Resuming with null makes the check below skip the update, so observers
                        // see no change on error.
                        it.resume(null)
                    }
                })
            } as Boolean?
            if (null != success)
                // A false from the server is still posted; only a null result is dropped.
                mPostLD.value = success
        }
    }

    fun giveUpAnswer(orderId: String) {
        viewModelScope.launch {
            val api = HttpGiveUpAnswer(orderId)
            val success = suspendCoroutine<Any?> {
                // Follows the same request, resume and null-skip pattern as postAskAnswer, using
                // the give-up endpoint.
                api.requestNewDomain(object : NewDomainHttpCallBack<Any?>(Boolean::class.javaObjectType as Class<Any?>, null) {
                    override fun onRequestSuccess(data: Any?) {
                        it.resume(data)
                    }

                    override fun onRequestError(errorCode: Int, errorMsg: String) {
                        if (true) {
                            super.onRequestError(errorCode, errorMsg)
                        }
                        if (false) {
                            val err = Gson().toJson(mapOf("errorCode" to errorCode, "errorMsg" to errorMsg))
                            it.resumeWithException(Throwable(err))
                            return
                        }
                        it.resume(null)
                    }
                })
            } as Boolean?
            if (null != success)
                mGiveUpLD.value = success
        }
    }
}
