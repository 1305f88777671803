/*
 * Uploads images to OSS. Keys ending in .gif are read and sent as raw bytes, while other files are
 * decoded to a Bitmap and re-encoded as JPEG at quality 100. Each path prepares its bytes on an
 * RxJava io thread and then passes them to one shared request builder, which adds CRC64 checking,
 * callback parameters and progress logging before calling the OSS client. Bucket, client and
 * callback address are read when each request is built.
 */
package cc.velnomex.kymeditation.business.oss;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import cc.velnomex.kymeditation.bean.ImageObject;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.utils.FileUtils;
import cc.velnomex.kymeditation.utils.LogUtils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.kotlin.net.NetToast;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashMap;

public class KyOssService {

    public OSS mOss;
    private String mCallbackAddress;
    private String mBucket;

    public KyOssService(OSS oss, String bucket) {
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
     * Checks the key and the file, then picks the path by the key's suffix; the check is
     * case-sensitive, so a key ending in .GIF takes the bitmap path.
     */
    public void asyncPutImage(Activity activity, String picName, String localFile,
                              final OSSCompletedCallback<PutObjectRequest, PutObjectResult> completedCallback) {

        // Empty keys and missing files are dropped with only a log, and the callback is not
        // called.
        if (picName.equals("")) {
            Log.w("AsyncPutImage", "ObjectNull");
            return;
        }
        if (!new File(localFile).exists()) {
            Log.w("AsyncPutImage", "FileNotExist");
            Log.w("LocalFile", localFile);
            return;
        }

        // GIF bytes are sent unchanged, because decoding to a Bitmap and compressing to JPEG would
        // keep only a single still frame.
        if (picName.endsWith(".gif")) {
            asyncPutFile( picName, localFile, completedCallback);

        }else {

            // The upload starts only when the loader delivers a bitmap; a null bitmap is rejected
            // by the overload below.
            ImageLoader.getBitmap(activity, localFile, -1, new ImageLoader.LoadImageCallBack() {
                @Override
                public void onBitmap(Bitmap bitmap) {
                    asyncPutImage(picName, bitmap, localFile, completedCallback);
                }
            });
        }

    }


    private void asyncPutFile(String picName, String localFile,
                              final OSSCompletedCallback<PutObjectRequest, PutObjectResult> completedCallback ){
        Observable oservable = Observable.create(emitter -> {
            byte[] buffer = FileUtils.fullyReadFileToBytes(new File(localFile));

            // A null or zero-length read is turned into an error instead of uploading an empty
            // object.
            if (buffer!= null && buffer.length > 0) {
                emitter.onNext(buffer);
            }else {
                emitter.onError(new Throwable());
            }

        });
        oservable.observeOn(Schedulers.io()).subscribeOn(Schedulers.io()).subscribe(new Observer<byte []>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(byte [] bytes) {
                if (bytes == null) {
                    return;
                }
                onPutImageOss(picName, bytes, localFile, completedCallback);
            }

            @Override
            public void onError(Throwable e) {
                // On this path a failure only shows a toast; completedCallback is not told, unlike
                // on the bitmap path.
                NetToast.Companion.showToast( "上传失败");
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Public overload that uploads an already decoded bitmap; picName is the object key, and
     * localFile only travels in the callback parameters and the failure request.
     */
    public void asyncPutImage(String picName, Bitmap bitmap, final String localFile,
                              final OSSCompletedCallback<PutObjectRequest, PutObjectResult> completedCallback) {

        if (TextUtils.isEmpty(picName) ||bitmap == null) {
            Log.w("AsyncPutImage", "ObjectNull");
            return;
        }

        Observable<ImageObject> oservable = Observable.create(emitter -> {
            ByteArrayOutputStream bout = new ByteArrayOutputStream();
            // Re-encodes to JPEG whatever the source format was, so a PNG's transparency is not
            // kept.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bout);
            byte[] buffer = bout.toByteArray();
            ImageObject imageObject = new ImageObject();
            imageObject.setBytes(buffer);
            emitter.onNext(imageObject);

        });
        oservable.observeOn(Schedulers.io()).subscribeOn(Schedulers.io()).subscribe(new Observer<ImageObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ImageObject imageObject) {
                if (imageObject == null) {
                    return;
                }
                onPutImageOss(picName, imageObject.getBytes(), localFile, completedCallback);
            }

            @Override
            public void onError(Throwable e) {
                // Compression errors reach the callback as a ClientException, with a request
                // holding the local path.
                if (completedCallback != null) {
                    completedCallback.onFailure(new PutObjectRequest(mBucket, picName, localFile),
                            new ClientException(e), null);
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }


    /**
     * Shared by both paths; unlike KyOssFileService it does not return the started task, so
     * callers here have no handle on it.
     */
    private void onPutImageOss(String picName, byte [] buffer, final String localFile,
                               OSSCompletedCallback<PutObjectRequest, PutObjectResult> completedCallback) {
        PutObjectRequest put = new PutObjectRequest(mBucket, picName, buffer);

        put.setCRC64(OSSRequest.CRC64Config.YES);
        // 可选择设置回调参数
        put.setCallbackParam(new HashMap<String, String>() {
            {
                // callbackUrl is included only when an address was set; ${object} in the body is
                // an OSS variable replaced by the object key.
                if (mCallbackAddress != null) {
                    put("callbackUrl", mCallbackAddress);
                }
                put("callbackBody", "filename=${object}");
                put("localPath", localFile);
            }
        });
        put.setProgressCallback((request, currentSize, totalSize) -> {
            Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
                // Long arithmetic gives an integer percent, for example 300 of 1200 bytes logs 25.
                LogUtils.e("上传进度: "+(int) (currentSize * 100L / totalSize)+"%");
        });

        mOss.asyncPutObject(put, completedCallback);
    }



}
