/*
 * Lists the topics of one space, page by page, through TopicList215Pre. initData reads the space
 * id and loadData asks for the first page. Pull-to-refresh and load-more ask for the first or the
 * next page of the same id. Results come back through the ITopicList215View callbacks, which fill
 * the adapter, update the refresh layout's paging state and show the empty text.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.iview.ITopicList215View;
import cc.velnomex.kymeditation.fennotra.model.bean.TopicBean;
import cc.velnomex.kymeditation.fennotra.presenter.TopicList215Pre;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import cc.velnomex.kymeditation.fennotra.view.activities.community.TopicDetailAct;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;

import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 *   空间的全部话题: the topics of the space whose id comes in the "id" extra, paged by
 *   TopicList215Pre. A tap opens the topic.
 */
public class TopicList215Act extends CBaseAct<ITopicList215View, TopicList215Pre> implements ITopicList215View {
    @BindView(R.id.rv)
    MRecyclerView rv;
    @BindView(R.id.reLayout)
    MRefreshLayout reLayout;
    @BindView(R.id.tvNull)
    TextView tvNull;
    public BaseRecyclerAdapter<TopicBean> adapter;

    /**
     * Space id from the "id" intent extra. It is null when the extra is missing and is passed to
     * the presenter as is.
     */
    private String spaceId;

    @Override
    protected void initView() {
        cToolbar.initNewHead("全部话题");

        // Rows reuse TopicList210Act.TopicViewHolder on the item_topic_sel_list_210 layout, as
        // TopicListSel215Act does.
        adapter = new BaseRecyclerAdapter<TopicBean>(this) {
            @Override
            public int onCreateViewLayoutID(int viewType) {
                return R.layout.item_topic_sel_list_210;
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                // An empty keyword is passed, as this screen has no search.
                TopicBean bean = mList.get(position);
                // Tags the row's ll view with its position as a string, as TopicList210Act does.
                holder.get(R.id.ll).setTag(position + "");
                TopicList210Act.TopicViewHolder viewHolder = new TopicList210Act.TopicViewHolder(holder.getConvertView());
                viewHolder.label.setTagEndTopic(bean.getTag_show(), bean.getTitle(), "", bean.getUv(), "月食er在聊");
            }
        };
        rv.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        // A tap opens TopicDetailAct for the tapped topic and is reported to the click tracker.
        adapter.setOnItemClickListener((parent, view, position, id) -> {
            TopicBean bean = adapter.getList().get(position);
            ToActUtils.toAct(act, TopicDetailAct.class, bean.getId());
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });
        reLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more leaves the empty text as it is; only a refresh hides it again.
                presnenter.getDataCourse(spaceId, false, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The empty text and the last-page state are cleared before the first page is
                // asked for again.
                tvNull.setVisibility(View.GONE);
                reLayout.loadMoreFinished(false);
                presnenter.getDataCourse(spaceId, true, false);
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        spaceId = getIntent().getStringExtra("id");
    }

    /**
     * replaceList shows a fresh first page, and addListAtEndAndNotify appends the next page after
     * the rows already shown.
     */
    @Override
    public void replaceList(List<TopicBean> list) {
        adapter.replaceList(list);
    }

    @Override
    public void addListAtEndAndNotify(List<TopicBean> list) {
        adapter.addListAtEndAndNotify(list);
    }

    @Override
    public void loadMoreFinished(boolean isNoMorePage) {
        // Takes the presenter's no-more-pages flag; onRefresh resets it with false.
        reLayout.loadMoreFinished(isNoMorePage);
    }

    @Override
    public void finishRefreshMore() {
        reLayout.finishRefreshMore();
    }

    @Override
    public void nullData() {
        // Stays visible until the next pull-to-refresh hides it.
        tvNull.setVisibility(View.VISIBLE);
    }

    @Override
    protected void loadData() {
        // Only this first load shows the loading dialog.
        presnenter.getDataCourse(spaceId, true, true);
    }

    @Override
    protected TopicList215Pre createPresenter() {
        return new TopicList215Pre(this, this);
    }

    @Override
    protected int bindLayout() {
        return R.layout.act_topic_list215;
    }
}
