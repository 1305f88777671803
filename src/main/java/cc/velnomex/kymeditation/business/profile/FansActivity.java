/*
 * Shows a paged list of a user's followers, with pull-to-refresh and load-more, and lets the
 * viewer follow or unfollow each one. The page type comes from comparing the "user_id" extra with
 * the cached current user. Requests go through FansPresenter, and results come back through
 * onRequestDataFinish, onRequestError, onFollowSuccess and onUnFollowSuccess. mDataList is the one
 * list shared with FansAdapter, so each change to it is followed by an adapter notify.
 * initListener dereferences mAdapter, so it needs doBusiness to have run first.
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
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.business.profile.adapter.FansAdapter;
import cc.velnomex.kymeditation.business.profile.presenter.FansPresenter;
import cc.velnomex.kymeditation.caches.UserCache;
import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;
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

public class FansActivity extends BaseToolbarActivity {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Final and passed to the adapter by reference in doBusiness, so it is cleared and appended in
     * place, never replaced. Its size is the load-more offset.
     */
    private final List<UserBean> mDataList = new ArrayList<>();
    private FansAdapter mAdapter;
    // 34: 我的粉丝, 35: TA的粉丝
    private int mPageType = 34;
    /**
     * Stays null when the intent has no "user_id" extra, and is passed unchanged to every list
     * request.
     */
    private String mUserId;
    private FansPresenter fansPresenter;

    @Override
    protected void onSettingToolbar() {
        if (mToolbar != null) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
            // 设置菜单
            mToolbar.showRightMenus(false);
            mToolbar.showLeftMenus(true);
            // 设置标题
            mToolbar.showMainTitle(true);
            mToolbar.setMainTitle("我的粉丝");
            mToolbar.setMainTitleSize(14);
            mToolbar.showLeftIcon(true);
            mToolbar.setMainTitleColor(Color.parseColor("#2A2E43"));
        }
        StatusBarUtil.darkMode(mActivity, 0, 0);
    }

    @Override
    public void initData(Bundle bundle) {
        fansPresenter = new FansPresenter();
        fansPresenter.init(this);

        Intent intent = getIntent();
        if (intent.hasExtra("user_id")) {
            mUserId = intent.getStringExtra("user_id");
        }
        long uid = UserCache.getInstance().getCurrUserId();
        // The cached id is a long, so it is turned into a string before comparing.
        // StringUtils.equals is null-safe, so a missing user_id never matches and the page becomes
        // type 35. Example: uid 1024 and extra "1024" give type 34.
        if (StringUtils.equals(mUserId, uid + "")) {
            mPageType = 34;
        } else {
            mPageType = 35;
        }
        setUIByType();
    }

    public void setUIByType() {
        switch (mPageType) {
            case 34: {
                if (mToolbar != null) {
                    mToolbar.setMainTitle("我的粉丝");
                }
                break;
            }
            case 35: {
                if (mToolbar != null) {
                    mToolbar.setMainTitle("TA的粉丝");
                }
                break;
            }
        }
    }

    @Override
    public void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
    }

    @Override
    public void doBusiness() {
        mAdapter = new FansAdapter(mActivity);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setData(mDataList);
        // The first page is loaded through the refresh layout rather than by a direct request, so
        // it takes the same onRefresh path as a user's pull.
        mSmartRefreshLayout.autoRefresh();
    }

    public void onRequestData(boolean isRefresh) {
        // Paging is by offset: a refresh asks from 0, and a load-more asks from the number of rows
        // already held, e.g. 20 rows gives offset 20.
        int offset = isRefresh ? 0 : mDataList.size();
        fansPresenter.requestFansList(mPageType, isRefresh, mUserId, offset);
    }

    @Override
    protected void onReloadData() {
        if (mSmartRefreshLayout == null) {
            return;
        }
        // A reload starts only when the layout is idle (None); during a refresh or load-more the
        // call is dropped, so two requests don't run at once.
        RefreshState state = mSmartRefreshLayout.getState();
        if (state == null) {
            return;
        }
        switch (state) {
            case None: {
                super.onReloadData();
                mSmartRefreshLayout.autoRefresh();
                break;
            }
        }
    }

    public void onRequestDataFinish(boolean isRefresh, List<UserBean> dataList) {
        // An empty page ends the current gesture without touching mDataList: a refresh just stops,
        // and a load-more marks that there is no more data. The empty view appears only if nothing
        // was loaded before.
        if (CollectionUtil.isEmpty(dataList) || mAdapter == null) {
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
            // The list is cleared only once a refresh brings rows, so an empty refresh keeps the
            // old list on screen.
            mDataList.clear();
            mSmartRefreshLayout.finishRefresh();
        } else {
            mSmartRefreshLayout.finishLoadMore();
        }
        mDataList.addAll(dataList);
        if (CollectionUtil.isEmpty(mDataList)) {
            showEmptyView(0);
        } else {
            removeEmptyView();
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void initListener() {
        // Tapping the star follows or unfollows based on the row's current isStar; tapping the
        // avatar opens that user's profile, with the numeric id passed as a string.
        mAdapter.setOnClickStarListener((userBean, position) -> dealStar(userBean, position));
        mAdapter.setOnClickAvatarListener((userBean) -> {ActivityBridge.toPersonalActivity(mActivity, userBean.getId()+"");});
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

    private void dealStar(UserBean userBean, int position) {
        if (fansPresenter == null) {
            return;
        }
        if (userBean.isStar()) {
            fansPresenter.onUnFollow(userBean, position);
        } else {
            fansPresenter.onFollow(userBean, position);
        }
    }

    public void notifyItemChange(int pos) {
        mAdapter.notifyItemChanged(pos);
    }

    /**
     * Both finish calls are made because this callback does not know which gesture started the
     * request.
     */
    public void onRequestError() {
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadMore();
        }
        if (CollectionUtil.isEmpty(mDataList)) {
            showEmptyView(0);
        }
    }

    public void onFollowSuccess(UserBean userBean, int position) {
        if (userBean == null) {
            return;
        }
        // Changes the bean held in mDataList in place, then redraws only that row.
        userBean.setIs_stars(1);
        mAdapter.notifyItemChanged(position);
    }

    public void onUnFollowSuccess(UserBean userBean, int position) {
        if (userBean == null) {
            return;
        }
        userBean.setIs_stars(0);
        // 根据不同页面，做不同处理
        switch (mPageType) {
            case 34: {
                // The bounds check skips a position outside the list. No row is removed here, so
                // the empty branch below only runs if the list was already empty.
                if (position >= 0 && position < mDataList.size()) {
                    mAdapter.notifyItemChanged(position);
                }
                if (CollectionUtil.isEmpty(mDataList)) {
                    mAdapter.notifyDataSetChanged();
                    showEmptyView(0);
                }
                break;
            }
            case 35: {
                mAdapter.notifyItemChanged(position);
                break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start here and page end in onPause are paired, so the analytics timing covers only
        // the time the page is visible.
        UMUtils.onPageStart(UMParams.v1_pv_ppsubject_fanslist);
    }

    @Override
    public void onPause() {
        super.onPause();
        UMUtils.onPageEnd(UMParams.v1_pv_ppsubject_fanslist);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_fans;
    }
}
