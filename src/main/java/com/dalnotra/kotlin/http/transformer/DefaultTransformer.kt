/*
 * Puts requests and their disposal on io threads, runs ErrorCheckTransformer's check there, and
 * delivers Optional results on the Android main thread.
 */
package com.dalnotra.kotlin.http.transformer

import com.dalnotra.kotlin.http.net.IHttpResultEntity
import com.dalnotra.kotlin.http.net.Optional
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DefaultTransformer<T> : ObservableTransformer<IHttpResultEntity<T>, Optional<T>> {

    /**
     * Keep the final observeOn last so subscribers that update views get events on the main
     * thread.
     */
    override fun apply(observable: Observable<IHttpResultEntity<T>>): Observable<Optional<T>> {
        return observable.subscribeOn(Schedulers.io())//请求在新的线程
                .unsubscribeOn(Schedulers.io())//取消请求在新的线程
                .observeOn(Schedulers.io()) //请求完成后在io线程中执行
                .compose(ErrorCheckTransformer())//这里验证返回数据是否为error
                .observeOn(AndroidSchedulers.mainThread())//最后在主线程中执行
    }
}
