/*
 * Runs sensitive-word work on one coroutine scope: checkText asks the server whether a text
 * passes, and replace masks words through WordsFilterUtil. Two download methods keep the local
 * word files current. Each one asks its API for file info and compares it with a value saved in
 * SPUtils. It downloads only when that value changed, saves the new value after success, and then
 * calls initData on the matching filter util.
 */
package com.dalnotra.kotlin.utils.wordsfilter

import com.dalnotra.kotlin.http.net.toData
import com.dalnotra.kotlin.user.UserUtils
import com.dalnotra.kotlin.utils.SPUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlin.jvm.JvmStatic

/**
 *
 *
 *  敏感词过滤（服务端接口）
 *
 */
object SensitiveWordsModel {

    /**
     * MainScope runs on the main dispatcher, so every callback here is invoked on the main thread.
     */
    private val scope by lazy { MainScope() }

    /**
     * true：通过，false：未通过
     */
    @JvmStatic
    fun checkText(text: String, callback: (Boolean) -> Unit) {
        scope.launch {
            val response = CheckTextApi(text).doRequest(showLoading = false)
            if (response.isSuccess()) {
                val data = response.result.toData(Map::class.java)
                // "pass" is the boolean the server answers (as NickNameResult reads it); a missing one
                // counts as not passed.
                val pass = data["pass"] as? Boolean ?: false
                callback.invoke(pass)
            } else {
                // A failed request counts as passed, so the text is let through.
                callback.invoke(true)
            }
        }
    }


    fun replace(text: String, callback: (String) -> Unit) {
        scope.launch {
            callback.invoke(replaceText(text))
        }
    }

    /**
     * Suspends while WordsFilterUtil replaces the words; replace wraps this for callers that need
     * a callback.
     */
    suspend fun replaceText(text: String): String =
        WordsFilterUtil.getInstance().replace(text)

    fun downFile() {
        if (UserUtils.isLogin()) {
            scope.launch {
                val response = SensitiveWordsApi().doRequest(showLoading = false)
                if (response.isSuccess()) {
                    val data = response.result.toData(Map::class.java)
                    val url = data["url"] as? String ?: ""
                    val version = data["version"] as? Double ?: 0.0
                    // The stored version is compared with the server's, truncated to Int. For
                    // example, stored 3 against 4.0 downloads, while a missing version (0.0) never
                    // does.
                    if (SPUtils.getInt(SENSITIVEWORDSVERSION, 0) < version.toInt()) {
                        SensitiveWordsApi().downFile(url) {
                            // -1 marks a failed download. initData(true) is then called, as for a
                            // logged-out user, and the stored version stays old so the next call
                            // retries.
                            if (it == -1) {
                                WordsFilterUtil.getInstance().initData(true)
                            } else {
                                SPUtils.putInt(SENSITIVEWORDSVERSION, version.toInt())
                                WordsFilterUtil.getInstance().initData(false)
                            }
                        }
                    } else {
                        WordsFilterUtil.getInstance().initData(false)
                    }
                }
            }
        } else {
            WordsFilterUtil.getInstance().initData(true)
        }
    }


    fun downConsultChatFile() {
        if (UserUtils.isLogin()) {
            scope.launch {
                val response = ConsultSensitiveWordsApi().doRequest(showLoading = false)
                if (response.isSuccess()) {
                    val data = response.result.toData(Map::class.java)
                    val url = data["file"] as? String ?: ""
                    val spFile = SPUtils.getString(SENSITIVEWORD_CONSULT, "")
                    // The saved URL serves as the version: any difference triggers a download, and
                    // it is saved only after success.
                    if (spFile != url) {
                        SensitiveWordsApi().downConsultFile(url) {
                            if (it == -1) {
                                ConsultWordsFilterUtil.getInstance().initData(true)
                            } else {
                                SPUtils.putString(SENSITIVEWORD_CONSULT, url)
                                ConsultWordsFilterUtil.getInstance().initData(false)
                            }
                        }
                    } else {
                        ConsultWordsFilterUtil.getInstance().initData(false)
                    }
                }
            }
        } else {
            ConsultWordsFilterUtil.getInstance().initData(true)
        }
    }

    private const val SENSITIVEWORDSVERSION = "sensitive_words_version"
    private const val SENSITIVEWORD_CONSULT = "sensitive_words_consult"
}
