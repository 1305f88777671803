/*
 * Upload callbacks: onTaskCreate has an empty default and receives the OSS task, while
 * implementers must handle onError and onComplete.
 */
package com.dalnotra.kotlin.utils.voiceupload

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.PutObjectResult

interface BaseUploadVoiceListener {

    fun onTaskCreate(task: OSSAsyncTask<PutObjectResult>) {}

    fun onError(info: String)

    fun onComplete(uploadVoiceUrl: String)

}
