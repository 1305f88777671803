/*
 * Uploads the log file at AgoraLiveManager.LOG_FILE_PATH through VoiceUploadHelper's uploader,
 * naming it after the current call id; nothing is sent when the path is empty or no uploader is
 * set.
 */
package com.velnomex.kyconsult.module.chat.helper

import android.text.TextUtils
import cc.solririo.kymeditation.util.AgoraLiveManager
import com.dalnotra.kotlin.utils.voiceupload.BaseUploadVoiceListener
import com.dalnotra.kotlin.utils.voiceupload.VoiceUploadHelper

/**
 * @Description 上传日志
 *
 */
internal class CallLogUploadTask(private val manager: IVoiceCallManager) {

    suspend fun run() {

        val logFilePath = AgoraLiveManager.LOG_FILE_PATH
        if (!TextUtils.isEmpty(logFilePath)) {
            // The remote name is the call id, a dash, then the path from "agora-" on: call id c1
            // and path /x/agora-1.log give c1-agora-1.log.
            VoiceUploadHelper.helper.uploader?.uploadFile(
                "${manager.mCall?.callId ?: ""}-${
                    logFilePath.substring(
                        logFilePath.indexOf("agora-")
                    )
                }",
                logFilePath,
                object : BaseUploadVoiceListener {
                    // Both results are discarded, so run never waits on this listener.
                    override fun onComplete(uploadVoiceUrl: String) {
                    }

                    override fun onError(info: String) {
                    }
                }
            )
        }

    }


}
