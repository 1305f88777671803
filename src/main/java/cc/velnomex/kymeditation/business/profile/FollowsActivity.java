/*
 * Shows a paged list of the users someone follows, and lets the viewer follow or unfollow each
 * one. initData decides whether the list belongs to the signed-in user or to another user, and
 * stores that as a page type. The refresh layout's callbacks call onRequestData, which asks
 * FollowPresenter for a page at an offset; the presenter reports back through onRequestDataFinish,
 * onFollowSuccess and onUnFollowSuccess. All of these share mDataList, the same list object handed
 * to the adapter, so rows update by changing that list and then notifying the adapter. The page
 * type also decides whether an unfollow removes the row or only redraws it.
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
import cc.velnomex.kymeditation.business.profile.adapter.FollowAdapter;
import cc.velnomex.kymeditation.business.profile.presenter.FollowPresenter;
import cc.velnomex.kymeditation.caches.UserCache;
import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import cc.velnomex.kymeditation.utils.CollectionUtil;

import com.dalnotra.kotlin.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class FollowsActivity extends BaseToolbarActivity {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl)
    SmartRefreshLayout mSmartRefreshLayout;
    private FollowPresenter followPresenter;
    /**
     * The adapter holds this same list by reference through setData, so it is changed in place and
     * each change is followed by an adapter notify.
     */
    private final List<UserBean> mDataList = new ArrayList<>();
    private FollowAdapter mAdapter;
    /**
     * Id whose follows are listed; it stays null when the intent carries no user_id extra.
     */
    private String mUserId;
    // 36：查看我关注的列表；37：查看TA关注的列表
    private int mPageType;

    @Override
    public int bindLayout() {
        return R.layout.activity_follows;
    }



    @Override
    protected void onSettingToolbar() {
        if(mToolbar != null){
            mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
            mToolbar.showRightMenus(false);
            mToolbar.showLeftMenus(true);
            mToolbar.showMainTitle(true);
           mToolbar.setMainTitle("我关注的");
            mToolbar.setMainTitleSize(14);
            mToolbar.showLeftIcon(true);
            mToolbar.setMainTitleColor(Color.parseColor("#2A2E43"));
        }
        StatusBarUtil.darkMode(mActivity,0,0);
    }

    @Override
    public void initData(Bundle bundle) {
        followPresenter = new FollowPresenter();
        followPresenter.init(this);
        Intent intent = getIntent();
        if (intent.hasExtra("user_id")) {
            mUserId = intent.getStringExtra("user_id");
        }
        long currId = UserCache.getInstance().getCurrUserId();
        // The ids are compared as strings. With a current id of 42, an extra of "42" gives type
        // 36, while a different id or a missing extra (null) gives 37.
        if (StringUtils.equals(mUserId, String.valueOf(currId))) {
            mPageType = 36;
        } else {
            mPageType = 37;
        }
        // Brings the toolbar title in line with the page type; with a null toolbar nothing
        // changes.
        setUIByType();
    }

    public void setUIByType(){
        // 这里需要区分是查看自己的关注，还是查看其他人的关注
        switch (mPageType) {
            case 36:
                if(mToolbar != null){
                    mToolbar.setMainTitle("我关注的");
                }
                break;
            case 37:
                if(mToolbar != null){
                    mToolbar.setMainTitle("TA关注的");
                }
                break;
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
       // The adapter is created here, and initListener and every result callback depend on it.
       mAdapter = new FollowAdapter(mActivity);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setData(mDataList);

        // autoRefresh fires the onRefresh listener, which requests the first page.
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    protected void onReloadData() {
        // Reloads only while the refresh layout is idle (state None), so a refresh or load-more
        // that is already running is not restarted.
        if (mSmartRefreshLayout == null) {
            return;
        }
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

    public void onRequestData(boolean isRefresh) {
        int offset;
        // A refresh restarts from offset 0. A load-more continues after the rows already held, so
        // 20 loaded rows give offset 20.
        if (isRefresh) {
            offset = 0;
        } else {
            offset = mDataList.size();
        }

        followPresenter.requestFollows(mPageType,isRefresh, mUserId, offset);
    }

    public void onRequestDataFinish(boolean isRefresh, List<UserBean> list) {
        // An empty page ends paging: on refresh the old rows are cleared, and on load-more the
        // layout is told there is no more data.
        if (CollectionUtil.isEmpty(list) || mAdapter == null) {
            if (isRefresh) {
                mDataList.clear();
                mAdapter.notifyDataSetChanged();
                mSmartRefreshLayout.finishRefresh();
            } else {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            }

            if (CollectionUtil.isEmpty(mDataList)) {
                showEmptyView(0);
            }

            return;
        }

        // A refresh replaces the rows, so the old ones are dropped before the new page is
        // appended.
        if (isRefresh) {
            mDataList.clear();
            mSmartRefreshLayout.finishRefresh();
        } else {
            mSmartRefreshLayout.finishLoadMore();
        }

        mDataList.addAll(list);

        if (CollectionUtil.isEmpty(mDataList)) {
            showEmptyView(0);
        } else {
            removeEmptyView();
        }

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void initListener() {
        // Requires mAdapter, which only doBusiness assigns.
        mAdapter.setOnClickStarListener(this::dealUnStar);
        mAdapter.setOnClickItemListener(bean -> {
            if(bean != null){
                // The numeric id is turned into a string for the personal page.
                String userId = bean.getId() + "";
                ActivityBridge.toPersonalActivity(mActivity,userId);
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



    /**
     * Toggles the follow state: a starred user is unfollowed and any other user is followed. The
     * presenter answers through onUnFollowSuccess or onFollowSuccess with the same bean and
     * position.
     */
    private void dealUnStar(UserBean bean,int pos ){

        if(followPresenter == null){
            return;
        }
        if(bean.isStar()){
            followPresenter.onUnFollow(bean,pos);
        }else{
            followPresenter.onFollow(bean,pos);
        }
    }













    public void onUnFollowSuccess(UserBean userBean,int pos){
        if(userBean == null){
            return;
        }

        userBean.setIs_stars(0);//设置为非关注状态
        switch (mPageType) {
            case 36: // 我的关注列表，取消关注，需要删除这条记录
                // The row is looked up by its bean, since positions may have shifted
                // before the response came back.
                int index = mDataList.indexOf(userBean);
                if(index >= 0){
                    mDataList.remove(index);
                    mAdapter.notifyDataSetChanged();
                }
                // When the last row is removed, the empty view is shown and onReloadData asks for
                // a fresh page if the layout is idle.
                if(CollectionUtil.isEmpty(mDataList)){
                    mAdapter.notifyDataSetChanged();
                    showEmptyView(0);
                    onReloadData();
                }
                break;
            case 37:// 他人的关注
                // On another user's list the row stays, and only its star state is redrawn.
                notifyItemChange(pos);
                break;
        }
    }

    public void notifyItemChange(int pos){
        if(mAdapter != null){
            mAdapter.notifyItemChanged(pos);
        }
    }






    public void onFollowSuccess(UserBean userBean,int pos){
        if(userBean == null){
            return;
        }
        userBean.setIs_stars(1);//设置为关注状态
        // The row stays in place in either page type; only its star state is redrawn.
        mAdapter.notifyItemChanged(pos);
    }
}
