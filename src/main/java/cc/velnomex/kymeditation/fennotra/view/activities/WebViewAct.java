/*
 * Hosts an H5 page in a BridgeWebView and answers the page's bridge calls. initData reads the url,
 * the Referer and the title. initView enables JavaScript and DOM storage, hands the view, the
 * activity and the toolbar to RegisterHandler, and registers every name in BRIDGE_CALLS; loadData
 * then resolves and loads the url. setBarInfo and setCallBack are public entry points, and a
 * callback stored by setCallBack is answered from onActivityResult once a chosen photo is
 * uploaded. onDestroy detaches and destroys the view.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.kymeditation.fennotra.utils.RegisterHandler;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import cc.velnomex.kymeditation.fennotra.widgets.jsbridge.BridgeWebView;
import cc.velnomex.kymeditation.fennotra.widgets.jsbridge.CallBackFunction;
import cc.velnomex.kymeditation.utils.KYStringUtils;

import com.dalnotra.kotlin.commom.Constant;
import com.dalnotra.kotlin.entity.bean.JsBarInfo;
import com.dalnotra.kotlin.utils.imageselector.BaseUploadImageListener;
import com.dalnotra.kotlin.utils.imageselector.ImageSelectorUtils;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

/**
 * @Desc: H5 页面，url 由 intent 的 Params.URL 传入；可带 Params.REFERER_URL 与 "title"
 */
public class WebViewAct extends CBaseAct {

    /**
     * The calls a page makes through the bridge, each answered by RegisterHandler.
     */
    private static final String[] BRIDGE_CALLS = {"closeAudio", "toPractice", "setBarInfo", "showSharePopup",
            "onImgPreview", "agreement", "sendEvent", "enableContainerSlide", "onTrack", "onTrackV2", "getLocalStorage",
            "setLocalStorage", "hideBackBar", "hideStatusHeight", "backKeyDisable", "getAuthToken", "getToken",
            "getSystemInfo", "showReference", "getAppVersion", "popBoxHome", "loadCmp", "pushRouter", "pop", "getPlanData",
            "saveImageToAlbum", "setTitle", "openUrl", "pop_card_image", "popVideo", "FullPIP", "consult_msg_read",
            "consult_mail_success", "show_pay_dialog", "pop_generate_checklist", "logout", "login", "publish_dynamic",
            "pop_share_menu", "setShareStatus", "showShareMenu", "socialOperation", "pop_social_menu", "pushPrincipleVC",
            "getBlindBox", "payMoneyByThirdParty", "pickAndUploadImage", "point_clk", "getUserInfo"};

    /**
     * From Params.URL; when it is null or empty, loadData loads nothing.
     */
    protected String url;
    protected BridgeWebView wv;
    /**
     * Sent as the Referer header only when it is not empty.
     */
    private String referer;
    private String title;
    /**
     * Set by the page's pickAndUploadImage; answered with the uploaded image's url.
     */
    private CallBackFunction callBack;

    @Override
    protected int bindLayout() {
        return R.layout.act_web_view;
    }

    @Override
    protected void initData(Bundle extras) {
        url = getIntent().getStringExtra(Params.URL);
        referer = getIntent().getStringExtra(Params.REFERER_URL);
        title = getIntent().getStringExtra("title");
    }

    @Override
    protected void initView() {
        baseToolbar(title);
        wv = findViewById(R.id.wv);
        WebSettings webSettings = wv.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // RegisterHandler is set up with this view before the loop registers names on it.
        RegisterHandler.getInstance().init(wv, this, mToolbar);
        for (String call : BRIDGE_CALLS) {
            RegisterHandler.getInstance().registerHandler(wv, call);
        }
    }

    @Override
    protected void loadData() {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // A relative page (the plan's "practice?...") lies under the practice pages' host.
        String loadUrl = KYStringUtils.getBannerLinkUrl(this, Uri.parse(url).isRelative() ? Constant.WEB_LOCALHOST + url : url);
        if (!TextUtils.isEmpty(referer)) {
            Map<String, String> headers = new HashMap<>();
            headers.put("Referer", referer);
            wv.loadUrl(loadUrl, headers);
            // Each load is also handed to JSHookAop with the same url and headers.
            JSHookAop.loadUrl(wv, loadUrl, headers);
        } else {
            wv.loadUrl(loadUrl);
            JSHookAop.loadUrl(wv, loadUrl);
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    /**
     * The page sets the bar: the title text and the bar's background colour, each only when given.
     */
    public void setBarInfo(String data) {
        // Null or empty data gives null and returns here; malformed JSON makes fromJson throw.
        JsBarInfo barInfo = new Gson().fromJson(data, JsBarInfo.class);
        if (barInfo == null) {
            return;
        }
        // The toolbar changes run on the UI thread, whichever thread called this method.
        runOnUiThread(() -> {
            if (barInfo.getTitleInfo() != null && barInfo.getTitleInfo().getText() != null) {
                baseToolbar(barInfo.getTitleInfo().getText());
            }
            if (!TextUtils.isEmpty(barInfo.getBackground()) && mToolbar != null) {
                // parseColor takes forms such as #RRGGBB or #AARRGGBB; text it cannot read makes
                // it throw.
                mToolbar.setBackgroundColor(Color.parseColor(barInfo.getBackground()));
            }
        });
    }

    /**
     * Stores the page's callback; a callback stored later replaces it.
     */
    public void setCallBack(CallBackFunction callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Nothing happens unless the result is OK, data is present and a page callback is waiting.
        if (resultCode != RESULT_OK || data == null || callBack == null) {
            return;
        }
        if (requestCode == ImageSelectorUtils.getInstance().getHelper().RC_CHOOSE_PHOTO) {
            List<String> paths = ImageSelectorUtils.getInstance().getHelper().obtainPathResultBase(data);
            if (paths == null || paths.isEmpty()) {
                return;
            }
            // All chosen paths are uploaded, but the page gets only the first returned url; an
            // upload error sends the page nothing.
            ImageSelectorUtils.getInstance().getUpload().uploadImage(paths, this, new BaseUploadImageListener() {
                @Override
                public void onComplete(List<String> uploadedImageUrl) {
                    // callBack is read when the upload ends, so a callback set in the meantime
                    // receives the answer.
                    if (callBack != null && uploadedImageUrl != null && !uploadedImageUrl.isEmpty()) {
                        callBack.onCallBack(uploadedImageUrl.get(0));
                    }
                }

                @Override
                public void onError(String message) {
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // The view is taken off its parent before destroy and then nulled, so a second pass skips
        // it.
        if (wv != null) {
            ((ViewGroup) wv.getParent()).removeView(wv);
            wv.destroy();
            wv = null;
        }
        super.onDestroy();
    }
}
