/*
 * Lets the user pick one option from the children of a previously chosen plan target, then submits
 * both choices and moves on to a result screen. initData reads a PlanTargetBean parcel and uses
 * its selPos to pick which parent entry's children fill the list. Tapping a row makes it the only
 * selected one, stores its id and title on the shared PlanTargetBean as the second choice, and
 * selects the Next button. Until a row is chosen, Next only records analytics. After that it sends
 * sel1 and sel2 through PlanModel and opens PlanSelResultAct with the first returned plan.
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
import cc.velnomex.kymeditation.fennotra.model.bean.PlanBean;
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

import java.util.List;

/**
 * 计划选择天数
 */
public class PlanSelDayAct extends CBaseAct {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rv)
    WrapRecyclerView rv;
    @BindView(R.id.tvNext)
    BLTextView tvNext;

    private BaseRecyclerAdapter adapter;
    private List<PlanTargetBean.Result.ListBean.ChildrenBean> bean;
    private PlanTargetBean planTargetBean;
    /**
     * Six row backgrounds used in turn by position; PlanSelResultAct holds the same list.
     */
    private final int[] bg = {
            R.drawable.rect_r8_dad0c2, R.drawable.rect_r8_e0baad,
            R.drawable.rect_r8_9bc4cd, R.drawable.rect_r8_8893a8,
            R.drawable.rect_r8_bac5c1, R.drawable.rect_r8_d7c6bb};
    private PlanModel planModel;
    /**
     * Index of the chosen row and of the row chosen before it; -1 means nothing has been chosen
     * yet, which keeps Next inactive.
     */
    private int sel=-1,selLast=-1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int bindLayout() {
        return R.layout.act_plan_sel_day;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setNotchParams(mToolbar,this);
        StatusBarUtil.darkMode(this);
        mToolbar.isShowToolbarLine(false);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // A blank footer 30dp high pads the end of the list.
        View view=new View(cxt);
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,cxt.getResources().getDimensionPixelOffset(R.dimen.dp_30)));
        rv.addFooterView(view);

        adapter=new BaseRecyclerAdapter<PlanTargetBean.Result.ListBean.ChildrenBean>(cxt) {
            @Override
            public int onCreateViewLayoutID(int viewType) {
                return R.layout.item_plan_target;
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                PlanTargetBean.Result.ListBean.ChildrenBean bean = mList.get(position);
                // Colors cycle every six rows; for example, position 7 uses bg[1].
                holder.setBackgroundRes(R.id.rl,bg[position%6]);
                holder.setText(R.id.tvStr,bean.getTitle());

                // Only the row equal to sel shows the filled icon, so rebinding is what moves the
                // mark.
                if(sel==position){
                    ImageLoader.load(PlanSelDayAct.this.cxt,R.mipmap.ic_selected,(ImageView) holder.get(R.id.ivSel));
                }else{
                    ImageLoader.load(PlanSelDayAct.this.cxt,R.mipmap.ic_select,(ImageView) holder.get(R.id.ivSel));
                }

                holder.setTag(R.id.rl,""+position);
                holder.get(R.id.rl).setOnClickListener(v -> {
                    int pos=Integer.valueOf(""+v.getTag());
                    sel=pos;
                    // Both the old and new rows are rebound, so the old row loses the mark and the
                    // new one gains it; selLast then remembers the new row for the next tap.
                    adapter.notifyItemChanged(selLast);
                    adapter.notifyItemChanged(sel);
                    selLast=sel;

                    // The shared bean carries the second choice forward to the request that Next
                    // sends.
                    planTargetBean.setSel2(bean.getId());
                    planTargetBean.setSel2Str(bean.getTitle());
                    tvNext.setSelected(true);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
        };
        rv.setAdapter(adapter);
    }

    @Override
    protected void initData(Bundle bundle) {
        planModel=new PlanModel();
        // The parcel must be present and its selPos must index the result list, otherwise this
        // throws before the list is filled.
        planTargetBean = getIntent().getParcelableExtra("Parcelable");
        int pos = planTargetBean.getSelPos();
        bean = planTargetBean.getResult().getList().get(pos).getChildren();
    }

    @Override
    protected void loadData() {
        // Shows the children read in initData; no network call is made here.
        adapter.replaceList(bean);
    }

    @Override
    protected void initListener() {
        tvNext.setOnClickListener(v -> {
            // Without a choice, the tap is only recorded for analytics.
            if(sel==-1){
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            planModel.putPlan(planTargetBean.getSel1(),planTargetBean.getSel2())
                    .subscribe(new NetObserver<PlanBean>(this){
                        @Override
                        public void onComplete(PlanBean bean) {
                            super.onComplete(bean);
                            List<PlanBean.Result.ListBean> list = bean.getResult().getList();
                            // Only the first returned entry is used; an empty or null list leaves
                            // the user on this screen.
                            if(list!=null&&list.size()>0){
                                PlanBean.Result.ListBean datas = list.get(0);
                                final PlanBean.Result.ListBean.DataBean data = datas.getData();
                                Intent intent=new Intent(PlanSelDayAct.this, PlanSelResultAct.class);
                                intent.putExtra("title",datas.getTitle());
                                intent.putExtra("id",String.valueOf(datas.getId()));
                                // selPos is passed on so that PlanSelResultAct picks its
                                // background with pos modulo 6.
                                intent.putExtra("pos",planTargetBean.getSelPos());
                                intent.putExtra("btnStr",data.getTitle());
                                intent.putExtra("hint",data.getSummary());
                                ToActUtils.toAct(PlanSelDayAct.this,intent);
                            }

                        }
                    });
            // The tap is tracked as soon as the request starts, without waiting for its reply.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }
}
