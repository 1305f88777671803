/*
 * Shows the topic list in rv and opens a topic's detail page when one is tapped. TopicListSelPre
 * fetches the pages, each time with the id extra: loadData asks for the first page, pull to
 * refresh asks again from the start, and load more asks for the next page. The presenter hands
 * results back through the ITopicListSelView methods at the end, which replace or extend the
 * adapter's rows and stop or close the refresh layout. initListener attaches to the adapter made
 * in initView, so initView must run first.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.iview.ITopicListSelView;
import cc.velnomex.kymeditation.fennotra.model.bean.TopicBean;
import cc.velnomex.kymeditation.fennotra.presenter.TopicListSelPre;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import cc.velnomex.kymeditation.fennotra.view.activities.community.TopicDetailAct;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * 选择话题: the topic list, paged 20 at a time by TopicListSelPre. llDel (choose no topic) stays
 * hidden here; the picker subclasses show it and replace the item click.
 */
public class TopicList2Act extends CBaseAct<ITopicListSelView, TopicListSelPre> implements ITopicListSelView {

    @BindView(R.id.rv)
    MRecyclerView rv;
    @BindView(R.id.reLayout)
    MRefreshLayout reLayout;
    @BindView(R.id.llDel)
    LinearLayout llDel;

    /**
     * Created in initView; null before it runs.
     */
    public BaseRecyclerAdapter<TopicBean> adapter;
    /**
     * From the "id" extra; null when the caller gives none, and passed unchanged to every request.
     */
    private String id;

    @Override
    protected int bindLayout() {
        return R.layout.act_topic_list2;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void initView() {
        cToolbar.initBackBgHead("选择话题");
        cToolbar.showLine();
        adapter = new BaseRecyclerAdapter<TopicBean>(this) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                TopicBean bean = mList.get(position);
                holder.get(R.id.ll).setTag(position + "");
                // Each time a row is bound, its view is wrapped in TopicList210Act's view holder
                // to reach the label.
                TopicList210Act.TopicViewHolder viewHolder = new TopicList210Act.TopicViewHolder(holder.getConvertView());
                // The label gets the tag, the title, an empty third value, the uv count and the
                // fixed text 月食er在聊.
                viewHolder.label.setTagEndTopic(bean.getTag_show(), bean.getTitle(), "", bean.getUv(), "月食er在聊");
            }

            @Override
            public int onCreateViewLayoutID(int viewType) {
                return R.layout.item_topic_sel_list_210;
            }
        };
        rv.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        // Differs from the refresh call below only in its last argument, which is true here.
        presnenter.getDataCourse(id, true, true);
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener((parent, view, position, id1) -> {
            // A position at or past the row count, such as 5 with five topics, opens nothing; the
            // click is still tracked.
            if (position < adapter.getList().size()) {
                ToActUtils.toAct(act, TopicDetailAct.class, adapter.getList().get(position).getId() + "");
            }
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });
        reLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                presnenter.getDataCourse(id, false, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clears the no-more state that loadMoreFinished(true) sets after a last page, so
                // the fresh list can page again.
                reLayout.loadMoreFinished(false);
                presnenter.getDataCourse(id, true, false);
            }
        });
    }

    @Override
    protected TopicListSelPre createPresenter() {
        return new TopicListSelPre(this, this);
    }

    /**
     * The presenter's first page replaces all rows; later pages come through
     * addListAtEndAndNotify.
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
    public void finishRefreshMore() {
        reLayout.finishRefreshMore();
    }

    @Override
    public void loadMoreFinished(boolean flag) {
        reLayout.loadMoreFinished(flag);
    }

    /**
     * A nullData call changes nothing on screen.
     */
    @Override
    public void nullData() {

    }
}
