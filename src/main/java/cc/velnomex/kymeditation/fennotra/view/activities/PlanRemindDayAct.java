/*
 * Screen for picking reminder weekdays. It receives the seven 0/1 flags from PlanRemindAct under
 * "arr", shows one row per weekday, and flips a row's flag on each tap. Leaving the screen, by
 * system back or the toolbar's back button, returns the edited flags as the result only when at
 * least one is 1. Otherwise it stays open and shows a toast.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.dalnotra.kotlin.utils.SimpleObserver;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 周期
 */
public class PlanRemindDayAct extends CBaseAct {

    @BindView(R.id.rv)
    MRecyclerView rv;
    private BaseRecyclerAdapter adapter;
    /**
     * Replaced in initData by the list from the intent. The adapter reads flag i for row i, so the
     * list must hold seven entries.
     */
    private ArrayList<Integer> arrSel = new ArrayList<>();

    @Override
    protected int bindLayout() {
        return R.layout.act_plan_remind_day;
    }

    @Override
    protected void initView() {
        toolbarF8F8FA("选择提醒周期");
        adapter = new BaseRecyclerAdapter<String>(this) {

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                // A tap flips only that row's flag, e.g. 0 to 1, and redraws the row so its icon
                // matches the new value.
                holder.get(R.id.ll).setOnClickListener(view -> {
                    arrSel.set(position, arrSel.get(position) == 0 ? 1 : 0);
                    notifyItemChanged(position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
                holder.setText(R.id.tvStr, mList.get(position));
                // A flag of 0 shows the "sel" icon, and any other value shows "seled".
                if (arrSel.get(position) == 0) {
                    ImageLoader.load(act, R.mipmap.sel, (ImageView) holder.get(R.id.iv));
                } else {
                    ImageLoader.load(act, R.mipmap.seled, (ImageView) holder.get(R.id.iv));
                }
            }

            @Override
            public int onCreateViewLayoutID(int viewType) {
                return R.layout.item_plan_remind_day;
            }
        };
        // Row labels run Monday to Sunday, matching the flag order used by PlanRemindAct.
        adapter.setData(Arrays.asList("周一", "周二", "周三", "周四", "周五", "周六", "周日"));
        rv.setAdapter(adapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        arrSel = getIntent().getIntegerArrayListExtra("arr");
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initListener() {
        // The toolbar's back button goes through onBackPressed, so the at-least-one-day check
        // applies to it as well.
        mToolbar.mLayBack.setOnClickListener(v -> {
            onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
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
    private boolean bool = false;
    @Override
    public void onBackPressed() {
        // The flag is reset before each scan, so an earlier result cannot let an all-zero list
        // through.
        bool = false;
        Observable.fromIterable(arrSel).subscribe(new SimpleObserver<Integer>() {
            @Override
            public void onNext(Integer integer) {
                if (integer == 1) {
                    bool = true;
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // The flags go back with RESULT_OK only if some day is 1. With every flag at 0,
                // the screen does not close and only shows a toast.
                if (bool) {
                    Intent intent = new Intent();
                    intent.putIntegerArrayListExtra("arr", arrSel);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtils.showShort("至少需要选择一天！");
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
