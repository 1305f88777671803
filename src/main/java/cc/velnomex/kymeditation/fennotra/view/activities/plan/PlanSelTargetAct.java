/*
 * Shows a list of plan targets fetched through PlanModel and lets the user pick one before moving
 * on to choosing days. A tap on a row records its position in sel and writes the row's id, title
 * and position into the fetched PlanTargetBean. The next button forwards that same bean to
 * PlanSelDayAct. planModel is created in initData and used by loadData, and the adapter built in
 * initView receives the fetched list, so both must exist before a response arrives.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.plan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.model.PlanModel;
import cc.velnomex.kymeditation.fennotra.model.bean.PlanTargetBean;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import cc.velnomex.kymeditation.fennotra.widgets.wraprecyclerview.WrapRecyclerView;

import com.dalnotra.kotlin.utils.StatusBarUtil;
import com.noober.background.view.BLTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class PlanSelTargetAct extends CBaseAct {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rv)
    WrapRecyclerView rv;
    @BindView(R.id.tvNext)
    BLTextView tvNext;

    private BaseRecyclerAdapter adapter;
    private PlanModel planModel;
    private PlanTargetBean planTargetBean;

    /**
     * Row backgrounds cycle by position modulo 6, so position 6 reuses the first drawable and
     * position 7 the second.
     */
    private final int[] bg = {R.drawable.rect_r8_dad0c2,R.drawable.rect_r8_e0baad,
                              R.drawable.rect_r8_9bc4cd,R.drawable.rect_r8_8893a8,
                              R.drawable.rect_r8_bac5c1,R.drawable.rect_r8_d7c6bb};

    /**
     * sel is the row currently picked and stays -1 until the first tap. selLast is the row picked
     * before it, so a tap only needs to redraw two rows.
     */
    private int sel = -1;
    private int selLast = -1;

    @Override
    protected void initView() {

        StatusBarUtil.setNotchParams(mToolbar,this);
        StatusBarUtil.darkMode(this);
        mToolbar.isShowToolbarLine(false);

        rv.setLayoutManager(new LinearLayoutManager(this));

        View footerView = new View(cxt);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                cxt.getResources().getDimensionPixelOffset(R.dimen.dp_30));
        footerView.setLayoutParams(layoutParams);
        rv.addFooterView(footerView);

        adapter = new BaseRecyclerAdapter<PlanTargetBean.Result.ListBean>(cxt) {
            @Override
            public int onCreateViewLayoutID(int viewType) {
                return R.layout.item_plan_target;
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {

                PlanTargetBean.Result.ListBean bean = mList.get(position);

                // With six entries, position 13 gives 13 % 6 = 1 and takes the second drawable.
                holder.setBackgroundRes(R.id.rl, bg[position%6]);

                holder.setText(R.id.tvStr, bean.getTitle());

                // The icon follows sel on every bind, so a recycled row shows the right state
                // without keeping its own flag.
                if (sel == position) {
                    ImageLoader.load(cxt, R.mipmap.ic_selected, (ImageView) holder.get(R.id.ivSel));
                }else {
                    ImageLoader.load(cxt, R.mipmap.ic_select, (ImageView) holder.get(R.id.ivSel));
                }

                // The position is kept as a string tag on the row and parsed back in the click
                // listener below.
                holder.setTag(R.id.rl, ""+position);

                holder.get(R.id.rl).setOnClickListener(v -> {

                    int pos = Integer.valueOf(""+v.getTag());

                    sel = pos;

                    // Redrawing the old row and then the new row swaps their icons. Going from row
                    // 2 to row 5 redraws rows 2 and 5.
                    adapter.notifyItemChanged(selLast);
                    adapter.notifyItemChanged(sel);

                    selLast = sel;

                    // The choice lives in the fetched bean itself, since that bean is what the
                    // next screen receives. Rows only exist after a response has set
                    // planTargetBean, so it is not null here.
                    planTargetBean.setSel1(bean.getId());
                    planTargetBean.setSel1Str(bean.getTitle());
                    planTargetBean.setSelPos(sel);

                    // Marking the button selected shows it as active. Nothing in this class clears
                    // it again.
                    tvNext.setSelected(true);

                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
        };

        rv.setAdapter(adapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        planModel = new PlanModel();
    }

    @Override
    protected void loadData() {

        planModel.getPlanTargetBean().subscribe(new NetObserver<PlanTargetBean>(this){
            @Override
            public void onComplete(PlanTargetBean planTargetBean) {
                super.onComplete(planTargetBean);

                // The bean is kept, not just its list, so the tap handler can write the choice
                // into it.
                PlanSelTargetAct.this.planTargetBean = planTargetBean;

                PlanTargetBean.Result result = PlanSelTargetAct.this.planTargetBean.getResult();

                adapter.replaceList(result.getList());
            }
        });
    }

    @Override
    protected void initListener() {

        tvNext.setOnClickListener(v -> {

            // Until a row has been picked, a tap on the button is only tracked and goes nowhere.
            if (sel == -1) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            Intent intent = new Intent(this, PlanSelDayAct.class);
            // The whole bean, including the selection fields set by the row taps, travels under
            // the key "Parcelable".
            intent.putExtra("Parcelable", planTargetBean);
            ToActUtils.toAct(this,intent);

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

        // Fills the @BindView fields through PlanSelTargetAct_ViewBinding, which looks them up
        // from the window's decor view.
        ButterKnife.bind(this);
    }

    @Override
    protected int bindLayout() {
        return R.layout.act_plan_sel_target;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {}
}
