/*
 * Shows a paged list of followed topics with pull-to-refresh and a delete button on each row,
 * using Model requests observed through NetObserver. Each request fetches ten items starting at
 * the number of rows already held, appends them to mDatas and hands that list to the adapter. A
 * delete calls the model's topic-delete request and, when it completes, removes the row at the
 * index captured when the button was tapped. After loads and deletes, nullUI chooses between the
 * empty view and the list.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.plan.page;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.model.Model;
import cc.velnomex.kymeditation.fennotra.model.TopicCollectBean;
import cc.velnomex.kymeditation.fennotra.model.bean.BaseBean;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.utils.CollectionUtil;

import com.dalnotra.kotlin.utils.CommonToastUtils;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 话题收藏
 */
public class TopicCollectPage implements ICollectPage {
    /**
     * A single Model instance serves both the list request and the delete request.
     */
    private final Model mModel;
    private final Context mContext;
    /**
     * Passed, together with false, to each NetObserver this page creates.
     */
    private final NetControl.TaskListener mTaskListener;


    public TopicCollectPage(Context context, NetControl.TaskListener taskListener) {
        mModel = new Model();
        mContext = context;
        mTaskListener = taskListener;
    }

    /**
     * Set by inflateView; the methods after the constructor use them, so the view must be inflated
     * first.
     */
    MRefreshLayout reLayout ;
    MRecyclerView rv ;
    View emptyView ;

    @Override
    public View inflateView() {
        View view = View.inflate(mContext, R.layout.layout_collect_page, null);
        initView(view);
        return view;
    }

    private void initView(View contentView) {
        reLayout = contentView.findViewById(R.id.refreshLayout);
        rv = contentView.findViewById(R.id.rv);
        emptyView = contentView.findViewById(R.id.empty_view);
        // Tapping the empty view goes to the home plan screen; mContext must be an Activity for
        // the cast to work.
        emptyView.setOnClickListener(v -> {
            ToActUtils.toHomePlanAct((Activity) mContext);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Pulling down reloads from the start, and pulling up fetches the next page after the rows
        // already held.
        reLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                requestData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestData(true);
            }
        });
        initRecyAdapter();
    }

    private final List<TopicCollectBean.ResultBean.ListBean> mDatas = new ArrayList<>();

    private BaseRecyclerAdapter<TopicCollectBean.ResultBean.ListBean> adapter ;

    private void initRecyAdapter() {
        adapter = new BaseRecyclerAdapter<TopicCollectBean.ResultBean.ListBean>(mContext) {

            @Override
            public int onCreateViewLayoutID(int viewType) {
                return R.layout.item_topic_collect;
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                final TopicCollectBean.ResultBean.ListBean bean = mList.get(position);
                // Only the last row shows the end marker; other rows hide it explicitly, because
                // recycled holders may still have it visible.
                if (position == (mList.size() - 1)) {
                    holder.get(R.id.the_end).setVisibility(View.VISIBLE);
                } else {
                    holder.get(R.id.the_end).setVisibility(View.GONE);
                }

                TextView title = holder.get(R.id.title);
                String text = bean.getTitle();
                title.setText(text);

                TextView desc = holder.get(R.id.desc);
                desc.setText(bean.getSummary());
                ImageView image = holder.get(R.id.image);
                ImageLoader.load(mContext, bean.getImage(), image);
                // Tapping the row body only reports the click to analytics and opens no screen.
                holder.get(R.id.content).setOnClickListener(v -> {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

                // The row index looked up at click time is what gets removed after the delete
                // succeeds.
                holder.get(R.id.llDel).setOnClickListener(v -> {
                    // indexOf finds the bean with its equals at the moment of the tap, so the
                    // index already reflects any earlier removals.
                    deleCollect(bean.getId(), mList.indexOf(bean));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

            }

        };
        rv.setAdapter(adapter);
    }

    private void deleCollect(String id, int position) {
        mModel.deleTopicCollect(id)
                .subscribe(new NetObserver<BaseBean>(mTaskListener, false) {
                    @Override
                    public void onComplete(BaseBean baseBean) {
                        super.onComplete(baseBean);
                        // finishRefreshMore runs here as well, then the row at the captured
                        // position is removed and the empty state is checked again.
                        reLayout.finishRefreshMore();
                        adapter.removeData(position);
                        CommonToastUtils.showToast(mContext.getApplicationContext(), "成功删除收藏");
                        nullUI();
                    }
                });
    }

    @Override
    public void onPageSelected() {
        // Selecting the page always reloads from the first page.
        requestData(true);
    }

    private void requestData(boolean isRefresh) {
        // A refresh clears mDatas before the request is sent and uses offset 0; load-more uses the
        // current row count, so after two pages of 10 the offset is 20.
        int offset = 0;
        if (isRefresh) {
            offset = 0;
            mDatas.clear();
        } else {
            offset = mDatas.size();
        }
        // The page size is fixed at 10 items per request.
        mModel.getFollowTopic(offset, 10)
                .subscribe(new NetObserver<TopicCollectBean>(mTaskListener, false) {
                    @Override
                    public void onComplete(TopicCollectBean baseBean) {
                        super.onComplete(baseBean);
                        reLayout.finishRefreshMore();
                        // When the response has no result, nothing is appended and the adapter
                        // gets no new list, but the empty check still runs.
                        if (baseBean.getResult() != null) {
                            final List<TopicCollectBean.ResultBean.ListBean> list = baseBean.getResult().getList();
                            mDatas.addAll(list);
                            adapter.replaceList(mDatas);
                        }
                        nullUI();
                    }
                });
    }

    private void nullUI() {
        // Shows the empty view when the adapter list is empty, and the list otherwise.
        if (CollectionUtil.isEmpty(adapter.getList())) {
            emptyView.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            rv.setVisibility(View.VISIBLE);
        }
    }

}
