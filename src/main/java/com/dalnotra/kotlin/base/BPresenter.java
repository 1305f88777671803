/*
 * Keeps a weakly held view, its activity and its loading dialog; attachView must run before the
 * other methods, and it ends by calling the initData hook.
 */
package com.dalnotra.kotlin.base;

import android.app.Activity;
import android.app.Dialog;

import androidx.fragment.app.Fragment;

import com.dalnotra.kotlin.widget.dialog.DialogLoading;

import java.lang.ref.WeakReference;

public class BPresenter<V> {

    public WeakReference<V> pre;
    public Activity act;
    public Dialog loading = null;

    public void attachView(V view, DialogLoading mLoadingView, Activity activity) {
        pre = new WeakReference<V>(view);
        act = activity;
        loading = mLoadingView.getmDialog();
        initData();
    }

    public void detachView() {
        pre.clear();
    }

    /**
     * Returns null after detachView; the cast throws ClassCastException if the held view is not
     * this Fragment type.
     */
    protected Fragment fragmentX(){
        return (Fragment) pre.get();
    }

    protected android.app.Fragment fragment(){
        return (android.app.Fragment) pre.get();
    }

    protected void initData(){}

}
