/*
 * Uploads a local file to OSS as raw bytes under a given object key. The public entry point first
 * checks the key and the file. It then reads the file on an RxJava io thread and builds a put
 * request with CRC64 checking, callback parameters and progress logging, which it starts through
 * the OSS client. The started task goes to an optional listener, and read failures go to the
 * completion callback. Bucket, client and callback address are read when each request is built,
 * not when the upload is called.
 */
package cc.velnomex.kymeditation.business.oss;

import android.util.Log;

import cc.velnomex.kymeditation.bean.ImageObject;
import cc.velnomex.kymeditation.utils.FileUtils;
import cc.velnomex.kymeditation.utils.LogUtils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;

public class KyOssFileService {

    public OSS mOss;
    private String mCallbackAddress;
    private String mBucket;

    public KyOssFileService(OSS oss, String bucket) {
        mOss = oss;
        mBucket = bucket;
    }


    public void setBucketName(String bucket) {
        mBucket = bucket;
    }
    public void initOss(OSS oss) {
        mOss = oss;
    }
    public void setCallbackAddress(String callbackAddress) {
        mCallbackAddress = callbackAddress;
    }


    /**
     * Same upload without a task listener.
     */
    public void asyncPutFile(final String picName, String localFile,
                             final OSSCompletedCallback<PutObjectRequest, PutObjectResult> completedCallback ){
        asyncPutFile(picName, localFile, completedCallback,  null );
    }
    public void asyncPutFile(final String picName, final String localFile, final OSSCompletedCallback<PutObjectRequest, PutObjectResult> completedCallback, final IUploadTaskListener listener  ){

        // An empty key only logs a warning and returns without calling the callback; a null key
        // throws NullPointerException here.
        if (picName.equals("")) {
            Log.w("AsyncPutImage", "ObjectNull");
            return;
        }
        final File file = new File(localFile);
        // A missing file is likewise dropped with only a log, and no callback fires.
        if (!file.exists()) {
            Log.w("AsyncPutImage", "FileNotExist");
            Log.w("LocalFile", localFile);
            return;
        }

        // The read runs inside the subscription, so an exception thrown while reading is routed by
        // RxJava to onError below.
        Observable<ImageObject> oservable = Observable.create(emitter -> {
            byte[] buffer = FileUtils.fullyReadFileToBytes(file);
            ImageObject imageObject = new ImageObject();
            imageObject.setBytes(buffer);
            emitter.onNext(imageObject);

        });
        // Both scheduler calls use io threads, so the read, onNext and the listener call all run
        // off the caller's thread.
        oservable.observeOn(Schedulers.io()).subscribeOn(Schedulers.io()).subscribe(new Observer<ImageObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ImageObject imageObject) {
                if (imageObject == null) {
                    return;
                }
                // The listener receives the task only after asyncPutObject has returned it.
                OSSAsyncTask task = onPutImageOss(picName, imageObject, localFile, completedCallback);
                if (listener != null) {
                    listener.onTaskCreated(task);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (completedCallback != null) {
                    // The failure request carries the local path rather than the bytes, and the
                    // read error is wrapped in a ClientException with no service exception.
                    completedCallback.onFailure(new PutObjectRequest(mBucket, picName, localFile),
                            new ClientException(e), null);
                }
            }

            @Override
            public void onComplete() {
            }
        });

    }


    private OSSAsyncTask<PutObjectResult> onPutImageOss(String picName, ImageObject imageObject, final String localFile,
                                                                    OSSCompletedCallback<PutObjectRequest, PutObjectResult> completedCallback) {
        final byte[] buffer = imageObject.getBytes();
        PutObjectRequest put = new PutObjectRequest(mBucket, picName, buffer);

        // Asks the SDK to check the uploaded data with a CRC64 checksum.
        put.setCRC64(OSSRequest.CRC64Config.YES);
        // 可选择设置回调参数
        put.setCallbackParam(new HashMap<String, String>() {
            {
                // The callback URL is added only when one was set; the body uses the OSS ${object}
                // variable, which OSS fills with the object key.
                if (mCallbackAddress != null) {
                    put("callbackUrl", mCallbackAddress);
                }
                put("callbackBody", "filename=${object}");
                put("localPath", localFile);
            }
        });
        put.setProgressCallback((request, currentSize, totalSize) -> {
            Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            // The percent is computed in long arithmetic, so 512 of 2048 bytes logs 25 with no int
            // overflow on large files.
            LogUtils.e("上传进度: "+(int) (currentSize * 100L / totalSize)+"%");
        });

        return mOss.asyncPutObject(put, completedCallback);
    }



}
