/*
 * Displays a banner ad inside a FrameLayout, either from an ADBean passed in directly or from one
 * fetched by id through ModelAd. Both paths end in inflateAd, which sizes the inner
 * BannerFrameLayout from the bean's template margins and aspect ratio and then hands it the bean.
 * The page and name labels are stored here and forwarded to the banner view at once. A failed
 * fetch, a missing bean or an empty ad list hides the whole layout.
 */
package com.dalnotra.kotlin.widget.banners;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalnotra.kotlin.R;
import com.dalnotra.kotlin.base.SimpleEmptyBaseView;
import com.dalnotra.kotlin.commom.enums.Records;
import com.dalnotra.kotlin.entity.bean.ad.ADBean;
import com.dalnotra.kotlin.entity.bean.ad.AdInfoBean;
import com.dalnotra.kotlin.http.net.Optional;
import com.dalnotra.kotlin.http.subscribers.ObserverCallBack;
import com.dalnotra.kotlin.http.subscribers.ProgressObserver;
import com.dalnotra.kotlin.model.ModelAd;
import com.kotlin.tools.device.DeviceTools;

import java.util.List;

public class AdLayout extends FrameLayout {
    private BannerFrameLayout bannerFrameLayout;
    private final ModelAd modelAD = new ModelAd();
    private Records.PTBannerName ptBannerName;
    private Records.PTBannerInPage ptBannerInPage;

    public AdLayout(Context context) {
        this(context, null);
    }

    public AdLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Attaches the inflated layout to this view; the banner view looked up next must exist in
        // it, because every setter and inflateAd use it directly.
        LayoutInflater.from(getContext()).inflate(R.layout.view_banner_layout2, this, true);
        bannerFrameLayout = findViewById(R.id.flbannerPager);
    }

    public AdLayout setAdsInfo(ADBean adsInfo) {
        // Renders without a request, so the id passed on to the banner is null.
        inflateAd(adsInfo, null);
        return this;
    }

    public void setAdId(String id) {
        getAd(id);
    }

    public void setAdId(String id, Records.PTBannerInPage ptBannerInPage, Records.PTBannerName ptBannerName) {
        // The labels are set before the request starts, so the banner view has them before any
        // data arrives.
        setPtBannerInPage(ptBannerInPage);
        setPtBannerName(ptBannerName);
        getAd(id);
    }

    public void setPtBannerInPage(Records.PTBannerInPage ptBannerInPage) {
        this.ptBannerInPage = ptBannerInPage;
        bannerFrameLayout.setPtBannerInPage(ptBannerInPage);
    }

    public void setPtBannerName(Records.PTBannerName ptBannerName) {
        this.ptBannerName = ptBannerName;
        bannerFrameLayout.setPtBannerName(ptBannerName);
    }


    private void getAd(String id) {
        modelAD.getAdSingleData(id).subscribeWith(new ProgressObserver<>(new SimpleEmptyBaseView(), new ObserverCallBack<Optional<ADBean>>() {
            @Override
            public void onError(Throwable e) {
                setVisibility(GONE);
            }

            @Override
            public void onNext(Optional<ADBean> t) {
                // A null wrapper leaves visibility unchanged, unlike the cases below, which hide
                // the layout.
                if (t == null)
                    return;
                ADBean data = t.getData();
                if (data == null) {
                    setVisibility(GONE);
                    return;
                }
                List<AdInfoBean> adsList = data.getAdsList();
                if (adsList.isEmpty()) {
                    setVisibility(GONE);
                    return;
                }
                // Only reached with a non-empty ad list; the requested id travels with the bean to
                // the banner.
                inflateAd(data, id);
            }
        }, false, false));

    }

    private void inflateAd(ADBean adBean, String id) {
        if (adBean == null)
            return;

        int width = adBean.getWidth();
        int height = adBean.getHeight();

        // The cast requires the banner view's parent in the inflated layout to be a
        // ConstraintLayout.
        ConstraintLayout.LayoutParams mp = (ConstraintLayout.LayoutParams) bannerFrameLayout.getLayoutParams();
        ADBean.TemplateOptsBean templateOpts = adBean.getTemplateOpts();
        int left = templateOpts.getLeft();
        int right = templateOpts.getRight();
        int top = templateOpts.getTop();
        int bottom = templateOpts.getBottom();

        // Width is the window width minus both side margins converted from dp; for example a 1080
        // px window with 16 dp on each side at density 3 gives 1080 − 48 − 48 = 984 px.
        mp.width = DeviceTools.INSTANCE.getWindowWidth() - DeviceTools.INSTANCE.dip2px(left) - DeviceTools.INSTANCE.dip2px(right);

        mp.topMargin = DeviceTools.INSTANCE.dip2px(top);
        mp.bottomMargin = DeviceTools.INSTANCE.dip2px(bottom);

        // With the width fixed, ConstraintLayout derives the height from this ratio; a 750 by 300
        // bean gives "750:300", so a 984 px width yields a height of about 394 px.
        mp.dimensionRatio = width + ":" + height;
        bannerFrameLayout.setLayoutParams(mp);
        bannerFrameLayout.addBannerData(adBean, id);
    }
}
