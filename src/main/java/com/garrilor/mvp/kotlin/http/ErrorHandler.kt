/*
 * Turns a failed request into UI feedback on an IBaseView. On the calling thread, handleError
 * dismisses loading and shows one fixed error message, then branches on the exception type. API
 * exceptions toast their own message and run any handler registered in CommonLibrary's
 * errorHandleMap for their result code. Timeout, connection, unknown-host and other failures each
 * show a tip.
 */
package com.garrilor.mvp.kotlin.http

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.garrilor.mvp.kotlin.base.IBaseView
import com.garrilor.mvp.kotlin.http.net.IApiException
import com.garrilor.mvp.kotlin.utils.CommonLibrary
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

object ErrorHandler {
    private fun startLoginActivity(context: Context, loginClazz: Class<out Any>) {
        context.startActivity(Intent(context, loginClazz).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }

    fun handleError(e: Throwable, baseView: IBaseView<*>) {
        // A host activity is found only when the view is an Activity or a Fragment. Otherwise it
        // stays null and the API-error toast is skipped.
        var activity: Activity? = null
        if (baseView is Activity) {
            activity = baseView
        }
        if (baseView is Fragment) {
            activity = baseView.activity
        }

        baseView.dismissLoading()
        baseView.showErrorView("网络连接异常")

        if (e is IApiException) {
            // Emitting one item and observing it on the Android main thread moves the toast onto
            // the UI thread, whatever thread handleError runs on. The tips below use the same
            // pattern.
            Observable.just(1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        activity?.let { Toast.makeText(it, e.msg, Toast.LENGTH_SHORT).show() }
                    }

            val code = e.getResultCode()
            // If no map is registered, the method returns after scheduling the toast. For example,
            // with a map holding handlers for codes 401 and 500, an exception with code 401 runs
            // only the 401 handler, and code 403 runs none.
            val errorHandleMap = CommonLibrary.getInstance().errorHandleMap ?: return
            // Invoke the custom handler registered for this result code, if any
            val map = errorHandleMap.filterKeys { it == code }
            (if (map.isEmpty()) null else map.values.first())?.invoke(e)
        } else if (e is SocketTimeoutException) {
            Observable.just(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { baseView.showTip("网络请求超时，请检查您的网络状态") }
        } else if (e is ConnectException) {
            Observable.just(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { baseView.showTip("网络中断，请检查您的网络状态") }
        } else if (e is UnknownHostException) {
            Observable.just(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { baseView.showTip("网络异常，请检查您的网络状态") }
        } else {
            Observable.just(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { baseView.showTip("服务器出小差了") }
            // Only this catch-all branch prints the stack trace.
            e.printStackTrace()
        }

    }
}
