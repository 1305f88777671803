/*
 * Contract for OSS uploads of voice, image or arbitrary files, each reporting through a
 * BaseUploadVoiceListener; VoiceUploadHelper.init calls initOssService.
 */
package com.dalnotra.kotlin.utils.voiceupload

abstract class BaseVoiceUpload {


    /**
     * 上传语音文件
     */
    abstract fun uploadVoice(voicePath: String, listener: BaseUploadVoiceListener)

    //上传图片文件
    abstract fun uploadImage(voicePath: String, listener: BaseUploadVoiceListener)

    abstract fun uploadFile(
        ossKey: String, filePath: String, listener: BaseUploadVoiceListener
    )

    /**
     * 初始化 oss
     */
    abstract fun initOssService()

}
