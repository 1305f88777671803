/*
 * Shows one news genre's topics in a vertical list with pull-to-refresh and load-more, paging with
 * a scroll id that comes back with each page. The genre id arrives as a fragment argument.
 * initData reads it and creates the SubNewsController, doBusiness attaches the adapter to
 * mDataList and starts the first request, and initListener wires refresh and load-more back into
 * onRequestData. Results come in through onRequestTopicNewsFinish or onRequestDataFinish, which
 * end the refresh indicator, update mDataList and mScrollId, and redraw the adapter. initListener
 * uses mAdapter, so doBusiness must have run before it.
 */
package cc.velnomex.kymeditation.business.news;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseFragment;
import cc.velnomex.kymeditation.bean.community.Topic;
import cc.velnomex.kymeditation.bean.news.TopicNews;
import cc.velnomex.kymeditation.bean.news.TopicNewsPage;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.business.helper.RefreshHelper;
import cc.velnomex.kymeditation.business.news.adapter.RecommendNewsAdapter;
import cc.velnomex.kymeditation.business.news.presenter.SubNewsController;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import cc.velnomex.kymeditation.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SubNewFragment extends BaseFragment {


    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Genre id read from the arguments; when it is empty or null, a refresh sends the recommend
     * request instead of the genre list request.
     */
    private String mTagId;
    private SubNewsController subNewsController;
    private final List<TopicNews> mDataList = new ArrayList<>();
    /**
     * Paging cursor taken from the last page received; it is reset to null on refresh and passed
     * along with load-more requests.
     */
    private String mScrollId;
    private RecommendNewsAdapter mAdapter;

    /**
     * Stores the genre id under "news_genre_id", the same key initData reads it back from.
     */
    public static SubNewFragment newInstance(String tagId) {

        Bundle args = new Bundle();
        SubNewFragment fragment = new SubNewFragment();
        args.putString("news_genre_id", tagId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onReloadData() {
        // Reloads only when the refresh layout is bound and idle (state None); during a refresh or
        // load-more the call is ignored, so requests don't overlap.
        if (mSmartRefreshLayout == null) {
            return;
        }
        RefreshState refreshState = mSmartRefreshLayout.getState();
        if (refreshState == null) {
            return;
        }
        switch (refreshState) {
            case None:
                super.onReloadData();
                if (mRecyclerView != null) {
                    // Scrolls to the top first and triggers autoRefresh 200 ms later, so the
                    // refresh header appears above the first item; without a recycler view the
                    // refresh starts at once.
                    mRecyclerView.smoothScrollToPosition(0);
                    mRecyclerView.postDelayed(() -> {
                        mSmartRefreshLayout.autoRefresh();
                    }, 200);
                } else {
                    mSmartRefreshLayout.autoRefresh();
                }
                break;
            default:
                break;
        }
    }


    @Override
    public int bindLayout() {
        return R.layout.fragment_sub_news;
    }

    @Override
    public void initView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mTagId = bundle.getString("news_genre_id");
        }
        subNewsController = SubNewsController.newInstance(this);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }

    @Override
    public void onRequestData(boolean bool) {
        super.onRequestData(bool);
        if (subNewsController == null) {
            return;
        }
        // offset is 0 for a refresh and the current item count for load-more, so 20 loaded items
        // give offset 20; only the recommend call uses it.
        int offset = bool ? 0 : mDataList.size();

        if (bool) {
            // A refresh drops the cursor so the first page is fetched. With no genre id the
            // recommend request is sent, otherwise the genre list request; load-more always uses
            // the genre list request with the kept cursor.
            mScrollId = null;
            if (StringUtils.isEmpty(mTagId)) {
                subNewsController.onGetNewsRecommend(mTagId, String.valueOf(offset), mScrollId);
            } else {
                subNewsController.onGetNewsList(bool, mTagId, mScrollId);
            }
        } else {
            subNewsController.onGetNewsList(bool, mTagId, mScrollId);
        }
    }


    @Override
    public void doBusiness() {
        mAdapter = new RecommendNewsAdapter(mActivity);

        mAdapter.setData(mDataList);
        mRecyclerView.setAdapter(mAdapter);
        // Starts the first page as a refresh once the adapter is attached.
        onRequestData(true);
    }

    @Override
    public void initListener() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                onRequestData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                onRequestData(true);
            }
        });



        // The more-themes click opens the theme screen; an item click opens its topic's detail
        // only when the item carries a topic.
        mAdapter.setOnMoreThemeClickListener(() -> ActivityBridge.toNewsThemeActivity(mActivity));
        mAdapter.setOnItemClickListener((entityNews, position) -> {
            Topic topic = entityNews.getTopic();
            if (topic != null)
                ActivityBridge.toTopicDetailActivity(mActivity, topic.getId() + "", 31);
        });
    }


    public void onRequestTopicNewsFinish(boolean bool, TopicNewsPage topicPageData) {


        // With no page at all, this shows the empty view and ends the indicator for the request kind.
        if (topicPageData == null) {
            showEmptyView(0);
            onRequestDataFinish(bool);
            return;
        }

        // The new scroll id is stored before the list changes, so the next load-more continues
        // after this page.
        mScrollId = topicPageData.getScrollId();
        List<TopicNews> subjectDataList = topicPageData.getTopicNewsList();

        // On refresh, the old items are cleared before the new page is added, and load-more is
        // closed when RefreshHelper reports the page has no more data. On load-more, the footer
        // ends normally or as no-more-data by the same check.
        if (bool) {
            mSmartRefreshLayout.finishRefresh();
            mDataList.clear();

            if (!RefreshHelper.getInstance().hasMoreData(subjectDataList)) {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            }

        } else {

            if (RefreshHelper.getInstance().hasMoreData(subjectDataList)) {
                mSmartRefreshLayout.finishLoadMore();
            } else {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }

        mDataList.addAll(subjectDataList);

        // The empty view shows only when the list is still empty after merging, for example a
        // refresh that returns zero items.
        if (CollectionUtil.isEmpty(mDataList)) {
            showEmptyView(0);
        }
        mAdapter.notifyDataSetChanged();

    }


    /**
     * Ends only the indicator matching the request kind: true means a refresh and false a
     * load-more.
     */
    public void onRequestDataFinish(boolean bool) {


        if (bool) {
            mSmartRefreshLayout.finishRefresh();
        } else {
            mSmartRefreshLayout.finishLoadMore();
        }

    }


}
