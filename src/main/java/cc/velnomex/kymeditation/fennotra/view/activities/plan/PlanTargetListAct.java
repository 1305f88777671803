/*
 * Lists the plans in one category, taken from the "id" extra, under two tabs chosen with an
 * indicator. Each tab keeps its own cached rows and its own paging offset, so switching tabs swaps
 * the adapter to that tab's cache and only fetches when the cache is empty. The private loadData
 * asks PlanModel for one page of the active tab, adds the rows to the cache of the tab the request
 * was made for, and moves that tab's offset on. One row layout holds both row designs, and
 * isShowDay decides which half is visible. A tap on a row opens PlanDetailAct.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.plan;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.model.PlanModel;
import cc.velnomex.kymeditation.fennotra.model.bean.PlanListBean;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import cc.velnomex.kymeditation.fennotra.view.activities.pour.widget.PourIndicator;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import cc.velnomex.kymeditation.utils.CollectionUtil;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class PlanTargetListAct extends CBaseAct {

    @BindView(R.id.rv)
    MRecyclerView rv;
    @BindView(R.id.reLayout)
    MRefreshLayout reLayout;
    @BindView(R.id.indicator)
    PourIndicator mIndicator;

    /**
     * Category id read from the intent in initData and sent with every page request.
     */
    private String id;

    private BaseRecyclerAdapter<PlanListBean.ResultBean.ListBean> adapter;

    private int dp16;

    /**
     * Paging offsets, one per tab. Each non-empty page adds 10, so after two pages on the left tab
     * offset_left is 20.
     */
    private int offset_left = 0;
    private int offset_right = 0;

    private final PlanModel model = new PlanModel();

    /**
     * Titles for the left and right tabs, in that order.
     */
    private final String[] indicator = new String[]{"每日练习","训练营"};

    /**
     * True while the left tab is active. It picks the request type, the offset, the cache and the
     * row design.
     */
    private boolean isShowDay = true;

    /**
     * Separate caches let a tab switch show rows already loaded without another request.
     */
    private final List<PlanListBean.ResultBean.ListBean> showDayDatas = new ArrayList<>();
    private final List<PlanListBean.ResultBean.ListBean> moreDayDatas = new ArrayList<>();

    @Override
    protected void initView() {

        dp16 = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_16);

        mIndicator.setText(indicator[0], indicator[1]);

        mIndicator.setOnTitleClickListener(new PourIndicator.OnTitleClickListener() {
            @Override
            public void onLeftClick() {
                isShowDay = true;
                // An empty cache means its offset is still 0, because a cache is only cleared
                // together with an offset reset. So the first page can be fetched without the
                // reset step and without a loading dialog.
                if (showDayDatas.isEmpty()) {
                    adapter.replaceList(showDayDatas);
                    loadData(false,false);
                    return;
                }

                adapter.replaceList(showDayDatas);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onRightClick() {
                isShowDay = false;
                if (moreDayDatas.isEmpty()) {
                    adapter.replaceList(moreDayDatas);
                    loadData(false,false);
                    return;
                }

                adapter.replaceList(moreDayDatas);
                adapter.notifyDataSetChanged();
            }
        });

        (adapter = new BaseRecyclerAdapter<PlanListBean.ResultBean.ListBean>(this) {
            @Override
            public int onCreateViewLayoutID(int viewType) {
                return R.layout.item_plan_recommend_target;
            }

            @Override
            public void onBindViewHolder(BaseViewHolder helper, int position) {
                PlanListBean.ResultBean.ListBean bean = mList.get(position);

                float showYMoney;

                // Both designs share one layout, and one container is hidden while the other is
                // shown. This lets a recycled row switch design when the tab changes.
                if (isShowDay) {

                    helper.get(R.id.leftfl).setVisibility(View.VISIBLE);
                    helper.get(R.id.rightfl).setVisibility(View.GONE);

                    helper.setText(R.id.day_title,bean.getTitle());
                    helper.setText(R.id.day_desc,bean.getSummary());

                    helper.setText(R.id.day_user_num, bean.getStudy_user_count() + "");

                    ImageLoader.load(cxt, bean.getImage(), (ImageView) helper.get(R.id.day_img));

                    // A price of 0 shows the free label. Any other value is printed as a float, so
                    // 9.9 shows "9.9" and 10 shows "10.0".
                    showYMoney = bean.getDot_show();
                    if (showYMoney == 0f) {//0 则代表是免费
                        helper.setText(R.id.tv_price_left,"免费");
                    }else {
                        helper.setText(R.id.tv_price_left,"" + showYMoney);
                    }
                }else {
                    helper.get(R.id.rightfl).setVisibility(View.VISIBLE);
                    helper.get(R.id.leftfl).setVisibility(View.GONE);

                    helper.setTag(R.id.ll, ""+position);

                    helper.setText(R.id.tvPlanName, bean.getTitle());
                    helper.setText(R.id.tvPlanHint, bean.getSummary());

                    // The day count gets the day unit appended, so 21 shows "21天".
                    helper.setText(R.id.tvDayCount, bean.getSub_plan_count()+"天");

                    helper.setText(R.id.tv_more_user_num, bean.getStudy_user_count() + "");

                    showYMoney = bean.getDot_show();
                    if (showYMoney == 0f) {//0 则代表是免费
                        helper.setText(R.id.tvPrice,"免费");
                    }else {
                        helper.setText(R.id.tvPrice,"" + showYMoney);
                    }

                    ImageLoader.load(cxt, bean.getImage(), (ImageView) helper.get(R.id.ivPlan));
                }
            }

        }).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long rowId) {
                // The position is read from the adapter's current list, which is the active
                // tab's cache.
                ArrayList<PlanListBean.ResultBean.ListBean> datas = adapter.getArrayList();
                String id = "" + datas.get(position).getId();
                // The tab flag is passed along with the id, so the detail screen knows which tab
                // the plan came from.
                ToActUtils.toAct(act, PlanDetailAct.class, id, isShowDay);
                SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
            }
        });

        rv.setAdapter(adapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // The title extra is used only for the toolbar, while the id is kept for requests.
        id = getIntent().getStringExtra("id");
        String title = getIntent().getStringExtra("title");
        toolbarF8F8FA(title);
    }

    @Override
    protected void loadData() {
        // The first load starts the active tab from offset 0 and shows a dialog while it waits.
        loadData(true, true);
    }

    @Override
    protected void initListener() {
        reLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Loading more fetches the next page of the active tab at its current offset, with
                // no reset.
                loadData(false, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                reLayout.loadMoreFinished(false);
                // A refresh clears only the active tab's cache and offset. The other tab's cache
                // is kept.
                loadData(true, false);
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    private void loadData(boolean isFirstLoadData, boolean isShowDialog) {

        // Only the active tab is reset, so the other tab keeps its rows and offset.
        if (isFirstLoadData) {
            if (isShowDay) {
                offset_left = 0;
                showDayDatas.clear();
            }else {
                offset_right = 0;
                moreDayDatas.clear();
            }
        }

        // The tab is captured at request time, so a response that arrives after a tab switch still
        // goes into the cache it was asked for.
        final boolean requestShowDay = isShowDay;
        // The left tab requests type "2" and the right tab type "1", each at its own offset.
        model.getPlanList(id,isShowDay ? "2" : "1",isShowDay ? offset_left : offset_right).subscribe(
                new NetObserver<PlanListBean>(this,isShowDialog){
                    @Override
                    public void onComplete(PlanListBean planListBean) {
                        super.onComplete(planListBean);

                        // This runs before any early return, so every completed response ends the
                        // load-more state, even an empty one.
                        reLayout.finishRefreshMore();
                        if (null == planListBean || null == planListBean.getResult()) return;

                        List<PlanListBean.ResultBean.ListBean> forShowList = planListBean.getResult().getList();

                        // An empty page at offset 0 clears the list if its tab still shows. At a
                        // later offset, the rows already shown stay as they are.
                        if (CollectionUtil.isEmpty(forShowList)) {
                            if (requestShowDay != isShowDay) return;
                            if (isShowDay) {
                                if (offset_left == 0) adapter.replaceList(new ArrayList<>());
                            }else {
                                if (offset_right == 0) adapter.replaceList(new ArrayList<>());
                            }
                            return;
                        }

                        // Rows always join the requesting tab's cache, but the adapter switches to
                        // that cache only if the tab is still showing. The offset moves on either
                        // way, e.g. from 10 to 20.
                        if (requestShowDay) {
                            showDayDatas.addAll(forShowList);
                            if (isShowDay) adapter.replaceList(showDayDatas);
                            offset_left += 10;
                        }else {
                            moreDayDatas.addAll(forShowList);
                            if (!isShowDay) adapter.replaceList(moreDayDatas);
                            offset_right += 10;
                        }
                        
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    protected int bindLayout() {
        return R.layout.act_plan_target_list;
    }
}
