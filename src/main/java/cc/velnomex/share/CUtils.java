/*
 * Helpers for the share code: a lifecycle check, screen size from a Context, an RxJava transformer
 * that runs upstream work on the io scheduler and delivers results on the main thread, and a
 * permission gate in front of PhotoUtils.onClickSave. When savePic lacks access it only requests
 * the permissions with STORAGE_PERMISSIONS_REQUEST_CODE, so the caller must repeat the call after
 * the result arrives.
 */
package cc.velnomex.share;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 分享模块的通用工具
 */
public class CUtils {
    public static final int STORAGE_PERMISSIONS_REQUEST_CODE = 0x12;

    /**
     * 页面是否已经销毁（或正在结束）
     */
    public static boolean isDestroy(Activity activity) {
        // A null activity counts as destroyed. isDestroyed exists only from API 17, so older
        // versions rely on isFinishing alone.
        return activity == null || activity.isFinishing()
                || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed());
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * io 线程执行，主线程回调
     */
    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 保存图片到本地相册（没有存储权限时先申请）
     */
    public static void savePic(boolean isLogo, Activity act, PhotoUtils photoUtils, ViewGroup view, PhotoUtils.SaveCallBack taskListener) {
        // Up to API 28, writing to the album also needs write storage access.
        boolean needWrite = Build.VERSION.SDK_INT <= Build.VERSION_CODES.P;
        // Below API 23 permissions are granted at install, so it saves at once. On API 30 with
        // read access granted it also saves directly, since write access is not checked there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && (ContextCompat.checkSelfPermission(act, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || needWrite && ContextCompat.checkSelfPermission(act, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
            act.requestPermissions(needWrite
                    ? new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}
                    : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_PERMISSIONS_REQUEST_CODE);
        } else {
            photoUtils.onClickSave(isLogo, act, view, taskListener);
        }
    }
}
