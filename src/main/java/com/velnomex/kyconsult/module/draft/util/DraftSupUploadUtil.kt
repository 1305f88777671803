package com.velnomex.kyconsult.module.draft.util

import com.dalnotra.kotlin.websocket.util.GsonUtil
import com.velnomex.kyconsult.common.util.KYConsultDBUtil
import com.velnomex.kyconsult.module.letter.api.HttpConsultSaveDraftImpl
import com.velnomex.kyconsult.module.letter.data.LocalDraftData
import com.kotlin.net.callback.HttpCallBack

/**
 * DESC：草稿补充上传到服务端草稿库
 */
object DraftSupUploadUtil {

    @Volatile
    private var onChecking = false

    /**
     * Drafts are uploaded one at a time; the next request starts only after the previous one
     * succeeded.
     */
    fun checkAndUpload() {
        // Skips the call while a pass is running; the flag is cleared once every draft has been
        // handled or a save fails.
        if (onChecking) return
        onChecking = true
        // Keep only drafts that parse and have both a doctor id and some content
        KYConsultDBUtil.getAllUserLetterDraft().mapNotNull {
            var draftData: LocalDraftData? = null
            try {
                val parsed = GsonUtil.gson.fromJson(it.text, LocalDraftData::class.java)
                // -1 marks a draft with no doctor id, which is then dropped.
                val doctorId = parsed.doctorInfo?.id?.toInt() ?: -1
                val content = parsed.inputContent ?: ""
                if (doctorId != -1 && content.isNotEmpty()) {
                    draftData = parsed
                }
            } catch (ignore: Exception) {
            }
            draftData
        }.run {
            upload(this.iterator())
        }
    }

    private fun upload(iterator: Iterator<LocalDraftData>) {
        if (!iterator.hasNext()) {
            // End of the list, so a later call may start a new pass.
            onChecking = false
            return
        }
        val draftData = iterator.next()
        draftData.doctorInfo?.run {
            HttpConsultSaveDraftImpl(this.id.toInt(), draftData.inputContent ?: "", "0")
                .request(object : HttpCallBack() {
                    override fun onRequestSuccess(json: String?) {
                        // The local copy is deleted only after the server accepted it, so an
                        // upload that does not succeed keeps it.
                        KYConsultDBUtil.deleteUserLetterDraft(this@run.id)
                        upload(iterator)
                    }

                    override fun onRequestError(errorCode: Int, errorMsg: String) {
                        super.onRequestError(errorCode, errorMsg)
                        // A failed save ends the pass and keeps the draft, so a later call may
                        // start a new pass.
                        onChecking = false
                    }

                    override fun onRequestFail(t: Throwable?) {
                        super.onRequestFail(t)
                        onChecking = false
                    }
                })
        }
    }


}
