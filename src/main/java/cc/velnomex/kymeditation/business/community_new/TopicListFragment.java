/*
 * Shows the paged list of topics for one community group inside GroupDetailActivity, with a given
 * sort type. The group id and sort type travel through the fragment arguments set by newInstance
 * and are read in initData. doBusiness attaches the adapter and asks for the first page through
 * TopicListController. Results come back through onRequestFinish, which replaces or extends the
 * list, switches the empty view and tells the host activity to stop its refresh or load-more
 * indicator. Paging uses the current list size as the offset, together with the scroll_id returned
 * by the previous page.
 */
package cc.velnomex.kymeditation.business.community_new;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseFragment;
import cc.velnomex.kymeditation.bean.community.Topic;
import cc.velnomex.kymeditation.bean.community.TopicPage;
import cc.velnomex.kymeditation.business.community_new.presenter.TopicListController;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.business.pagers.adapter.UnionTopicAdapter;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.LogUtils;

import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.utils.UMUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 话题列表Fragment
 */
public class TopicListFragment extends BaseFragment {
    /**
     * Filled by TopicListFragment_ViewBinding from the fragment layout.
     */
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private UnionTopicAdapter mAdapter;
    private String mGroupId;
    /**
     * Cursor returned with the last page and sent with the next request. A refresh resets it to
     * null.
     */
    private String scroll_id;
    /**
     * Host activity, which owns the refresh layout. It stays null until onActivityCreated, and the
     * finish callbacks are skipped while it is null.
     */
    private GroupDetailActivity groupDetailActivity;
    private String mSortType = "0";
    private TopicListController topicListController;
    /**
     * Holds every topic loaded so far. Its size is the offset for the next page.
     */
    private final List<Topic> mDatas = new ArrayList<>();
    private int offset = 0;

    public TopicListFragment() {
    }

    /**
     * The two values are stored under keys that initData reads back, so renaming a key here
     * requires the same change there.
     */
    public static TopicListFragment newInstance(String circleId, String type) {
        Bundle bundle = new Bundle();
        TopicListFragment topicListFragment = new TopicListFragment();
        bundle.putString("community_group_id", circleId);
        bundle.putString("comment_sort_type", type);

        topicListFragment.setArguments(bundle);
        return topicListFragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast assumes this fragment is only hosted by GroupDetailActivity; any other host
        // throws a ClassCastException here.
        this.groupDetailActivity = (GroupDetailActivity) getLifecycleActivity();
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_topic_list;
    }

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle args = getArguments();

        if (args != null) {
            mGroupId = args.getString("community_group_id");
            // Overwrites the default "0" with whatever the arguments hold for this key.
            mSortType = args.getString("comment_sort_type");

            LogUtils.e("mGroupId >> " + mGroupId + "\n" + "mSortType >> " + mSortType);
        }

        // Needs this fragment to deliver results back through onRequestFinish.
        topicListController = TopicListController.newInstance(this);
    }

    @Override
    public void doBusiness() {
        mAdapter = new UnionTopicAdapter(mActivity);
        mAdapter.setData(mDatas);
        mAdapter.setShowTopTag(true);
        mAdapter.setShowCirce(false);
        mRecyclerView.setAdapter(mAdapter);

        // Triggers the first page as soon as the adapter is attached.
        onRequestData(true);
    }

    /**
     * For a refresh the offset becomes 0 and the cursor is cleared. Otherwise the offset is the
     * number of loaded topics. For example, after a first page of 20 topics, load more requests
     * offset 20 with the scroll_id from that page.
     */
    public void loadData(boolean isRefresh) {
        if (isRefresh) {
            offset = 0;
            scroll_id = null;
        } else {
            offset = mDatas.size();
        }

        // Nothing is requested before initData has created the controller.
        if (topicListController != null) {
            topicListController.requestData(isRefresh, mGroupId, mSortType, offset, scroll_id);
        }
    }

    @Override
    public void onRequestData(boolean isFirstRequest) {
        super.onRequestData(isFirstRequest);
        if (isFirstRequest) {
            offset = 0;
        } else {
            offset = mDatas.size();
        }

        // loadData recomputes the offset, so the assignments above do not change the request.
        loadData(isFirstRequest);
    }

    /**
     * Receives a page for the request type given by isFirstRequest.
     */
    public void onRequestFinish(boolean isFirstRequest, TopicPage topicPage) {
        if (topicPage == null) {
            // A null page only stops the indicator. The list stays as it was, and load more is not
            // marked as finished for good.
            onFinishLoadData(isFirstRequest);
            return;
        }

        List<Topic> topics = topicPage.getItems();
        scroll_id = topicPage.getScroll_id();

        if (isFirstRequest) {
            // A first request replaces the old list instead of appending to it.
            mDatas.clear();
        }

        mDatas.addAll(topics);

        // Checks the whole list, not only the new page, so an empty later page keeps the existing
        // topics visible.
        if (CollectionUtil.isEmpty(mDatas)) {
            showEmptyView(6);
        } else {
            removeEmptyView();
        }

        //刷新和加载处理
        onLoadDataFinish(isFirstRequest, topics);

        // Runs after mDatas changes, so the adapter redraws from the updated list.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * A refresh only ends the refresh indicator. A load more that returns no topics tells the host
     * there is no more data; any other page just ends the load-more indicator.
     */
    private void onLoadDataFinish(boolean isRefresh, List<Topic> topics) {
        if (groupDetailActivity == null) {
            return;
        }

        if (isRefresh) {
            groupDetailActivity.finishRefresh();
        } else {
            if (CollectionUtil.isEmpty(topics)) {
                groupDetailActivity.finishLoadMoreWithNoMoreData();
            } else {
                groupDetailActivity.finishLoadMore();
            }
        }
    }

    /**
     * Used when no page arrived. It ends whichever indicator is running, without the no-more-data
     * signal.
     */
    private void onFinishLoadData(boolean isRefresh) {
        if (groupDetailActivity == null) {
            return;
        }

        if (isRefresh) {
            groupDetailActivity.finishRefresh();
        } else {
            groupDetailActivity.finishLoadMore();
        }
    }

    @Override
    public void initListener() {
        // Relies on mAdapter, which doBusiness creates. Each handler records an event with the
        // same position label, then opens the matching screen.
        mAdapter.setOnPreviewImageListener((imageUrls, srcViews, index) -> {
            UMUtils.onEvent(getContext(), UMParams.v1_clk_com_topiclist_photo, UMUtils.getMap(UMParams.pos, "圈子详情页列表"));
            groupDetailActivity.onPreviewPhoto(imageUrls, srcViews, index);
        });
        mAdapter.setOnItemClickListener((topic) -> {
            if (topic != null) {
                UMUtils.onEvent(getContext(), UMParams.v1_clk_com_topiclist_topic, UMUtils.getMap(UMParams.pos, "圈子详情页列表"));
                // The group and topic ids are converted to strings before being passed on.
                ActivityBridge.toTopicDetailActivity(getLifecycleActivity(), topic.isNews(), String.valueOf(topic.getGroup_id()), "" + topic.getId());
            }
        });
        mAdapter.setOnUserClickListener((user) -> {
            if (user != null) {
                UMUtils.onEvent(getContext(), UMParams.v1_clk_com_topiclist_author, UMUtils.getMap(UMParams.pos, "圈子详情页列表"));
                ActivityBridge.toPersonalActivity(mActivity, user.getId() + "");
            }
        });
        mAdapter.setOnCircleClickListener((topic) -> ActivityBridge.toGroupDetailActivity(mActivity, topic.getGroup_id() + ""));
        mAdapter.setOnSubjectClickListener((subject, themeId) -> {
            UMUtils.onEvent(getContext(), UMParams.v1_clk_com_topiclist_theme, UMUtils.getMap(UMParams.pos, "圈子详情页列表", UMParams.theme_id, themeId));
            ActivityBridge.toSubjectActivity(mActivity, subject);
        });
    }

    /**
     * Entry points for the host's pull-to-refresh and load-more actions. Both go through loadData,
     * which picks the offset.
     */
    public void onRefresh() {
        loadData(true);
    }

    public void onLoadMore() {
        loadData(false);
    }
}
