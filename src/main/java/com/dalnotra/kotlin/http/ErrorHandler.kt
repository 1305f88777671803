/*
 * Turns a failed request into feedback on the page that made it, given as an IBaseView that may
 * also be an Activity or a Fragment. Tips and toasts are posted to the main thread through a
 * one-item Observable. dismissLoading and showErrorView run on the calling thread.
 */
package com.dalnotra.kotlin.http

import android.app.Activity
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.dalnotra.kotlin.base.IBaseView
import com.dalnotra.kotlin.http.net.IApiException
import com.dalnotra.kotlin.utils.CommonLibrary
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Every error first dismisses loading and shows the error view, then adds a tip chosen by
 * exception type; an IApiException also goes to the handler CommonLibrary holds for its code.
 */
object ErrorHandler {

    fun handleError(e: Throwable, baseView: IBaseView<*>) {
        // activity stays null when the view is neither an Activity nor a Fragment, or is a
        // Fragment not attached to one. In that case the IApiException toast is skipped.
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
            Observable.just(1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        activity?.let { Toast.makeText(it, e.msg, Toast.LENGTH_SHORT).show() }
                    }

            val code = e.resultCode
            // If initLibrary was given no map, the method returns here after the toast is posted.
            // A code with no entry in the map invokes nothing.
            val errorHandleMap = CommonLibrary.getInstance().errorHandleMap ?: return
            errorHandleMap[code]?.invoke(e)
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
            // Only this fallback branch prints the stack trace.
            e.printStackTrace()
        }
    }
}
