/*
 * Uploads local images to OSS and reports each result to an OnUploadListener, either as a queue of
 * paths or as one bitmap. doImgUpload takes the head of mImgList. A path starting with http: or
 * https: is reported at once as already uploaded. Any other path is compressed, its compressed
 * path is mapped back to the original in hashMap, and the compressed file is uploaded. Each
 * success removes the original from mImgList and starts the next upload, and onComplete fires once
 * the list is empty. init must run before any upload, and setImgList before doImgUpload. Paths
 * collected by addDelPic are removed from disk only when delPic is called.
 */
package cc.velnomex.kymeditation.business.helper;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import cc.velnomex.kymeditation.business.oss.KyOssService;
import cc.velnomex.kymeditation.business.oss.OssUploadHelper;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import com.dalnotra.kotlin.utils.JLog;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import com.blankj.utilcode.util.ImageUtils;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.dalnotra.kotlin.utils.SimpleObserver;

import io.reactivex.Observable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;

public class UploadImgHelper {
    /**
     * Pending uploads. Only the head is ever started, and entries leave the list as they finish.
     */
    private final List<String> mImgList = new ArrayList<>();
    private KyOssService kyOssService;
    private OnUploadListener listener;
    /**
     * Static and shared by every instance; it gives the year/month/day folder that starts each
     * single-upload key.
     */
    public static SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
    private final List<String> delPic = new ArrayList<>();
    /**
     * Maps a compressed file path back to its original path, so the upload callback can report and
     * dequeue the original.
     */
    private final HashMap<String,String> hashMap = new HashMap<>();

    private UploadImgHelper() {
    }

    /**
     * Returns a fresh helper on every call, so the queue, listener and delete list belong only to
     * the caller that holds it.
     */
    public static UploadImgHelper getInstance() {
        return new UploadImgHelper();
    }

    public void setImgList(List<String> list) {
        // A null or empty list leaves the current queue untouched rather than clearing it.
        if (CollectionUtil.isEmpty(list)) return;
        mImgList.clear();
        mImgList.addAll(list);
    }

    public void init(KyOssService ossService, OnUploadListener listener) {
        this.kyOssService = ossService;
        this.listener = listener;
    }

    private boolean isNeedUpload(String url) {
        return StringUtils.isEmpty(url) || !(url.startsWith("http:") || url.startsWith("https:"));
    }

    public void doImgUpload(final Activity cxt) {
        // Returns without calling the listener when there is no service or nothing is queued.
        if (kyOssService == null || mImgList.size() <= 0) return;
        final String originFile = mImgList.get(0);
        // The object key is derived from the original path, not from the compressed file.
        final String uploadFileKey = OssUploadHelper.getUploadFileKey(originFile);
        JLog.e("上传图片 uploadFileKey ： " + uploadFileKey);
        if (!isNeedUpload(originFile)) {
            dealUploaded(cxt, originFile);
            return;
        }
        ImageCompressHelper.getInstance()
                .onCompress(originFile)
                .subscribe(new SimpleObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        // This must be stored before the upload starts, since onSuccess looks up
                        // the request's "localPath" parameter here.
                        hashMap.put(s,originFile);
                        ImageCompressHelper.getInstance().printImageExif(s);
                        uploadImage2Oss(cxt, uploadFileKey, s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The queue is not advanced on a compression error, so the failed image
                        // stays at the head.
                        ToastUtils.showShort(""+e.getMessage());
                        if (listener != null) {
                            listener.onError(""+e.getMessage());
                        }
                    }
                });
    }

    private void dealUploaded(final Activity cxt, String file) {
        if (listener != null) {
            // The URL is passed as both object key and file, with isSequenceUpload false.
            listener.onSingleSucc(file, file,false);
            // Removes index 0, which is the path doImgUpload just read. With no listener nothing
            // is removed and the chain stops.
            mImgList.remove(0);
            if (mImgList.size() == 0) {
                listener.onComplete();
            } else {
                // Each pass removes one entry, so a run of consecutive URLs recurses until the
                // list is empty or a local path starts a real upload.
                doImgUpload(cxt);
            }
        }
    }

    private void uploadImage2Oss(final Activity cxt, String key, final String file) {
        kyOssService.asyncPutImage(cxt, key, file, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                LogUtils.e("\nObject: " + request.getObjectKey());
                if (listener != null) {
                    String localPath = request.getCallbackParam().get("localPath");
                    String posObjectKey = request.getObjectKey();
                    // The original path is recovered from the compressed path held in the
                    // request's callback parameter.
                    final String mapFile = hashMap.get(localPath);
                    listener.onSingleSucc(posObjectKey, mapFile,true);
                    // Removes the first entry equal to the original path.
                    mImgList.remove(mapFile);
                    if (mImgList.size() == 0) {
                        listener.onComplete();
                    } else {
                        doImgUpload(cxt);
                    }
                }
                // The compressed file is queued for deletion whether or not a listener is set.
                addDelPic(file);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // 请求异常
                if (clientException != null) {
                    // 本地异常如网络异常等
                    clientException.printStackTrace();
                    clientException.toString();
                    // When both exceptions are present, only the service error reaches onError, so
                    // the listener hears one error.
                    if (listener != null && serviceException == null) {
                        listener.onError(clientException.toString());
                    }
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                    String msg = serviceException.toString();
                    if (listener != null) {
                        listener.onError(msg);
                    }
                }
                // On failure the original path stays at the head, so a later doImgUpload retries
                // it.
                addDelPic(file);
            }
        });
    }

    public void doImgUploadSingle(final String fileLocalPath) {
        if (kyOssService == null || StringUtils.isEmpty(fileLocalPath)) return;
        String exName = null;
        // The extension keeps its dot, e.g. "img/a.jpg" gives ".jpg"; with no dot in the file name
        // it stays null and becomes ".jpg" later.
        int lastIndexOf = fileLocalPath.lastIndexOf(".");
        // A dot only counts after the last slash, so "dir.v2/photo" gives no extension.
        if (lastIndexOf > fileLocalPath.lastIndexOf('/')) {
            exName = fileLocalPath.substring(lastIndexOf);
        }
        // The file is decoded to a bitmap here and uploaded through the bitmap overload, keeping
        // the path for the callback.
        doImgUploadSingle(ImageUtils.getBitmap(fileLocalPath), exName,fileLocalPath);
    }

    public void doImgUploadSingle(Bitmap bitmap) {
        // An upload with no local path still sends .png and an empty path.
        doImgUploadSingle(bitmap, ".png","");
    }

    public void doImgUploadSingle(Bitmap bitmap, String uploadExName,String localPath) {
        final String timePath = simpleDateFormat.format(new Date());
        int imgWitdth = 0,imgHeight = 0;
        // A null bitmap throws here. The exception is caught and both sizes stay 0.
        try {
            imgWitdth = bitmap.getWidth();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            imgHeight = bitmap.getHeight();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(uploadExName)) {
            uploadExName = ".jpg";
        }
        final String uploadFileKey;
        // A 1080x1920 image with ".png" gives "<date>/<userId>/<uuid>---1080x1920.png". If either
        // size is 0, the size part is left out.
        if (imgWitdth == 0 || imgHeight == 0){
            uploadFileKey = timePath + "/" + CUtils.getUserId() + "/" + UUID.randomUUID() + uploadExName;
        }else {
            uploadFileKey = timePath + "/" + CUtils.getUserId() + "/" + UUID.randomUUID()
                    + String.format("---%sx%s",imgWitdth,imgHeight) + uploadExName;
        }
        JLog.e("上传图片 uploadFileKey ： " + uploadFileKey);
        kyOssService.asyncPutImage(uploadFileKey, bitmap, localPath,new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                LogUtils.e("\nObject: " + request.getObjectKey());
                if (listener != null) {
                    String localPath = request.getCallbackParam().get("localPath");
                    String posObjectKey = request.getObjectKey();
                    // Single uploads report the request's localPath with isSequenceUpload false,
                    // then complete at once.
                    listener.onSingleSucc(posObjectKey, localPath,false);
                    listener.onComplete();
                }
                // This localPath is the method parameter, not the one read from the request inside
                // the if block.
                addDelPic(localPath);
                // The bitmap is recycled after either outcome, so callers must not use it once the
                // upload has been started.
                if (bitmap != null) {
                    bitmap.recycle();
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // 请求异常
                if (clientException != null) {
                    // 本地异常如网络异常等
                    clientException.printStackTrace();
                    clientException.toString();
                    if (listener != null && serviceException == null) {
                        listener.onError(clientException.toString());
                    }
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                    String msg = serviceException.toString();
                    if (listener != null) {
                        listener.onError(msg);
                    }
                }
                addDelPic(localPath);
                if (bitmap != null) {
                    bitmap.recycle();
                }
            }
        });
    }

    /**
     * Only paths containing "_kysaveapp" are kept. Other paths are ignored, and duplicates are
     * allowed.
     */
    public void addDelPic(String del) {
        if (TextUtils.isEmpty(del)) return;
        if (del.contains("_kysaveapp")) {
            delPic.add(del);
        }
    }

    public void delPic() {
        if (CollectionUtil.isEmpty(delPic)) return;
        // With no scheduler given, fromIterable emits each path on the calling thread, so deletion
        // finishes before delPic returns.
        Observable.fromIterable(delPic).subscribe(new SimpleObserver<String>() {
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // The list is cleared only after every path was handled. An error leaves it
                // intact.
                delPic.clear();
            }

            @Override
            public void onNext(String s) {
                File file = new File(s);
                if (file.exists()) {
                    file.delete();
                }
            }
        });
    }

    public interface OnUploadListener {
        /**
         * isSequenceUpload is true only for a compressed local file uploaded from the queue.
         */
        void onSingleSucc(String objKey, String file,boolean isSequenceUpload);

        void onComplete();

        void onError(String msg);
    }
}
