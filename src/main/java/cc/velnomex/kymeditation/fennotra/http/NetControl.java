/*
 * Declares the callback contract that BaseNetObserver drives for each request: start, disposable
 * handover, context lookup, error and success.
 */
package cc.velnomex.kymeditation.fennotra.http;

import android.content.Context;

import io.reactivex.disposables.Disposable;

public class NetControl {

    /**
     * 网络请求监听
     *
     * @param <T>
     */
    public interface TaskListener<T> {
        void netStart(Disposable d);

        void netNext(T t);

        void setDisposable(Disposable d);

        Context getCxt();

        void netError();

        void netSuccess();

    }

}
