/*
 * Shows the user's article replies as a paged, pull-to-refresh list. onRequestData sends each page
 * request to MineArticleReplyController, which is given this fragment in init. onRequestDataFinish
 * takes a fetched page, merges it into mDataList and passes the total to the host
 * MineArticleActivity. Taps go to ActivityBridge screens or to the host's photo preview, and the
 * host must be a MineArticleActivity because onActivityCreated casts to it.
 */
package cc.velnomex.kymeditation.business.profile.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseFragment;
import cc.velnomex.kymeditation.bean.users.MineArticleReplyItem;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.business.profile.MineArticleActivity;
import cc.velnomex.kymeditation.business.profile.adapter.MineArticleReplyAdapter;
import cc.velnomex.kymeditation.business.profile.presenter.MineArticleReplyController;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import cc.velnomex.kymeditation.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MineArticleReplyFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Passed to the adapter in doBusiness; its size is also the offset for the next load-more
     * request.
     */
    private final List<MineArticleReplyItem> mDataList = new ArrayList<>();
    private MineArticleReplyAdapter mAdapter;
    private MineArticleReplyController mineReplyController;
    /**
     * Reused for every preview: it is cleared and refilled with only the tapped URL.
     */
    private final ArrayList<String> mPreviewImages = new ArrayList<>();
    private MineArticleActivity mineArticleActivity;

    /**
     * Last total from onRequestDataFinish, returned by getExamCount; it is "0" until the first
     * page arrives.
     */
    private String mArticleCount = "0";

    public static MineArticleReplyFragment newInstance() {
        return new MineArticleReplyFragment();
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_article_reply;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast throws ClassCastException under any other activity type; the reference is used
        // for photo preview and count updates.
        mineArticleActivity = (MineArticleActivity) getLifecycleActivity();
    }


    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mineReplyController = new MineArticleReplyController();
        mineReplyController.init(mActivity, this);
    }

    @Override
    public void doBusiness() {
        mAdapter = new MineArticleReplyAdapter(mActivity);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setData(mDataList);
        onRequestData(true);
    }

    @Override
    public void onRequestData(boolean isRefresh) {
        // Until initData creates the controller, requests are dropped without any effect.
        if (mineReplyController == null) {
            return;
        }
        // A refresh starts at offset 0, while load-more continues from the items already held; for
        // example, with 20 loaded the next request asks from offset 20.
        int mOffset = 0;
        if (!isRefresh) {
            mOffset = mDataList.size();
        }
        mineReplyController.requestData(isRefresh, mOffset);
    }

    @Override
    protected void onReloadData() {
        super.onReloadData();
        // autoRefresh fires the layout's onRefresh listener, which in turn calls
        // onRequestData(true).
        if (mSmartRefreshLayout != null) mSmartRefreshLayout.autoRefresh();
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

        // mAdapter is only assigned in doBusiness, so this method needs doBusiness to have run
        // first.
        mAdapter.setOnItemClickListener(new MineArticleReplyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MineArticleReplyItem mineArticleReplyItem) {
                if (mineArticleReplyItem != null)
                    ActivityBridge.toWebArticleActivity(mActivity, mineArticleReplyItem.getSn());
            }

            @Override
            public void onClickArticleReply(MineArticleReplyItem mineArticleReplyItem) {
                String articleSn = mineArticleReplyItem.getSn();
                // Appending to an empty string turns the id into text; first-level replies use
                // getReply_id and all others use getId.
                String replyId = "";
                if (mineArticleReplyItem.isFirstLevelReply())
                    replyId += mineArticleReplyItem.getReply_id();
                else replyId += mineArticleReplyItem.getId();
                ActivityBridge.toArticleReplyActivity(mActivity, replyId, articleSn);
            }
        });

        mAdapter.setOnPreviewImageListener(url -> {
            // A null or empty URL opens no preview.
            if (StringUtils.isEmpty(url))
                return;
            mPreviewImages.clear();
            mPreviewImages.add(url);
            if (mineArticleActivity != null)
                mineArticleActivity.photoPreviewWrapper(mPreviewImages);
        });
    }

    public void onRequestDataFinish(boolean isRefresh, List<MineArticleReplyItem> dataList, String total) {
        // On load-more, an empty page marks the list as having no more data, so the footer stops
        // offering to load.
        if (isRefresh)
            mSmartRefreshLayout.finishRefresh();
        else {
            if (CollectionUtil.isEmpty(dataList)) mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            else mSmartRefreshLayout.finishLoadMore();
        }

        if (isRefresh) {
            mDataList.clear();
            mSmartRefreshLayout.finishRefresh();
        } else {
            mSmartRefreshLayout.finishLoadMore();
        }
        // A refresh replaces the list and load-more appends to it; for example, 20 held plus a
        // page of 10 gives 30.
        mDataList.addAll(dataList);
        // The empty-state view depends on the merged list, not just the new page.
        if (CollectionUtil.isEmpty(mDataList)) {
            showEmptyView(View.GONE);
        } else {
            removeEmptyView();
        }
        mArticleCount = total;
        mAdapter.notifyDataSetChanged();
        // The server total is sent to the host under index 0.
        mineArticleActivity.updateExamNum(0, total);
    }

    public String getExamCount() {
        return mArticleCount;
    }
}
