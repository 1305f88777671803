/*
 * Shows the community circle screen: a four-column grid of the user's own groups above a vertical
 * list of all groups, both inside a pull-to-refresh layout. A refresh reloads the user's groups,
 * when logged in, and the first page of all groups. Loading more asks for the next page at an
 * offset equal to the rows already held. CircleController makes the requests and calls back into
 * the onRequest and join or quit methods here. Those methods update the two lists, notify the
 * adapters, and then pick one of three panels: not logged in, no own groups, or own groups. Login
 * and logout both reload.
 */
package cc.velnomex.kymeditation.business.community_new;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseFragment;
import cc.velnomex.kymeditation.bean.community.Group;
import cc.velnomex.kymeditation.business.community_new.adapter.CircleGroupAdapter;
import cc.velnomex.kymeditation.business.community_new.adapter.MineGroupAdapter;
import cc.velnomex.kymeditation.business.community_new.presenter.CircleController;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.business.helper.RefreshHelper;
import cc.velnomex.kymeditation.caches.UserCache;
import com.dalnotra.kotlin.utils.KYClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CircleFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.circle_recycler_view)
    RecyclerView mHeaderRecyclerView;
    @BindView(R.id.srl)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.nest_scroll_view)
    NestedScrollView mNestScrollView;
    @BindView(R.id.fl_no_login)
    FrameLayout mLayNoLogin;
    @BindView(R.id.fl_no_circle)
    LinearLayout mLayNoCircle;
    @BindView(R.id.fl_mine_circle)
    LinearLayout mLayMineCircle;

    @BindView(R.id.tv_login)
    TextView mTvLogin;

    private CircleGroupAdapter mAllGroupAdapter;
    /**
     * Held across pages and changed in place; each change is followed by a notify on the matching
     * adapter.
     */
    private List<Group> mMineGroupList = new ArrayList<>();
    private List<Group> mAllGroupList = new ArrayList<>();
    /**
     * Created in initData; the request helpers return early while it is null.
     */
    private CircleController circleController;
    private MineGroupAdapter mMineGroupAdapter;
    @Override
    public int bindLayout() {
        return R.layout.fragment_circle;
    }

    public static CircleFragment newInstance() {
        return new CircleFragment();
    }

    @Override
    public void initView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivity);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAllGroupAdapter = new CircleGroupAdapter(mActivity);
        mRecyclerView.setAdapter(mAllGroupAdapter);
        mAllGroupAdapter.setData(mAllGroupList);

        GridLayoutManager mHeaderLayoutManager = new GridLayoutManager(mActivity, 4);
        mHeaderLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mHeaderRecyclerView.setLayoutManager(mHeaderLayoutManager);
        mMineGroupAdapter = new MineGroupAdapter(mContext);
        mHeaderRecyclerView.setAdapter(mMineGroupAdapter);
        mMineGroupAdapter.setData(mMineGroupList);
        // Descendants cannot take focus, so focus changes inside the nested lists cannot move the
        // scroll position.
        mNestScrollView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        circleController = CircleController.newInstance(this);
        // The panels are first chosen from the still-empty own-group list; they are chosen again
        // when the own groups arrive.
        updateLoginStatus();
    }

    /**
     * Picks one of three panels. When not logged in, only the login prompt shows. When logged in,
     * the own-groups grid shows if that list has items, and otherwise the no-circle panel.
     */
    private void updateLoginStatus() {
        if (UserCache.getInstance().isLogin()) {
            mLayNoLogin.setVisibility(View.GONE);
            if (CollectionUtil.isEmpty(mMineGroupList)) {
                mLayMineCircle.setVisibility(View.GONE);
                mLayNoCircle.setVisibility(View.VISIBLE);
            } else {
                mLayNoCircle.setVisibility(View.GONE);
                mLayMineCircle.setVisibility(View.VISIBLE);
            }
        } else {
            mLayNoLogin.setVisibility(View.VISIBLE);
            mLayNoCircle.setVisibility(View.GONE);
            mLayMineCircle.setVisibility(View.GONE);
        }
    }

    @Override
    public void doBusiness() {
        // Starts the refresh listener, which calls onRequestData(true).
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    public void onRequestData(boolean isRefresh) {
        super.onRequestData(isRefresh);
        // Own groups are fetched only on refresh; loading more pages only the all-groups list.
        if (isRefresh) {
            onRequestMineGroup();
        }
        onRequestAllGroup(isRefresh);
    }


    @Override
    protected void onReloadData() {
        // Acts only when the layout is idle, so a reload during a refresh or load-more is ignored.
        // From idle it scrolls both views to the top and refreshes 200 ms later, which lets the
        // smooth scroll run before the header appears.
        if (mSmartRefreshLayout == null) return;
        RefreshState state = mSmartRefreshLayout.getState();
        if (state == null) return;
        switch (state) {
            case None:
                super.onReloadData();
                if (mRecyclerView != null) {
                    mRecyclerView.smoothScrollToPosition(0);
                    mNestScrollView.smoothScrollTo(0,0);
                    mRecyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mSmartRefreshLayout.autoRefresh();
                        }
                    }, 200);
                } else {
                    mSmartRefreshLayout.autoRefresh();
                }
                break;
        }
    }

    private void onRequestAllGroup(boolean isRefresh) {
        if (circleController == null) return;
        // Offset is 0 on refresh, else the number of groups already held: with 20 groups loaded,
        // the next page starts at 20.
        int offset = isRefresh ? 0 : mAllGroupList.size();
        circleController.requestAllGroup(isRefresh, offset);
    }

    private void onRequestMineGroup() {
        if (circleController == null) return;
        if (UserCache.getInstance().isLogin()) {
            circleController.requestMineGroup();
        }
    }

    @Override
    public void initListener() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                onRequestData(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                onRequestData(false);
            }
        });
        mTvLogin.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                ActivityBridge.toLoginActivity(mActivity, 1);
            }
        });
        mAllGroupAdapter.setOnAddGroupListener(this::onJoinGroup);
        mAllGroupAdapter.setOnItemClickListener(this::onGroupItemClick);
        mMineGroupAdapter.setOnItemClickListener(this::onMineGroupItemClick);
    }

    private void onJoinGroup(Group group, int position) {
        if (circleController == null || group == null) return;
        // A group already joined opens its detail page instead of sending another join.
        if (!group.isFollow()) {
            circleController.onJoinGroup(group, position);
        } else {
            onGroupItemClick(group, position);
        }
    }

    private void onGroupItemClick(Group group, int position) {
        if (mActivity == null || group == null) return;
        String groupId = "" + group.getId();
        ActivityBridge.toGroupDetailActivity(mActivity, groupId);
    }

    private void onMineGroupItemClick(Group group, int position) {
        if (mActivity == null || group == null) return;
        String groupId = "" + group.getId();
        ActivityBridge.toGroupDetailActivity(mActivity, groupId);
    }

    /**
     * Receives one page of all groups from the controller. A refresh finishes the header and
     * replaces the list. A load-more appends, and blocks further loading when RefreshHelper judges
     * the page to be the last. The empty view appears only when the combined list is empty.
     */
    public void onRequestDataFinish(List<Group> list, boolean isRefresh) {
        if (isRefresh) {
            mSmartRefreshLayout.finishRefresh();
        } else {
            boolean hasMoreData = RefreshHelper.getInstance().hasMoreData(list);
            if (!hasMoreData)
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            else
                mSmartRefreshLayout.finishLoadMore();
        }

        if (isRefresh) mAllGroupList.clear();

        removeEmptyView();
        mAllGroupList.addAll(list);
        if (CollectionUtil.isEmpty(mAllGroupList)) {
            showEmptyView(0);
        }
        mAllGroupAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces the own-group list. An empty result clears the list and switches to the no-circle
     * panel; otherwise the panels are chosen again and the grid is redrawn.
     */
    public void onRequestMineGroupFinish(List<Group> list) {
        if (CollectionUtil.isEmpty(list)) {
            mMineGroupList.clear();
            updateLoginStatus();
            return;
        }
        mMineGroupList.clear();
        mMineGroupList.addAll(list);
        if (CollectionUtil.isEmpty(mMineGroupList)) return;
        updateLoginStatus();
        mMineGroupAdapter.notifyDataSetChanged();
    }

    /**
     * Ends the indicator that matches the request; a null throwable toasts a fixed message.
     */
    public void onRequestError(boolean isRefresh, Throwable throwable) {
        ToastUtils.showShort(throwable == null ? "请求出错" : "" + throwable.getMessage());
        if (mSmartRefreshLayout != null) {
            if (isRefresh) {
                mSmartRefreshLayout.finishRefresh();
            } else {
                mSmartRefreshLayout.finishLoadMore();
            }
        }
    }

    /**
     * Shows the own-groups panel and puts the joined group first in the grid unless the list
     * already contains it, then redraws that group's row in the all-groups list. The duplicate
     * check uses contains, so it depends on Group's equals.
     */
    public void onJoinGroupSuccess(Group group, int position) {
        if (group== null) return;
        if (mAllGroupAdapter != null) {
            mLayNoCircle.setVisibility(View.GONE);
            mLayMineCircle.setVisibility(View.VISIBLE);
            if (mMineGroupList.size() == 0) {
                mMineGroupAdapter.notifyDataSetChanged();
                mMineGroupList.add(0, group);
                mMineGroupAdapter.notifyItemInserted(0);
                mAllGroupAdapter.notifyItemChanged(position);
            } else if (!mMineGroupList.contains(group)) {
                mMineGroupList.add(0, group);
                mMineGroupAdapter.notifyItemInserted(0);
                mAllGroupAdapter.notifyItemChanged(position);
            }
        }
    }

    /**
     * Removes the group from the grid if indexOf finds it, and redraws its all-groups row. It then
     * chooses the panels again, so an emptied grid shows the no-circle panel.
     */
    public void onQuitGroupSuccess(Group group, int position) {
        if (mAllGroupAdapter != null) {
            int index = mMineGroupList.indexOf(group);
            if (index >= 0) {
                mMineGroupList.remove(index);
                mMineGroupAdapter.notifyItemRemoved(index);
            }
            mAllGroupAdapter.notifyItemChanged(position);
            updateLoginStatus();
        }
    }


    /**
     * Takes the same path as a pull-to-refresh; the own-group request is included only if
     * UserCache now reports a login.
     */
    public void onLoginSuccess() {
        onRequestData(true);
    }

    /**
     * Reloads the first page of all groups without the own-group request, empties the grid and
     * then chooses the panels again.
     */
    public void onLogout() {
        onRequestAllGroup(true);
        if (mMineGroupList != null) {
            mMineGroupList.clear();
            mMineGroupAdapter.notifyDataSetChanged();
        }
        updateLoginStatus();
    }

    public void umResume() {

    }

    public void umPause() {

    }

    /**
     * Ends only the refresh indicator; a load-more in progress is left to the other handlers.
     */
    public void onRequestComplete() {
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishRefresh();
        }
    }
}
