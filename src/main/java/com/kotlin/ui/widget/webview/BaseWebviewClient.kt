/*
 * A WebViewClient with no overrides, so the WebView keeps its default page-loading behaviour.
 */
package com.kotlin.ui.widget.webview

import android.webkit.WebViewClient

class BaseWebviewClient : WebViewClient()
