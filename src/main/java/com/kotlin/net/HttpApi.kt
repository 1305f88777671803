/*
 * Describes one HTTP endpoint and starts requests for it. Implementers must supply obtainApi and
 * obtainAPiModule. The method, base URL and parameters default to GET, Urls.NEW_DOMAIN_BASE_URL
 * and none. Every request method passes this object and the callback to the matching HttpRequest
 * function, which reads the endpoint's settings.
 */
package com.kotlin.net

import android.app.Activity
import androidx.fragment.app.Fragment
import com.kotlin.net.callback.HttpCallBack

interface HttpApi {

    /**
     * [get or post]
     * fun [request]
     * */
    fun obtainMethod(): HttpMethod = HttpMethod.GET


    /**
     * fun [request]
     * */
    fun obtainBaseUrl(): String = Urls.NEW_DOMAIN_BASE_URL


    /**
     * Has no default, so every endpoint must name its path.
     */
    fun obtainApi(): String

    fun obtainAPiModule(): String

    /**
     * fun [request]
     * */
    fun obtainHttpParam(): Map<String, *>? = null


    fun request(callBack: HttpCallBack) {
        HttpRequest.request(this, callBack)
    }

    /**
     * Like request, but calls HttpRequest's new-domain variant; getObject and getList go through
     * this one.
     */
    fun requestNewDomain(callBack: HttpCallBack) {
        HttpRequest.requestNewDomain(this, callBack)
    }


    fun requestBindActivity(
        callBack: HttpCallBack,
        activity: Activity
    ) {
        HttpRequest.requestBindActivity(this, callBack, activity)
    }

    fun requestBindActivityNewDomain(
        callBack: HttpCallBack,
        activity: Activity
    ) {
        HttpRequest.requestBindActivityNewDomain(this, callBack, activity)
    }

    fun requestBindFragment(
        callBack: HttpCallBack,
        fragment: androidx.fragment.app.Fragment
    ) {
        HttpRequest.requestBindFragment(this, callBack, fragment)
    }


    fun requestBindFragmentNewDomain(
        callBack: HttpCallBack,
        fragment: androidx.fragment.app.Fragment
    ) {
        HttpRequest.requestBindFragmentNewDomain(this, callBack, fragment)
    }


    fun cancelRequest() {
        HttpRequest.cancelRequest(this)
    }

}
