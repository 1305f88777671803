/*
 * Shows the user's plan summary in one of two modes picked by the boolean "IS_CBT" extra, which
 * selects type 2 or type 1. The summary for that type is loaded through PlanModel: day, minute and
 * finish counts, plus counts on the three entry buttons. Pull-to-refresh reloads the same type
 * without a dialog, and load more is turned off. The history button passes the mode on to
 * PlanCalendarAct. The unlock button opens a fixed activity, and the follow button opens a Flutter
 * route.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.plan;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.ky.flutter.FlutterJumpUtil;
import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.model.PlanModel;
import cc.velnomex.kymeditation.fennotra.model.bean.PlanHomeDataBean;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import cc.velnomex.kymeditation.fennotra.widgets.CPlanBtnView;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.HashMap;

public class PlanMyListAct extends CBaseAct {
    @BindView(R.id.tvDay)
    TextView tvDay;
    @BindView(R.id.tvMinute)
    TextView tvMinute;
    @BindView(R.id.tvFinish)
    TextView tvFinish;
    @BindView(R.id.refreshLayout)
    MRefreshLayout reLayout;
    @BindView(R.id.vHis)
    CPlanBtnView vHis;
    @BindView(R.id.vUnlock)
    CPlanBtnView vUnlock;
    @BindView(R.id.vCollect)
    CPlanBtnView vCollect;


    /**
     * Type codes sent to getPlanTypeHomeDate: 2 for the CBT mode, 1 otherwise.
     */
    private final int CBT_TYPE = 2;
    private final int COMMON_TYPE = 1;
    private final PlanModel planModel = new PlanModel();
    private boolean isCBT = false;
    /**
     * Set once in initView and reused by the refresh listener, so a refresh always reloads the
     * same mode.
     */
    private int currentType;
    private final String IS_CBT = "IS_CBT";


    @Override
    protected void initView() {

        // 是否CBT 训练营
        isCBT = getIntent().getBooleanExtra(IS_CBT, false);
        if (isCBT) {
            toolbarFFFFFF("我的CBT训练");
            currentType = CBT_TYPE;
        } else {
            toolbarFFFFFF("我的共练营");
            currentType = COMMON_TYPE;
        }

        reLayout.setEnableLoadMore(false);
        // The first load shows the loading dialog. Refreshes pass false because the refresh header
        // already shows progress.
        loadData(true, currentType);

    }

    private void loadData(Boolean isShowDialog, int type) {
        planModel.getPlanTypeHomeDate(type).subscribe(new NetObserver<PlanHomeDataBean>(this, isShowDialog) {
            @Override
            public void onComplete(PlanHomeDataBean planPo) {
                super.onComplete(planPo);
                // Ends the refresh animation for both the first load and pull refreshes.
                reLayout.finishRefresh();

                // 渲染 练习天数、 时长
                PlanHomeDataBean.ResultBean resultBean = planPo.getResult();
                tvDay.setText("" + resultBean.getPlan_days());
                // Seconds become whole minutes, always rounded up: 61 s gives 61/60.0 ≈ 1.02,
                // shown as 2, and 0 s stays 0.
                tvMinute.setText("" + (int) Math.ceil(resultBean.getPlan_seconds() / 60.0f));
                tvFinish.setText("" + resultBean.getPlan_finish_count());

                // 关注计划、 解锁计划、历史计划
                vCollect.setSub(resultBean.getFollow_sub_count(), "个");
                vUnlock.setSub(resultBean.getUnlock_count(), "个");
                vHis.setSub(resultBean.getHistory_count(), "个");
            }
        });
    }

    @Override
    protected void initListener() {

        vHis.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setClass(this, PlanCalendarAct.class);
            // The mode flag is passed on under the same key, so the calendar opens in the same
            // mode.
            intent.putExtra(IS_CBT, isCBT);
            ToActUtils.toAct(act, intent);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        vUnlock.setOnClickListener(v -> {
            ToActUtils.toAct(act, PlanUnLockMyListAct.class);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        vCollect.setOnClickListener(v -> {
            HashMap<String, Object> map = new HashMap<>();
            // The route argument is a string "1", not an int.
            map.put("initIndex", "1");
            FlutterJumpUtil.jump(act, "fl/practice/start", map);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        reLayout.setOnRefreshListener(refreshLayout -> {
            loadData(false, currentType);
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int bindLayout() {
        return R.layout.act_plan_my_list2;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void loadData() {
    }


}
