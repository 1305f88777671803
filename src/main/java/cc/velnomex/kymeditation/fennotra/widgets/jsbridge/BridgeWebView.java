/*
 * Exposes NativeBridge to page scripts under the NATIVE name and injects BRIDGE_JS after every
 * page load, which creates window.WebViewJavascriptBridge. Messages are JSON in both directions.
 * From the page, they arrive through NativeBridge.send and are posted to the main thread. To the
 * page, they go through loadUrl of a javascript: call to _handleMessageFromNative. On each side,
 * callback ids match a reply to the call that asked for it. The page's scrollHeight is converted
 * with the screen density and passed to the listener.
 */
package cc.velnomex.kymeditation.fennotra.widgets.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * A WebView with a two-way bridge to its page. The page sees window.WebViewJavascriptBridge with
 * callHandler(name, data, callback) for the handlers registered here and registerHandler(name,
 * fn) for its own; the app calls those with callHandler. When a page has loaded, its content
 * height in pixels goes to the OnLoadFinishListener.
 */
public class BridgeWebView extends WebView {
    /**
     * The script calls window.KYBridgeNative, so this name and the script have to match.
     */
    private static final String NATIVE = "KYBridgeNative";
    /**
     * The early return keeps an injected bridge and its handlers when the script runs again on the
     * same document. Replies that carry a responseId go to the stored callback, which is then
     * deleted. Other messages go to a named handler, which replies only when a callbackId was
     * sent. The ready event tells the page it can register handlers.
     */
    private static final String BRIDGE_JS = "javascript:(function(){"
            + "if(window.WebViewJavascriptBridge){return;}"
            + "var handlers={},callbacks={},uid=0;"
            + "function send(m){window." + NATIVE + ".send(JSON.stringify(m));}"
            + "window.WebViewJavascriptBridge={"
            + "callHandler:function(n,d,cb){var m={handlerName:n,data:d};"
            + "if(cb){var id='cb_'+(uid++)+'_'+new Date().getTime();callbacks[id]=cb;m.callbackId=id;}send(m);},"
            + "registerHandler:function(n,fn){handlers[n]=fn;},"
            + "_handleMessageFromNative:function(s){var m=JSON.parse(s);"
            + "if(m.responseId){var cb=callbacks[m.responseId];if(cb){cb(m.responseData);delete callbacks[m.responseId];}return;}"
            + "var h=handlers[m.handlerName];if(!h){return;}"
            + "h(m.data,function(r){if(m.callbackId){send({responseId:m.callbackId,responseData:r});}});}};"
            + "document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'));"
            + "})();";

    private final Map<String, BridgeHandler> messageHandlers = new HashMap<>();
    /**
     * An entry is removed when the page replies, so one whose call is never answered stays in the
     * map.
     */
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A counter plus the current time keeps the app's callback ids distinct.
     */
    private long uniqueId = 0;
    private OnLoadFinishListener listener;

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

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new NativeBridge(), NATIVE);
        // Installing a different WebViewClient later would stop both the bridge injection and the
        // height report.
        setWebViewClient(new BridgeWebViewClient());
    }

    public void setListener(OnLoadFinishListener listener) {
        this.listener = listener;
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            // Null handlers are ignored, and registering the same name again replaces the earlier
            // handler.
            messageHandlers.put(handlerName, handler);
        }
    }

    /**
     * Calls the page's handler handlerName with data; its answer goes to callBack, which may be
     * null.
     */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", handlerName);
            message.put("data", data);
            if (callBack != null) {
                String callbackId = "java_cb_" + (++uniqueId) + "_" + System.currentTimeMillis();
                responseCallbacks.put(callbackId, callBack);
                message.put("callbackId", callbackId);
            }
        } catch (JSONException e) {
            return;
        }
        dispatchToPage(message);
    }

    private void dispatchToPage(JSONObject message) {
        // JSONObject.quote turns the JSON into a JavaScript string literal, which the page parses
        // again. The && guard makes the call a no-op until the bridge exists, so messages sent
        // before injection are dropped.
        String script = "javascript:window.WebViewJavascriptBridge&&window.WebViewJavascriptBridge._handleMessageFromNative("
                + JSONObject.quote(message.toString()) + ");";
        // Posting keeps loadUrl on the main thread, whichever thread called.
        mainHandler.post(() -> loadUrl(script));
    }

    /**
     * A message of the page: the answer to an earlier callHandler, or a call of a registered
     * handler, whose answer goes back to the page's callback.
     */
    private void handleMessageFromPage(String json) {
        JSONObject message;
        try {
            message = new JSONObject(json);
        } catch (JSONException e) {
            return;
        }
        // optString with a null fallback returns null for a missing key, so only a message
        // carrying responseId is treated as a reply.
        String responseId = message.optString("responseId", null);
        if (responseId != null) {
            CallBackFunction function = responseCallbacks.remove(responseId);
            if (function != null) {
                function.onCallBack(message.optString("responseData", null));
            }
            return;
        }
        // For an unknown handler name, the page's callback is never answered.
        BridgeHandler handler = messageHandlers.get(message.optString("handlerName"));
        if (handler == null) {
            return;
        }
        String callbackId = message.optString("callbackId", null);
        // The answer function replies only when the page supplied a callbackId. Because
        // dispatchToPage posts to the main thread, it can be called later or from another thread.
        CallBackFunction function = data -> {
            if (callbackId == null) {
                return;
            }
            JSONObject response = new JSONObject();
            try {
                response.put("responseId", callbackId);
                response.put("responseData", data);
            } catch (JSONException e) {
                return;
            }
            dispatchToPage(response);
        };
        handler.handler(getContext(), message.optString("data", ""), function);
    }

    private class NativeBridge {
        @JavascriptInterface
        public void send(String json) {
            // JavascriptInterface methods run on a WebView background thread, so handling moves to
            // the main thread, where the maps are used.
            mainHandler.post(() -> handleMessageFromPage(json));
        }
    }

    private class BridgeWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // A new document has no bridge, so it is injected after each load.
            view.loadUrl(BRIDGE_JS);
            if (listener != null) {
                // The result is a string in CSS pixels, e.g. 1200 at density 2.5 gives 3000 px. A
                // value that cannot be parsed as a number produces no callback.
                view.evaluateJavascript("document.body?document.body.scrollHeight:0", value -> {
                    int height;
                    try {
                        height = (int) (Float.parseFloat(value) * getResources().getDisplayMetrics().density);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    // Checked again because the answer arrives later, and the listener may have
                    // been cleared in the meantime.
                    if (listener != null) {
                        listener.onLoadFinish(height);
                    }
                });
            }
        }
    }

    /**
     * The page has loaded and its content is height pixels high.
     */
    public interface OnLoadFinishListener {
        void onLoadFinish(int height);
    }
}
