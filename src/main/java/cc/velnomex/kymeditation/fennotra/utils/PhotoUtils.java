/*
 * Draws a view into a bitmap and writes it as a full-quality JPEG, either to a file in the app's
 * disk cache or to the shared Pictures collection through the media store. Both public entry
 * points go through save. It draws the bitmap first, then runs the write inside an Observable
 * composed with CUtils.applySchedulers. The optional task listener hears netStart with the
 * Disposable, then netError or netSuccess. The resulting path or content URI goes out on the event
 * bus before netSuccess.
 */
package cc.velnomex.kymeditation.fennotra.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;

import com.dalnotra.kotlin.commom.eventbus.BusFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Draws a view (a scroll view at the full height of its content) into a picture and saves it to
 * the gallery or to the disk cache. The saved path comes back as Event.SavePicSuccessEvent; the
 * task listener sees the work start and end.
 */
public class PhotoUtils {

    /**
     * Saves the picture of view to the gallery.
     */
    public void onClickSave(boolean isLogo, Activity act, ViewGroup view, NetControl.TaskListener taskListener) {
        // cache=false goes through the media store, so the string posted on the bus is a content
        // URI rather than a file path.
        save(isLogo, act, view, taskListener, false);
    }

    /**
     * Saves the picture of view to the disk cache, for sharing.
     */
    public void onClickSaveCache(boolean isLogo, Activity act, ViewGroup view, NetControl.TaskListener taskListener) {
        // cache=true writes a file under CUtils.getDiskCachePath plus Params.PATH_KY_CACHE and
        // posts that file's path.
        save(isLogo, act, view, taskListener, true);
    }

    private void save(boolean isLogo, Activity act, ViewGroup view, NetControl.TaskListener taskListener, boolean cache) {
        // A null view returns before anything is subscribed, so the listener hears neither start
        // nor end.
        if (view == null) {
            return;
        }
        // Drawing happens synchronously on the caller's thread; only the compress-and-write step
        // runs in the callable, on the schedulers that applySchedulers picks.
        Bitmap bitmap = getViewBitmap(isLogo, act, view);
        // Any exception from the write, such as the IllegalStateException when the media store
        // gives no entry, arrives as onError.
        Observable.fromCallable(() -> cache ? saveToCache(act, bitmap) : saveToGallery(act, bitmap))
                .compose(CUtils.applySchedulers())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (taskListener != null) {
                            // The listener receives the Disposable for this write; disposing it
                            // stops the callbacks below.
                            taskListener.netStart(d);
                        }
                    }

                    @Override
                    public void onNext(String path) {
                        // Only bus subscribers learn the saved location; the task listener is
                        // never told the value.
                        BusFactory.getBus().post(new Event.SavePicSuccessEvent(path));
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (taskListener != null) {
                            // netError carries no cause; the throwable is neither passed on nor
                            // logged here.
                            taskListener.netError();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (taskListener != null) {
                            // fromCallable emits its value before completing, so the bus event is
                            // always posted before netSuccess.
                            taskListener.netSuccess();
                        }
                    }
                });
    }

    /**
     * The first child of a scroll view is drawn at its full height; other views as they are.
     * With isLogo the app's icon is drawn in the bottom right corner.
     */
    private Bitmap getViewBitmap(boolean isLogo, Activity act, ViewGroup view) {
        View target = view;
        int height = view.getHeight();
        // A single child taller than its container is drawn instead of the container: a 1920 px
        // tall scroll view holding a 5000 px child gives a 5000 px tall picture, not just the
        // visible part.
        if (view.getChildCount() == 1 && view.getChildAt(0).getHeight() > height) {
            target = view.getChildAt(0);
            height = target.getHeight();
        }
        // createBitmap rejects sizes of zero, so a view that has not been laid out still yields a
        // 1x1 bitmap.
        int width = Math.max(target.getWidth(), 1);
        height = Math.max(height, 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // JPEG has no alpha, so transparent parts of the view would lose their colour; filling
        // with white first keeps them white.
        canvas.drawColor(Color.WHITE);
        target.draw(canvas);
        if (isLogo) {
            Drawable logo = act.getApplicationInfo().loadIcon(act.getPackageManager());
            // The icon is an eighth of the width, inset by a quarter of its size: for width 1080,
            // size is 135 and the icon spans x 912 to 1047, ending 33 px from the right edge, with
            // the same inset from the bottom.
            int size = width / 8;
            logo.setBounds(width - size * 5 / 4, height - size * 5 / 4, width - size / 4, height - size / 4);
            logo.draw(canvas);
        }
        return bitmap;
    }

    private String saveToCache(Activity act, Bitmap bitmap) throws Exception {
        File dir = new File(CUtils.getDiskCachePath(act) + Params.PATH_KY_CACHE);
        // The result of mkdirs is not checked; if the directory is still missing, FileOutputStream
        // throws and the save ends in onError.
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file.getPath();
    }

    private String saveToGallery(Activity act, Bitmap bitmap) throws Exception {
        String name = System.currentTimeMillis() + ".jpg";
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // RELATIVE_PATH, a media store column from API 29, places the entry under the shared
        // Pictures directory.
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        Uri uri = act.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // insert answers null when the provider creates no row; throwing turns that into onError
        // for the listener.
        if (uri == null) {
            throw new IllegalStateException("no gallery entry");
        }
        // try-with-resources closes the stream once compress has written to it.
        try (OutputStream out = act.getContentResolver().openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return uri.toString();
    }
}
