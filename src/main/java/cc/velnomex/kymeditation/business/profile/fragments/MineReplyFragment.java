/*
 * Lists the user's replies in a RecyclerView inside a SmartRefreshLayout that supports
 * pull-to-refresh and load-more. MineReplyController is given this fragment and sends the
 * requests. Results come back through the public onRequestDataFinish, which merges them into
 * mDataList, the list handed to the adapter, and then redraws the list. The host
 * MineCommunityNewActivity receives the total count and image-preview requests. Tapping an item
 * opens the topic detail or the reply detail.
 */
package cc.velnomex.kymeditation.business.profile.fragments;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseFragment;
import cc.velnomex.kymeditation.bean.users.MineReply;
import cc.velnomex.kymeditation.business.community_new.CommunityHelper;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.business.profile.MineCommunityNewActivity;
import cc.velnomex.kymeditation.business.profile.adapter.MineMsgReplyNewAdapter;
import cc.velnomex.kymeditation.business.profile.presenter.MineReplyController;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import cc.velnomex.kymeditation.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的回复列表
 */
public class MineReplyFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.srl)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Final, so the reference passed to the adapter in initData never changes. Rows are cleared
     * and appended in place.
     */
    private final List<MineReply> mDataList = new ArrayList<>();

    private final ArrayList<String> mPreviewImages = new ArrayList<>();

    private MineMsgReplyNewAdapter mAdapter;

    private MineReplyController mineReplyController;

    /**
     * Set in onActivityCreated by a cast, which throws ClassCastException under any other host
     * activity. Each use checks for null first.
     */
    private MineCommunityNewActivity mineCommunityActivity;

    public static MineReplyFragment newInstance() {
        return new MineReplyFragment();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Last total reported and returned by getReplyCount. It stays "0" until the first result
     * arrives.
     */
    private String mTotalCount = "0";


    @Override
    public int bindLayout() {
        return R.layout.fragment_comment;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mineCommunityActivity = (MineCommunityNewActivity) getLifecycleActivity();

    }

    @Override
    public void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The controller gets both the activity and this fragment before any request goes out.
        mineReplyController = new MineReplyController();
        mineReplyController.init(mActivity, this);
        mAdapter = new MineMsgReplyNewAdapter(mActivity);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setData(mDataList);
    }



    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }

    @Override
    public void doBusiness() {
        // The first load is a refresh from offset 0.
        onRequestData(true);
    }

    @Override
    protected void onReloadData() {
        // Starts a refresh only while the layout is idle (None). A reload requested during an
        // ongoing refresh or load is dropped.
        if (mSmartRefreshLayout == null) return;
        RefreshState state = mSmartRefreshLayout.getState();
        if (state == null) return;
        switch (state) {
            case None:
                super.onReloadData();
                mSmartRefreshLayout.autoRefresh();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestData(boolean isRefresh) {
        // Guards against requests that arrive before initData has created the controller.
        if (mineReplyController == null) return;
        // Load-more continues from the number of rows held, so 20 rows held asks from offset 20. A
        // refresh always asks from 0.
        int offset = isRefresh ? 0 : mDataList.size();
        mineReplyController.requestData(isRefresh, offset);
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

        mAdapter.setOnItemClickListener(new MineMsgReplyNewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MineReply topic) {
                if (topic == null) return;
                // The topic id is passed on as a String, and the value 30 is passed through
                // unchanged.
                String id = "" + topic.getTopic_id();
                ActivityBridge.toTopicDetailActivity(mActivity, id, 30);
            }

            @Override
            public void onReplyClick(MineReply reply) {
                CommunityHelper.toReplyDetail(mActivity, reply);
            }
        });

        // The preview is forwarded only when the host activity is known.
        mAdapter.setOnPreviewImageListener((images, views, position) -> {
            if (mineCommunityActivity != null) mineCommunityActivity.onPreviewPhoto(images, views, position);
        });

    }

    /**
     * If a load-more finishes while nothing is held, the empty view is shown until dataList brings
     * rows.
     */
    public void onRequestDataFinish(boolean isRefresh, List<MineReply> dataList, String totalCount) {
        // Stops the indicator that matches the kind of request that just ended.
        if (isRefresh) {
            mSmartRefreshLayout.finishRefresh();
        } else {
            if (CollectionUtil.isEmpty(mDataList)) {
                showEmptyView(2);
            }
            mSmartRefreshLayout.finishLoadMore();
        }
        mTotalCount = totalCount;
        if (mineCommunityActivity != null) mineCommunityActivity.updateTotalCount(1, totalCount);

        // A refresh clears the held rows before merging, so its result replaces the list instead
        // of extending it.
        if (isRefresh) {
            mDataList.clear();
            mSmartRefreshLayout.finishRefresh();
        } else {
            mSmartRefreshLayout.finishLoadMore();
        }
        // An empty load-more page marks the end of the data. An empty refresh only leaves the list
        // empty.
        if (CollectionUtil.isEmpty(dataList)) {
            if (!isRefresh) {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            mDataList.addAll(dataList);
        }
        // 展示空白视图
        if (CollectionUtil.isEmpty(mDataList)) {
            showEmptyView(2);
        } else {
            removeEmptyView();
        }
        // A full redraw is needed because a refresh may have removed rows as well as added them.
        mAdapter.notifyDataSetChanged();
    }

    public String getReplyCount() {
        return mTotalCount;
    }

}
