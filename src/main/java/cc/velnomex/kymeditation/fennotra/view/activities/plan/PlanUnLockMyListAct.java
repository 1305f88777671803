/*
 * Shows a paged list of the user's unlocked plans in one of two modes, picked by the boolean
 * IS_CBT intent extra (true when absent), which sets the toolbar title, the request type and how
 * each row is drawn. initView reads the mode, fills the empty-state view and builds the adapter.
 * loadData() fetches the first page with a loading indicator, pull-to-refresh reloads from offset
 * 0, and load-more appends the next page. Each successful response is added to planData, handed to
 * the adapter, and the offset is advanced. setNull then shows or hides the empty-state block from
 * the adapter's item count.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.plan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.model.PlanModel;
import cc.velnomex.kymeditation.fennotra.model.bean.PlanMyListBean;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * description： 已解锁tab +CBT
 */

public class PlanUnLockMyListAct extends CBaseAct {

    @BindView(R.id.rv)
    MRecyclerView rv;
    @BindView(R.id.reLayout)
    MRefreshLayout reLayout;
    /**
     * Source of the getPlanMyList request observable used by loadData.
     */
    private final PlanModel model = new PlanModel();
    private BaseRecyclerAdapter<PlanMyListBean.ResultBean.ListBean> adapter;
    @BindView(R.id.ivNull)
    AppCompatImageView ivNull;
    @BindView(R.id.ivNullTxtIcon)
    AppCompatImageView ivNullTxtIcon;
    @BindView(R.id.llNull)
    LinearLayout llNull;
    @BindView(R.id.tvNullHint)
    TextView tvNullHint;
    @BindView(R.id.tvNullBtn)
    TextView tvNullBtn;
    @BindView(R.id.llNullBtn)
    LinearLayout llNullBtn;
    private final int status = 0;
    /**
     * True selects the CBT row layout and TYPE_CBT requests; initView overwrites it from the
     * intent before the adapter is created.
     */
    private boolean isCBTShow = true;
    private final String IS_CBT = "IS_CBT";
    /**
     * Holds every page loaded since the last full reload; the adapter receives this list through
     * replaceList.
     */
    private final List<PlanMyListBean.ResultBean.ListBean> planData = new ArrayList<>();
    /**
     * Paging offset sent with each request; reset to 0 on a full reload and raised by 10 after
     * each page that arrives with a non-null list.
     */
    private int offset;
    /**
     * Request type values passed to getPlanMyList; TYPE_CBT in CBT mode, TYPE_COMMON otherwise.
     */
    private final String TYPE_CBT = "2";
    private final String TYPE_COMMON = "1";

    @Override
    protected int bindLayout() {
        return R.layout.act_plan_unlock;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through PlanUnLockMyListAct_ViewBinding, which looks the
        // views up in the window's decor view.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initView() {
        // A caller that omits the extra gets CBT mode.
        isCBTShow = getIntent().getBooleanExtra(IS_CBT, true);
        if (isCBTShow) {
            cToolbar.initWhiteHead("已解锁CBT训练");
        } else {
            cToolbar.initWhiteHead("已解锁共练营");
        }
        ImageLoader.load(cxt, R.mipmap.null_collect, ivNull);
        tvNullHint.setText("空空如也…");
        tvNullBtn.setText("发现适合你的练习");
        // The empty-state button opens the plan home screen; trackViewOnClick reports the click to
        // Sensors analytics.
        tvNullBtn.setOnClickListener(v -> {
            ToActUtils.toHomePlanAct(act);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        initAdapter();
    }

    @Override
    protected void loadData() {
        // First load: restart from offset 0 and show the loading indicator.
        loadData(true, true);
    }

    @Override
    protected void initListener() {
        reLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Appends the next page at the current offset, without a loading indicator.
                loadData(false, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restores the list and hides the empty block before reloading; setNull decides
                // again once the response arrives.
                rv.setVisibility(View.VISIBLE);
                llNull.setVisibility(View.GONE);
                reLayout.loadMoreFinished(false);
                loadData(true, false);
            }
        });
    }

    private void initAdapter() {
        // Every row inflates one layout holding both a CBT block (leftfl) and a plan block (ll);
        // isCBTShow decides which block is visible on each bind.
        adapter = new BaseRecyclerAdapter<PlanMyListBean.ResultBean.ListBean>(this) {
            @Override
            public int onCreateViewLayoutID(int viewType) {
                return R.layout.item_plan_my_list4;
            }

            @Override
            public void onBindViewHolder(BaseViewHolder h, int position) {
                PlanMyListBean.ResultBean.ListBean bean = mList.get(position);
                if (isCBTShow) {
                    h.get(R.id.leftfl).setVisibility(View.VISIBLE);
                    h.get(R.id.ll).setVisibility(View.GONE);
                    h.setText(R.id.day_title, bean.getTitle());
                    h.setText(R.id.day_desc, bean.getSummary());
                    h.setText(R.id.day_user_num, bean.getStudy_user_count() + "人练过");
                    ImageLoader.load(cxt, bean.getImage(), (ImageView) h.get(R.id.day_img));
                    // CBT rows open PlanDetailAct with IS_MINI_DAY set to true.
                    h.get(R.id.leftfl).setOnClickListener(v -> {
                        Intent intent = new Intent(cxt, PlanDetailAct.class);
                        intent.putExtra("id", bean.getId());
                        intent.putExtra("title", bean.getTitle());
                        intent.putExtra("IS_MINI_DAY", true);
                        ToActUtils.toAct(act, intent);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                } else {
                    h.get(R.id.leftfl).setVisibility(View.GONE);
                    h.get(R.id.ll).setVisibility(View.VISIBLE);
                    ImageLoader.loadTopR(cxt, bean.getImage(), (ImageView) h.get(R.id.iv), 2);
                    h.setText(R.id.tvTitle, bean.getTitle());
                    h.setText(R.id.tvSub, bean.getSummary());
                    h.get(R.id.ll).setOnClickListener(v -> {
                        Intent intent = new Intent(cxt, PlanDetailAct.class);
                        intent.putExtra("id", bean.getId());
                        intent.putExtra("title", bean.getTitle());
                        ToActUtils.toAct(act, intent);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    // The bar's max is the plan's sub_plan_count and its progress is the order's
                    // sub_plan_count, e.g. 3 done of 7 fills 3/7 of the bar and shows "3/7".
                    int subPlanCount = bean.getSub_plan_count();
                    int subPlanProgressCount = bean.getOrder().getSub_plan_count();
                    ProgressBar pro = (ProgressBar) h.get(R.id.pro);
                    pro.setMax(subPlanCount);
                    pro.setProgress(subPlanProgressCount);
                    h.setText(R.id.tvPro, String.format("%s/%s", subPlanProgressCount, subPlanCount));
                    TextView tvBtn = (TextView) h.get(R.id.tvBtn);
                    // status 2: plan completed
                    if (bean.getStatus() == 2) {
                        tvBtn.setText("重新练习");
                        tvBtn.setTextColor(ContextCompat.getColor(cxt, R.color.c1A1A1A));
                        tvBtn.setBackgroundResource(R.drawable.rect_r2_f6f6f6);
                        // Text, colour, background and listener are set again on every bind, so a
                        // recycled row does not keep the look or action of the other status;
                        // completed plans open with isRestart.
                        h.get(R.id.tvBtn).setOnClickListener(v -> {
                            Intent intent = new Intent(cxt, PlanDetailAct.class);
                            intent.putExtra("id", bean.getId());
                            intent.putExtra("title", bean.getTitle());
                            intent.putExtra("isRestart", true);
                            ToActUtils.toAct(act, intent);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });
                    } else {
                        tvBtn.setText("继续练习");
                        tvBtn.setTextColor(ContextCompat.getColor(cxt, R.color.cffffff));
                        tvBtn.setBackgroundResource(R.drawable.rect_r2_sel_pic);
                        // Plans not yet completed open PlanDetailAct with isStartPlan set to true.
                        h.get(R.id.tvBtn).setOnClickListener(v -> {
                            Intent intent = new Intent(cxt, PlanDetailAct.class);
                            intent.putExtra("id", bean.getId());
                            intent.putExtra("title", bean.getTitle());
                            intent.putExtra("isStartPlan", true);
                            ToActUtils.toAct(act, intent);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });
                    }
                }
            }
        };
        rv.setAdapter(adapter);
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    /**
     * isHand true starts over: the offset goes to 0 and planData is cleared once data arrives.
     * isShowLoading is passed to NetObserver.
     */
    private void loadData(boolean isHand, boolean isShowLoading) {
        if (isHand) {
            offset = 0;
        }
        String type;
        int whichOne;
        // The two branches differ only in the type string; whichOne is 0 in both.
        if (isCBTShow) {
            type = TYPE_CBT;
            whichOne = 0;
        } else {
            type = TYPE_COMMON;
            whichOne = 0;
        }
        model.getPlanMyList(type, offset, whichOne).subscribe(new NetObserver<PlanMyListBean>(this, isShowLoading) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Ends the refresh or load-more animation on failure as well as on success, so the
                // layout is not left spinning.
                reLayout.finishRefreshMore();
            }

            @Override
            public void onComplete(PlanMyListBean t) {
                super.onComplete(t);
                reLayout.finishRefreshMore();
                PlanMyListBean.ResultBean result = t.getResult();
                // A null result or list leaves planData and offset unchanged, but setNull still
                // runs.
                if (result != null) {
                    List<PlanMyListBean.ResultBean.ListBean> listBeans = result.getList();
                    if (listBeans != null) {
                        if (isHand) {
                            planData.clear();
                        }
                        planData.addAll(listBeans);
                        adapter.replaceList(planData);
                        // The offset moves by a fixed 10, not by the number of rows received:
                        // after the first page it is 10, so the next load-more asks for offset 10.
                        offset += 10;
                        adapter.notifyDataSetChanged();
                    }
                }
                setNull();
            }
        });
    }

    /**
     * Shows llNull when the adapter has 0 items and hides it otherwise. It does nothing if called
     * before initAdapter has run.
     */
    public void setNull() {
        if (adapter != null) {
            if (adapter.getItemCount() == 0) {
                llNull.setVisibility(View.VISIBLE);
            } else {
                llNull.setVisibility(View.GONE);
            }
        }
    }
}
