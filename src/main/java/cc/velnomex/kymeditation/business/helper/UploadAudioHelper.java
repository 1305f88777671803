/*
 * Uploads a local file to OSS storage through a KyOssFileService and reports the outcome to one
 * OnUploadListener. A caller gets a fresh helper from getInstance, calls init with the service and
 * listener, then starts an upload. With no service set or an empty path, nothing happens and the
 * listener hears nothing. doImgUploadSingle and doImgUpload build a dated, per-user random key
 * from the file's extension, and doImgUploadSingle also deletes the local file after success;
 * doFileUpload takes the key from the caller. On success the SDK's completion callback calls
 * onSingleSucc then onComplete, and on failure it calls onError.
 */
package cc.velnomex.kymeditation.business.helper;

import android.text.TextUtils;
import android.util.Log;

import cc.velnomex.kymeditation.business.oss.IUploadTaskListener;
import cc.velnomex.kymeditation.business.oss.KyOssFileService;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import com.dalnotra.kotlin.utils.JLog;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;

public class UploadAudioHelper {

    /**
     * Shared by every instance. The yyyy/MM/dd pattern turns the upload date into three folder
     * levels at the start of each key.
     */
    public static SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");

    /**
     * Set by init; each upload method does nothing while it is null.
     */
    public KyOssFileService mOss;
    /**
     * One listener per helper, shared by all uploads started from it, so results of parallel
     * uploads arrive at the same object.
     */
    private OnUploadListener listener;

    private UploadAudioHelper() {

    }

    /**
     * Returns a new helper on each call rather than a shared one, so init must be run on the same
     * object that does the upload.
     */
    public static UploadAudioHelper getInstance() {
        return new UploadAudioHelper();
    }

    public interface OnUploadListener {

        /**
         * url receives the uploaded object's key rather than a full address, and every call in
         * this class passes isVideo as false.
         */
        void onSingleSucc(String url, String localPath, boolean isVideo);

        void onComplete();

        void onError(String message);

    }

    /**
     * Must come before any upload. Calling it again replaces the service, and it also replaces the
     * listener for uploads whose callbacks have not yet run, since the callbacks read the field
     * when they fire.
     */
    public void init(KyOssFileService oss, OnUploadListener listener) {
        this.mOss = oss;
        this.listener = listener;
    }

    /**
     * 上传图片
     */
    public void doImgUploadSingle(final String path) {
        // Passes no task listener to the service.
        doImgUploadSingle(path,null);
    }

    public void doImgUploadSingle(final String path,IUploadTaskListener iUploadTaskListener) {
        if (mOss != null) {
            if (!StringUtils.isEmpty(path)) {
                // The date is taken when the upload starts, so uploads made on different days land
                // in different folders.
                String dateDir = simpleDateFormat.format(new Date());
                String type = null;
                int index = path.lastIndexOf(".");
                // The dot counts only when it lies after the last slash, so a dot in a folder name
                // is ignored. For "/data/a.b/rec", the dot at index 7 comes before the slash at 9,
                // no extension is found, and the key ends in ".amr".
                if (index > path.lastIndexOf('/'))
                    type = path.substring(index);
                // The key has the form <yyyy/MM/dd>/<userId>/<random UUID><extension>. The
                // extension is the file name from its last dot, dot included. A file name with no
                // dot gets ".amr", so "rec" becomes "<uuid>.amr".
                String uploadFileKey = dateDir + "/" + CUtils.getUserId() + "/" + UUID.randomUUID() + (TextUtils.isEmpty(type) ? ".amr" : type);
                JLog.e("上传文件 uploadFileKey ： " + uploadFileKey);
                // The task listener is handed to asyncPutFile unchanged; this class never calls it
                // itself.
                mOss.asyncPutFile(uploadFileKey, path, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {

                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        JLog.e(request.getObjectKey());
                        if (listener != null) {
                            // localPath comes from the request's callback parameters under the key
                            // "localPath", not from the path argument.
                            Map<String, String> params = request.getCallbackParam();
                            String localPath = params.get("localPath");
                            String url = request.getObjectKey();
                            listener.onSingleSucc(url, localPath, false);
                            listener.onComplete();
                            // The local file is deleted only after a successful upload and only
                            // when a listener is set, because the call sits inside the listener
                            // check; a failed upload keeps the file.
                            addDelPic(path);
                        }
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        // Client errors are printed and, like service errors, reported to the
                        // listener through onError.
                        if (clientException != null) {
                            clientException.printStackTrace();
                            String clientMessage = clientException.toString();
                            if (listener != null)
                                listener.onError(clientMessage);
                        }
                        // When both exceptions are present, the listener gets onError twice, with
                        // the client message first.
                        if (serviceException != null) {
                            Log.e("ErrorCode", serviceException.getErrorCode());
                            Log.e("RequestId", serviceException.getRequestId());
                            Log.e("HostId", serviceException.getHostId());
                            Log.e("RawMessage", serviceException.getRawMessage());
                            String serviceMessage = serviceException.toString();
                            if (listener != null)
                                listener.onError(serviceMessage);
                        }
                    }
                }, iUploadTaskListener);
            }
        }
    }


    /**
     * 上传图片
     */
    public void doImgUpload(final String path, IUploadTaskListener uploadTaskListener) {
        // Same key rule and callbacks as doImgUploadSingle, but the local file is kept after the
        // upload.
        if (mOss != null) {
            if (!StringUtils.isEmpty(path)) {
                String dateDir = simpleDateFormat.format(new Date());
                String type = null;
                int index = path.lastIndexOf(".");
                if (index > path.lastIndexOf('/'))
                    type = path.substring(index);
                String uploadFileKey = dateDir + "/" + CUtils.getUserId() + "/" + UUID.randomUUID() + (TextUtils.isEmpty(type) ? ".amr" : type);
                JLog.e("上传文件 uploadFileKey ： " + uploadFileKey);
                mOss.asyncPutFile(uploadFileKey, path, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {

                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        JLog.e(request.getObjectKey());
                        if (listener != null) {
                            Map<String, String> params = request.getCallbackParam();
                            String localPath = params.get("localPath");
                            String url = request.getObjectKey();
                            listener.onSingleSucc(url, localPath, false);
                            listener.onComplete();
                        }
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        if (clientException != null) {
                            clientException.printStackTrace();
                            String clientMessage = clientException.toString();
                            if (listener != null)
                                listener.onError(clientMessage);
                        }
                        if (serviceException != null) {
                            Log.e("ErrorCode", serviceException.getErrorCode());
                            Log.e("RequestId", serviceException.getRequestId());
                            Log.e("HostId", serviceException.getHostId());
                            Log.e("RawMessage", serviceException.getRawMessage());
                            String serviceMessage = serviceException.toString();
                            if (listener != null)
                                listener.onError(serviceMessage);
                        }
                    }
                }, uploadTaskListener);
            }
        }
    }


    /**
     * @param fileKey  上传key
     * @param filePath 文件路径
     */
    public void doFileUpload(String fileKey, final String filePath, IUploadTaskListener uploadTaskListener) {
        // The caller's fileKey is used as given, with no date, user or extension added, and the
        // local file is kept.
        if (mOss != null) {
            if (!StringUtils.isEmpty(filePath)) {
                mOss.asyncPutFile(fileKey, filePath, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {

                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        JLog.e(request.getObjectKey());
                        if (listener != null) {
                            Map<String, String> params = request.getCallbackParam();
                            String localPath = params.get("localPath");
                            String url = request.getObjectKey();
                            listener.onSingleSucc(url, localPath, false);
                            listener.onComplete();
                        }
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        if (clientException != null) {
                            clientException.printStackTrace();
                            String clientMessage = clientException.toString();
                            if (listener != null)
                                listener.onError(clientMessage);
                        }
                        if (serviceException != null) {
                            Log.e("ErrorCode", serviceException.getErrorCode());
                            Log.e("RequestId", serviceException.getRequestId());
                            Log.e("HostId", serviceException.getHostId());
                            Log.e("RawMessage", serviceException.getRawMessage());
                            String serviceMessage = serviceException.toString();
                            if (listener != null)
                                listener.onError(serviceMessage);
                        }
                    }
                }, uploadTaskListener);
            }
        }
    }


    //删除图片
    private void addDelPic(String path) {
        // Deletes the uploaded local file when it is still present; a file that is already gone is
        // skipped.
        File file = new File(path);
        if (file.exists())
            file.delete();
    }

}
