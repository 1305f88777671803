// Stand-in for RxUtil2 (com.xuexiang.rxutil2): work done on the IO thread, its result handled on the UI thread.
package com.xuexiang.rxutil2.rxjava.task;

public abstract class RxAsyncTask<T, R> {
    private final T inData;

    public RxAsyncTask(T inData) {
        this.inData = inData;
    }

    public T getInData() {
        return inData;
    }

    public abstract R doInIOThread(T t);

    public abstract void doInUIThread(R r);
}
