/*
 * Saves an image, given as a URL or as a base64 string, into the external velnomex folder as a
 * JPEG at quality 90, then broadcasts a media scan and shows a toast. Each entry point first
 * checks write storage permission. Without it, the permission is requested through EasyPermissions
 * with PRC_PHOTO_PREVIEW and the call returns, so the user must start the save again.
 * saveImageToGallery does the file work on the io scheduler and reports on the main thread.
 */
package cc.velnomex.share;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;

import com.kotlin.net.NetToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 保存图片到相册
 */
public class SavePicUtil {
    public static final int PRC_PHOTO_PREVIEW = 10;
    // 保存的图片目录
    private final String storePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "velnomex";
    private final Activity act;

    public SavePicUtil(Activity act) {
        this.act = act;
    }

    /**
     * 保存网络图片
     */
    public void savePic(String imgUrl) {
        if (TextUtils.isEmpty(imgUrl) || !hasPermission()) {
            return;
        }
        // A null bitmap from the loader ends in the failure toast.
        ImageLoader.getBitmap(act, imgUrl, CUtils.getScreenWidth(act), new ImageLoader.LoadImageCallBack() {
            @Override
            public void onBitmap(Bitmap bmp) {
                saveImageToGallery(bmp);
            }
        });
    }

    /**
     * 保存 base64 图片
     */
    public void onSaveBase64Image(String base64) {
        if (TextUtils.isEmpty(base64) || !hasPermission()) {
            return;
        }
        // A data URI header is cut at the first comma, so "data:image/png;base64,<payload>" leaves
        // "<payload>". A string without a comma is decoded whole.
        String data = base64.contains(",") ? base64.substring(base64.indexOf(',') + 1) : base64;
        Bitmap bmp;
        try {
            // Malformed base64 throws IllegalArgumentException, and bytes that are not an image
            // make decodeByteArray return null. Both reach saveImageToGallery as null and show the
            // failure toast.
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            bmp = null;
        }
        saveImageToGallery(bmp);
    }

    private boolean hasPermission() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(act, perms)) {
            return true;
        }
        // Returning false after the request means the current save is dropped, not queued.
        EasyPermissions.requestPermissions(act, "保存图片需要以下权限:\n\n1.SD卡读写权限", PRC_PHOTO_PREVIEW, perms);
        return false;
    }

    private void saveImageToGallery(Bitmap bmp) {
        if (bmp == null) {
            NetToast.Companion.showToast("图片保存失败！");
            return;
        }
        Observable.fromCallable(() -> {
                    File dir = new File(storePath);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    File file = new File(dir, System.currentTimeMillis() + ".jpg");
                    // A failure to open the file or a false result from compress both leave isOk
                    // false, and the empty string is the failure signal the subscriber reads.
                    boolean isOk = false;
                    try (FileOutputStream fos = new FileOutputStream(file)) {
                        isOk = bmp.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                        fos.flush();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return isOk ? file.getAbsolutePath() : "";
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(path -> {
                    if (TextUtils.isEmpty(path)) {
                        NetToast.Companion.showToast("图片保存失败！");
                    } else {
                        NetToast.Companion.showToast("保存成功");
                        act.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
                    }
                }, Throwable::printStackTrace);
    }
}
