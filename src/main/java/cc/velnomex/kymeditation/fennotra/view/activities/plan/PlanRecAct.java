/*
 * Shows the plan recommended for the question picked on the previous screen in a header card, with
 * further recommendations listed below it. The user can pick one plan from either place. The
 * question id arrives as the "id" extra in initData, loadData sends it with the details request,
 * and the response fills both the header holder and the adapter. The selection callbacks on the
 * header and on every row all write the same fields (viewChooseLast, selId, selTitle), so a single
 * choice is kept across both. The next button passes the chosen id and title to PlanDetailAct.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.plan;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.model.PlanModel;
import cc.velnomex.kymeditation.fennotra.model.bean.GuidanceDetailBean;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.utils.AppBarStateChangeListener;
import cc.velnomex.kymeditation.fennotra.utils.DeviceUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import cc.velnomex.kymeditation.fennotra.widgets.CChooseView;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import cc.velnomex.kymeditation.fennotra.widgets.wraprecyclerview.WrapRecyclerView;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * @function 学习计划-推荐页
 */
public class PlanRecAct extends CBaseAct {
    @BindView(R.id.tvTitle2)
    TextView tvTitle2;
    @BindView(R.id.tvSub)
    TextView tvSub;
    @BindView(R.id.toolbarHeader)
    Toolbar toolbarHeader;
    @BindView(R.id.coordinator)
    CollapsingToolbarLayout coordinator;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.wrv)
    WrapRecyclerView wrv;
    @BindView(R.id.tvBtn)
    TextView tvBtn;
    private final PlanModel planModel = new PlanModel();
    /**
     * Most recently selected view, which may be a row or the header card. While it is null,
     * navigation is blocked.
     */
    private CChooseView viewChooseLast;
    private BaseRecyclerAdapter<GuidanceDetailBean.ResultBean.PlanRecommendBean> adapter;
    /**
     * Views of the header card that shows the main plan. It is created in initView, and loadData's
     * response dereferences it, so it must exist by the time that response is handled.
     */
    private ViewHolder holderHead;
    /**
     * Question id from the launching intent. It is null if the extra is absent and is passed to
     * the request as is.
     */
    private String id;
    /**
     * Id and title of the picked plan, written together by whichever selection callback fires.
     */
    private String selId;
    private String selTitle;

    @Override
    protected void initView() {
        toolbarF8F8FA("原来是这样，你辛苦了");
        ImageLoader.load(cxt, R.drawable.svg_back_000102, ivLeft);
        mToolbar.leftBtnBg.setVisibility(View.VISIBLE);
        tvTitle2.setText("原来是这样，你辛苦了");
        tvSub.setText("针对你的问题，我想为你推荐以下这款「每日练习」。在过去已经有许多人开展过练习，他们都在月食社区发表了对这块产品的喜爱哦！\n值得提醒的是，你一定要坚持完成全部天数的练习。只要能够做到坚持，你一定能够体会到它的神奇作用！");

        adapter = new BaseRecyclerAdapter<GuidanceDetailBean.ResultBean.PlanRecommendBean>(PlanRecAct.this) {
            @Override
            public int onCreateViewLayoutID(int viewType) {
                return R.layout.item_plan_question_detail;
            }

            @Override
            public void onBindViewHolder(final BaseViewHolder holder, int position) {
                GuidanceDetailBean.ResultBean.PlanRecommendBean bean = mList.get(position);

                holder.setText(R.id.tvPlanName, bean.getTitle());
                holder.setText(R.id.tvPlanHint, bean.getSummary());
                // The counts get a text suffix by concatenation, so a sub-plan count of 21 shows
                // as "21天" and a user count of 300 as "300人练习".
                holder.setText(R.id.tvDayCount, bean.getSub_plan_count() + "天");
                holder.setText(R.id.tvUserCount, bean.getStudy_user_count() + "人练习");
                ImageLoader.load(PlanRecAct.this.cxt, R.drawable.svg_my, (ImageView) holder.get(R.id.ivUserCount));

                ImageLoader.loadTopR(PlanRecAct.this.cxt, bean.getImage(), (ImageView) holder.get(R.id.ivPlan), 4, R.mipmap.def_pic);
                CChooseView viewSel = (CChooseView) holder.get(R.id.viewSel);
                // Same selection logic as the header card: the previous view goes to setUnSel,
                // then this view, its id and its title are recorded. The lambda's id parameter
                // hides the activity's id field, so selId receives the plan id and not the
                // question id.
                viewSel.setBack((view, id, title) -> {
                    if (viewChooseLast != null) {
                        viewChooseLast.setUnSel(viewChooseLast);
                    }
                    viewChooseLast = view;
                    selId = id;
                    selTitle = title;
                    tvBtn.setBackgroundResource(R.drawable.rect_r_b6d3ff_91b1e3);
                }, bean.getId() + "", bean.getTitle());
            }
        };
        wrv.setAdapter(adapter);
        // Sets a LinearLayoutManager explicitly, so the rows are laid out as a vertical list.
        wrv.setLayoutManager(new LinearLayoutManager(this));

        // The header is inflated without a parent, so ll gets its layout params in code. Its width
        // is the window width minus the dp_48 dimension; for example, 1080 px minus 144 px on a
        // 3x-density screen gives 936 px. Its height wraps the content.
        View viewHead = LayoutInflater.from(cxt).inflate(R.layout.layout_question_plan_detail_head, null);
        holderHead = new ViewHolder(viewHead);
        holderHead.ll.setLayoutParams(new ViewGroup.LayoutParams(DeviceUtils.getWindowWidth(PlanRecAct.this) - cxt.getResources().getDimensionPixelSize(R.dimen.dp_48), ViewGroup.LayoutParams.WRAP_CONTENT));
        wrv.addHeaderView(viewHead);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Question id supplied by the starter of this screen; PlanQuestionAct passes its selection
        // here through ToActUtils.
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void loadData() {
        // Requests details for the question id. A null result leaves both the header and the list
        // untouched.
        planModel.guidance(id).subscribe(new NetObserver<GuidanceDetailBean>(PlanRecAct.this) {
            @Override
            public void onComplete(GuidanceDetailBean bean) {
                super.onComplete(bean);
                if (bean.getResult() != null) {
                    GuidanceDetailBean.ResultBean.PlanBean plan = bean.getResult().getPlan();
                    List<GuidanceDetailBean.ResultBean.PlanRecommendBean> planList = bean.getResult().getPlan_recommend();
                    // With no further recommendations, the header's divider and its second section
                    // title are hidden, leaving only the main plan card.
                    if (!CollectionUtil.isEmpty(planList)) {
                        adapter.replaceList(planList);
                    } else {
                        holderHead.line.setVisibility(View.GONE);
                        holderHead.tvTitleSec.setVisibility(View.GONE);
                    }
                    // The header's text, image and selection callback are set only when a main
                    // plan is present. Otherwise the header keeps its layout defaults and has no
                    // callback.
                    if (plan != null) {
                        holderHead.tvPlanName.setText(plan.getTitle());
                        holderHead.tvPlanHint.setText(plan.getSummary());
                        holderHead.tvDayCount.setText(plan.getSub_plan_count() + "天");
                        holderHead.tvUserCount.setText(plan.getStudy_user_count() + "人练习");
                        ImageLoader.load(cxt, R.drawable.svg_my, holderHead.ivUserCount);

                        ImageLoader.loadTopR(cxt, plan.getImage(), holderHead.ivPlan, 4, R.mipmap.def_pic);
                        // Writes the same shared fields as the rows. Picking the header therefore
                        // hands any previously picked row to setUnSel, and picking a row does the
                        // same to the header.
                        holderHead.viewSel.setBack((view, id, title) -> {
                            if (viewChooseLast != null) {
                                viewChooseLast.setUnSel(viewChooseLast);
                            }
                            viewChooseLast = view;
                            selId = id;
                            selTitle = title;
                            tvBtn.setBackgroundResource(R.drawable.rect_r_b6d3ff_91b1e3);
                        }, plan.getId() + "", plan.getTitle());
                    }
                }
            }
        });
    }

    @Override
    protected void initListener() {
        appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, float progress) {
                mToolbar.mTvMainTitle.setAlpha(progress);
            }
        });

        // The tracking call runs on both paths, so every click is counted.
        tvBtn.setOnClickListener(v -> {
            if (viewChooseLast == null) {
                ToastUtils.showShort("选择想要的练习才可进入下一步哦");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            // PlanDetailAct receives the picked plan as the "id" and "title" extras.
            Intent intent = new Intent(act, PlanDetailAct.class);
            intent.putExtra("id", selId);
            intent.putExtra("title", selTitle);
            ToActUtils.toAct(act, intent);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        // Same plain presenter as the question screen; requests go straight through planModel.
        return new BasePresenter();
    }

    /**
     * Holds the header card's views. Its constructor binds them against the inflated header view
     * through PlanRecAct$ViewHolder_ViewBinding.
     */
    static class ViewHolder {
        @BindView(R.id.ll)
        LinearLayout ll;
        @BindView(R.id.ivPlan)
        ImageView ivPlan;
        @BindView(R.id.tvPlanName)
        TextView tvPlanName;
        @BindView(R.id.tvPlanHint)
        TextView tvPlanHint;
        @BindView(R.id.ivUserCount)
        AppCompatImageView ivUserCount;
        @BindView(R.id.tvUserCount)
        TextView tvUserCount;
        @BindView(R.id.tvDayCount)
        TextView tvDayCount;
        @BindView(R.id.viewSel)
        CChooseView viewSel;
        @BindView(R.id.llPlan)
        LinearLayout llPlan;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.tvTitleSec)
        TextView tvTitleSec;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    protected int bindLayout() {
        return R.layout.act_plan_rec;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the activity's annotated fields after the base activity's setup, using the
        // window's decor view as the source.
        ButterKnife.bind(this);
    }
}
