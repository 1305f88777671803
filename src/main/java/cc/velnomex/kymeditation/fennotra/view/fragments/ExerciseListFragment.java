/*
 * Lists practice plans in a recycler view and fills each row with title, image, summary and
 * sub-plan count. The host pushes data through setAdapter, which only takes effect after initView
 * has created the adapter. A tap on a row opens PlanDetailAct with the plan's id and title as
 * extras.
 */
package cc.velnomex.kymeditation.fennotra.view.fragments;

import android.content.Intent;
import android.widget.ImageView;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.model.bean.RecommendBean;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.view.CBaseFragment;
import cc.velnomex.kymeditation.fennotra.view.activities.plan.PlanDetailAct;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class ExerciseListFragment extends CBaseFragment {

    @BindView(R.id.rv)
    MRecyclerView mRecyclerView;
    private BaseRecyclerAdapter adapter;

    @Override
    protected int bindLayout() {
        return R.layout.fragment_exer_list;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        // The adapter is built only once, so calling initView again keeps the rows already shown.
        if (adapter == null){
            adapter = new BaseRecyclerAdapter<RecommendBean.ResultBean.PlanBean>(act) {
                @Override
                public int onCreateViewLayoutID (int position) {
                    return R.layout.item_view_exer;
                }

                @Override
                public void onBindViewHolder (BaseViewHolder holder, int position) {
                    RecommendBean.ResultBean.PlanBean bean = mList.get(position);
                    holder.setText(R.id.tv,bean.getTitle());
                    ImageLoader.load(ExerciseListFragment.this.cxt,bean.getImage(),(ImageView) holder.get(R.id.iv));
                    holder.setText(R.id.tvSub,bean.getSummary());
                    // The sub-plan count is formatted with a fixed suffix, so a count of 7 is
                    // shown as "7天".
                    holder.setText(R.id.tvDay,String.format("%s天",bean.getSub_plan_count()));
                    // The click listener is set again on every bind, so a reused row always opens
                    // the plan it currently shows.
                    holder.get(R.id.ll).setOnClickListener(v -> {
                        Intent intent = new Intent(ExerciseListFragment.this.getContext(), PlanDetailAct.class);
                        intent.putExtra("id",bean.getId());
                        intent.putExtra("title",bean.getTitle());
                        ToActUtils.toAct(ExerciseListFragment.this.getLifecycleActivity(),intent);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                }
            };
            mRecyclerView.setAdapter(adapter);
        }
    }

    /**
     * Replaces the whole list; if initView has not run yet the adapter is null and the list is
     * ignored.
     */
    public void setAdapter(List<RecommendBean.ResultBean.PlanBean> list) {
        if (adapter != null)
            adapter.replaceList(list);
    }
}
