/*
 * A WebView with a transparent background and no scroll bars that shows an HTML page built by
 * putting the content into a template just before the template's last closing body tag. The
 * two-argument loadUrl is an overload and does not load a URL.
 */
package com.dalnotra.kotlin.widget.webview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 显示富文本的 WebView：把内容放进 html 模板的 body 里显示
 */
public class RichHtmlWeb extends WebView {

    public RichHtmlWeb(Context context) {
        super(context);
        init();
    }

    public RichHtmlWeb(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RichHtmlWeb(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setBackgroundColor(Color.TRANSPARENT);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
    }

    /**
     * @param html    模板，为空时只显示内容
     * @param content 放进模板 body 末尾的内容
     */
    public void loadUrl(String html, String content) {
        String text = content == null ? "" : content;
        String page;
        if (TextUtils.isEmpty(html)) {
            page = text;
        } else if (html.contains("</body>")) {
            int index = html.lastIndexOf("</body>");
            // lastIndexOf picks the final closing tag: "<body><p>x</p></body>" with "y" gives
            // "<body><p>x</p>y</body>".
            page = html.substring(0, index) + text + html.substring(index);
        } else {
            page = html + text;
        }
        // No base URL is given, so the page's relative links and image paths have nothing to
        // resolve against.
        loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
    }
}
