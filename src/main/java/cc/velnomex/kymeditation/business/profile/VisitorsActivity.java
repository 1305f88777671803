/*
 * Paged list of users shown as visitors, with pull-to-refresh and load-more. doBusiness attaches a
 * VisitorsAdapter that shares mDataList and starts a refresh. Each refresh or load-more calls
 * onRequestData, which asks VisitorsPresenter for a page at an offset. The presenter answers
 * through onRequestDataFinish or onRequestError, which update mDataList, stop the indicator and
 * show the empty view when nothing is held. Tapping a row opens that user's personal page.
 */
package cc.velnomex.kymeditation.business.profile;

import android.graphics.Color;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.business.profile.adapter.VisitorsAdapter;
import cc.velnomex.kymeditation.business.profile.presenter.VisitorsPresenter;
import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import cc.velnomex.kymeditation.utils.CollectionUtil;

import com.dalnotra.kotlin.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 访客
 */

public class VisitorsActivity extends BaseToolbarActivity {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.srl)
    SmartRefreshLayout mSmartRefreshLayout;


    /**
     * Handed to the adapter in doBusiness, so changes show after a notify call; its size is the
     * offset for the next page.
     */
    private final List<UserBean> mDataList = new ArrayList<>();

    private VisitorsAdapter mAdapter;

    private VisitorsPresenter visitorsPresenter;

    @Override
    public int bindLayout() {
        return R.layout.activity_friends;
    }

    @Override
    public void initView() {

    }

    @Override
    protected void onSettingToolbar() {
        if (null != mToolbar) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
            mToolbar.showRightMenus(false);
            mToolbar.showLeftMenus(true);
            mToolbar.showMainTitle(true);
            mToolbar.setMainTitle("全部访客");
            mToolbar.setMainTitleSize(14);
            mToolbar.showLeftIcon(true);
            mToolbar.setMainTitleColor(Color.parseColor("#2A2E43"));
        }

        StatusBarUtil.darkMode(mActivity, 0, 0);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        visitorsPresenter = new VisitorsPresenter();
        visitorsPresenter.init(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

    }

    @Override
    public void initListener() {
        mAdapter.setOnClickStarListener(new VisitorsAdapter.OnClickItemListener() {
            @Override
            public void onClickItem(UserBean bean, int position) {
                // Null rows are ignored; the user id is passed on as a string.
                if (bean == null) {
                    return;
                }

                ActivityBridge.toPersonalActivity(mActivity, bean.getId() + "");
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

    @Override
    public void doBusiness() {
        mAdapter = new VisitorsAdapter(mActivity);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setData(mDataList);
        mSmartRefreshLayout.autoRefresh();
    }

    public void onRequestData(boolean isRefresh) {
        // Refresh starts at offset 0; load-more starts after what is already held, so 20 loaded
        // items give offset 20.
        int offset = isRefresh ? 0 : mDataList.size();
        visitorsPresenter.requestData(isRefresh, offset);
    }

    public void onRequestDataFinish(boolean isRefresh, List<UserBean> data) {
        // Empty page or no adapter: a refresh simply stops, and a load-more is marked as having no
        // more data. Held items are kept, so an empty refresh leaves the old list on screen.
        if (CollectionUtil.isEmpty(data) || mAdapter == null) {
            if (isRefresh) {
                mSmartRefreshLayout.finishRefresh();
            } else {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
            if (CollectionUtil.isEmpty(mDataList)) {
                showEmptyView(0);
            }
            return;
        }

        if (isRefresh) {
            // Refresh replaces the held items; load-more appends after them.
            mDataList.clear();
            mSmartRefreshLayout.finishRefresh();
        } else {
            mSmartRefreshLayout.finishLoadMore();
        }

        mDataList.addAll(data);
        if (CollectionUtil.isEmpty(mDataList)) {
            showEmptyView(0);
        }

        // One full redraw covers both the replace and the append case.
        mAdapter.notifyDataSetChanged();

    }

    /**
     * A failed request ends the refresh or load-more without marking the end of the data; the
     * empty view appears only if nothing is loaded.
     */
    public void onRequestError() {
        mSmartRefreshLayout.finishRefresh(false);
        mSmartRefreshLayout.finishLoadMore(false);
        if (CollectionUtil.isEmpty(mDataList)) {
            showEmptyView(0);
        }
    }

    /**
     * Asks the presenter to unfollow this user; does nothing before the presenter exists.
     */
    private void dealStar(UserBean bean, int position) {
        if (visitorsPresenter == null) {
            return;
        }

        visitorsPresenter.onUnFollow(bean, position);
    }

    public void notifyItemChange(int position) {
        // Removes the row and animates it out; positions at or past the list size are ignored.
        if (mAdapter != null && position < mDataList.size()) {
            mDataList.remove(position);
            mAdapter.notifyItemRemoved(position);
        }
    }

}
