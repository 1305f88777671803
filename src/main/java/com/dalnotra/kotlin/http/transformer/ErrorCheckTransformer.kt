/*
 * Turns each response into an Optional of its result, or fails the stream with an ApiException
 * when the status equals "error". The code and message come from the JSON error_code and error_msg
 * of the result's text when that parses, from BaseBean fields when it does not, and otherwise fall
 * back to 0 and a fixed message.
 */
package com.dalnotra.kotlin.http.transformer

import android.text.TextUtils
import com.dalnotra.kotlin.base.BaseBean
import com.dalnotra.kotlin.http.net.ApiException
import com.dalnotra.kotlin.http.net.IHttpResultEntity
import com.dalnotra.kotlin.http.net.Optional
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import org.json.JSONException
import org.json.JSONObject

class ErrorCheckTransformer<T> : ObservableTransformer<IHttpResultEntity<T>, Optional<T>> {

    override fun apply(httpResultObservable: Observable<IHttpResultEntity<T>>): Observable<Optional<T>> {
        return httpResultObservable
                .map { it ->
                    try {
                        // Parsing needs the result's text to be a JSON object with both fields; a
                        // missing or non-numeric field also throws JSONException.
                        val result = JSONObject(it.getIResult().toString())
                        val code = result.getInt("error_code")
                        val msg: String = result.getString("error_msg")
                        if (TextUtils.equals(it.getIStatus(), "error")) {
                            // ApiException is not a JSONException, so it is not caught here and
                            // reaches the subscriber's onError.
                            throw ApiException(code, msg)
                        }
                    } catch (e: JSONException){
                        if (it.getIResult() is BaseBean) {
                            val baseBean = it.getIResult() as BaseBean
                            val code = baseBean.error_code
                            val msg = baseBean.error_msg
                            if (TextUtils.equals(it.getIStatus(), "error")) {
                                throw ApiException(code, msg)
                            }
                        } else if (it.getIResult() is Boolean) {
                            if (TextUtils.equals(it.getIStatus(), "error")) {
                                throw ApiException(0, "操作失败")
                            }
                        }
                        // Results that are neither BaseBean nor Boolean still fail on error
                        // status, with code 0.
                        if (TextUtils.equals(it.getIStatus(), "error")) {
                            throw ApiException(0, "操作失败")
                        }

                    }
                    if (it.getIResult() is Boolean) {
                        if (TextUtils.equals(it.getIStatus(), "error")) {
                            throw ApiException(0, "操作失败")
                        }
                    }

                    // Reached only when nothing was thrown; a null payload without error status reads
                    // as "null", fails parsing and is wrapped here.
                    Optional<T>(it.getIResult())
                }
    }
}
