/*
 * Renders a ViewGroup to a white-backed ARGB_8888 bitmap, optionally stamped with the app icon,
 * and writes it as a JPEG at quality 90 under a timestamp file name. Both public save methods go
 * through save. The bitmap is drawn on the calling thread and the file work runs on the io
 * scheduler. SaveCallBack then hears onStart, followed by onSucess with the path or by onError, on
 * the main thread. onClickSave writes to a velnomex folder on external storage and broadcasts a
 * media scan; onClickSaveCache writes to the app's img files directory.
 */
package cc.velnomex.share;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 把页面（View）生成图片并保存
 */
public class PhotoUtils {

    /**
     * 保存结果回调
     */
    public interface SaveCallBack {
        void onStart(Disposable d);

        void onError();

        void onSucess(String filePath);

        /**
         * A message about the save for the caller; nothing by default.
         */
        default void withMessage(String msg) {
        }
    }

    /**
     * 保存到相册目录，并通知图库
     */
    public void onClickSave(boolean isLogo, Activity act, ViewGroup view, SaveCallBack callBack) {
        File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "velnomex");
        save(isLogo, act, view, dir, true, callBack);
    }

    /**
     * 保存到应用的缓存目录（用于分享）
     */
    public void onClickSaveCache(boolean isLogo, Activity act, ViewGroup view, SaveCallBack callBack) {
        // getExternalFilesDir can return null when storage is unavailable; save then falls back to
        // the cache directory.
        save(isLogo, act, view, act.getExternalFilesDir("img"), false, callBack);
    }

    private void save(boolean isLogo, Activity act, ViewGroup view, File dir, boolean toGallery, SaveCallBack callBack) {
        // A null view reports onError at once, without onStart, and no Observable is created.
        if (view == null) {
            if (callBack != null) callBack.onError();
            return;
        }
        // Drawing happens here, before subscribeOn, because views may only be touched on the
        // thread that owns them; the io thread gets a finished bitmap.
        Bitmap bitmap = getViewBitmap(view, isLogo);
        Observable.fromCallable(() -> {
                    File folder = dir != null ? dir : act.getCacheDir();
                    if (!folder.exists()) {
                        folder.mkdirs();
                    }
                    // A failed open or write throws out of the callable and reaches onError below.
                    File file = new File(folder, System.currentTimeMillis() + ".jpg");
                    try (FileOutputStream fos = new FileOutputStream(file)) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                        fos.flush();
                    }
                    return file.getAbsolutePath();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (callBack != null) callBack.onStart(d);
                    }

                    @Override
                    public void onNext(String path) {
                        // Only gallery saves are broadcast to the media scanner; cache files are
                        // not.
                        if (toGallery) {
                            act.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
                        }
                        if (callBack != null) callBack.onSucess(path);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (callBack != null) callBack.onError();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 把 View（滚动容器取其第一个子 View 的完整高度）画成图片
     *
     * @param isLogo 是否在右下角加上应用图标
     */
    public Bitmap getViewBitmap(ViewGroup view, boolean isLogo) {
        View content = view;
        int width = view.getWidth();
        int height = view.getHeight();
        // A scroll container's single child can be taller than the container. For example, a
        // 1080x1920 view whose child is 4000 tall yields a 1080x4000 bitmap, and the whole child
        // is drawn instead of the visible part.
        if (view.getChildCount() == 1 && view.getChildAt(0).getHeight() > height) {
            content = view.getChildAt(0);
            height = content.getHeight();
        }
        // createBitmap rejects zero sizes, so a view that has not been laid out still gets a 1x1
        // bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        content.draw(canvas);
        if (isLogo) {
            Bitmap logo = BitmapFactory.decodeResource(view.getResources(), R.mipmap.icon_ky);
            if (logo != null) {
                // The icon's bottom-right corner lines up with the bitmap's. It is drawn unscaled,
                // so on a bitmap smaller than the icon it is cut off at the top-left.
                canvas.drawBitmap(logo, bitmap.getWidth() - logo.getWidth(), bitmap.getHeight() - logo.getHeight(), null);
            }
        }
        return bitmap;
    }
}
