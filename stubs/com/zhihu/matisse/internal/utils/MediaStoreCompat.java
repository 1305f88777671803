// Stand-in for Matisse (com.zhihu.matisse.internal.utils.MediaStoreCompat): the camera helper of the picker, holding where a photo goes.
package com.zhihu.matisse.internal.utils;

import android.app.Activity;

import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.lang.ref.WeakReference;

public class MediaStoreCompat {
    private final WeakReference<Activity> mContext;
    private CaptureStrategy mCaptureStrategy;

    public MediaStoreCompat(Activity activity) {
        mContext = new WeakReference<>(activity);
    }

    public void setCaptureStrategy(CaptureStrategy strategy) {
        mCaptureStrategy = strategy;
    }
}
