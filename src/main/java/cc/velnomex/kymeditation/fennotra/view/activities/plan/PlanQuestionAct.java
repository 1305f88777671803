/*
 * Fetches a list of worries from the plan model, shows them as rows, and lets the user pick one
 * before moving on to the recommendation screen. Each row registers a selection callback when it
 * is bound in initView's adapter. That callback writes the shared viewChooseLast and qId fields,
 * which the next-button listener set up in initListener later reads. Rows and their callbacks only
 * exist once loadData's request has filled the adapter. The chosen id goes to PlanRecAct through
 * ToActUtils.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.plan;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.model.PlanModel;
import cc.velnomex.kymeditation.fennotra.model.bean.GuidanceBean;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.utils.AppBarStateChangeListener;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import cc.velnomex.kymeditation.fennotra.widgets.CChooseView;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * @function 学习计划-问答页
 */
public class PlanQuestionAct extends CBaseAct {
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
    @BindView(R.id.rv)
    MRecyclerView rv;
    @BindView(R.id.tvBtn)
    TextView tvBtn;
    private final PlanModel planModel = new PlanModel();
    /**
     * Row view selected most recently. It stays null until the first pick, and the next button
     * will not navigate while it is null.
     */
    private CChooseView viewChooseLast;
    private BaseRecyclerAdapter<GuidanceBean.ResultBean.ListBean> adapter;
    /**
     * Id of the selected worry as text. It is written together with viewChooseLast and sent on
     * when the next button is tapped.
     */
    private String qId;

    @Override
    protected void initView() {
        toolbarF8F8FA("你最近有什么烦恼吗？");
        ImageLoader.load(cxt, R.drawable.svg_back_000102, ivLeft);
        mToolbar.leftBtnBg.setVisibility(View.VISIBLE);
        tvTitle2.setText("你最近有什么烦恼吗？");
        tvSub.setText("工作压力太大？迷茫找不到方向？或是亲密关系遭受了挫折？把你的烦恼告诉我吧！");

        // Rows are bound from mList, which replaceList fills in loadData. Each row wires its own
        // selection callback every time it is bound.
        adapter = new BaseRecyclerAdapter<GuidanceBean.ResultBean.ListBean>(PlanQuestionAct.this) {
            @Override
            public int onCreateViewLayoutID(int viewType) {
                return R.layout.item_plan_question;
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                GuidanceBean.ResultBean.ListBean bean = mList.get(position);
                ImageLoader.load(PlanQuestionAct.this.act, bean.getIcon(), (ImageView) holder.get(R.id.iv), 4);
                holder.setText(R.id.tvTitle, bean.getTitle());
                holder.setText(R.id.tvSub, bean.getSubtitle());
                CChooseView viewSel = (CChooseView) holder.get(R.id.viewSel);
                // The callback receives the tapped view plus the id and title registered with it.
                // The previous view is handed to setUnSel before it is replaced, so the stored
                // state only ever refers to the latest pick. The id is turned into a String by
                // concatenation, so an id of 12 reaches the callback as "12".
                viewSel.setBack((view, id, title) -> {
                    if (viewChooseLast != null) {
                        viewChooseLast.setUnSel(viewChooseLast);
                    }
                    viewChooseLast = view;
                    qId = id;
                    // Marks the next button as active once any choice exists.
                    tvBtn.setBackgroundResource(R.drawable.rect_r_b6d3ff_91b1e3);
                }, bean.getId() + "", bean.getTitle());
            }
        };
        rv.setAdapter(adapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void loadData() {
        // The response is applied only when it has a non-null result whose list is non-empty.
        // Otherwise the adapter keeps its current contents, which start out empty.
        planModel.guidance().subscribe(new NetObserver<GuidanceBean>(PlanQuestionAct.this) {
            @Override
            public void onComplete(GuidanceBean bean) {
                // Runs NetObserver's own completion handling before the list is applied.
                super.onComplete(bean);
                if (bean.getResult() != null) {
                    List<GuidanceBean.ResultBean.ListBean> list = bean.getResult().getList();
                    if (!CollectionUtil.isEmpty(list)) {
                        adapter.replaceList(list);
                    }
                }
            }
        });
    }

    @Override
    protected void initListener() {
        // The toolbar title's alpha follows the progress value the listener reports, so the title
        // fades in step with the app bar's movement.
        appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, float progress) {
                mToolbar.mTvMainTitle.setAlpha(progress);
            }
        });

        // The tracking call sits on both paths, including before the early return, so every click
        // is reported.
        tvBtn.setOnClickListener(v -> {
            if (viewChooseLast == null) {
                // Without a recorded selection, a toast asks the user to pick a worry first and
                // the screen stays where it is.
                ToastUtils.showShort("选择烦恼才可进入下一步哦");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            ToActUtils.toAct(act, PlanRecAct.class, qId);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        // No screen-specific presenter is used, because the model is called directly from this
        // activity.
        return new BasePresenter();
    }

    @Override
    protected int bindLayout() {
        return R.layout.act_plan_question;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds the annotated fields after the base activity's setup, using the window's decor
        // view as the source for PlanQuestionAct_ViewBinding.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
