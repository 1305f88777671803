/*
 * Shows a paged, pull-to-refresh list of the groups a user belongs to, either the signed-in user's
 * own or another user's, chosen from the "user_id" extra. The refresh layout's callbacks call
 * onRequestData, which asks the presenter for a page by page type and offset. The presenter
 * answers through onRequestDataFinish or onRequestError, and join or quit results arrive through
 * onUpdateGroup and onJoinGroupSuccess. Each of these works on mDataList and then notifies the
 * adapter. initListener uses the adapter built in doBusiness, so doBusiness has to run first.
 */
package cc.velnomex.kymeditation.business.profile;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity;
import cc.velnomex.kymeditation.bean.community.Group;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.business.helper.RefreshHelper;
import cc.velnomex.kymeditation.business.profile.adapter.MineCircleAdapter;
import cc.velnomex.kymeditation.business.profile.presenter.MineCirclePresenter;
import cc.velnomex.kymeditation.caches.UserCache;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import cc.velnomex.kymeditation.utils.CollectionUtil;

import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.utils.StatusBarUtil;
import com.dalnotra.kotlin.utils.UMUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 我的圈子
 */
public class MineCircleActivity extends BaseToolbarActivity {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Rows loaded so far. Its size is the offset for the next load-more request, and it is cleared
     * only when a refresh result arrives.
     */
    private final List<Group> mDataList = new ArrayList<>();

    private MineCircleAdapter mAdapter;
    /**
     * Stays null when the intent has no "user_id" extra, which makes the page type 39.
     */
    private String mUserId;
    private int mPageType;
    private MineCirclePresenter mineCirclePresenter;

    @Override
    protected void onSettingToolbar() {
        if (mToolbar != null) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
            mToolbar.showRightMenus(false);
            mToolbar.showLeftMenus(true);
            mToolbar.showMainTitle(true);
            mToolbar.setMainTitle("我的圈子");
            mToolbar.setMainTitleSize(14);
            mToolbar.showLeftIcon(true);
            mToolbar.setMainTitleColor(Color.parseColor("#2A2E43"));
        }
        StatusBarUtil.darkMode(mActivity, 0, 0.0f);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        mineCirclePresenter = MineCirclePresenter.newInstance(this);

        Intent intent = getIntent();
        if (intent.hasExtra("user_id")) {
            mUserId = intent.getStringExtra("user_id");
        }

        // 38: 我的圈子, 39: TA的圈子
        long uid = UserCache.getInstance().getCurrUserId();
        // Example: current user id 1024 with extra "1024" gives 38. A different id, or a missing
        // extra (null never equals the string), gives 39.
        if (StringUtils.equals(mUserId, "" + uid)) {
            mPageType = 38;
        } else {
            mPageType = 39;
        }

        setUIByType();
    }

    /**
     * Only retitles the toolbar. A type other than 38 or 39 keeps the title set in
     * onSettingToolbar.
     */
    private void setUIByType() {
        switch (mPageType) {
            case 39:
                if (mToolbar != null) {
                    mToolbar.setMainTitle("TA的圈子");
                }
                break;

            case 38:
                if (mToolbar != null) {
                    mToolbar.setMainTitle("我的圈子");
                }
                break;
        }
    }

    @Override
    public void initView() {
        LinearLayoutManager llm = new LinearLayoutManager(mActivity);
        llm.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(llm);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_mine_circle;
    }

    @Override
    public void doBusiness() {
        // The adapter is given mDataList, and each later change to that list is followed by a
        // notify call. autoRefresh starts the first load through the onRefresh listener.
        mAdapter = new MineCircleAdapter(mActivity);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setData(mDataList);
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    protected void onReloadData() {
        if (mSmartRefreshLayout == null) {
            return;
        }

        // Loading restarts only when the layout is idle (state None), so a refresh or load-more
        // already running is not started a second time.
        RefreshState state = mSmartRefreshLayout.getState();
        if (state == null) {
            return;
        }

        switch (state) {
            case None:
                super.onReloadData();
                mSmartRefreshLayout.autoRefresh();
                break;
        }
    }

    /**
     * A refresh asks from offset 0. A load-more asks from the number of rows held, so 20 loaded
     * rows give offset 20. The page type picks the presenter call, and only the other-user request
     * carries mUserId.
     */
    public void onRequestData(boolean isRefresh) {
        int offset = 0;
        if (!isRefresh) {
            offset = mDataList.size();
        }

        switch (mPageType) {
            case 38:
                mineCirclePresenter.requestMineGroup(isRefresh, offset);
                break;

            case 39:
                mineCirclePresenter.requestUserGroup(isRefresh, mUserId, offset);
                break;
        }

    }


    public void onRequestDataFinish(List<Group> bodyList, boolean isRefresh) {
        // A load-more with an empty body is closed as having no more data. A refresh only stops
        // its spinner here.
        if (isRefresh) {
            mSmartRefreshLayout.finishRefresh();
        } else {
            if (CollectionUtil.isEmpty(bodyList)) {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mSmartRefreshLayout.finishLoadMore();
            }
        }

        // A refresh result replaces the old rows, while a load-more result is appended after them.
        if (isRefresh) {
            mDataList.clear();
        }
        removeEmptyView();
        boolean isEmpty = CollectionUtil.isEmpty(bodyList);
        if (!isEmpty) {
            mDataList.addAll(bodyList);
        }

        // This is checked for refreshes too, so a first page that RefreshHelper reports as final
        // also turns load-more off.
        boolean hasNotMoreData = !RefreshHelper.getInstance().hasMoreData(bodyList);
        if (hasNotMoreData) {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        }

        // The empty view depends on the merged list, not on the body. An empty load-more after
        // earlier rows leaves those rows on screen.
        if (CollectionUtil.isEmpty(mDataList)) {
            showEmptyView(0);
        }

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void initListener() {

        // The adapter's quit button toggles membership: dealQuitCircle quits a followed group and
        // joins one that is not followed.
        mAdapter.setOnQuitCircleListener((group, position) -> dealQuitCircle(group, position));

        mAdapter.setOnItemClickListener((group, position) -> {
            String groupId = "" + group.getId();
            ActivityBridge.toGroupDetailActivity(mActivity, groupId);
        });

        // Both gestures go through onRequestData, and the flag decides the offset and how the
        // result is merged.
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

    /**
     * 退圈  加圈关注
     */
    private void dealQuitCircle(Group group, int position) {
        if (null != mineCirclePresenter) {
            if (group.isFollow()) {
                mineCirclePresenter.onQuitGroup(group, position);
            } else {
                mineCirclePresenter.onJoinGroup(group, position);
            }
        }
    }

    /**
     * Both the refresh and load-more spinners are stopped here; rows already loaded stay, and the empty view
     * appears only if there are none.
     */
    public void onRequestError() {
        if (null != mSmartRefreshLayout) {
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadMore();
        }
        if (CollectionUtil.isEmpty(mDataList)) {
            showEmptyView(0);
        }
    }

    /**
     * Type 39 keeps the row and redraws it. Type 38 removes the row from the list. Out-of-range
     * positions are ignored.
     */
    public void onUpdateGroup(Group group, int position) {
        switch (mPageType) {
            case 39:
                if (position >= 0 && position < mDataList.size()) {
                    mAdapter.notifyItemChanged(position);
                }
                break;

            case 38:
                if (position >= 0 && position < mDataList.size()) {
                    mDataList.remove(position);
                    mAdapter.notifyDataSetChanged();
                }
                break;
        }
        // Once the last row is gone, the list is redrawn and the empty view shown. onReloadData
        // then refreshes again if the layout is idle.
        if (CollectionUtil.isEmpty(mDataList)) {
            mAdapter.notifyDataSetChanged();
            showEmptyView(0);
            onReloadData();
        }
    }

    /**
     * Only redraws the row; the list itself is unchanged.
     */
    public void onJoinGroupSuccess(Group group, int position) {
        if (position >= 0 && position < mDataList.size()) {
            mAdapter.notifyItemChanged(position);
        }
    }


    @Override
    public void onResume() {
        // Paired with onPageEnd in onPause, so each visible stretch of this page is recorded as
        // one page view.
        super.onResume();
        //打开Activity
        UMUtils.onPageStart(UMParams.v1_pv_ppsubject_grouplist);
    }

    @Override
    public void onPause() {
        super.onPause();
        //结束Activity
        UMUtils.onPageEnd(UMParams.v1_pv_ppsubject_grouplist);
    }
}
