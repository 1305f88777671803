/*
 * Receives stream values and errors; onError defaults to doing nothing, so implementers need only
 * onNext.
 */
package com.dalnotra.kotlin.http.subscribers

//回调
interface ObserverCallBack<T> {
    fun onNext(t:T)
    fun onError(e:Throwable){}
}
