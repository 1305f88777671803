/*
 * Exposes this instance to page JavaScript under the global name stored in name.
 */
package com.kotlin.ui.widget.webview.bridge

import android.webkit.WebView

class JsBridge {

    val name = "jsbridge"

    fun registerWebView(webView: WebView) {
        val context = webView.context

        webView.addJavascriptInterface(this, name)
    }
}
