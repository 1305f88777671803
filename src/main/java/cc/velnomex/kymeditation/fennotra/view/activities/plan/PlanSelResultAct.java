/*
 * Shows the outcome of the plan choice made in PlanSelDayAct and leads on to that plan's detail
 * screen. initData copies the result title, plan id, button text, hint and parent position from
 * the intent extras. It shows the button text and hint, and colors the result with the same
 * six-color cycle the choice list used. Next opens PlanDetailAct with the stored id and title.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.plan;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;

import com.dalnotra.kotlin.utils.StatusBarUtil;
import com.noober.background.view.BLTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 选择结果
 */
public class PlanSelResultAct extends CBaseAct {
    @BindView(R.id.tvResult)
    TextView tvResult;
    @BindView(R.id.tvHint)
    TextView tvHint;
    @BindView(R.id.tvNext)
    BLTextView tvNext;

    private String btnStr,hint,title,id;
    private int pos;
    private final int[] bg={
            R.drawable.rect_r8_dad0c2, R.drawable.rect_r8_e0baad,
            R.drawable.rect_r8_9bc4cd, R.drawable.rect_r8_8893a8,
            R.drawable.rect_r8_bac5c1, R.drawable.rect_r8_d7c6bb};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int bindLayout() {
        return R.layout.act_plan_sel_result;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected void initView() {
        StatusBarUtil.setNotchParams(mToolbar,this);
        StatusBarUtil.darkMode(this);
        mToolbar.isShowToolbarLine(false);
    }

    @Override
    protected void initData(Bundle bundle) {
        btnStr = getIntent().getStringExtra("btnStr");
        hint= getIntent().getStringExtra("hint");
        title= getIntent().getStringExtra("title");
        id= getIntent().getStringExtra("id");
        // Defaults to 0 when the extra is missing, which selects the first background.
        pos= getIntent().getIntExtra("pos",0);

        // The views are set here in initData, so they must already be bound when it is called.
        tvResult.setText(btnStr);
        tvHint.setText(hint);
        // For example, with pos 8 the index is 2, which is the third drawable.
        tvResult.setBackgroundResource(bg[pos%6]);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initListener() {
        // The id is passed on as the string that PlanSelDayAct built with String.valueOf.
        tvNext.setOnClickListener(v -> {
            Intent intent=new Intent(this,PlanDetailAct.class);
            intent.putExtra("id",id);
            intent.putExtra("title",title);
            ToActUtils.toAct(this,intent);

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }
}
