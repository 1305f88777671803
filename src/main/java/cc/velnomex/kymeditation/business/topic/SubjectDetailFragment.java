/*
 * Shows a vertically scrolling, paged list of topics for one subject, using the subject id and
 * sort type read from the fragment arguments. doBusiness attaches a UnionTopicAdapter to the
 * shared mDatas list and asks for the first page. SubjectDetailController serves each request and
 * answers through onRequestFinish, which replaces or appends topics, toggles the empty view and
 * tells the host SubjectActivity to end its refresh or load-more state. Paging sends both an
 * offset, equal to the number of topics already held, and the scroll_id returned with the previous
 * page. The host activity owns the pull gestures and calls onRefresh and onLoadMore.
 */
package cc.velnomex.kymeditation.business.topic;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseFragment;
import cc.velnomex.kymeditation.bean.community.Topic;
import cc.velnomex.kymeditation.bean.community.TopicPage;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.business.pagers.adapter.UnionTopicAdapter;
import cc.velnomex.kymeditation.business.topic.presenter.SubjectDetailController;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.LogUtils;

import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.utils.UMUtils;

import java.util.ArrayList;
import java.util.List;

public class SubjectDetailFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private UnionTopicAdapter mAdapter;

    private SubjectDetailController topicListController;

    private String mSubjectId;

    /**
     * 话题排序类型
     */
    private String mSortType = "0";

    /**
     * Offset for the next request: 0 for a first page, otherwise mDatas.size(), so with 20 topics
     * loaded a load-more asks for offset 20.
     */
    private int offset;

    /**
     * Cursor taken from the last TopicPage and sent back with the next request; loadData clears it
     * for a first page so paging starts again from the top.
     */
    private String scroll_id;

    /**
     * The adapter is handed this same list instance in doBusiness, so the list is changed in place
     * and each change must be followed by notifyDataSetChanged.
     */
    private final List<Topic> mDatas = new ArrayList<>();

    /**
     * initData reads the id and sort type back under these same keys.
     */
    public static SubjectDetailFragment newInstance(String id, String sortType) {
        Bundle bundle = new Bundle();
        SubjectDetailFragment fragment = new SubjectDetailFragment();
        bundle.putString("subject_id", id);
        bundle.putString("comment_sort_type", sortType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_topic_list;
    }

    @Override
    public void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The locals shadow the fields and are copied into them just below. A missing key
            // gives null from getString, and that null replaces the "0" default of mSortType.
            String mSubjectId = bundle.getString("subject_id");
            String mSortType = bundle.getString("comment_sort_type");
            this.mSubjectId = mSubjectId;
            this.mSortType = mSortType;
            LogUtils.e("mSubjectId >> " + mSubjectId + "\nmSortType >> " + mSortType);
        }

        // The controller is created after the arguments are read, and loadData sends nothing while
        // it is still null.
        topicListController = SubjectDetailController.newInstance(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        switch (mSortType) {
            case "0":
                break;
            case "1":
                break;
            default:
                break;
        }
    }

    @Override
    public void doBusiness() {
        mAdapter = new UnionTopicAdapter(mActivity);
        mAdapter.setData(mDatas);
        mAdapter.setShowTopTag(true);
        mAdapter.setShowSubject(false);
        mRecyclerView.setAdapter(mAdapter);
        // The first page is requested only after mAdapter exists, because onRequestFinish calls
        // notifyDataSetChanged on it.
        onRequestData(true);
    }

    public void loadData(boolean isFirst) {
        offset = isFirst ? 0 : mDatas.size();
        // Only a first-page load drops the cursor, so a load-more keeps paging from the last page
        // received.
        if (isFirst) {
            scroll_id = null;
        }
        if (topicListController != null) {
            topicListController.requestData(isFirst, mSubjectId, mSortType, offset, scroll_id);
        }
    }

    @Override
    public void onRequestData(boolean isFirst) {
        super.onRequestData(isFirst);
        offset = isFirst ? 0 : mDatas.size();
        loadData(isFirst);
    }

    /**
     * Controller callback. A null page leaves the list untouched and only closes the refresh or
     * load-more indicator.
     */
    public void onRequestFinish(boolean isFirst, TopicPage topicPage) {
        if (topicPage == null) {
            onFinishLoadData(isFirst);
            return;
        }
        List<Topic> items = topicPage.getItems();
        // The cursor is saved before merging so that the next loadData continues after this page.
        scroll_id = topicPage.getScroll_id();
        if (isFirst) {
            mDatas.clear();
        }
        mDatas.addAll(items);
        // The empty view follows the whole list, not this page, so an empty later page keeps the
        // topics already shown.
        if (CollectionUtil.isEmpty(mDatas)) {
            showEmptyView(6);
        } else {
            removeEmptyView();
        }
        onLoadDataFinish(isFirst, items);
        mAdapter.notifyDataSetChanged();
    }

    private void onLoadDataFinish(boolean isFirst, List<Topic> items) {
        // Does nothing until onActivityCreated has stored the host activity.
        if (subjectActivity == null) return;
        if (isFirst) {
            subjectActivity.finishRefresh();
        } else {
            LogUtils.e("items.size() : ", items.size());
            // A later page with no items marks the end of the data. A first page only ends the
            // refresh.
            if (CollectionUtil.isEmpty(items)) {
                subjectActivity.finishLoadMoreWithNoMoreData();
            } else {
                subjectActivity.finishLoadMore();
            }
        }
    }

    /**
     * On the null-page path, load-more is finished without the no-more-data flag, so the user can
     * pull again to retry.
     */
    private void onFinishLoadData(boolean isFirst) {
        if (subjectActivity == null) return;
        if (isFirst) subjectActivity.finishRefresh();
        else
            subjectActivity.finishLoadMore();
    }

    private SubjectActivity subjectActivity;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast requires the host to be a SubjectActivity; any other host throws
        // ClassCastException here.
        subjectActivity = (SubjectActivity) getLifecycleActivity();
    }

    @Override
    public void initListener() {
        // This dereferences mAdapter, so it must run after doBusiness has created the adapter.
        mAdapter.setOnPreviewImageListener((uri, view, adapterPosition) -> {
            UMUtils.onEvent(getContext(), UMParams.v1_clk_com_topiclist_photo, UMUtils.getMap(UMParams.pos, "话题详情页列表"));
            // Photo preview is handed to the host activity, which onActivityCreated has stored by
            // this point.
            subjectActivity.onPreviewPhoto(uri, view, adapterPosition);
        });
        mAdapter.setOnItemClickListener(item -> {
            if (item != null) {
                UMUtils.onEvent(getContext(), UMParams.v1_clk_com_topiclist_topic, UMUtils.getMap(UMParams.pos, "话题详情页列表"));
                // Topic detail is opened with the item's isNews flag, its group id and its topic
                // id, both ids passed as strings.
                ActivityBridge.toTopicDetailActivity(getLifecycleActivity(), item.isNews(), String.valueOf(item.getGroup_id()), item.getId() + "");
            }
        });
        mAdapter.setOnUserClickListener(item -> {
            if (item != null) {
                UMUtils.onEvent(getContext(), UMParams.v1_clk_com_topiclist_author, UMUtils.getMap(UMParams.pos, "话题详情页列表"));
                ActivityBridge.toPersonalActivity(mActivity, item.getId() + "");
            }
        });
        mAdapter.setOnCircleClickListener(item -> {
            // The event sends the group's title under the group_id key, while navigation uses the
            // numeric group id.
            UMUtils.onEvent(getContext(), UMParams.v1_clk_com_topiclist_group, UMUtils.getMap(UMParams.pos, "话题详情页列表", UMParams.group_id, item.getGroup().getTitle()));
            ActivityBridge.toGroupDetailActivity(mActivity, item.getGroup_id() + "");
        });
    }

    // SubjectActivity 中下拉刷新
    public void onRefresh() {
        loadData(true);
    }

    // SubjectActivity 中上拉加载更多
    public void onLoadMore() {
        loadData(false);
    }
}
