/*
 * Shows the user's collected practices in two tabs, daily practice on the left and training camp
 * on the right, through one shared adapter that swaps between two per-tab caches. Pages come from
 * PlanModel.planCollect with a per-tab offset. apiData appends each page to the cache of the tab
 * that asked for it, and only pushes that cache into the adapter if the tab is still showing. Left
 * rows stand for one collected item, while right rows list their children as day entries. Deleting
 * calls a different PlanModel endpoint per tab and trims that tab's cache, and nullUI then toggles
 * the empty view against the adapter's current list.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.plan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.enums.EExamType;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.model.PlanModel;
import cc.velnomex.kymeditation.fennotra.model.bean.BaseBean;
import cc.velnomex.kymeditation.fennotra.model.bean.MResultBooleanBean;
import cc.velnomex.kymeditation.fennotra.model.bean.PlanCollectBean;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import cc.velnomex.kymeditation.fennotra.view.activities.pour.widget.PourIndicator;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class PlanCollectAct extends CBaseAct {

    public static final String KEY_TAB_POSITION = "KEY_TAB_POSITION";

    @BindView(R.id.ivNull)
    AppCompatImageView ivNull;
    @BindView(R.id.tvNullHint)
    TextView tvNullHint;
    @BindView(R.id.tvNullBtn)
    TextView tvNullBtn;
    @BindView(R.id.llNullBtn)
    LinearLayout llNullBtn;
    @BindView(R.id.llNull)
    LinearLayout llNull;
    @BindView(R.id.rv)
    MRecyclerView rv;
    @BindView(R.id.refreshLayout)
    MRefreshLayout reLayout;
    @BindView(R.id.indicator)
    PourIndicator mIndicator;
    /**
     * One model instance serves the list request and both delete requests.
     */
    private final PlanModel planModel = new PlanModel();

    private List<PlanCollectBean.ResultBean> resultBeans;
    /**
     * One adapter serves both tabs, and onBindViewHolder reads isShowLeft to pick the row layout,
     * so the flag must be set before the list is replaced and redrawn.
     */
    private BaseRecyclerAdapter<PlanCollectBean.ResultBean> adapter;

    /**
     * Sets the toolbar and empty-state texts, wires the tab indicator and builds the adapter;
     * loading data is left to loadData.
     */
    @Override
    protected void initView() {
        cToolbar.initWhiteHead("练习收藏");

        ImageLoader.load(cxt,R.mipmap.null_collect,ivNull);
        tvNullHint.setText("空空如也…");
        tvNullBtn.setText("发现适合你的练习");

        mIndicator.setText(indicator[0],indicator[1]);
        mIndicator.setOnTitleClickListener(new PourIndicator.OnTitleClickListener() {
            @Override
            public void onLeftClick() {
                // The flag is set first so the adapter binds the left layout and apiData targets
                // the left cache and offset.
                isShowLeft = true;
                // An empty cache points the adapter at the empty list and fetches a page without
                // resetting the offset; a filled cache is shown again with no request.
                if (leftData.isEmpty()) {
                    adapter.replaceList(leftData);
                    apiData(false,false);
                } else {
                    adapter.replaceList(leftData);
                    nullUI();
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onRightClick() {
                // Mirrors the left tab, using the right cache and offset.
                isShowLeft = false;
                if (rightData.isEmpty()) {
                    adapter.replaceList(rightData);
                    apiData(false,false);
                } else {
                    adapter.replaceList(rightData);
                    nullUI();
                    adapter.notifyDataSetChanged();
                }
            }
        });

        adapter = new BaseRecyclerAdapter<PlanCollectBean.ResultBean>(this) {

            @Override
            public int onCreateViewLayoutID(int viewType) {
                return R.layout.item_plan_collect;
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                PlanCollectBean.ResultBean bean = mList.get(position);
                // Each row layout holds both a left and a right view, and only the one for the
                // current tab is made visible.
                if (isShowLeft) {
                    holder.get(R.id.leftview).setVisibility(View.VISIBLE);
                    holder.get(R.id.rightview).setVisibility(View.GONE);

                    TextView title = (TextView) holder.get(R.id.title);
                    title.setText(bean.getTitle());
                    TextView desc = (TextView) holder.get(R.id.desc);
                    desc.setText(bean.getSummary());
                    ImageView image = (ImageView) holder.get(R.id.image);
                    ImageLoader.load(PlanCollectAct.this, bean.getImage(), image);

                    holder.get(R.id.content).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Expects at least one child, because the URL uses the first child's
                            // index; for example, order id 12 and child index 3 give
                            // "practice?order_id=12&index=3".
                            Intent intent = new Intent();
                            intent.putExtra(Params.URL, "practice" + String.format("?order_id=%s&index=%s",
                                    bean.getOrder_id(), bean.getChildren().get(0).getIndex()));
                            CUtils.toWebAct((Activity) cxt, intent);
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }
                    });

                    holder.get(R.id.llDel).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // In this tab the third argument is the adapter position, which
                            // postMeditationStar uses as the row in leftData; the second argument
                            // only matters in the right-tab branch.
                            postMeditationStar(bean.getChildren().get(0).getId() + "",
                                 bean.getChildren().get(0).getIndex(),position);
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }
                    });

                } else {
                    holder.get(R.id.leftview).setVisibility(View.GONE);
                    holder.get(R.id.rightview).setVisibility(View.VISIBLE);

                    TextView tvTitle = (TextView) holder.get(R.id.tvTitle);
                    tvTitle.setText(bean.getTitle());
                    LinearLayout llSon = (LinearLayout) holder.get(R.id.ll);
                    List<PlanCollectBean.ResultBean.ChildrenBean> children = bean.getChildren();
                    // Child views are rebuilt on every bind because holders are reused, so day
                    // entries left over from another row are dropped first.
                    llSon.removeAllViews();
                    if (!CollectionUtil.isEmpty(children))
                        for (int j = 0; j < children.size(); j++) {
                            View inflate = LayoutInflater.from(cxt).inflate(R.layout.item_plan_collect_item, null);
                            PlanCollectBean.ResultBean.ChildrenBean childrenBean = children.get(j);
                            llSon.addView(inflate);

                            TextView tv = inflate.findViewById(R.id.tv);
                            // Day labels are one-based: index 0 with title "Breath" shows "Day1
                            // ·Breath", and an empty title leaves "Day1 ".
                            tv.setText(String.format("Day%s %s",(childrenBean.getIndex()+1)
                                    ,TextUtils.isEmpty(childrenBean.getTitle())?"":"·"+childrenBean.getTitle()));

                            // tag holds "groupPosition_childPosition"
                            View viewById = inflate.findViewById(R.id.llDel);
                            viewById.setTag(position+"_"+j);
                            viewById.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Positions are read back from the tag at click time, so tag
                                    // "2_1" selects child 1 of row 2.
                                    String[] split1 = (view.getTag() + "").split("_");
                                    int positionP = Integer.valueOf(split1[0]);
                                    int positionC = Integer.valueOf(split1[1]);
                                    List<PlanCollectBean.ResultBean.ChildrenBean> children =
                                            mList.get(positionP).getChildren();
                                    // The bounds check keeps a stale tag from reaching the list;
                                    // an out-of-range click sends no request but is still tracked.
                                    if (!CollectionUtil.isEmpty(children) && children.size() > positionC) {
                                        final PlanCollectBean.ResultBean.ChildrenBean childrenBean=
                                                children.get(positionC);
                                        // Here the row goes in as index and the child as position,
                                        // the reverse order of the left tab's call.
                                        postMeditationStar(childrenBean.getId()+"", positionP, positionC);
                                    }
                                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                }
                            });

                            // tag holds "orderId_dayIndex"
                            LinearLayout content = inflate.findViewById(R.id.content);
                            content.setTag(bean.getOrder_id()+"_"+childrenBean.getIndex());
                            content.setOnClickListener((View view)->{
                                // Splits the tag back into order id and day index to build the
                                // same practice URL as the left tab.
                                String[] split = (view.getTag() + "").split("_");
                                Intent intent = new Intent();
                                intent.putExtra(Params.URL, "practice" +
                                        String.format("?order_id=%s&index=%s", split[0], split[1]));
                                CUtils.toWebAct((Activity) cxt, intent);
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            });
                        }

                }
            }
        };
        rv.setAdapter(adapter);
    }

    @Override
    protected void initData(Bundle bundle) {

    }


    /**
     * The first load resets the current tab, which is the left one by default, and passes true as
     * NetObserver's second argument; refresh and paging pass false.
     */
    @Override
    protected void loadData() {
        apiData(true,true);
    }

    /**
     * Titles of the left and right tabs, in that order.
     */
    private final String[] indicator = new String[]{"每日练习", "训练营"};
    /**
     * Selects which tab's cache, offset, request type and row layout are active.
     */
    private boolean isShowLeft = true;

    /**
     * Per-tab paging offsets, each advanced by 10 after every page that returns a result.
     */
    private int offset_left = 0, offset_right = 0;
    /**
     * Per-tab caches kept across tab switches, so going back to a loaded tab needs no request.
     */
    private final List<PlanCollectBean.ResultBean> leftData = new ArrayList<>();
    private final List<PlanCollectBean.ResultBean> rightData = new ArrayList<>();

    /**
     * Loads the next page for the current tab: showP first clears that tab's cache and offset, and
     * b is handed to NetObserver unchanged. The left tab requests the EXAM type and the right tab
     * requests TRAINING.
     */
    public void apiData(boolean showP, boolean b) {
        if (showP) {
            if (isShowLeft) {
                offset_left = 0;
                leftData.clear();
            }else{
                offset_right = 0;
                rightData.clear();
            }
        }
        // The tab is captured when the request starts, so the page is stored under the tab that
        // asked for it.
        final boolean left = isShowLeft;
        planModel.planCollect(left ? EExamType.EXAM.getKey() : EExamType.TRAINING.getKey(),left ? offset_left : offset_right)
                .subscribe(new NetObserver<PlanCollectBean>(this, b) {
                    @Override
                    public void onComplete(PlanCollectBean bean) {
                        super.onComplete(bean);
                        // Load-more is closed on every completion, including a null response or a
                        // null result.
                        reLayout.finishRefreshMore();
                        if (bean != null && bean.getResult() != null) {
                            // The offset grows only when a result arrives; starting at 0, two
                            // pages bring the next request to offset 20.
                            if (left) {
                                offset_left += 10;
                            } else {
                                offset_right += 10;
                            }
                            List<PlanCollectBean.ResultBean> result = bean.getResult();
                            // The page always goes into its own tab's cache, but the adapter
                            // switches to that cache only if the user is still on that tab.
                            if (left){
                                leftData.addAll(result);
                                if (isShowLeft) adapter.replaceList(leftData);
                            }else{
                                rightData.addAll(result);
                                if (!isShowLeft) adapter.replaceList(rightData);
                            }
                            adapter.notifyDataSetChanged();
                        }
                        // Runs even without a result, so an empty tab shows the empty view.
                        nullUI();
                    }
                });
    }

    /**
     * Removes a collected item on the server, then from the current tab's cache. For the left tab
     * only followId and position are used, and position is the row; for the right tab, index is
     * the row and position is the child within it.
     */
    public void postMeditationStar(String followId, int index, int position) {
        if (isShowLeft) {
            planModel.subplanFollow(followId, false)
                    .subscribe(new NetObserver<BaseBean>(getTaskListener()) {
                        @Override
                        public void onComplete(BaseBean bean) {
                            super.onComplete(bean);
                            // A failed response removes nothing, and the list stays as it is.
                            if (bean.isSuc()) {
                                ToastUtils.showShort("已删除");
                                // Removes the whole row from the left tab's list on success.
                                PlanCollectBean.ResultBean remove = leftData.remove(position);

                                adapter.notifyDataSetChanged();

                                nullUI();
                            }
                        }
                    });
        } else {
            planModel.getPlanFollow(followId, false)
                    .subscribe(new NetObserver<MResultBooleanBean>(this, true) {
                        @Override
                        public void onComplete(MResultBooleanBean bean) {
                            super.onComplete(bean);
                            if (bean != null && bean.getResult() != null) {
                                ToastUtils.showShort("删除");
                                // Only the matching child is dropped, and the row goes too once it
                                // has no children left; for example, a row with one day disappears
                                // after that day is deleted.
                                List<PlanCollectBean.ResultBean.ChildrenBean> children = rightData.get(index).getChildren();
                                if (!CollectionUtil.isEmpty(children) && children.size()>position){
                                    children.remove(position);
                                    if (CollectionUtil.isEmpty(children)){
                                        rightData.remove(index);
                                    }
                                }
                                adapter.notifyDataSetChanged();
                                nullUI();
                            }
                        }
                    });
        }
    }

    /**
     * Shows the empty-state block instead of the list whenever the adapter's current list is
     * empty, so it follows whichever tab is showing.
     */
    private void nullUI() {
        if (CollectionUtil.isEmpty(adapter.getList())) {
            llNull.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);
        } else {
            llNull.setVisibility(View.GONE);
            rv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initListener() {
        // The empty-state button leads to the home plan screen.
        tvNullBtn.setOnClickListener(v -> {
            ToActUtils.toHomePlanAct(act);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        reLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Appends the next page of the current tab at its stored offset.
                apiData(false,false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
               // A refresh hides the empty view, calls loadMoreFinished(false) and reloads the
               // current tab from offset 0.
               llNull.setVisibility(View.GONE);

                reLayout.loadMoreFinished(false);

                apiData(true,false);
            }
        });
    }

    @Override
    protected int bindLayout() {
        return R.layout.act_plan_collect;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from this activity's views; they stay null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }
}
