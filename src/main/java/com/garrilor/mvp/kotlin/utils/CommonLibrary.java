/*
 * Holds one process-wide set of hooks: a map from Integer keys to callbacks that take an
 * IApiException, plus one listener each for page create, resume, pause and destroy. Callers get
 * the shared object through getInstance and then set or read each hook with its plain accessor.
 * Nothing here invokes a listener or callback; each field is only stored and returned, and stays
 * null until its setter is called, so readers must check for null.
 */
package com.garrilor.mvp.kotlin.utils;

import android.app.Activity;

import com.garrilor.mvp.kotlin.http.net.IApiException;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Library-wide settings: page lifecycle listeners, handlers for server error codes and paging.
 */
public class CommonLibrary {

    /**
     * volatile makes the fully built object visible to other threads before they can see a
     * non-null reference, which the unlocked first check in getInstance relies on.
     */
    private static volatile CommonLibrary instance;

    public static CommonLibrary getInstance() {
        if (instance == null) {
            synchronized (CommonLibrary.class) {
                // Checked again under the lock so two threads that both saw null create only one
                // object.
                if (instance == null) {
                    instance = new CommonLibrary();
                }
            }
        }
        return instance;
    }

    public interface OnPageCreateListener {
        void onPageCreate(Activity activity);
    }

    public interface OnPageResumeListener {
        void onPageResume(Activity activity);
    }

    public interface OnPagePauseListener {
        void onPagePause(Activity activity);
    }

    public interface OnPageDestroyListener {
        void onPageDestroy(Activity activity);
    }

    /**
     * The setter stores the caller's map reference as given, so later changes to that map show
     * through the getter.
     */
    private Map<Integer, Function1<IApiException, Unit>> errorHandleMap;
    private OnPageCreateListener onPageCreateListener;
    private OnPageResumeListener onPageResumeListener;
    private OnPagePauseListener onPagePauseListener;
    private OnPageDestroyListener onPageDestroyListener;

    public Map<Integer, Function1<IApiException, Unit>> getErrorHandleMap() {
        return errorHandleMap;
    }

    public void setErrorHandleMap(Map<Integer, Function1<IApiException, Unit>> errorHandleMap) {
        this.errorHandleMap = errorHandleMap;
    }

    public OnPageCreateListener getOnPageCreateListener() {
        return onPageCreateListener;
    }

    public void setOnPageCreateListener(OnPageCreateListener onPageCreateListener) {
        this.onPageCreateListener = onPageCreateListener;
    }

    public OnPageResumeListener getOnPageResumeListener() {
        return onPageResumeListener;
    }

    public void setOnPageResumeListener(OnPageResumeListener onPageResumeListener) {
        this.onPageResumeListener = onPageResumeListener;
    }

    public OnPagePauseListener getOnPagePauseListener() {
        return onPagePauseListener;
    }

    public void setOnPagePauseListener(OnPagePauseListener onPagePauseListener) {
        this.onPagePauseListener = onPagePauseListener;
    }

    public OnPageDestroyListener getOnPageDestroyListener() {
        return onPageDestroyListener;
    }

    public void setOnPageDestroyListener(OnPageDestroyListener onPageDestroyListener) {
        this.onPageDestroyListener = onPageDestroyListener;
    }
}
