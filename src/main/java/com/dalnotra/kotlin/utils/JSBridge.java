/*
 * Receives JSON strings from page JavaScript through two @JavascriptInterface methods, one for a
 * link click and one for an exposure. Both parse an "id", load the record stored for it through
 * DbUtils.getAData, read it with Gson as an ADBean, and scan its contents for entries whose id
 * matches, so they can send analytics through UMUtils. onLink2 then posts EventBus events for the
 * page jump and the click. onExposure uses the AntiShake instance and idOld to limit repeated
 * reports. The pos field is shared between onLink2's filter and its observer.
 */
package com.dalnotra.kotlin.utils;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.dalnotra.kotlin.commom.eventbus.Event;
import com.dalnotra.kotlin.dao.DbUtils;
import com.dalnotra.kotlin.entity.bean.ad.ADBean;
import com.dalnotra.kotlin.entity.bean.ad.AdInfoBean;
import com.dalnotra.kotlin.utils.record.RecordUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class JSBridge {

    private Context act;
    protected AntiShake shake;

    public JSBridge(Context act) {
        this.act = act;
        shake = new AntiShake();

    }

    @JavascriptInterface
    public void onLink2(final String json) {
        //未解析到url时沿用原始参数
        String url = json;
        String id = "";
        int urlType = 1;
        //解析获取跳转url和截流id
        try {
            JSONObject object = new JSONObject(json);
            String link = object.getString("url");
            // "id" and "urlType" are read in a nested try so that a missing one does not lose the
            // url. For {"url":"a","id":"5"}, id becomes "5", getInt throws, and the catch still
            // sets url to "a" with urlType 1. If "url" itself is missing, the outer catch leaves
            // url as the raw string and id empty.
            try {
                id = object.getString("id");
                urlType = object.getInt("urlType");
                url = link;
            } catch (Exception e) {
                if (!TextUtils.isEmpty(link)) {
                    url = link;
                }
            }
        } catch (Exception e) {
        }
        //截流
        final String aId = id;
        // The stored record for aId is parsed as an ADBean. A null result skips all analytics, but
        // the jump and click events below are still posted.
        String data = DbUtils.getAData(aId).getData();
        final ADBean adBean = GsonUtils.getInstance().gson().fromJson(data, ADBean.class);
        if (adBean != null) {
            final List<AdInfoBean> resultBeans = adBean.getContents();
            //埋点
            if (!CollectionUtil.isEmpty(resultBeans)) {
                // pos is reset before each scan. The filter raises it once per item tested, so
                // when a match reaches onNext, pos is read as that match's index in resultBeans.
                pos = -1;
                Observable.fromIterable(resultBeans)
                        .compose(CutilsKt.applySchedulers())
                        .filter(new Predicate<AdInfoBean>() {

                            @Override
                            public boolean test(AdInfoBean adInfoBean) throws Exception {
                                pos++;
                                return TextUtils.equals(adInfoBean.getId() + "", aId);
                            }
                        })
                        .subscribe(new MyObserver<AdInfoBean>() {
                            @Override
                            public void onNext(AdInfoBean resultBean) {
                                super.onNext(resultBean);
                                // Each match sends two events: ClkBanner with the ids and url, and
                                // BannerClick with the page name from UMUtils.adPTBannerInPage and
                                // the title, index and url of resultBeans.get(pos).
                                UMUtils.event(new RecordUtils.ClkBanner(resultBean.getId() + "", "", adBean.getId(), resultBean.getUrl()));
                                AdInfoBean bannerBean = resultBeans.get(pos);
                                UMUtils.event(new RecordUtils.BannerClick(UMUtils.adPTBannerInPage(adBean.getId() + ""), bannerBean.getTitle(), pos, bannerBean.getUrl()));

                            }
                        });
            }
        }
        //通知跳转页面
        if (!TextUtils.isEmpty(url)) {
            EventBus.getDefault().post(new Event.RecBannerJumpEvent(url, urlType));
        }
        //通知截流
        if (!TextUtils.isEmpty(aId)) {
            EventBus.getDefault().post(new Event.ADClickEvent(aId));
        }
    }

    /**
     * Holds the id of the previous onExposure call, which is compared with the next id to decide
     * whether to report again.
     */
    private String idOld;

    private int pos = -1;

    @JavascriptInterface
    public void onExposure(final String json) {
        String id = "";
        //解析获取截流id
        try {
            JSONObject object = new JSONObject(json);
            id = object.getString("id");
        } catch (Exception e) {
        }

        final String aId = id;
        // A report is made when shake.check() returns true or when the id differs from the
        // previous call. A repeat call with the same id is reported only if the check passes.
        if (shake.check() || !TextUtils.equals(idOld, id)) {
            String data = DbUtils.getAData(aId).getData();
            final ADBean adBean = GsonUtils.getInstance().gson().fromJson(data, ADBean.class);
            if (adBean != null) {
                List<AdInfoBean> resultBeans = adBean.getContents();

                //埋点
                if (!CollectionUtil.isEmpty(resultBeans)) {
                    Observable.fromIterable(resultBeans)
                            .compose(CutilsKt.applySchedulers())
                            .filter(new Predicate<AdInfoBean>() {
                                @Override
                                public boolean test(AdInfoBean adInfoBean) throws Exception {
                                    return TextUtils.equals(adInfoBean.getId() + "", aId);
                                }
                            })
                            .subscribe(new MyObserver<AdInfoBean>() {
                                @Override
                                public void onNext(AdInfoBean resultBean) {
                                    super.onNext(resultBean);
                                    UMUtils.event(new RecordUtils.ExpoBanner(resultBean.getId() + "", "", adBean.getId(), resultBean.getUrl()));
                                }
                            });
                }
            }
        }
        // idOld is updated on every call, including calls that made no report.
        idOld = id;

    }


}
