/*
 * Uploads images to OSS through the shared UploadImgHelper. initOssService must run first, as it
 * sets the helper and rebuilds the OSS service on a background thread. Because getOssService
 * shares the instance lock with that rebuild, an upload either waits for it or builds the service
 * itself. uploadImage gathers the object keys of the uploaded images and delivers them on
 * completion. uploadSingle delivers one key as soon as it arrives. Errors reach the listener and
 * also show a toast, with a default message when none is given.
 */
package cc.velnomex.kymeditation.fennotra.utils;

import android.app.Activity;
import android.graphics.Bitmap;

import cc.velnomex.kymeditation.App;
import cc.velnomex.kymeditation.business.helper.UploadImgHelper;
import cc.velnomex.kymeditation.business.oss.KyOssService;
import cc.velnomex.kymeditation.business.oss.OssUploadHelper;
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.dalnotra.kotlin.utils.imageselector.BaseImageUpload;
import com.dalnotra.kotlin.utils.imageselector.BaseUploadImageListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.lang3.StringUtils;

public class BaseImageLoadImpl extends BaseImageUpload {
    private UploadImgHelper uploadImgHelper;
    private KyOssService ossService;
    /**
     * A single thread runs the rebuilds one at a time, in the order initOssService was called.
     */
    ExecutorService executorService = Executors.newSingleThreadExecutor();

    @Override
    public void initOssService() {
        uploadImgHelper = UploadImgHelper.getInstance();
        // ossService stays null until this task has run. The upload methods wait for, or run, the
        // same setup if it has not finished when they are called.
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                // Built again on each call, so uploads follow the OSS settings of the latest call.
                synchronized (BaseImageLoadImpl.this) {
                    ossService = null;
                    getOssService();
                }
            }
        });
    }

    private synchronized KyOssService getOssService() {
        if (ossService == null) {
            ossService = OssUploadHelper.getInstance()
                    .init(App.getApplication())
                    .initOSS("https://oss-cn-shanghai.aliyuncs.com", "kypublic");
        }
        return ossService;
    }

    @Override
    public void uploadImage(List<String> localMedias, Activity activity, BaseUploadImageListener baseUploadListener) {
        // Collects keys in the order onSingleSucc is called, adding each one whatever its success
        // flag, and hands the list over in onComplete.
        List<String> file = new ArrayList<>();
        uploadImgHelper.setImgList(localMedias);
        // The helper is shared, so this call replaces the service and listener set by any earlier
        // upload.
        uploadImgHelper.init(getOssService(), new UploadImgHelper.OnUploadListener() {
            @Override
            public void onSingleSucc(String objectKey, String extra, boolean success) {
                file.add(objectKey);
            }

            @Override
            public void onComplete() {
                baseUploadListener.onComplete(file);
            }

            @Override
            public void onError(String msg) {
                baseUploadListener.onError(msg);
                ToastUtils.showShort(StringUtils.isEmpty(msg) ? "上传失败,请重新发布" : msg);
            }
        });
        uploadImgHelper.doImgUpload(activity);
    }

    @Override
    public void uploadSingle(Bitmap localMedias, BaseUploadImageListener baseUploadListener) {
        // onComplete does nothing here; the result is delivered with the single key in
        // onSingleSucc.
        uploadImgHelper.init(getOssService(), new UploadImgHelper.OnUploadListener() {
            @Override
            public void onSingleSucc(String objectKey, String extra, boolean success) {
                baseUploadListener.onComplete(objectKey);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(String msg) {
                baseUploadListener.onError(msg);
                ToastUtils.showShort(StringUtils.isEmpty(msg) ? "上传失败,请重新发布" : msg);

            }
        });
        uploadImgHelper.doImgUploadSingle(localMedias);
    }
}
