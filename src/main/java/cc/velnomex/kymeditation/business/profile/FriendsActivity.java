/*
 * Shows a paged friend list backed by FriendsPresenter, which is asked for pages by offset only,
 * with no user id. The refresh layout's callbacks call onRequestData, and the presenter returns
 * pages through onRequestDataFinish. mDataList is shared by reference with the adapter and holds
 * every row loaded so far. Tapping a row's star always asks the presenter to unfollow, and
 * notifyItemChange drops a row by position.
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
import cc.velnomex.kymeditation.business.profile.adapter.FriendAdapter;
import cc.velnomex.kymeditation.business.profile.presenter.FriendsPresenter;
import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import cc.velnomex.kymeditation.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 好友列表
 */
public class FriendsActivity extends BaseToolbarActivity {
  @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Created and initialised with this activity in initData; dealStar does nothing while it is
     * null.
     */
    private FriendsPresenter friendsPresenter;
    private final List<UserBean> mDataList = new ArrayList<>();
    private FriendAdapter mAdapter;

    @Override
    public int bindLayout() {
        return R.layout.activity_friends;
    }



    @Override
    protected void onSettingToolbar() {
        if(mToolbar != null){
            mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
            mToolbar.showRightMenus(false);
            mToolbar.showLeftMenus(true);
            mToolbar.showMainTitle(true);
            mToolbar.setMainTitle("我的好友");
            mToolbar.setMainTitleSize(14);
            mToolbar.showLeftIcon(true);
            mToolbar.setMainTitleColor(Color.parseColor("#2A2E43"));
        }
    }

    @Override
    public void initData(Bundle bundle) {
        friendsPresenter = new FriendsPresenter();
        friendsPresenter.init(this);

        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
    }

    @Override
    public void initView() {

    }

    @Override
    public void doBusiness() {
        mAdapter = new FriendAdapter(mActivity);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setData(mDataList);
        // autoRefresh triggers onRefresh, which requests the first page.
        mSmartRefreshLayout.autoRefresh();
    }






    /**
     * A refresh asks from offset 0 and a load-more from the number of rows held, so 15 rows give
     * offset 15.
     */
    public void onRequestData(boolean isRefresh) {
        int offset;
        if (isRefresh) {
            offset = 0;
        } else {
            offset = mDataList.size();
        }
        friendsPresenter.requestData(isRefresh,offset);
    }



    public void onRequestDataFinish(boolean isRefresh, List<UserBean> list) {
        // An empty page stops the indicator without touching the rows. A refresh that returns
        // nothing keeps the previous list, and a load-more marks the end of data.
        if (CollectionUtil.isEmpty(list) || mAdapter == null) {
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

        // Non-empty refresh results replace the old rows, while load-more results are appended
        // after them.
        if (isRefresh) {
            mDataList.clear();
            mSmartRefreshLayout.finishRefresh();
        } else {
            mSmartRefreshLayout.finishLoadMore();
        }

        mDataList.addAll(list);

        if (CollectionUtil.isEmpty(mDataList)) {
            showEmptyView(0);
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            removeEmptyView();
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void initListener() {
        // Requires mAdapter, which is created in doBusiness.
        mAdapter.setOnClickStarListener(this::dealStar);

        // Opens the tapped user's personal page, passing the id as a string.
        mAdapter.setOnClickAvatarListener((bean)->{
            String userId = "" + bean.getId();
            ActivityBridge.toPersonalActivity(mActivity,userId);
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
     * This is not a toggle: every star tap here requests an unfollow, whatever the bean's current
     * state.
     */
    private void dealStar(UserBean bean,int pos){
        if (friendsPresenter == null) {
            return;
        }
        friendsPresenter.onUnFollow(bean,pos);
    }


    public void notifyItemChange(int pos){
        // Removes the row at pos rather than redrawing it. A position at or past the end, such as
        // 3 in a list of 3, is ignored, and so is any call made before the adapter exists.
        if (mAdapter == null || pos >= mDataList.size()) {
            return;
        }
        mDataList.remove(pos);
        mAdapter.notifyDataSetChanged();
        // 如果全部的数据被移除，那么就显示空视图
        if(CollectionUtil.isEmpty(mDataList)){
            showEmptyView(0);
        }
    }






}
