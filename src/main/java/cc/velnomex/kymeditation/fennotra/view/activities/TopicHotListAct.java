/*
 * Shows a ranked list of hot topics in a pull-to-refresh, pageable recycler view, and opens a
 * topic's detail screen when a row is tapped. The activity is the view side of a presenter:
 * loadData, refresh and load-more each call the presenter's getDataCourse. The presenter answers
 * through replaceList, addListAtEndAndNotify, loadMoreFinished and finishRefreshMore, which pass
 * straight through to the adapter or the refresh layout. initListener relies on the adapter that
 * initView creates.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.iview.ITopicHotListView;
import cc.velnomex.kymeditation.fennotra.model.bean.TopicBean;
import cc.velnomex.kymeditation.fennotra.presenter.TopicHotListPre;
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
 *   热门话题
 */
public class TopicHotListAct extends CBaseAct<ITopicHotListView, TopicHotListPre> implements ITopicHotListView {

    // 排名颜色
    private final int[] colors = new int[]{R.color.cE13F40, R.color.cF4940E,  R.color.c9D9D9D};

    /**
     * Filled in by TopicHotListAct_ViewBinding before they are used.
     */
    @BindView(R.id.rv)
    MRecyclerView rv;
    @BindView(R.id.reLayout)
    MRefreshLayout reLayout;
    /**
     * Shared by the row binding, the click listener and the presenter callbacks, which all read or
     * replace its list.
     */
    public BaseRecyclerAdapter<TopicBean> adapter;


    @Override
    protected void initView() {
        cToolbar.initNewHead("热门话题");

        adapter = new BaseRecyclerAdapter<TopicBean>(this) {
            @Override
            public int onCreateViewLayoutID(int viewType) {
                return R.layout.item_topic_sel_list_search_210;
            }
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {

                TopicBean bean = mList.get(position);
                // msg
                holder.get(R.id.ll).setTag(position + "");
                // Reuses TopicList210Act's holder on this row's root view to reach its label,
                // building a new holder on each bind.
                TopicList210Act.TopicViewHolder viewHolder = new TopicList210Act.TopicViewHolder(holder.getConvertView());
                viewHolder.label.setTagEndTopic(bean.getTag_show(),bean.getTitle(),"", bean.getPv(),"月食er在聊");
                // pos

                TextView tvPos = holder.get(R.id.tvPos);
                // The rank is one-based, so position 0 shows "1 ".
                tvPos.setText((position + 1) + " ");
                // Positions 0–2 use the first color, 3–9 the second, and 10 and up the third. For
                // example, position 4 shows "5 " in the second color.
                if (position < 3) {
                    tvPos.setTextColor(ContextCompat.getColor(cxt, colors[0]));
                } else if (position < 10) {
                    tvPos.setTextColor(ContextCompat.getColor(cxt, colors[1]));
                } else {
                    tvPos.setTextColor(ContextCompat.getColor(cxt, colors[2]));
                }

                // Sets the rank to visible because the shared row layout may not show it by
                // default.
                holder.setVisible(R.id.tvPos, View.VISIBLE);

            }
        };
        rv.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener((parent, view, position, id) -> {
            // The position indexes the adapter's current list, so it must match the data that is
            // bound at the time of the tap.
            TopicBean bean = adapter.getList().get(position);
            ToActUtils.toAct(act, TopicDetailAct.class, bean.getId());
            // The click is reported to Sensors analytics after the detail screen is started.
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });
        reLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // 加载更多
                presnenter.getDataCourse(false, false);
            }
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // 刷新
                rv.setVisibility(View.VISIBLE);
                // Before re-requesting, load-more is reset to "not last page", so paging can
                // resume after an earlier last page.
                reLayout.loadMoreFinished(false);
                // Refresh passes true as the first argument and load-more passes false. The first
                // load passes true for both arguments.
                presnenter.getDataCourse(true, false);
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void replaceList(List<TopicBean> list) {
        adapter.replaceList(list);
    }

    @Override
    public void addListAtEndAndNotify(List<TopicBean> list) {
        adapter.addListAtEndAndNotify(list);
    }

    @Override
    public void loadMoreFinished(boolean isLastPage) {
        // Tells the refresh layout whether any further page can be loaded.
        reLayout.loadMoreFinished(isLastPage);
    }

    @Override
    public void finishRefreshMore() {
        reLayout.finishRefreshMore();
    }

    @Override
    public void nullData() {

    }

    @Override
    protected void loadData() {
        presnenter.getDataCourse(true, true);
    }


    @Override
    protected TopicHotListPre createPresenter() {
        // The activity is passed for both constructor arguments.
        return new TopicHotListPre(this, this);
    }

    @Override
    protected int bindLayout() {
        return R.layout.act_topic_hot_list;
    }
}
