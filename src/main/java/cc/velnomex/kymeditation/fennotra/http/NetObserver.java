/*
 * Extends BaseNetObserver with an optional, weakly held IBaseView. After the base error or item
 * handling, it calls the view's finishRefreshMore, so the view's refresh-more state ends whether
 * the request succeeded or failed.
 */
package cc.velnomex.kymeditation.fennotra.http;

import cc.velnomex.kymeditation.fennotra.iview.IBaseView;

import java.lang.ref.WeakReference;

/**
 * @des：统一处理网络请求的返回结果
 */

public class NetObserver<T> extends BaseNetObserver<T> {

    /**
     * Held weakly so that a pending request does not keep the view alive. Once the view is
     * collected, get() returns null, and the resulting exception is caught and printed.
     */
    private WeakReference<IBaseView> viewRef;

    public NetObserver(NetControl.TaskListener listener) {
        super(listener);
    }

    public NetObserver(NetControl.TaskListener listener, boolean showLoading) {
        super(listener, showLoading);
    }

    public NetObserver(NetControl.TaskListener listener, WeakReference viewRef) {
        super(listener);
        this.viewRef = viewRef;
    }

    public NetObserver(NetControl.TaskListener listener, WeakReference viewRef, boolean showLoading) {
        super(listener, showLoading);
        this.viewRef = viewRef;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if (viewRef != null) {
            try {
                viewRef.get().finishRefreshMore();
            } catch (Exception ee) {
                ee.printStackTrace();
            }
        }
    }

    @Override
    public void onComplete(T jsonElement) {
        // The no-argument onComplete is not overridden, so the refresh-more reset happens only
        // here and in onError.
        super.onComplete(jsonElement);
        if (viewRef != null) {
            try {
                viewRef.get().finishRefreshMore();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
