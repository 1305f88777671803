/*
 * Wraps three callback-based HTTP requests about one order in coroutines on the view model scope
 * and publishes each result to its own LiveData. Each request suspends in suspendCoroutine until
 * its callback resumes it exactly once. The three calls are independent and may run in any order;
 * they report failure differently: info clears mInfoLD, posting sends null, giving up sends
 * nothing.
 */
package qa.vm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalnotra.kotlin.base.BaseViewModel
import com.google.gson.Gson
import com.kotlin.net.HttpConfig
import com.kotlin.net.callback.NewDomainHttpCallBack
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import qa.http.HttpMoonAskAnswer
import qa.http.HttpMoonAskAnswerInfo
import qa.http.HttpMoonGiveUpAnswer
import qa.model.QuestionInfo
import qa.model.VoiceData

class TalentAnswerVM(owner: LifecycleOwner) : BaseViewModel(owner) {
    val mInfoLD: MutableLiveData<QuestionInfo> = MutableLiveData()
    val mPostLD = MutableLiveData<Boolean>()
    val mGiveUpLD = MutableLiveData<Boolean>()

    fun getAskAnswerInfo(orderId: String) {
        // A failed info request resumes with an exception. This handler catches it and sets
        // mInfoLD to null, so observers see null instead of the scope crashing.
        val eh = CoroutineExceptionHandler { _, _ ->
            mInfoLD.value = null
        }
        viewModelScope.launch(eh) {
            val info = suspendCoroutine<QuestionInfo?> {
                HttpMoonAskAnswerInfo(orderId).requestNewDomain(object : NewDomainHttpCallBack<QuestionInfo?>(QuestionInfo::class.java as Class<QuestionInfo?>, null) {
                    override fun onRequestSuccess(data: QuestionInfo?) {
                        it.resume(data)
                    }

                    override fun onRequestError(errorCode: Int, errorMsg: String) {
                        super.onRequestError(errorCode, errorMsg)
                        // The error is handed to the exception handler as a JSON message
                        it.resumeWithException(
                            Throwable(Gson().toJson(mapOf("errorCode" to errorCode, "errorMsg" to errorMsg)))
                        )
                    }
                })
            }
            mInfoLD.value = info
        }
    }

    /**
     * mPostLD receives the server's Boolean on success and null on any request error, so observers
     * must treat null as a failed post rather than as false.
     */
    fun postAskAnswer(orderId: String, type: String, content: String, data: List<VoiceData>? = null, ) {
        viewModelScope.launch {
            val posted = suspendCoroutine<Boolean?> {
                HttpMoonAskAnswer(orderId, type, content, data).requestNewDomain(object : NewDomainHttpCallBack<Boolean?>(Boolean::class.javaObjectType as Class<Boolean?>, HttpConfig.currentLoading()) {
                    override fun onRequestSuccess(data: Boolean?) {
                        it.resume(data)
                    }

                    override fun onRequestError(errorCode: Int, errorMsg: String) {
                        super.onRequestError(errorCode, errorMsg)
                        // Resuming with null instead of throwing means this launch needs no
                        // exception handler.
                        it.resume(null)
                    }
                })
            }
            mPostLD.value = posted
        }
    }

    fun giveUpAnswer(orderId: String) {
        viewModelScope.launch {
            // The following ?.let skips the update when the result is null. So a request error, or
            // a null success body, leaves mGiveUpLD unchanged and observers get no signal at all.
            suspendCoroutine<Boolean?> {
                HttpMoonGiveUpAnswer(orderId).requestNewDomain(object : NewDomainHttpCallBack<Boolean?>(Boolean::class.javaObjectType as Class<Boolean?>, HttpConfig.currentLoading()) {
                    override fun onRequestSuccess(data: Boolean?) {
                        it.resume(data)
                    }

                    override fun onRequestError(errorCode: Int, errorMsg: String) {
                        it.resume(null)
                    }
                })
            }?.let {
                mGiveUpLD.value = it
            }
        }
    }

}
