/*
 * Answers every JavaScript prompt at once with a fixed reply, so the page never shows a prompt
 * dialog.
 */
package com.kotlin.ui.widget.webview

import android.webkit.JsPromptResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

class BaseWebviewChromeClient(
    private val webview: WebView,
    private val webViewClient: WebViewClient,
) : WebChromeClient() {

    //网页中的Prompt对话框事件
    override fun onJsPrompt(
        view: WebView?,
        url: String?,
        message: String?,
        defaultValue: String?,
        result: JsPromptResult?,
    ): Boolean {
        // Calling confirm and then returning true marks the prompt as handled, and the page's
        // prompt() call receives this string.
        result?.confirm("do")
        return true
    }

}
