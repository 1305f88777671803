/*
 * Holds one process-wide BaseVoiceUpload: helper is created lazily once, and uploader stays null
 * until init stores it and calls initOssService.
 */
package com.dalnotra.kotlin.utils.voiceupload

class VoiceUploadHelper {

    companion object {

        val helper: VoiceUploadHelper by lazy {
            return@lazy VoiceUploadHelper()
        }
    }

    var uploader: BaseVoiceUpload? = null
        private set

    fun init(uploader: BaseVoiceUpload) {
        this.uploader = uploader
        uploader.initOssService()
    }
}
