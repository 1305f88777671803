/*
 * Shows a stored splash ad with a countdown, then leaves for the home screen. initData parses the
 * ad saved under Params.OPEN_SCREEN into openScreenBean, and initView draws its image and optional
 * tag before starting timing. The ad screen can end in three ways: the countdown completes, the
 * timer is tapped, or the detail button is tapped. The shared isToHome flag lets only the first of
 * these navigate. Back press sets the same flag, so a countdown that ends later does nothing. A
 * hide-background event can remove the image while the countdown runs.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.business.helper.KYRouter;
import cc.velnomex.kymeditation.business.home.HomeActivity;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.kymeditation.fennotra.utils.SPreferencesUtils;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;

import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.utils.ActivityManager;
import com.dalnotra.kotlin.utils.GsonUtils;
import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.utils.ServerUtil;
import com.dalnotra.kotlin.utils.UMUtils;
import com.kotlin.net.bean.SplashADBean;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AdAct extends CBaseAct {
    @BindView(R.id.iv)
    AppCompatImageView iv;
    @BindView(R.id.llDetailBtn)
    LinearLayout llDetailBtn;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.llTime)
    LinearLayout llTime;
    @BindView(R.id.tvTag)
    TextView tvTag;

    /**
     * Ad parsed from the stored JSON. Gson yields null when nothing was stored, and every use here
     * checks for that.
     */
    private SplashADBean openScreenBean;
    /**
     * Raw JSON kept from preferences; it only feeds the parse in initData.
     */
    private String str;

    /**
     * Needs initData to have filled openScreenBean. Without an ad, the image and tag keep their
     * layout state and only the countdown starts.
     */
    @Override
    protected void initView() {
        if (openScreenBean != null) {
            ImageLoader.load(act, openScreenBean.getImageUrl(), iv);
            // The tag is shown only when the ad asks for it, and nothing here hides it again.
            if (openScreenBean.getShowTag())
                tvTag.setVisibility(View.VISIBLE);
        }
        timing();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        str = SPreferencesUtils.getString(Params.OPEN_SCREEN);
        openScreenBean = GsonUtils.getInstance().gson().fromJson(str, SplashADBean.class);
    }

    @Override
    protected void initListener() {
        // Tapping the countdown skips the rest of it and takes the same path as its normal end, so
        // the launch intent's action still decides where to go.
        llTime.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                toHomeAct(getIntent());
            }
        });
        llDetailBtn.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                // Setting isToHome before leaving makes the countdown's later onComplete return
                // early in toHomeAct instead of opening home a second time.
                if (isToHome)
                    return;
                isToHome = true;
                Intent intent = new Intent(act, HomeActivity.class);
                ToActUtils.toAct(act, intent);
                // Home is started first, and the ad's link is routed on top of it only when the
                // link is non-empty. finish then removes the ad screen.
                if (openScreenBean != null && !TextUtils.isEmpty(openScreenBean.getLinkUrl())) {
                    KYRouter.getInstance().onUniversityRouterJump(act, openScreenBean.getLinkUrl());
                }
                finish();
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    protected int bindLayout() {
        return R.layout.act_ad;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Counts down on a one-second interval, using 4 in release builds and 1 in debug. take(count +
     * 1) lets ticks 0..4 through, map turns them into 4,3,2,1,0, and onNext adds one, so the label
     * reads 5s, 4s, 3s, 2s, 1s. The first tick fires at once, so completion comes about 4 seconds
     * in. In debug, count 1 gives 2s then 1s and ends after about 1 second.
     */
    private void timing() {
        boolean isDebug = ServerUtil.INSTANCE.isDebug();
        int count = 4;
        if (isDebug) {
            count = 1;
        }
        // Copied to an effectively final local so the anonymous Function can read it.
        int finalCount = count;
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .compose(CUtils.schedulersTransformer)
                .take(count + 1)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long tick) throws Exception {
                        return finalCount - tick;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Long secondsLeft) {
                        tvTime.setText((secondsLeft + 1) + "s");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    // Ends in toHomeAct with the launch intent. If a tap or back press got there
                    // first, the isToHome guard makes this call do nothing.
                    @Override
                    public void onComplete() {
                        toHomeAct(getIntent());
                    }
                });
    }

    /**
     * Set by the first exit path (timer end, either tap, or back press); every later path sees it
     * and returns.
     */
    private boolean isToHome = false;

    /**
     * When the screen was launched with ACTION_VIEW, the intent's data URI is forwarded to
     * ActivityBridge.toHomeActivity. Any other launch builds a HomeActivity intent with type
     * "community", type2 1, and the ad's link (null without an ad) under ky_router_url. Either way
     * the ad screen then finishes.
     */
    private void toHomeAct(Intent intent) {
        if (isToHome)
            return;
        isToHome = true;
        String action = intent.getAction();
        intent.getStringExtra("ky_router_url");
        if (Intent.ACTION_VIEW.equals(action)) {
            ActivityBridge.toHomeActivity(act, intent.getData());
        } else {
            Intent homeIntent = new Intent(act, HomeActivity.class);
            homeIntent.putExtra("type", "community");
            homeIntent.putExtra("type2", 1);
            homeIntent.putExtra("ky_router_url", openScreenBean == null ? null : openScreenBean.getLinkUrl());
            ToActUtils.toAct(act, homeIntent);
        }
        finish();
    }

    /**
     * Backing out closes every activity through ActivityManager. The flag stops a still-running
     * countdown from reopening home when it completes.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        isToHome = true;
        ActivityManager.getInstance().finishAllActivity();
    }

    /**
     * Paired with onPause, so the analytics page view spans the time the ad screen is in the
     * foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        UMUtils.onPageStart(UMParams.v2_pv_screen_view);
    }

    @Override
    protected void onPause() {
        super.onPause();
        UMUtils.onPageEnd(UMParams.v2_pv_screen_view);
    }

    @Override
    protected void loadData() {
    }

    /**
     * Only events whose tag equals 142 hide the ad image; null and other tags are ignored. It runs
     * on the main thread, as the subscription asks, so touching the view is allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHideBgEvent(Event.HideBgEvent hideBgEvent) {
        if (hideBgEvent != null && hideBgEvent.getTag() == 142) {
            iv.setVisibility(View.GONE);
        }
    }

    /**
     * Opts this screen into event bus delivery, which onHideBgEvent depends on.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }
}
