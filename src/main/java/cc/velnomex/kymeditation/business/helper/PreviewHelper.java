/*
 * Shows one or more images full screen through Diooto and saves a single image into the device
 * gallery. A helper is made per activity with newInstance, optionally given an OnPreviewCallBack
 * through the chained callback call, and then used for one of the preview methods or onSaveImage.
 * Previews report closing through onPreviewFinish. Saving downloads the file through
 * KYImageHelper, inserts it into MediaStore, broadcasts a media-scanner request for it and reports
 * through onSaveComplete.
 */
package cc.velnomex.kymeditation.business.helper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.caches.KYMemoryCache;
import cc.velnomex.kymeditation.diooto.Diooto;
import cc.velnomex.kymeditation.diooto.config.DiootoConfig;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * 大图预览
 */
public class PreviewHelper {
    /**
     * Final and set once; the preview methods return early when it is null.
     */
    private final Activity mActivity;
    /**
     * Optional; every use checks it for null, so all callbacks are skipped when none was set.
     */
    private OnPreviewCallBack callBack;

    private PreviewHelper(Activity activity) {
        mActivity = activity;
    }

    public static PreviewHelper newInstance(Activity activity) {
        return new PreviewHelper(activity);
    }

    /**
     * Returns this so it can be chained right after newInstance.
     */
    public PreviewHelper callback(OnPreviewCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public interface OnPreviewCallBack {
        /**
         * Called only from doSaveImage, before the download starts.
         */
        void onSaveImage();

        /**
         * Called when a download fails, or after a successful save has been emitted; not called
         * when inserting into MediaStore throws.
         */
        void onSaveComplete();

        /**
         * Called from Diooto's finish handler when a preview closes.
         */
        void onPreviewFinish();
    }

    /**
     * 预览图片
     *
     * @param objects  地址
     * @param views    imageView
     * @param position 索引
     */
    public void onPreviewImage(String[] objects, View[] views, int position) {
        // Only the activity is checked; objects and views must be non-null and match by index, for
        // example three urls with three views and a position from 0 to 2.
        if (mActivity == null) return;
        // The big-image loader looks up the url by the index Diooto passes in, not by the starting
        // position.
        new Diooto(mActivity)
                .indicatorVisibility(View.VISIBLE)
                .urls(objects)
                .type(DiootoConfig.PHOTO)
                .immersive(false)
                .views(views)
                .position(position)
                .loadPhotoBeforeShowBigImage((photoView, position12) -> photoView.displayImage(objects[position12]))
                .onFinish(view -> {
                    if (callBack != null) {
                        callBack.onPreviewFinish();
                    }
                }).start();
    }

    private void preSaveImage(String[] urls, int position) {
        doSaveImage(position, urls);
    }

    private void doSaveImage(int position, String[] urls) {
        // Out-of-range positions return before any callback; with three urls, a position of 3 or
        // -1 does nothing.
        if (position < 0 || position >= urls.length) {
            return;
        }
        // Signalled before the download starts, so it always comes before onSaveComplete for the
        // same save.
        if (callBack != null) {
            callBack.onSaveImage();
        }
        onSaveImage(urls[position]);
    }

    /**
     * 预览图片
     *
     * @param urls     地址
     * @param position 索引
     */
    public void onPreviewImageRecyclerView(RecyclerView recyclerView, String[] urls, int position) {
        // Unlike onPreviewImage, the RecyclerView and urls are null-checked too.
        if (mActivity == null || recyclerView == null || urls == null) return;

        // The RecyclerView goes to Diooto together with the riv_photo id instead of a view array.
        Diooto diooto = new Diooto(mActivity);
        diooto.indicatorVisibility(View.VISIBLE)
                .urls(urls)
                .type(DiootoConfig.PHOTO)
                .immersive(false)
                .position(position)
                .views(recyclerView, R.id.riv_photo)
                .loadPhotoBeforeShowBigImage((photoView, position12) -> {  //用于加载高清图
                    // Loads the full image for the page index Diooto reports.
                    LogUtils.e("position12 >> " + position12);
                    photoView.displayImage(urls[position12]);
                }).onFinish(view -> {
            if (callBack != null) {
                callBack.onPreviewFinish();
            }
        }).start();  //真正开始构建
    }

    //保存图片
    public void onSaveImage(String url) {
        // Wraps the callback-based download in an Observable; subscribeOn the main thread means
        // the download request is started from the main thread.
        Observable.create((ObservableOnSubscribe<String>) emitter ->
                KYImageHelper.getInstance().downloadImage(mActivity, url, new RequestListener<File>() {
                    // On failure nothing is emitted, so only onSaveComplete runs: no toast and no
                    // cache entry.
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                        if (callBack != null) {
                            callBack.onSaveComplete();
                        }
                        // Returning false lets Glide carry on with its normal failure handling on
                        // the target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                        try {
                            // insertImage copies the downloaded file into the MediaStore images
                            // collection, with the file name as its title.
                            MediaStore.Images.Media.insertImage(mActivity.getContentResolver(), resource.getAbsolutePath(), resource.getName(), null);
                            // 最后通知图库更新
                            mActivity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + resource.getAbsolutePath())));
                            // Reached only if insertImage returned without throwing; the
                            // subscriber's success steps depend on this emission.
                            emitter.onNext(resource.getAbsolutePath());
                        } catch (FileNotFoundException e) {
                            // A FileNotFoundException from insertImage skips the emission, so no
                            // callback, toast or cache entry follows.
                            e.printStackTrace();
                        }
                        return false;
                    }
                })).subscribeOn(AndroidSchedulers.mainThread()).subscribe(string -> {
            // Success path, in order: onSaveComplete, then the toast, then the original url is
            // added to KYMemoryCache.
            LogUtils.e("保存路径 >> " + string);
            if (callBack != null) {
                callBack.onSaveComplete();
            }
            ToastUtils.showShort("图片已保存~");
            KYMemoryCache.getInstance().addImage(url);
        });
    }

    /**
     * Wraps one url so a single image can be previewed, e.g. onPreviewImage(toStringArray(url),
     * toViewArray(view), 0).
     */
    public static String[] toStringArray(String string) {
        String[] strings = new String[1];
        strings[0] = string;
        return strings;
    }

    /**
     * Single-view counterpart of toStringArray, for the views argument of onPreviewImage.
     */
    public static View[] toViewArray(View imageView) {
        View[] strings = new View[1];
        strings[0] = imageView;
        return strings;
    }
}
