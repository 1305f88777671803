/*
 * Shows a paged list of featured topics with pull-to-refresh and load-more, and leaves fetching to
 * TopicSelectionPre, which reports back through the ITopicSelectionView callbacks. The first load
 * calls apiData(true, true), a refresh calls apiData(true, false) and load-more calls
 * apiData(false, false). The presenter answers with refreshAdapterUI to replace the list or
 * moreAdapterUI to append to it. It then calls loadMoreFinished to say whether more pages remain,
 * and finishRefreshOrMore to stop the indicators. rv and reLayout are assigned by ButterKnife.bind
 * in onCreate.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.iview.ITopicSelectionView;
import cc.velnomex.kymeditation.fennotra.model.bean.TopicSelectionBean;
import cc.velnomex.kymeditation.fennotra.presenter.TopicSelectionPre;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import cc.velnomex.kymeditation.fennotra.view.activities.community.ArticleDetailAct;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import cc.velnomex.kymeditation.utils.KYStringUtils;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * describe: 话题的精选<br>
 */

public class TopicSelectionAct extends CBaseAct<ITopicSelectionView, TopicSelectionPre> implements
        ITopicSelectionView {
    @BindView(R.id.rv)
    MRecyclerView rv;
    @BindView(R.id.reLayout)
    MRefreshLayout reLayout;
    private BaseRecyclerAdapter<TopicSelectionBean.ResultBean.ListBean> adapter;

    @Override
    protected int bindLayout(){
        return R.layout.act_topic_selection;
    }

    @Override
    protected void initView(){
        cToolbar.initWhiteHead("月食精选");
        // Each row takes its data from the nested topic of a ListBean: the title, the read and
        // reply counts run through KYStringUtils.getSubjectScanNum and shown as "X阅读 · Y评论", and
        // the image. Tapping the row opens ArticleDetailAct.
        adapter = new BaseRecyclerAdapter<TopicSelectionBean.ResultBean.ListBean>(cxt) {

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                TopicSelectionBean.ResultBean.ListBean bean = mList.get(position);
                TopicSelectionBean.ResultBean.ListBean.TopicBean topic = bean.getTopic();
                holder.setText(R.id.tv_title,topic.getTitle());
                holder.setText(R.id.tv_read_reply_num, String.format("%s阅读 · %s评论",
                        KYStringUtils.getSubjectScanNum(topic.getRead_count()),KYStringUtils.getSubjectScanNum(topic.getReply_count())));
                ImageLoader.load(act,topic.getImage(), (ImageView) holder.get(R.id.riv_image));
                holder.get(R.id.cl_item).setOnClickListener(v -> {
                    // Appending "" turns the numeric topic id into the String argument that toAct
                    // takes.
                    ToActUtils.toAct(act, ArticleDetailAct.class, bean.getTopic().getId() + "");
                    // 点击事件上传神策打点
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }

            @Override
            public int onCreateViewLayoutID(int viewType) {
                return R.layout.item_topic_selection;
            }
        };
        rv.setAdapter(adapter);
    }

    @Override
    protected void loadData(){
        // The initial request is the only one that passes true as the second argument.
        presnenter.apiData(true, true);
    }

    @Override
    protected void initListener(){
        reLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presnenter.apiData(false, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The flag is cleared before the new first-page request is sent, so load-more
                // state after a refresh depends only on what this refresh returns.
                reLayout.loadMoreFinished(false);// 重置没有新数据的状态
                presnenter.apiData(true, false);
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState){

    }

    @Override
    public void loadMoreFinished(boolean isFinish) {
        // The presenter calls this to mark whether more pages remain, and the refresh layout's
        // load-more state follows that value.
        reLayout.loadMoreFinished(isFinish);
    }

    @Override
    public void refreshAdapterUI(List<TopicSelectionBean.ResultBean.ListBean> mList) {
        // Replaces the whole adapter list, which suits first-page results from the initial load or
        // a refresh.
        adapter.replaceList(mList);
    }

    @Override
    public void moreAdapterUI(List<TopicSelectionBean.ResultBean.ListBean> mList) {
        // Appends a page to the end of the current list, which suits load-more results.
        adapter.addListAtEnd(mList);
    }

    @Override
    public void finishRefreshOrMore() {
        // A single call ends the refresh indicator and the load-more indicator, so the presenter
        // does not need to know which one started the request.
        reLayout.finishRefreshMore();
    }

    @Override
    protected TopicSelectionPre createPresenter(){
        // This activity is passed for both constructor parameters.
        return new TopicSelectionPre(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns rv and reLayout through TopicSelectionAct_ViewBinding.
        ButterKnife.bind(this);
    }
}
