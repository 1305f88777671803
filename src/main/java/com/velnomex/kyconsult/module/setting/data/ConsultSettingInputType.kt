/*
 * Defines each text-input dialog for the consult settings: every constant carries the dialog's
 * title, height, hint, length limit and line mode, plus a submit handler that runs with a
 * ConsultSettingInputTypeProvider receiver. A handler reads the typed text from providerInput and
 * extra data from providerIntent, validates it, and calls onInputSubmitSuccess only once the input
 * is accepted. The two common-phrase handlers rebuild the category list from the intent, change
 * it, and upload the whole list before reporting success. The nickname and signature handlers only
 * check the text, the nickname one also through the sensitive-word check.
 */
package com.velnomex.kyconsult.module.setting.data

import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.dalnotra.kotlin.http.net.toList
import com.dalnotra.kotlin.utils.wordsfilter.SensitiveWordsModel
import com.dalnotra.kotlin.utils.wordsfilter.WordsFilterUtil
import com.dalnotra.kotlin.widget.dialog.common.DialogHelper
import com.velnomex.kyconsult.api.HttpEditCommonWordImpl
import com.velnomex.kyconsult.module.terms.data.CommonWordItem
import com.kotlin.net.HttpApi
import com.kotlin.net.NetToast
import com.kotlin.net.callback.NewDomainHttpCallBack
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch

/**
 * 输入对话框输入项类型
 */
enum class ConsultSettingInputType(
    /**
     * 弹窗标题
     */
    val title: String,
    /**
     * 弹窗高度
     */
    val inputHeight: Int,
    /**
     * 输入框提示文字
     */
    val inputHint: String,
    /**
     * 输入最大长度
     */
    val maxInput: Int = -1,
    /**
     * 是否单行
     */
    val singleLine: Boolean = false,
    /**
     * 提交事件回调
     */
    val onSubmit: (ConsultSettingInputTypeProvider.() -> Unit)
) {
    /**
     * Replaces one phrase inside one category, using the category and phrase indexes from the
     * intent; if the list is missing or either index is -1 or out of range, the handler returns
     * with no message.
     */
    EditCommonTerm(
        title = "编辑常用语",
        inputHeight = 205,
        maxInput = 100,
        inputHint = "输入您的服务常用语，帮助您在服务中更快的回应用户。需要特别注意：请勿向用户发送涉及其他平台的联系方式或广告信息，平台一经核实会对此类行为做出严肃处理哦～",
        onSubmit = submit@{
            // The whole category list arrives as a string, so the edit works on a freshly parsed
            // list and the entire list is sent back in the request.
            val data = providerIntent.getStringExtra("termTagData")?.toList(CommonWordItem::class.java)
            val tabInd = providerIntent.getIntExtra("termDataTagEditTabInd", -1)
            val termInd = providerIntent.getIntExtra("termDataTagEditTermInd", -1)
            if (data != null && tabInd >= 0 && tabInd < data.size) {
                val wordItem = data[tabInd]
                if (termInd >= 0 && termInd < wordItem.children.size) {
                    // This equality check must run before the contains check below, or
                    // resubmitting the unchanged text would be reported as a duplicate of itself.
                    if (providerInput == wordItem.children[termInd]) {
                        NetToast.showToast("无改动")
                        return@submit
                    }
                    if (wordItem.children.contains(providerInput)) {
                        DialogHelper.showIosSingleButtonDialog(providerActivity, "保存失败", "该分类下已存在该常用语，请更改后保存", "知道了")
                        return@submit
                    }
                    // Removing and then inserting at the same index keeps the phrase in place,
                    // e.g. editing index 2 of [a, b, c] to d gives [a, b, d].
                    wordItem.children.removeAt(termInd)
                    wordItem.children.add(termInd, providerInput)
                    providerActivity.lifecycleScope.launch {
                        // The callback-based request is wrapped in suspendCoroutine so the
                        // coroutine waits for it; success resumes with Unit and an error resumes
                        // with null.
                        val request: HttpApi = HttpEditCommonWordImpl(data)
                        // 请求出错时提示错误，并以 null 继续
                        val result = suspendCoroutine<Unit?> { continuation ->
                            request.requestNewDomain(object : NewDomainHttpCallBack<Unit>(Unit::class.java, null) {
                                override fun onRequestSuccess(data: Unit) {
                                    continuation.resume(data)
                                }

                                override fun onRequestError(errorCode: Int, errorMsg: String) {
                                    super.onRequestError(errorCode, errorMsg)
                                    continuation.resume(null)
                                }
                            })
                        }
                        // A null result means the error callback ran, so no success toast is shown
                        // and onInputSubmitSuccess is not called.
                        if (result == null) return@launch
                        ToastUtils.showShort("保存成功")
                        onInputSubmitSuccess()
                    }
                }
            }
        }
    ),
    /**
     * Appends a new phrase to the end of the category chosen by termDataTagAddTabInd; a missing
     * list or an invalid index makes the submit do nothing.
     */
    AddCommonTerm(
        title = "添加常用语",
        inputHeight = 205,
        maxInput = 100,
        inputHint = "输入您的服务常用语，帮助您在服务中更快的回应用户。需要特别注意：请勿向用户发送涉及其他平台的联系方式或广告信息，平台一经核实会对此类行为做出严肃处理哦～",
        onSubmit = submit@{
            val data = providerIntent.getStringExtra("termTagData")?.toList(CommonWordItem::class.java)
            val ind = providerIntent.getIntExtra("termDataTagAddTabInd", -1)
            if (data != null && ind >= 0 && ind < data.size) {
                val wordItem = data[ind]
                // Duplicates are found by exact string equality, so text that differs only in
                // spacing counts as a new phrase.
                if (wordItem.children.contains(providerInput)) {
                    DialogHelper.showIosSingleButtonDialog(providerActivity, "保存失败", "该分类下已存在该常用语，请更改后保存", "知道了")
                    return@submit
                }
                // The list is changed before the upload, and the full list, not just the new
                // phrase, is what the request sends.
                wordItem.children.add(providerInput)
                providerActivity.lifecycleScope.launch {
                    val request: HttpApi = HttpEditCommonWordImpl(data)
                    // 请求出错时提示错误，并以 null 继续
                    val result = suspendCoroutine<Unit?> { continuation ->
                        request.requestNewDomain(object : NewDomainHttpCallBack<Unit>(Unit::class.java, null) {
                            override fun onRequestSuccess(data: Unit) {
                                continuation.resume(data)
                            }

                            override fun onRequestError(errorCode: Int, errorMsg: String) {
                                super.onRequestError(errorCode, errorMsg)
                                continuation.resume(null)
                            }
                        })
                    }
                    if (result == null) return@launch
                    ToastUtils.showShort("保存成功")
                    onInputSubmitSuccess()
                }
            }
        }
    ),
    NickName(
        title = "设置昵称",
        inputHeight = ViewGroup.LayoutParams.WRAP_CONTENT,
        inputHint = "请输入昵称",
        maxInput = 10,
        singleLine = true,
        onSubmit = submit@{
            // Length counts String chars, so a one-character name fails and a two-character name
            // such as "小王" passes.
            if (providerInput.length < 2 || providerInput.length > 10) {
                NetToast.showToast("昵称至少2个字符(最多10个)")
                return@submit
            }
            // Symbols, spaces and punctuation are rejected here before the sensitive-word check
            // runs.
            if (!WordsFilterUtil.isLetterDigitOrChinese(providerInput)) {
                NetToast.showToast("昵称只允许汉字、字母、数字")
                return@submit
            }
            // The sensitive-word check answers through a callback; only a true result accepts the
            // nickname, and false shows the warning instead.
            SensitiveWordsModel.checkText(providerInput) {
                if (it) {
                    onInputSubmitSuccess()
                } else {
                    NetToast.showToast("昵称中包含不规范的词")
                }
            }
        }
    ),
    Sign(
        title = "设置签名",
        inputHeight = 157,
        inputHint = "请输入签名...",
        maxInput = 100,
        onSubmit = submit@{
            // The limit matches maxInput of 100; a 101-character signature gets a toast and
            // onInputSubmitSuccess is not called.
            if (providerInput.length > 100) {
                NetToast.showToast("内容超过限定的字数")
                return@submit
            }
            onInputSubmitSuccess()
        }
    )
}
