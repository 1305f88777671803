/*
 * Lists the user's saved articles with pull-to-refresh and load-more. The controller is asked for
 * rows from offset 0 on refresh, or from the current list size on load-more. It answers through
 * onRequestDataFinish and onArticleUnStarSuccess, which update the shared list, the empty view and
 * the article count shown by the host activity. A tap opens the article by its sn. A long press
 * asks for confirmation before the controller removes the article from the saved list.
 */
package cc.velnomex.kymeditation.business.profile.fragments;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseFragment;
import cc.velnomex.kymeditation.bean.article.ArticleModel;
import cc.velnomex.kymeditation.bean.community.TopicDetailModel;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.business.helper.DialogHelper;
import cc.velnomex.kymeditation.business.profile.MineArticleActivity;
import cc.velnomex.kymeditation.business.profile.adapter.MineArticleAdapter;
import cc.velnomex.kymeditation.business.profile.presenter.MineArticleController;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.RxTimerHelper;

import java.util.ArrayList;
import java.util.List;

public class MineArticleFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Shared with the adapter by reference, so every change here is followed by
     * notifyDataSetChanged.
     */
    private final List<ArticleModel> mDataList = new ArrayList<>();
    private MineArticleAdapter mAdapter;

    private MineArticleController mineArticleController;
    /**
     * Holds the last count from the server as a string. It stays null until the first reply
     * arrives.
     */
    private String mArticleCount;
    /**
     * Set in onActivityCreated, so it is null before then. Count updates are skipped while it is
     * null.
     */
    private MineArticleActivity mineArticleActivity;

    private RxTimerHelper rxTimerHelper;

    public MineArticleFragment() {
    }

    public static MineArticleFragment newInstance() {
        return new MineArticleFragment();
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_mine_article;
    }

    @Override
    public void initView() {
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivity);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mineArticleController = new MineArticleController();
        mineArticleController.init(mActivity, this);

        rxTimerHelper = RxTimerHelper.getInstance();
    }

    @Override
    public void doBusiness() {
        mAdapter = new MineArticleAdapter(mActivity);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setData(mDataList);

        // The first load calls onRequestData directly instead of autoRefresh, so no refresh
        // animation runs for it.
        onRequestData(true);
    }

    @Override
    public void onRequestData(boolean isRefresh) {
        if (null == mineArticleController) {
            return;
        }
        int mStart = 0;
        if (!isRefresh) {
            // With 15 articles loaded, a load-more asks for rows from offset 15.
            mStart = mDataList.size();
        }

        mineArticleController.requestData(isRefresh, mStart);
    }

    @Override
    protected void onReloadData() {
        if (mSmartRefreshLayout == null) {
            return;
        }

        RefreshState refreshState = mSmartRefreshLayout.getState();
        if (refreshState == null) {
            return;
        }

        // A reload starts only when the layout is idle, which avoids overlapping requests.
        switch (refreshState) {
            case None: {
                super.onReloadData();
                mSmartRefreshLayout.autoRefresh();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void initListener() {
        // mAdapter is created in doBusiness, so this method must run after it.
        mAdapter.setOnItemClickListener(new MineArticleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ArticleModel model) {
                if(null != model) {
                    String sn = model.getSn();
                    ActivityBridge.toWebArticleActivity(mActivity, sn);
                }
            }

            @Override
            public void onItemLongClick(ArticleModel model, int position) {
                onDisFavorite(model, position);
            }
        });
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
    }

    private void onDisFavorite(final ArticleModel articleModel, final int position) {
        String msg = "确认取消收藏该文章？";
        // The controller is called only when the user confirms with the right-hand button.
        // Dismissing the dialog leaves the list unchanged.
        DialogHelper.showOptionDialog(mActivity, msg, new DialogHelper.OnOptionListener() {
            @Override
            public void onRight() {
                super.onRight();
                if (null != mineArticleController) {
                    mineArticleController.onArticleUnStar(articleModel, position);
                }
            }
        });
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast assumes the host is a MineArticleActivity. Any other host throws
        // ClassCastException here.
        mineArticleActivity = (MineArticleActivity) getLifecycleActivity();
    }

    public void onRequestDataFinish(boolean isRefresh, List<TopicDetailModel> mList, int count) {
        if (isRefresh) {
            mSmartRefreshLayout.finishRefresh();
        } else {
            // On load-more, an empty page marks the end of the list so the layout stops offering
            // more.
            if (CollectionUtil.isEmpty(mList)) {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mSmartRefreshLayout.finishLoadMore();
            }
        }
        mArticleCount = String.valueOf(count);
        if(null != mineArticleActivity) {
            // Passes the total count to the host activity under index 1, as a string.
            mineArticleActivity.updateExamNum(1, mArticleCount);
        }

        removeEmptyView();
        if (isRefresh) {
            // A refresh drops the rows already loaded before the empty view is checked.
            mDataList.clear();
        }

        CollectionUtil.isEmpty(mList);

        if (CollectionUtil.isEmpty(mDataList)) {
            showEmptyView(1);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        if (rxTimerHelper != null) {
            rxTimerHelper.cancel();
        }
        super.onDestroyView();
    }

    /**
     * Does nothing while the adapter is still null. Once it exists, the row at the position given
     * by the controller is removed.
     */
    public void onArticleUnStarSuccess(ArticleModel articleModel, int position) {
        if (mAdapter != null) {
            mDataList.remove(position);
            mAdapter.notifyDataSetChanged();
            if (CollectionUtil.isEmpty(mDataList)) {
                showEmptyView(1);
            }
        }
    }

    /**
     * Returns null before the first reply arrives, and afterwards the latest count as text.
     */
    public String getExamCount() {
        return mArticleCount;
    }
}
