/*
 * Saves images to external storage, from a URL or from a base64 string, behind a
 * WRITE_EXTERNAL_STORAGE check done with EasyPermissions. savePic stores the URL and calls
 * onPreSaveImage, which saves at once or asks for the permission. GIF URLs are written by
 * CUtils.saveGif. Other URLs, and decoded base64 bitmaps, go through saveImageToGallery, which
 * writes a timestamped JPEG on an IO thread. It then reports on the UI thread through the SavePic
 * listener, a toast, a media-scanner broadcast, the Back listener and a JSON status for the H5
 * callback. Cached saves go to the app's own "img" folder instead of the shared "velnomex" folder.
 */
package cc.velnomex.kymeditation.fennotra.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import cc.velnomex.kymeditation.fennotra.widgets.Base64PicUtils;
import cc.velnomex.kymeditation.fennotra.widgets.jsbridge.CallBackFunction;
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.dalnotra.kotlin.utils.TimeUtils;
import com.google.gson.JsonObject;
import com.xuexiang.rxutil2.rxjava.RxJavaUtils;
import com.xuexiang.rxutil2.rxjava.task.RxAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 保存图片
 */

public class SavePicUtil {
    public static final int PRC_PHOTO_PREVIEW = 10;
    /**
     * Optional listener given the path of each file that saveImageToGallery handles.
     */
    private SavePic savePic;
    /**
     * Set by savePic and onSaveBase64ImageCache; doSaveImage reads it, so it must be set before
     * onPreSaveImage runs.
     */
    private String imageUrl;//图片的url
    /**
     * Name of the last JPEG started by saveImageToGallery, set before its write has finished.
     */
    private String fileName;
    private File file;
    // 预先保存的图片目录
    private final String storePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "velnomex";
    private final Activity act;
    /**
     * Optional listener finished after a successful save to the shared folder, whether GIF or
     * JPEG.
     */
    private Back back;

    public SavePicUtil(Activity act) {
        this.act = act;
    }

    public SavePic getSavePic() {
        return savePic;
    }

    public void setSavePic(SavePic savePic) {
        this.savePic = savePic;
    }

    public Back getBack() {
        return back;
    }

    public void setBack(Back back) {
        this.back = back;
    }

    public void savePic(String imgUrl) {
        this.imageUrl = imgUrl;
        onPreSaveImage();
    }
    /**
     * 预先保存图片
     */
    @AfterPermissionGranted(PRC_PHOTO_PREVIEW)
    public void onPreSaveImage() {
        // Without the permission nothing is saved now; EasyPermissions calls this no-argument
        // annotated method again once the grant arrives, and it reads imageUrl again.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(act, perms)) {
            // isH5 false reaches saveImageToGallery as isShowToast, and false is the value for
            // which it shows its toast.
            doSaveImage(false);
        } else {
            EasyPermissions.requestPermissions(act, "保存图片需要以下权限:\n\n1.SD卡读写权限", PRC_PHOTO_PREVIEW, perms);
        }
    }

    /**
     * 保存图片到本地
     *
     * @param context 上下文
     * @param bmp     图片的bitmap对象
     */
    @AfterPermissionGranted(PRC_PHOTO_PREVIEW)
    public void onSaveBase64Image(Context context, Bitmap bmp, boolean isShowToast, CallBackFunction function) {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(act, perms)) {
            // Saves to the shared folder with type 0; without the permission the callback gets no
            // answer here.
            saveImageToGallery(context, bmp, false, isShowToast, function,0);
        } else {
            EasyPermissions.requestPermissions(act, "保存图片需要以下权限:\n\n1.SD卡读写权限", PRC_PHOTO_PREVIEW, perms);
        }
    }

    @AfterPermissionGranted(PRC_PHOTO_PREVIEW)
    public void onSaveBase64Image(Context context, Bitmap bmp, boolean isShowToast, CallBackFunction function, boolean isCache) {
        // Unlike the overload without isCache, a missing permission first sends status false to
        // the H5 callback and then asks for the permission.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(act, perms)) {
            saveImageToGallery(context, bmp, isCache, isShowToast, function,0);
        } else {
            toH5SavePic(false, function);
            EasyPermissions.requestPermissions(act, "保存图片需要以下权限:\n\n1.SD卡读写权限", PRC_PHOTO_PREVIEW, perms);
        }
    }

    /**
     * Skips the permission check and always writes to the app's img folder; no H5 callback is
     * passed. Example: type 2 gives a name like 2yyyy-MM-dd-HH-mm-ss.jpg.
     */
    public void onSaveBase64ImageCache(String imgUrl, boolean isShowToast, int type) {
        imageUrl = imgUrl;
        saveImageToGallery(act, Base64PicUtils.base64ToPicture(imgUrl), true, isShowToast, null,type);

    }

    private void doSaveImage(boolean isH5) {
        File appDir = new File(storePath);
        if (!appDir.exists()) {
            // mkdir creates only the last folder level; the GIF branch writes straight into it.
            appDir.mkdir();
        }

        // With no URL set, nothing is saved and nothing is reported.
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }

        // A ".gif" anywhere in the URL, not only at its end, selects this branch; GIF names carry
        // no type prefix.
        if (imageUrl.lastIndexOf(".gif") != -1) {
            String gifName = TimeUtils.getTime(System.currentTimeMillis(), "yyyy-MM-dd-HH-mm-ss") + ".gif";
            final File file = new File(appDir, gifName);
            CUtils.saveGif(imageUrl, act, file.getPath(), new CUtils.Back() {
                @Override
                public void back() {
                    super.back();
                    ToastUtils.showShort("保存成功");
                    Uri uri = Uri.fromFile(file);
                    // Registers the new file with the media scanner so gallery apps can list it.
                    act.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                    if (SavePicUtil.this.back != null) {
                        SavePicUtil.this.back.finish();
                    }
                }
            });
        } else {
            // Every non-GIF image is loaded as a bitmap, with the window width passed in, and then
            // written as JPEG.
            ImageLoader.getBitmap(act, imageUrl, DeviceUtils.getWindowWidth(act), new ImageLoader.LoadImageCallBack() {
                @Override
                public void onBitmap(Bitmap bmp) {
                    /***
                     * 把图片插入到系统图库
                     */
                    saveImageToGallery(act, bmp, false, isH5, null, 0);
                }
            });
        }
    }

    /**
     * 保存图片到本地
     *
     * @param context 上下文
     * @param bmp     图片的bitmap对象
     */
    private String saveImageToGallery(Context context, final Bitmap bmp, boolean isCache, boolean isShowToast, CallBackFunction function,int type) {
        // Example: type 0 gives 0yyyy-MM-dd-HH-mm-ss.jpg; two saves of the same type within one
        // second share a name, and the later write replaces the earlier file.
        final String name = type + TimeUtils.getTime(System.currentTimeMillis(), "yyyy-MM-dd-HH-mm-ss") + ".jpg";
        fileName = name;
        // Returns at once while the write runs on the IO thread. file is a field of this task that
        // doInIOThread sets and doInUIThread reads.
        RxJavaUtils.executeAsyncTask(new RxAsyncTask<String, Boolean>(name) {
            private File file;

            @Override
            public Boolean doInIOThread(String s) {
                // path stays empty for shared-folder saves, which build on storePath instead.
                String path = "";
                if (isCache) {
                    file = context.getExternalFilesDir("img");
                    path = file.getPath();
                } else {
                    file = new File(storePath + File.separator);
                }
                if (!file.exists()) {
                    file.mkdirs();
                }

                boolean isOk = false;

                if (isCache) {
                    // file first held the folder; now it becomes the target file inside that
                    // folder.
                    file = new File(path, s);
                } else {
                    file = new File(storePath + File.separator, s);
                }


                try {
                    FileOutputStream fos = new FileOutputStream(file);
                    // compress returns whether encoding at quality 90 succeeded; an IOException is
                    // printed and leaves isOk false, which the UI side handles as a failure.
                    isOk = bmp.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                    fos.flush();
                    fos.close();

                } catch (IOException e) {
                    e.printStackTrace();
                }
                return isOk;
            }

            @Override
            public void doInUIThread(Boolean s) {
                if (savePic != null) {
                    // Called whether or not the write succeeded.
                    savePic.success(file.getPath());
                }

                // Cached copies are never broadcast to the media scanner. H5 is sent the result s.
                if (isCache) {
                    if (function != null) {
                        toH5SavePic(s, function);
                    }
                } else {
                    if (s) {
                        // A true isShowToast suppresses the toast.
                        if (!isShowToast) {
                            ToastUtils.showShort("保存成功");
                        }

                        Uri uri = Uri.fromFile(file);
                        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                        if (function != null) {
                            toH5SavePic(true, function);
                        }


                        if (back != null) {
                            back.finish();
                        }
                    } else {
                        if (!isShowToast) {
                            ToastUtils.showShort("图片保存失败！");
                        }

                        // toH5SavePic ignores a null callback, so no null check is needed here.
                        toH5SavePic(false, function);
                    }
                }

            }
        });


        // Returned before the write ends, so the file may not exist yet.
        return name;

    }


    /**
     * Sends a JSON status object, wrapped by CUtils.getBodyJson, to the JS bridge callback; a null
     * callback is skipped.
     */
    public void toH5SavePic(boolean status, CallBackFunction function) {
        if (function != null) {
            JsonObject object = new JsonObject();
            object.addProperty("status", status);
            function.onCallBack(CUtils.getBodyJson(object));
        }
    }

    public void onSaveBase64Image(String imgUrl) {
        // Empty input does nothing; otherwise the string is decoded and passed on, and the callee
        // checks the permission a second time.
        if (TextUtils.isEmpty(imgUrl)) {
            return;
        }
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(act, perms)) {
            onSaveBase64Image(act, Base64PicUtils.base64ToPicture(imgUrl), false, null);
        } else {
            EasyPermissions.requestPermissions(act, "保存图片需要以下权限:\n\n1.SD卡读写权限", PRC_PHOTO_PREVIEW, perms);
        }
    }


    public interface SavePic {
        /**
         * Called on the UI thread with the path of the file written.
         */
        void success(String path);
    }

    public interface Back {
        /**
         * Called after a successful save to the shared folder.
         */
        void finish();
    }

}
