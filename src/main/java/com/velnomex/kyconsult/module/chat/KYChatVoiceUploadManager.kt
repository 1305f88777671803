/*
 * Uploads chat voice and image files through VoiceUploadHelper and, once a URL comes back, sends
 * the chat message again with that URL. Each upload is an entry in a concurrent queue, and a file
 * path that is already queued is not uploaded a second time. An entry leaves the queue on success,
 * on error, when cancelled by message uuid, or after ten seconds through a timer that ticks once a
 * second. The OSS task handle arrives later through onTaskCreate, so storing it and cancelling it
 * both lock the entry.
 */
package com.velnomex.kyconsult.module.chat

import android.app.Activity
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.dalnotra.kotlin.utils.voiceupload.BaseUploadVoiceListener
import com.dalnotra.kotlin.utils.voiceupload.VoiceUploadHelper
import com.velnomex.kyconsult.common.util.KYConsultMessageSendUtil
import com.velnomex.kyconsult.module.chat.data.ConsultChatBean
import com.kotlin.net.NetToast
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit

/**
 * @Description: 语音管理器
 */
class KYChatVoiceUploadManager private constructor() {
    //用唯一id标记
    private class UploadBean(val chatBean: ConsultChatBean, val filePath: String, var task: OSSAsyncTask<*>? = null, var isCanceled: Boolean = false, val startTime: Long = System.currentTimeMillis())


    companion object {

        /**
         * Upload lifetime in milliseconds: 1000 * 10 = 10000, so an entry started at time t is
         * removed by the first timer tick at or after t + 10000.
         */
        private const val maxUploadTime = 1000 * 10

        @Volatile
        private var manager: KYChatVoiceUploadManager? = null

        /**
         * Creates the manager on the first call; after release() the next call builds a new one
         * with a new timer and an empty queue.
         */
        fun getInstance(): KYChatVoiceUploadManager {
            if (manager == null) {
                manager = KYChatVoiceUploadManager()
            }
            return manager!!
        }

        /**
         * Stops the timer, cancels and removes each queued upload, then drops the instance.
         */
        fun release() {
            manager?.let {
                it.timerDisposable?.let { disposable ->
                    disposable.dispose()
                }
                it.taskQueue.forEach { uploadBean ->
                    it.removeTaskBean(uploadBean)
                }

            }
            manager = null
        }
    }

    // 每秒检查一次，移除已超过 maxUploadTime 的上传任务
    private val timerDisposable: Disposable = Observable.interval(1000, TimeUnit.MILLISECONDS)
            .filter { taskQueue.isNotEmpty() }
            .map { System.currentTimeMillis() }
            .map {
                val expiredTaskList = mutableListOf<UploadBean>()
                for (uploadBean in taskQueue) {
                    if (uploadBean.startTime + maxUploadTime <= it) {
                        expiredTaskList.add(uploadBean)
                        continue
                    }
                    // Entries are appended in start order, so the scan stops at the first entry
                    // that has not expired, since every entry after it started later.
                    break
                }
                expiredTaskList
            }.subscribe { expiredTaskList ->
                expiredTaskList.forEach {
                    removeTaskBean(it)
                }

            }

    /**
     * Holds entries in insertion order, which is also their startTime order; the timer thread and
     * the upload callbacks both read and change it.
     */
    private val taskQueue = ConcurrentLinkedQueue<UploadBean>()

    fun uploadVoice(activity: Activity, chatBean: ConsultChatBean, filePath: String) {
        //是否正在上一次
        taskQueue.firstOrNull { it.filePath == filePath } ?: let {
            // Reached only when no queued entry has the same path; otherwise the call returns
            // without uploading.
            val curUploadBean = UploadBean(chatBean, filePath)
            taskQueue += curUploadBean
            VoiceUploadHelper.helper.uploader?.uploadVoice(filePath, object : BaseUploadVoiceListener {
                override fun onComplete(uploadVoiceUrl: String) {
                    chatBean.voiceUrl = uploadVoiceUrl
                    KYConsultMessageSendUtil.retrySendVoiceMessage(activity, chatBean.roomId, chatBean)
                    removeTaskBean(curUploadBean)
                }

                override fun onError(info: String) {
                    NetToast.showToast("语音上传失败：${info}")
                    removeTaskBean(curUploadBean)
                }

                // If removeTaskBean ran before the task existed, isCanceled is already set and the
                // task is cancelled as soon as it arrives; otherwise it is stored so a later
                // cancel can reach it.
                override fun onTaskCreate(task: OSSAsyncTask<PutObjectResult>) {
                    synchronized(curUploadBean) {
                        if (curUploadBean.isCanceled) {
                            task?.cancel()
                            taskQueue.remove(curUploadBean)
                        } else {
                            curUploadBean.task = task
                        }
                    }
                }

            })
        }


    }

    /**
     * Follows the same flow as uploadVoice, but stores the URL in imagePath, resends an image
     * message and shows no toast on error.
     */
    fun uploadImage(activity: Activity, chatBean: ConsultChatBean, filePath: String) {

        //是否正在上一次
        taskQueue.firstOrNull { it.filePath == filePath } ?: let {
            val curUploadBean = UploadBean(chatBean, filePath)
            taskQueue += curUploadBean
            VoiceUploadHelper.helper.uploader?.uploadImage(filePath, object : BaseUploadVoiceListener {
                override fun onComplete(uploadVoiceUrl: String) {
                    chatBean.imagePath = uploadVoiceUrl
                    KYConsultMessageSendUtil.retrySendImageMessage(activity, chatBean.roomId, chatBean)
                    removeTaskBean(curUploadBean)
                }

                override fun onError(info: String) {
                    removeTaskBean(curUploadBean)
                }

                override fun onTaskCreate(task: OSSAsyncTask<PutObjectResult>) {
                    synchronized(curUploadBean) {
                        if (curUploadBean.isCanceled) {
                            task?.cancel()
                            taskQueue.remove(curUploadBean)
                        } else {
                            curUploadBean.task = task
                        }
                    }
                }

            })
        }
    }

    /**
     * 取消一条语音的上传
     * @param uuid String 留言的唯一id
     */
    fun cancelUpload(uuid: String) {
        // Only the first entry whose message has this uuid is removed.
        taskQueue.firstOrNull { it.chatBean.uuid == uuid }?.let {
            removeTaskBean(it)
        }
    }

    private fun removeTaskBean(uploadBean: UploadBean) {
        // Sets the flag and takes the task under the same lock that onTaskCreate uses, so a task
        // that arrives afterwards sees the flag and cancels itself.
        val task = synchronized(uploadBean) {
            uploadBean.isCanceled = true
            uploadBean.task.also { uploadBean.task = null }
        }
        cancelTask(task)
        taskQueue.remove(uploadBean)
    }

    /**
     * Skips a null task and any task that is already cancelled or completed.
     */
    private fun cancelTask(task: OSSAsyncTask<*>?) {
        if (task != null && !task.isCanceled && !task.isCompleted) {
            task.cancel()
        }
    }

}
