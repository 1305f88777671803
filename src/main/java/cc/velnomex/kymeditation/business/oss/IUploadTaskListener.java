/*
 * Receives the OSS put task an upload has just started, so callers can keep a handle on it.
 */
package cc.velnomex.kymeditation.business.oss;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

public interface IUploadTaskListener {
    void onTaskCreated(OSSAsyncTask<PutObjectResult> task);
}
