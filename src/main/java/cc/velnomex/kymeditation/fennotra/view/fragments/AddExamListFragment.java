/*
 * Shows finished orders from OrderModel as a paged list that supports pull-to-refresh and
 * load-more. initView builds the adapter once, initData fetches the first page with a loading
 * indicator, and initListener wires the refresh and load-more gestures. All three paths go through
 * apiData, which shares the offset field as the paging cursor. Tapping a row sends the chosen
 * order back to the host activity as result code 2 and closes that activity.
 */
package cc.velnomex.kymeditation.fennotra.view.fragments;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.model.OrderModel;
import cc.velnomex.kymeditation.fennotra.model.bean.OrderFinishListBean;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.view.CBaseFragment;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class AddExamListFragment extends CBaseFragment {

    @BindView(R.id.refreshLayout)
    MRefreshLayout reLayout;
    @BindView(R.id.rv)
    MRecyclerView mRecyclerView;
    private BaseRecyclerAdapter adapter;
    /**
     * Holds only the most recently fetched page, not the whole list shown by the adapter.
     */
    private List<OrderFinishListBean.ResultBean.ListBean> listBeans;
    private CUtils cUtils;
    private final OrderModel model = new OrderModel();

    /**
     * Offset for the next request. Refresh resets it to 0, and each successful response adds 10.
     */
    private int offset = 0;

    @Override
    protected void initView() {
        cUtils = new CUtils();
        onInitRecommendExam();
    }

    @Override
    protected void initData() {
        apiData(true, true);
    }

    @Override
    protected void initListener() {
        reLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Appends the next page without showing the loading indicator.
                apiData(false, false);

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Load-more is turned back on before refreshing, because a short page earlier may
                // have turned it off.
                reLayout.loadMoreFinished(false);
                apiData(true, false);
            }
        });

    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    private void onInitRecommendExam() {
        // The null check means the adapter is built and attached only once, even if initView runs
        // again.
        if (adapter == null) {
            adapter = new BaseRecyclerAdapter<OrderFinishListBean.ResultBean.ListBean>(act) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    OrderFinishListBean.ResultBean.ListBean bean = mList.get(position);
                    ImageLoader.load(AddExamListFragment.this.getContext(), bean.getCommend_img_show(), (ImageView) holder.get(R.id.iv));
                    holder.setText(R.id.tv, bean.getTitle());
                    holder.setText(R.id.tvSub, bean.getSummary());
                    OrderFinishListBean.ResultBean.ListBean.CategoryBean category = bean.getCategory();
                    if (category != null) {
                        String title = category.getTitle();
                        // tvType is set only for a non-empty category title; otherwise the view
                        // keeps whatever text it already shows.
                        if (!TextUtils.isEmpty(title))
                            holder.setText(R.id.tvType, title);
                    }
                    holder.get(R.id.ll).setOnClickListener(it -> {
                        Intent intent = new Intent();
                        // The bean goes into the result under the "Parcelable" key, and the host
                        // activity is then finished with result code 2.
                        intent.putExtra("Parcelable", bean);
                        getLifecycleActivity().setResult(2, intent);
                        getLifecycleActivity().finish();
                        SensorsDataAutoTrackHelper.trackViewOnClick(it);
                    });
                    // Only the first row shows the line view.
                    if (position == 0)
                        holder.setVisible(R.id.line, View.VISIBLE);
                    else
                        holder.setVisible(R.id.line, View.GONE);
                }

                @Override
                public int onCreateViewLayoutID(int viewType) {
                    return R.layout.item_view_add_exam;
                }
            };
            mRecyclerView.setAdapter(adapter);
        }
    }

    /**
     * Calls made before initView has created the adapter are ignored.
     */
    public void setAdapter(List<OrderFinishListBean.ResultBean.ListBean> list) {
        if (adapter != null) {
            adapter.replaceList(list);
        }
    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_add_exam_list;
    }


    /*请求数据*/
    private void apiData(boolean isRefresh, boolean isShowLoading) {
        if (isRefresh) {
            offset = 0;
        }
        model.getOrderFinishList(offset).subscribe(new NetObserver<OrderFinishListBean>(this, isShowLoading) {
            @Override
            public void onComplete(OrderFinishListBean bean) {
                super.onComplete(bean);
                // The refresh and load-more animation is stopped on every completion, even when
                // the response has no result.
                reLayout.finishRefreshMore();
                if (bean != null && bean.getResult() != null) {
                    listBeans = bean.getResult().getList();
                    // The offset moves forward by a fixed 10, whatever the page size. For example,
                    // a refresh that returns 10 items leaves offset at 10; a load-more that
                    // returns 4 items moves it to 20, appends those 4, and turns load-more off.
                    offset += 10;
                    if (isRefresh) {
                        adapter.replaceList(listBeans);
                    } else {
                        adapter.addListAtEnd(listBeans);
                    }
                    // A page with fewer than 10 items is taken as the last one, so load-more is
                    // disabled until the next refresh.
                    if (listBeans.size() < 10) {
                        reLayout.loadMoreFinished(true);
                    }

                }
            }
        });
    }
}
