/*
 * A WebView with JavaScript turned on; each of the three constructors calls init() right after the
 * WebView constructor.
 */
package com.dalnotra.kotlin.widget.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 供 H5 页面使用的 WebView，开启 JavaScript
 */
public class BridgeWebView extends WebView {

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        // No other WebView setting is changed here.
        getSettings().setJavaScriptEnabled(true);
    }
}
