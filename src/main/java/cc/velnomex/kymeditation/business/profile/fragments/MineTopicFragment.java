/*
 * Shows a refreshable, paged list of topics: either the user's favourite topics or their own,
 * chosen by the page type passed to newInstance. MineTopicController is created in initData and
 * asked for pages in onRequestData, using an offset equal to the number of topics already held.
 * Results come back through onRequestDataFinish, which replaces or extends mDataList, ends the
 * refresh or load-more state and switches the empty view. Pull-to-refresh, load-more and adapter
 * clicks all run through initListener, and getTotalCount exposes the last count as a string.
 */
package cc.velnomex.kymeditation.business.profile.fragments;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseFragment;
import cc.velnomex.kymeditation.base.BaseToolbarActivity;
import cc.velnomex.kymeditation.bean.community.Group;
import cc.velnomex.kymeditation.bean.community.Topic;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.business.pagers.adapter.UnionTopicAdapter;
import cc.velnomex.kymeditation.business.profile.SubjectCollectionActivity;
import cc.velnomex.kymeditation.business.profile.presenter.MineTopicController;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import cc.velnomex.kymeditation.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class MineTopicFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Holds every topic loaded so far; it is the list handed to the adapter, and its size is the
     * offset for the next load-more.
     */
    private final List<Topic> mDataList = new ArrayList<>();
    // 10: favorite topics, 11: own topics
    private int mPageType = 11;
    private UnionTopicAdapter mAdapter;
    private BaseToolbarActivity hostActivity;
    /**
     * Kept as text and only updated when a non-empty page arrives; it stays "0" until then.
     */
    private String mTotalCount = "0";
    private MineTopicController mineTopicController;

    /**
     * The type is stored under "ky_page_type" and read back in initData; pass 10 or 11, since
     * onRequestData ignores any other value.
     */
    public static MineTopicFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        MineTopicFragment fragment = new MineTopicFragment();
        bundle.putInt("ky_page_type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_mine_topic;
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
            // A missing key yields 0, which matches neither case in onRequestData, so no request
            // would be made.
            mPageType = args.getInt("ky_page_type");
        }
        mineTopicController = new MineTopicController();
        mineTopicController.init(mActivity, this);

    }

    @Override
    protected void onReloadData() {
        if (mSmartRefreshLayout == null) {
            return;
        }
        RefreshState status = mSmartRefreshLayout.getState();
        if (status == null) {
            return;
        }
        switch (status) {
            case None:
                super.onReloadData();
                mSmartRefreshLayout.autoRefresh();
                break;
            default:
                break;
        }
    }

    @Override
    public void doBusiness() {
        // The adapter is first created here, so initListener, which registers listeners on it,
        // needs this method to have run first.
        mAdapter = new UnionTopicAdapter(mActivity);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setData(mDataList);
        mAdapter.setShowSubject(true);
        onRequestData(true);

    }

    /**
     * Skipped until initData has built the controller.
     */
    @Override
    public void onRequestData(boolean isFresh) {
        if (mineTopicController == null) {
            return;
        }
        // A refresh always starts at 0; a load-more continues after the held items, e.g. with 20
        // topics held the next request uses offset 20.
        int offset = isFresh ? 0 : mDataList.size();
        switch (mPageType) {
            case 10:
                mineTopicController.requestFavoriteTopic(isFresh, offset);
                break;
            case 11:
                mineTopicController.requestMineTopic(isFresh, offset);
                break;
        }
    }

    @Override
    public void initListener() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                onRequestData(true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                onRequestData(false);
            }
        });
        mAdapter.setOnItemClickListener(item -> {
            if (item == null) {
                return;
            }
            // Ids are turned into strings by concatenation before being passed to the detail
            // screen.
            String topicId = item.getId() + "";
            String circle_id = item.getGroup_id() + "";
            ActivityBridge.toTopicDetailActivity(mActivity, item.isNews(), circle_id, topicId);
        });
        mAdapter.setOnCircleClickListener(circle -> {
            if (circle == null) {
                return;
            }
            // Group clicks are dropped when the topic has no group.
            Group group = circle.getGroup();
            if (group == null) {
                return;
            }
            String circleId = group.getId() + "";
            ActivityBridge.toGroupDetailActivity(mActivity, circleId);
        });
        mAdapter.setOnUserClickListener(user -> {
            if (user == null) {
                return;
            }
            ActivityBridge.toPersonalActivity(mActivity, user.getId() + "");
        });
        mAdapter.setOnSubjectClickListener((subjectId, description) -> ActivityBridge.toSubjectActivity(mActivity, subjectId));
        mAdapter.setOnPreviewImageListener(
                (imgList, img, index) -> {
                    if (hostActivity != null) {
                        hostActivity.onPreviewPhoto(imgList, img, index);
                    }
                });
    }

    /**
     * Called with each page the controller receives. A refresh replaces the list and a load-more
     * appends to it. An empty page on load-more marks the end of the data but keeps the current
     * items, and an empty page on refresh clears them. A null adapter also takes the empty branch,
     * so a page that arrives before doBusiness is not stored.
     */
    public void onRequestDataFinish(boolean isRefresh, List<Topic> list, int totalCount) {
        if (CollectionUtil.isEmpty(list) || mAdapter == null) {
            if (isRefresh) {
                mDataList.clear();
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                mSmartRefreshLayout.finishRefresh();
            } else {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
            // The empty view appears only when nothing at all is held, not merely when the latest
            // page was empty.
            if (CollectionUtil.isEmpty(mDataList)) {
                showEmptyViewByType();
            }
            return;
        }
        if (isRefresh) {
            mDataList.clear();
            mSmartRefreshLayout.finishRefresh();
        } else {
            mSmartRefreshLayout.finishLoadMore();
        }
        mDataList.addAll(list);
        if (CollectionUtil.isEmpty(mDataList)) {
            showEmptyViewByType();
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            removeEmptyView();
        }
        // totalCount comes from the server response and is independent of how many topics are held
        // locally.
        mTotalCount = String.valueOf(totalCount);
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This assumes the host is a BaseToolbarActivity, and any other host throws
        // ClassCastException here. Image preview depends on this field, which is why it checks for
        // null.
        hostActivity = (BaseToolbarActivity) getLifecycleActivity();
    }

    /**
     * Other page types show no empty view.
     */
    private void showEmptyViewByType() {
        // empty view type 6 for own topics, 7 for favorite topics
        switch (mPageType) {
            case 11:
                showEmptyView(6);
                break;
            case 10:
                showEmptyView(7);
                break;
        }
    }

    public String getTotalCount() {
        return mTotalCount;
    }
}
