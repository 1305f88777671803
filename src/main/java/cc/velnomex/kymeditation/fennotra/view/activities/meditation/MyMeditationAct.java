/*
 * Loads the user's meditation summary through MeditationModel and shows it as a day count,
 * rounded-up minutes, a finished count and subtitles on three buttons. Both the first load and
 * each pull-to-refresh go through the private loadData(boolean), which differs only in the flag
 * handed to NetObserver. The three buttons open the record screen, a Flutter route and the unlock
 * screen, and each click is reported to SensorsData tracking. The bound view fields are filled by
 * ButterKnife.bind in onCreate.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.meditation;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.ky.flutter.FlutterJumpUtil;
import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.model.MeditationModel;
import cc.velnomex.kymeditation.fennotra.model.bean.MeditationUserInfoBean;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import cc.velnomex.kymeditation.fennotra.widgets.CPlanBtnView;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的冥想
 */
public class MyMeditationAct extends CBaseAct {

    @BindView(R.id.tvDay)
    TextView vDay;
    @BindView(R.id.tvMinute)
    TextView vMinutes;
    @BindView(R.id.tvFinish)
    TextView tvFinish;

    @BindView(R.id.vHis)
    CPlanBtnView vRecord;
    @BindView(R.id.vCollect)
    CPlanBtnView vCollect;
    @BindView(R.id.vUnlock)
    CPlanBtnView vUnlock;
    @BindView(R.id.refreshLayout)
    MRefreshLayout reLayout;

    /**
     * One model instance serves every load, including repeated refreshes.
     */
    private final MeditationModel model = new MeditationModel();

    @Override
    protected void initView() {
        cToolbar.initWhiteHead("我的冥想");
    }

    @Override
    protected void loadData() {
        loadData(true);
    }

    /**
     * isShow is true for the first load and false for pull-to-refresh; the activity only hands it
     * to NetObserver.
     */
    private void loadData(boolean isShow) {
        model.meditationInfo().subscribe(new NetObserver<MeditationUserInfoBean>(this, isShow) {
            @Override
            public void onError(Throwable e) {
                // finishRefresh runs on both the error and success paths, so the refresh spinner
                // stops whichever way the request ends.
                super.onError(e);
                reLayout.finishRefresh();
            }

            @Override
            public void onComplete(MeditationUserInfoBean obj) {
                super.onComplete(obj);
                reLayout.finishRefresh();
                MeditationUserInfoBean.ResultBean resultBean = obj.getResult();
                // A null result leaves the views showing whatever they held before, so a failed
                // refresh does not blank earlier numbers.
                if (resultBean != null) {
                    vDay.setText(resultBean.getDays() + "");
                    // Seconds are rounded up to whole minutes: 61 gives 61/60f ≈ 1.02, then ceil
                    // gives 2; 60 gives 1; 0 gives 0.
                    vMinutes.setText((int) Math.ceil(resultBean.getSeconds() / 60f) + "");
                    tvFinish.setText(resultBean.getCount() + "");
                    vRecord.setSub(resultBean.getLog_count(), "个");
                    vCollect.setSub(resultBean.getStar_count(), "个");
                    vUnlock.setSub(resultBean.getUnlock_count(), "个");
                }
            }
        });
    }

    @Override
    protected void initListener() {
        vRecord.setOnClickListener(v -> {
            ToActUtils.toAct(act, MeditationRecordAct.class);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        vCollect.setOnClickListener(v -> {
            HashMap<String, Object> params = new HashMap<>();
            // The index goes to the Flutter page as the string "3", not as an int, inside the
            // parameter map.
            params.put("initIndex", "3");
            FlutterJumpUtil.jump(act, "fl/practice/start", params);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        vUnlock.setOnClickListener(v -> {
            ToActUtils.toAct(act, MeditationUnlockAct.class);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Refreshes pass false, unlike the first load, which passes true.
        reLayout.setOnRefreshListener(refreshLayout -> loadData(false));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the @BindView fields from this activity's window; the listeners and loadData use
        // those fields, so they would see null before this call.
        ButterKnife.bind(this);
    }

    @Override
    protected int bindLayout() {
        return R.layout.act_my_meditation;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

}
