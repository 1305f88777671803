/*
 * Exposes Java methods to the page's JavaScript: each @JavascriptInterface method takes the page's
 * argument, usually JSON, and forwards it to the BaseWebView.Back callback, posts an EventBus
 * event, uses H5 preferences, or returns data. Bridge calls arrive on a WebView background thread,
 * so UI work is posted to the main looper. The auth token is returned only while pageUrl passes
 * CUtils.isAppUrl. onLink2 and onExposure look up stored ad data by id to log banner click and
 * exposure analytics.
 */
package cc.velnomex.kymeditation.fennotra.utils.webview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import cc.velnomex.kymeditation.base.BaseWebView;
import cc.velnomex.kymeditation.bean.users.PubUser;
import cc.velnomex.kymeditation.fennotra.model.bean.ToH5UserInfoBean;
import cc.velnomex.kymeditation.fennotra.utils.AntiShake;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import com.dalnotra.kotlin.utils.JLog;
import cc.velnomex.kymeditation.fennotra.utils.SPreferencesH5Utils;
import cc.velnomex.kymeditation.fennotra.widgets.CStrHintDialog;
import cc.velnomex.kymeditation.rxs.observers.MyObserver;

import com.dalnotra.kotlin.commom.eventbus.Event;
import com.dalnotra.kotlin.dao.DbUtils;
import com.dalnotra.kotlin.entity.bean.ad.ADBean;
import com.dalnotra.kotlin.entity.bean.ad.AdInfoBean;
import com.dalnotra.kotlin.utils.CollectionUtil;
import com.dalnotra.kotlin.utils.GsonUtils;
import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.utils.record.RecordUtils;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class JSBridge {
    private final boolean enabled = true;
    private final BaseWebView.Back back;
    private final Context act;
    /**
     * Counter advanced by onLink2's filter once per ad item tested; starting at -1 makes the first
     * tested item 0.
     */
    private int pos = -1;
    /**
     * Volatile because setPageUrl and the bridge methods that read it may run on different
     * threads.
     */
    private volatile String pageUrl;

    /**
     * back may be null, and every forwarding hook checks it before use; the AntiShake made here
     * throttles onExposure.
     */
    public JSBridge(BaseWebView.Back back, Context act) {
        this.back = back;
        this.act = act;
        shake = new AntiShake();
    }

    /**
     * Created lazily on the main thread by showReference and then reused.
     */
    private CStrHintDialog cHintDialog;//展示参考资料

    /**
     * optString gives an empty string and optBoolean false for missing keys; malformed JSON is
     * only printed, and nothing is forwarded.
     */
    @JavascriptInterface
    public void setShareStatus(String json) {
        try {
            JSONObject object = new JSONObject(json);
            onSetShareMenu(object.optString("title"), object.optString("desc")
                    , object.optString("thumb"), object.optString("url")
                    , object.optBoolean("isShow"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void showShareMenu(String json) {

        try {
            JSONObject object = new JSONObject(json);

            onShowShareMenu(object.optString("title"), object.optString("desc"),
                    object.optString("thumb"), object.optString("url"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The value reaches onNotifyLogin, which is empty here, so nothing happens unless a subclass
     * overrides it.
     */
    @JavascriptInterface
    public void needLogin(String value) {
        onNotifyLogin(value);
    }

    @JavascriptInterface
    public void androidReturnKey() {
    }

    /**
     * optDouble yields NaN for a missing or non-numeric height, and that NaN is forwarded as is.
     */
    @JavascriptInterface
    public void loadCmp(String json) {
        try {
            JSONObject object = new JSONObject(json);

            onLoadComplete(object.optDouble("coverHeight")
                    , object.optDouble("docHeight"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Overridable hooks behind the bridge methods; by default each one forwards to back only when
     * back is non-null.
     */
    protected void onSetShareMenu(String title, String desc, String thumb, String url, boolean isShow) {
        if (back != null)
            back.onSetShareMenu(title, desc, thumb, url, isShow);
    }

    protected void onShowShareMenu(String title, String desc, String thumb, String url) {
        if (back != null)
            back.onShowShareMenu(title, desc, thumb, url);
    }

    /**
     * This is the same back.onComplete that MWebChromeClient calls with 0, 0 once progress reaches
     * 100.
     */
    protected void onLoadComplete(double coverHeight, double docHeight) {
        if (back != null)
            back.onComplete(coverHeight, docHeight);
    }

    protected void onNotifyLogin(String value) {
    }

    /**
     * The page now in the web view, set by its client as each page starts; the token goes only to
     * the app's own pages.
     */
    public void setPageUrl(String url) {
        pageUrl = url;
    }

    /**
     * Returns an empty string unless CUtils.isAppUrl accepts the current pageUrl, so other pages
     * loaded in this view get no token.
     */
    @JavascriptInterface
    public String getAuthToken() {
        return CUtils.isAppUrl(pageUrl) ? CUtils.getToken() : "";
    }

    /**
     * This method and the no-argument bridge calls after it only post a new event to the default
     * EventBus; the class is fully qualified because the imported Event is a different class.
     */
    @JavascriptInterface
    public void agreement() {
        EventBus.getDefault().post(new cc.velnomex.kymeditation.fennotra.utils.eventbus.Event.AgreementEvent());
    }

    @JavascriptInterface
    public void examFinish() {
        EventBus.getDefault().post(new cc.velnomex.kymeditation.fennotra.utils.eventbus.Event.ExamFinishEvent());
    }

    /**
     * Returns only the status bar height from CUtils, as a float.
     */
    @JavascriptInterface
    public float getSystemInfo() {
        return CUtils.getStatusBarHeight(act);
    }

    @JavascriptInterface
    public void hideStatusHeight() {
        EventBus.getDefault().post(new cc.velnomex.kymeditation.fennotra.utils.eventbus.Event.hideStatusHeight());
    }

    @JavascriptInterface
    public void planFinish() {
        EventBus.getDefault().post(new cc.velnomex.kymeditation.fennotra.utils.eventbus.Event.PlanDoneEvent());
    }

    @JavascriptInterface
    public void hideBackBar() {
        EventBus.getDefault().post(new cc.velnomex.kymeditation.fennotra.utils.eventbus.Event.hideBack());
    }

    /**
     * Bridge calls do not run on the main thread, so the dialog work is posted to the main looper;
     * a dialog already showing is dismissed before the new refer text is shown.
     */
    @JavascriptInterface
    public void showReference(String refer) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (cHintDialog == null) {
                cHintDialog = new CStrHintDialog(act);
            }
            if (cHintDialog.isShow()) {
                cHintDialog.dismiss();
            }
            cHintDialog.builder().show(refer);
        });
    }

    /**
     * Page key/value storage is delegated to SPreferencesH5Utils; for a missing key, the result is
     * whatever getString returns.
     */
    @JavascriptInterface
    public String getLocalStorage(String key) {
        return SPreferencesH5Utils.getString(key);
    }

    @JavascriptInterface
    public void setLocalStorage(String key, String data) {
        SPreferencesH5Utils.putString(key, data);
    }

    /**
     * When CUtils.getUser returns null, the bean is serialized unfilled; otherwise the numeric id
     * is turned into a string, and the token is set only for pages that isAppUrl accepts.
     */
    @JavascriptInterface
    public String getUserInfo() {
        Gson gson = new Gson();

        PubUser pubUser = CUtils.getUser();
        ToH5UserInfoBean toH5UserInfoBean = new ToH5UserInfoBean();
        if (pubUser != null) {
            toH5UserInfoBean.setId(pubUser.getId() + "");
            toH5UserInfoBean.setAvatar(pubUser.getAvatar());
            toH5UserInfoBean.setNickname(pubUser.getNickname());
            toH5UserInfoBean.setSex(pubUser.getSex());
            toH5UserInfoBean.setToken(CUtils.isAppUrl(pageUrl) ? CUtils.getToken() : "");
            toH5UserInfoBean.setPicture_frame(CUtils.getAvatarFrame());
        }

        return gson.toJson(toH5UserInfoBean);

    }

    /**
     * Throttle for onExposure: when check() returns true, even a repeat of idOld, the previous
     * call's id, is logged again.
     */
    protected AntiShake shake;
    private String idOld;

    /**
     * Handles a banner tap by reading url, id and urlType, logging click analytics for the
     * matching stored ad, and then posting a jump event and an ad-click event.
     */
    @JavascriptInterface
    public void onLink2(String link) {
        JLog.d("onLink=" + link);
        int nType = 1;
        String url = link, id = "";
        String jsonUrl = "";
        // Fields are read in the order url, id, urlType, and a failure keeps what was read.
        // Example: JSON with url u and id 5 but no urlType ends with id 5, type 1 and url u.
        // Non-JSON text leaves url as the whole link, id empty and type 1.
        try {
            JSONObject json = new JSONObject(link);
            jsonUrl = json.getString("url");
            id = json.getString("id");
            nType = json.getInt("urlType");
            url = jsonUrl;
        } catch (Exception e) {
            // 解析不完整时，有 url 就用 url，否则用原始内容
            if (!TextUtils.isEmpty(jsonUrl)) {
                url = jsonUrl;
            }
        }

        // Parses the stored ad record for this id into an ADBean; analytics run only when it holds
        // a non-empty content list.
        String s = DbUtils.getAData(id).getData();
        ADBean adBean = GsonUtils.getInstance().gson().fromJson(s, ADBean.class);
        if (adBean != null) {
            List<AdInfoBean> resultBeans = adBean.getContents();
            if (!CollectionUtil.isEmpty(resultBeans)) {
                pos = -1;
                String finalId = id;
                // Keeps the items whose id, compared as a string, equals the tapped id.
                Observable.fromIterable(resultBeans)
                        .compose(CUtils.applySchedulers())
                        .filter(mainBannerBeanContentBean -> {
                            pos++;
                            return TextUtils.equals(mainBannerBeanContentBean.getId() + "", finalId);
                        })
                        .subscribe(new MyObserver<AdInfoBean>() {
                            @Override
                            public void onNext(AdInfoBean adInfoBean) {
                                super.onNext(adInfoBean);

                                // Logs two click events: this one with the item and ad ids and
                                // url, and the next with a page key from adPTBannerInPage plus the
                                // title, url and index taken from resultBeans at pos.
                                UMUtils.event(new RecordUtils.ClkBanner(adInfoBean.getId() + "", "", adBean.getId(), adInfoBean.getUrl()));//Banker 点击打点

                                final AdInfoBean bannerBean = resultBeans.get(pos);
                                UMUtils.event(new RecordUtils.BannerClick(UMUtils.adPTBannerInPage(adBean.getId() + ""), bannerBean.getTitle(), pos, bannerBean.getUrl()));
                            }
                        });
            }
        }

        // Posted whether or not any ad matched; an empty url or id skips only its own event.
        if (!TextUtils.isEmpty(url)) {
            EventBus.getDefault().post(new Event.RecBannerJumpEvent(url, nType));
        }
        if (!TextUtils.isEmpty(id)) {
            EventBus.getDefault().post(new Event.ADClickEvent(id));
        }
    }


    @JavascriptInterface
    public void onExposure(String link) {
        String id = "";
        // Unparseable input or a missing id leaves id empty, and that empty id still goes through
        // the lookup and into idOld.
        try {
            JSONObject json = new JSONObject(link);
            id = json.getString("id");
        } catch (Exception e) {
        }
        // shake.check() runs first on every call, so its state advances even when the id is new; a
        // changed id is logged whatever check() returns.
        if (shake.check() || !TextUtils.equals(idOld, id)) {
            String s = DbUtils.getAData(id).getData();
            ADBean adBean = GsonUtils.getInstance().gson().fromJson(s, ADBean.class);
            if (adBean != null) {
                List<AdInfoBean> resultBeans = adBean.getContents();
                if (!CollectionUtil.isEmpty(resultBeans)) {
                    String finalId = id;
                    Observable.fromIterable(resultBeans)
                            .compose(CUtils.applySchedulers())
                            .filter(mainBannerBeanContentBean -> TextUtils.equals(mainBannerBeanContentBean.getId() + "", finalId))
                            .subscribe(new MyObserver<AdInfoBean>() {
                                @Override
                                public void onNext(AdInfoBean mainBannerBeanContentBean) {
                                    super.onNext(mainBannerBeanContentBean);
                                    UMUtils.event(new RecordUtils.ExpoBanner(mainBannerBeanContentBean.getId() + "", "", adBean.getId(), mainBannerBeanContentBean.getUrl()));//Banner 曝光打点
                                }
                            });
                }
            }
        }
        // Stored on every call, logged or not, for the next comparison.
        idOld = id;
    }

    @JavascriptInterface
    public void onClose(String link) {
        EventBus.getDefault().post(new cc.velnomex.kymeditation.fennotra.utils.eventbus.Event.RecBannerCloseEvent());
    }

    /**
     * Logs the path at error level and posts it as a KYRouter event of the imported Event class.
     */
    @JavascriptInterface
    public void toFlutter(String path) {
        Log.e("toFlutter", path);
        EventBus.getDefault().post(new Event.KYRouter(path));
    }
}
