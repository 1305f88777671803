/*
 * Uploads one local log file to OSS through KyOssFileService and reports the result to an
 * OnUploadListener. The object key groups files by user id and a minute timestamp. init must run
 * first, or doImgUploadSingle returns without doing anything. After a failure the local file is
 * always deleted. After a success it is deleted only when a listener is set.
 */
package cc.velnomex.kymeditation.business.helper;

import android.text.TextUtils;
import android.util.Log;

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
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;

public class UploadLogHelper {
    public KyOssFileService mOss;
    private OnUploadListener listener;
    /**
     * Gives a minute-level folder with underscores in place of slashes, unlike the image helper's
     * daily folders.
     */
    public static SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm");

    private UploadLogHelper() {
    }

    public static UploadLogHelper getInstance() {
        return new UploadLogHelper();
    }

    public void init(KyOssFileService oss, OnUploadListener listener) {
        this.mOss = oss;
        this.listener = listener;
    }

    public void doImgUploadSingle(final String fileLocalPath) {
        if (mOss == null || StringUtils.isEmpty(fileLocalPath)) return;
        final String timePath = simpleDateFormat.format(new Date());

        String exName = null;
        // A dot only counts after the last slash. With no extension, ".log" is used.
        int lastIndexOf = fileLocalPath.lastIndexOf(".");
        if (lastIndexOf > fileLocalPath.lastIndexOf('/')) {
            exName = fileLocalPath.substring(lastIndexOf);
        }
        final String uploadFileKey;
        // Shape: "agoraglog/<userId>/release/<timestamp>/<uuid>.txt" for a ".txt" file.
        uploadFileKey = "agoraglog/" + CUtils.getUserId() + "/" + "release" + "/" + timePath + "/" + UUID.randomUUID()
                + (TextUtils.isEmpty(exName) ? ".log" : exName);
        JLog.e("上传文件 uploadFileKey ： " + uploadFileKey);
        mOss.asyncPutFile(uploadFileKey, fileLocalPath, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                JLog.e(request.getObjectKey());
                if (listener != null) {
                    String localPath = request.getCallbackParam().get("localPath");
                    String posObjectKey = request.getObjectKey();
                    listener.onSingleSucc(posObjectKey, localPath, false);
                    listener.onComplete();
                    // The file is deleted here only inside the listener check.
                    addDelPic(fileLocalPath);
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // 请求异常
                if (clientException != null) {
                    // 本地异常如网络异常等
                    clientException.printStackTrace();
                    // Both error branches can fire, so one failure may give the listener two
                    // onError calls.
                    if (listener != null) {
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
                addDelPic(fileLocalPath);
            }
        });
    }

    /**
     * Deletes whatever file the path names, whatever its name or type.
     */
    private void addDelPic(String fileLocalPath) {
        File pic = new File(fileLocalPath);
        if (pic.exists()) {
            pic.delete();
        }
    }

    public interface OnUploadListener {
        void onSingleSucc(String objKey, String file, boolean isSequenceUpload);

        void onComplete();

        void onError(String msg);
    }
}
