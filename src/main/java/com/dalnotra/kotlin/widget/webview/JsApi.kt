/*
 * Holds methods that a page loaded in a WebView can call through the JavaScript bridge, marked by
 * the JavascriptInterface annotation.
 */
package com.dalnotra.kotlin.widget.webview

import android.content.Context
import android.webkit.JavascriptInterface

class JsApi(private val mContext: Context): Any(){
    /**
     * native 提供给 web 调用
     */
    @JavascriptInterface
    fun webCallTest(){

    }
}
