/*
 * Keeps the view in a WeakReference, so presenters reach it through pre.get() without holding it
 * alive.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import java.lang.ref.WeakReference;

public class BasePresenter<V> {
    public WeakReference<V> pre;

    public void attachView(V v) {
        pre = new WeakReference<>(v);
    }

    public void detachView() {
        pre.clear();
    }

}
