package com.dalnotra.kotlin.http.subscribers

import com.dalnotra.kotlin.base.IBaseRefreshAndLoadMoreView
import com.dalnotra.kotlin.base.IBaseView
import com.dalnotra.kotlin.http.ErrorHandler
import io.reactivex.observers.ResourceObserver

/**
 * The default callback ignores everything; load-more errors go to the view, not the callback.
 */
class ProgressObserver<T, V>(private val mBaseView: IBaseView<V>,
                             private val mCallBack:ObserverCallBack<T> = object :ObserverCallBack<T> {
                                 override fun onNext(t: T) {
                                 }

                                 override fun onError(e: Throwable) {

                                 }
                             },
                             private val mIsShowLoading: Boolean = false, private val mIsLoadMore: Boolean = false)
    : ResourceObserver<T>() {

    override fun onNext(t: T & Any) {
        // Null items are dropped, so neither the view nor the callback sees them.
        if (t != null) {
            if (mIsLoadMore) {
                if (mBaseView is IBaseRefreshAndLoadMoreView) {
                    (mBaseView as IBaseRefreshAndLoadMoreView<T>).afterLoadMore(t)
                }
            }
            mCallBack.onNext(t)
        }
    }

    override fun onError(e: Throwable) {
        // Shared error handling runs first for every error, before load-more or callback handling.
        ErrorHandler.handleError(e, mBaseView)
        if (mIsLoadMore) {
            if (mBaseView is IBaseRefreshAndLoadMoreView) {
                (mBaseView as IBaseRefreshAndLoadMoreView).afterLoadMoreError(e)
            }
        } else {
            mCallBack.onError(e)
        }
    }

    override fun onComplete() {
        if (mIsShowLoading) {
            mBaseView.dismissLoading()
        }
    }

    // Loading is shown on subscribe and hidden only in onComplete.
    protected override fun onStart() {
        if (mIsShowLoading) {
            mBaseView.showLoading()
        }
    }
}
