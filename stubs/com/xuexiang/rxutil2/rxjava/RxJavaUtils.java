// Stand-in for RxUtil2 (com.xuexiang.rxutil2): runs tasks through RxJava's IO scheduler and Android's main thread.
package com.xuexiang.rxutil2.rxjava;

import com.xuexiang.rxutil2.rxjava.task.RxAsyncTask;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public final class RxJavaUtils {
    private RxJavaUtils() {
    }

    public static <T, R> Disposable executeAsyncTask(final RxAsyncTask<T, R> task) {
        return Flowable.just(task)
                .observeOn(Schedulers.io())
                .map(t -> t.doInIOThread(t.getInData()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(task::doInUIThread, Throwable::printStackTrace);
    }
}
