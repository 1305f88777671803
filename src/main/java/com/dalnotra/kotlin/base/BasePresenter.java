package com.dalnotra.kotlin.base;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.Map;

/**
 * Presenter of an MVP page: holds the view V, the model M that getModel gives, and the page as
 * the LifecycleProvider the requests are bound to.
 */
public abstract class BasePresenter<M, V extends IBaseView<?>> implements IBasePresenter {
    protected V mView;
    protected Context mContext;
    protected LifecycleProvider<?> mLifecycleProvider;

    public BasePresenter(V view) {
        mView = view;
        if (view instanceof Fragment) {
            mContext = ((Fragment) view).getActivity();
        } else if (view instanceof Activity) {
            mContext = (Context) view;
        }
        if (view instanceof LifecycleProvider) {
            mLifecycleProvider = (LifecycleProvider<?>) view;
        } else if (mContext instanceof LifecycleProvider) {
            mLifecycleProvider = (LifecycleProvider<?>) mContext;
        }
    }

    /**
     * The page's model; subclasses make it here.
     */
    public abstract M getModel();

    @Override
    public void initData(Map<String, String> dataMap) {
    }
}
