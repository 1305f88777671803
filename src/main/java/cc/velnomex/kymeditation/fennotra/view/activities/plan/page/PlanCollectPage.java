/*
 * Shows collected plans in two tabs that share one refresh layout, one RecyclerView and one
 * adapter. Each tab keeps its own list and offset. isShowLeft decides which list the adapter
 * holds, which request type is sent (2 for the left tab, 1 for the right) and how rows are bound.
 * The left tab binds one row per plan with an image, summary, open action and delete. The right
 * tab binds a title with one sub-row per child day, each with its own open action and delete.
 * Deletes go to a different endpoint per tab and edit the local list only after the server reports
 * success; inflateView must run before onPageSelected, since requests and nullUI use the views and
 * adapter it sets up.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.plan.page;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.model.PlanModel;
import cc.velnomex.kymeditation.fennotra.model.bean.BaseBean;
import cc.velnomex.kymeditation.fennotra.model.bean.MResultBooleanBean;
import cc.velnomex.kymeditation.fennotra.model.bean.PlanCollectBean;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.utils.CollectionUtil;

import com.dalnotra.kotlin.utils.CommonToastUtils;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class PlanCollectPage implements ICollectPage {
    private final Context mContext;
    private final NetControl.TaskListener mTaskListener;
    MRefreshLayout reLayout;
    MRecyclerView rv;
    View emptyView;

    /**
     * Items loaded for the left tab; rightData holds the right tab's items.
     */
    private final List<PlanCollectBean.ResultBean> leftData = new ArrayList<>();
    private final List<PlanCollectBean.ResultBean> rightData = new ArrayList<>();
    /**
     * Per-tab request offsets. Each non-null response adds 10 whatever count the server returned,
     * so after two pages the offset is 20.
     */
    private int offset_left = 0;
    private int offset_right = 0;

    /**
     * The selected tab; binding, requests and deletes all branch on it.
     */
    private boolean isShowLeft = true;

    private final PlanModel planModel = new PlanModel();

    private BaseRecyclerAdapter<PlanCollectBean.ResultBean> adapter;

    public PlanCollectPage(Context context, NetControl.TaskListener listener) {
        mContext = context;
        mTaskListener = listener;
    }

    @Override
    public View inflateView() {
        View view = View.inflate(mContext, R.layout.collect_plan_page, null);
        initView(view);
        return view;
    }

    @Override
    public void onPageSelected() {
        requestData(true, true);
    }

    private void initView(View view) {
        reLayout = view.findViewById(R.id.refreshLayout);
        rv = view.findViewById(R.id.rv);
        emptyView = view.findViewById(R.id.empty_view);

        final TextView left = view.findViewById(R.id.left_textview);
        final TextView right = view.findViewById(R.id.right_textview);

        // Casts the context to Activity, so the page needs an Activity context.
        emptyView.setOnClickListener(v -> ToActUtils.toHomePlanAct((Activity) mContext));

        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set before replaceList, so the rows rebind with the left layout.
                isShowLeft = true;
                left.setBackgroundResource(R.drawable.rect_r2_f0f0f0);
                left.setTextColor(Color.parseColor("#3b3b3b"));
                right.setBackgroundColor(Color.TRANSPARENT);
                right.setTextColor(Color.parseColor("#c5c5c5"));
                // An empty left list is first pushed to the adapter so the right tab's rows
                // disappear, then it is reloaded from offset 0. A list already loaded is shown
                // again without a request.
                if (leftData.isEmpty()) {
                    adapter.replaceList(leftData);
                    requestData(true, true);
                } else {
                    adapter.replaceList(leftData);
                    nullUI();
                    adapter.notifyDataSetChanged();
                }
            }
        });
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isShowLeft = false;
                right.setBackgroundResource(R.drawable.rect_r2_f0f0f0);
                right.setTextColor(Color.parseColor("#3b3b3b"));
                left.setBackgroundColor(Color.TRANSPARENT);
                left.setTextColor(Color.parseColor("#c5c5c5"));

                // Same switch for the right tab: either show the empty list and fetch it, or reuse
                // the cached rows.
                if (rightData.isEmpty()) {
                    adapter.replaceList(rightData);
                    requestData(true, true);
                } else {
                    adapter.replaceList(rightData);
                    nullUI();
                    adapter.notifyDataSetChanged();
                }
            }
        });
        reLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more keeps the active tab's list and continues from its offset.
                requestData(false, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Hides the placeholder while the reload runs; nullUI shows it again if the reply
                // leaves the list empty.
                emptyView.setVisibility(View.GONE);
                reLayout.loadMoreFinished(false);
                requestData(true, false);
            }
        });
        initRecyAdapter();
    }

    /**
     * Reloads or extends the active tab's list. isShowLoading first clears that tab's list and
     * offset, and isEttrFirstIn is passed to the observer: true on page selection and tab
     * switches, false on pull gestures.
     */
    public void requestData(final boolean isShowLoading, final boolean isEttrFirstIn) {
        // 刷新
        if (isShowLoading) {
            // 数据重新加载
            if (isShowLeft) {
                offset_left = 0;
                leftData.clear();
            } else {
                offset_right = 0;
                rightData.clear();
            }
        }

        // The tab is captured now because the user can switch tabs while the request is in flight.
        // The reply then goes into the list it was requested for and reaches the adapter only if
        // that tab is still shown.
        final boolean forLeft = isShowLeft;
        planModel.planCollect(forLeft ? 2 : 1, forLeft ? offset_left : offset_right)
                .subscribe(new NetObserver<PlanCollectBean>(mTaskListener, isEttrFirstIn) {
                    @Override
                    public void onComplete(PlanCollectBean data) {
                        super.onComplete(data);
                        // Runs before the null check, so the indicator always stops.
                        reLayout.finishRefreshMore();
                        if (data.getResult() != null) {

                            if (forLeft) {
                                offset_left += 10;
                            } else {
                                offset_right += 10;
                            }

                            List<PlanCollectBean.ResultBean> list = data.getResult();
                            if (forLeft) {
                                leftData.addAll(list);
                                if (isShowLeft) {
                                    adapter.replaceList(leftData);
                                }
                            } else {
                                rightData.addAll(list);
                                if (!isShowLeft) {
                                    adapter.replaceList(rightData);
                                }
                            }
                        }
                        // Runs even for a null result, so the placeholder reflects the adapter's
                        // current list.
                        nullUI();
                    }
                });
    }

    private void initRecyAdapter() {
        adapter = new BaseRecyclerAdapter<PlanCollectBean.ResultBean>(mContext) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                final PlanCollectBean.ResultBean bean = mList.get(position);
                // Only the last row shows the end marker.
                if (position == mList.size() - 1) {
                    holder.get(R.id.the_end).setVisibility(View.VISIBLE);
                } else {
                    holder.get(R.id.the_end).setVisibility(View.GONE);
                }
                // The layout is chosen by the tab flag, not by the item, so the adapter's list and
                // isShowLeft must change together.
                if (isShowLeft) {
                    holder.get(R.id.leftview).setVisibility(View.VISIBLE);
                    holder.get(R.id.rightview).setVisibility(View.GONE);
                    TextView title = holder.get(R.id.title);
                    title.setText(bean.getTitle());
                    TextView desc = holder.get(R.id.desc);
                    desc.setText(bean.getSummary());
                    ImageView image = holder.get(R.id.image);
                    ImageLoader.load(mContext, bean.getImage(), image);
                    holder.get(R.id.content).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            // Opens the practice web page at the plan's first child: order_id 57
                            // with child index 0 gives "practice?order_id=57&index=0". A plan
                            // needs at least one child here and in the delete below.
                            String url = "practice" + String.format("?order_id=%s&index=%s", bean.getOrder_id(), bean.getChildren().get(0).getIndex());
                            intent.putExtra(Params.URL, url);
                            CUtils.toWebAct((Activity) mContext, intent);
                        }
                    });

                    View ll = holder.get(R.id.llDel);
                    ll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // On this tab the third argument is the row position. The child's
                            // index goes into index, which the left branch of postMeditationStar
                            // does not use.
                            postMeditationStar(bean.getChildren().get(0).getId() + "", bean.getChildren().get(0).getIndex(), position);
                        }
                    });
                } else {
                    holder.get(R.id.leftview).setVisibility(View.GONE);

                    holder.get(R.id.rightview).setVisibility(View.VISIBLE);
                    TextView tvTitle = holder.get(R.id.tvTitle);
                    tvTitle.setText(bean.getTitle());

                    LinearLayout ll = (LinearLayout) holder.get(R.id.ll);
                    List<PlanCollectBean.ResultBean.ChildrenBean> children = bean.getChildren();
                    // Holders are recycled, so sub-rows from an earlier bind are cleared before
                    // the children are inflated again.
                    ll.removeAllViews();
                    if (!CollectionUtil.isEmpty(children)) {
                        for (int i = 0; i < children.size(); i++) {
                            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_plan_collect_item, null);
                            PlanCollectBean.ResultBean.ChildrenBean child = children.get(i);
                            ll.addView(inflate);

                            // title可能为空，为空时不拼接
                            TextView tv = inflate.findViewById(R.id.tv);
                            // The child index is zero-based: index 2 with title "Breath" reads
                            // "Day3 ·Breath", and an empty title leaves "Day3 ".
                            tv.setText(String.format("Day%s %s", child.getIndex() + 1,
                                    TextUtils.isEmpty(child.getTitle()) ? "" : "·" + child.getTitle()));

                            View llDel = inflate.findViewById(R.id.llDel);
                            // 此处使用tag标识 为后期删除操作找到对应的数据bean
                            llDel.setTag(position + "_" + i);
                            llDel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String tag = v.getTag() + "";
                                    String[] split = tag.split("_");
                                    // The tag is parsed back and the child is read from the
                                    // adapter's current list. The size check means a child index
                                    // past the list sends nothing.
                                    int positionLeft = Integer.parseInt(split[0]);
                                    int childIndex = Integer.parseInt(split[1]);
                                    List<PlanCollectBean.ResultBean.ChildrenBean> data = mList.get(positionLeft).getChildren();
                                    if (!CollectionUtil.isEmpty(data) && data.size() > childIndex) {
                                        PlanCollectBean.ResultBean.ChildrenBean childrenBean = data.get(childIndex);
                                        // Passes the row position as index and the child index as
                                        // position, the order changeRightPlanCollect expects.
                                        postMeditationStar(childrenBean.getId() + "", positionLeft, childIndex);
                                    }
                                }
                            });
                            LinearLayout linearLayout = inflate.findViewById(R.id.content);
                            // 此处使用tag标识 为后期对应点击条目的操作找到对应的数据bean
                            linearLayout.setTag(bean.getOrder_id() + "_" + child.getIndex());
                            linearLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String tag = v.getTag() + "";
                                    String[] split = tag.split("_");
                                    Intent intent = new Intent();
                                    String url = "practice" + String.format("?order_id=%s&index=%s", split[0], split[1]);
                                    intent.putExtra(Params.URL, url);
                                    CUtils.toWebAct((Activity) mContext, intent);
                                }
                            });
                        }
                    }
                }
            }

            @Override
            public int onCreateViewLayoutID(int viewType) {
                return R.layout.item_plan_collect;
            }
        };
        rv.setAdapter(adapter);
    }

    /**
     * @param position 所点击条目的在左侧是对应的父级下标index
     *                 在右侧是对应的左侧的子级条目的下标index
     */
    public void postMeditationStar(String id, final int index, final int position) {
        // Left deletes use position as the row; right deletes use index as the row and position as
        // the child within it.
        if (isShowLeft) {
            changeLeftPlanCollect(id, position);
        } else {
            changeRightPlanCollect(id, index, position);
        }
    }

    /**
     * Unfollows the left-tab plan by id. When isSuc is true it shows the toast, removes the row at
     * position from leftData, notifies the adapter and rechecks the placeholder; otherwise nothing
     * changes.
     */
    private void changeLeftPlanCollect(String id, final int position) {
        planModel.subplanFollow(id, false).subscribe(new NetObserver<BaseBean>(mTaskListener) {
            @Override
            public void onComplete(BaseBean data) {
                super.onComplete(data);
                if (data.isSuc()) {
                    CommonToastUtils.showToast(mContext, DELTEXT);
                    PlanCollectBean.ResultBean remove = leftData.remove(position);
                    adapter.notifyDataSetChanged();
                    nullUI();
                }
            }
        });
    }

    /**
     * A null or false result stops here with no toast and no change to the list.
     */
    private void changeRightPlanCollect(final String id, final int index, final int position) {
        planModel.getPlanFollow(id, false).subscribe(new NetObserver<MResultBooleanBean>(mTaskListener, true) {
            @Override
            public void onComplete(MResultBooleanBean data) {
                super.onComplete(data);
                if (!Boolean.TRUE.equals(data.getResult())) {
                    return;
                }
                CommonToastUtils.showToast(mContext, DELTEXT);
                // index selects the parent row in rightData and position selects the child inside
                // it.
                PlanCollectBean.ResultBean resultBean = rightData.get(index);
                List<PlanCollectBean.ResultBean.ChildrenBean> children = resultBean.getChildren();
                // A child index past the list leaves the data as is, but the adapter is still
                // notified and the placeholder rechecked.
                if (!CollectionUtil.isEmpty(children) && children.size() > position) {
                    children.remove(position);
                    if (CollectionUtil.isEmpty(children)) {//  如果该条父级数据下已经没有子数据  那么该条父级数据直接删除
                        rightData.remove(index);
                    }
                }
                adapter.notifyDataSetChanged();
                nullUI();
            }
        });
    }

    /**
     * Shows the placeholder and hides the list when the adapter holds no rows, otherwise the
     * reverse.
     */
    private void nullUI() {
        if (CollectionUtil.isEmpty(adapter.getList())) {
            emptyView.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            rv.setVisibility(View.VISIBLE);
        }
    }
}
