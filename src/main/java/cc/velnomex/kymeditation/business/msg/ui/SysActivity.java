/*
 * Shows the system notification list in a toolbar activity and pages it through a pull-to-refresh
 * layout. doBusiness marks chat messages read, attaches the adapter to mDataList and starts the
 * first refresh. initData creates the presenter, and onRequestData sends nothing while it is still
 * null. Results come back through onRequestDataFinish, which applies rows, or onRequestComplete,
 * which only stops the spinner. A refresh replaces mDataList and a load-more appends to it, and
 * the list size is used as the offset for the next page.
 */
package cc.velnomex.kymeditation.business.msg.ui;

import android.graphics.Color;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity;
import cc.velnomex.kymeditation.bean.users.SysMsg;
import cc.velnomex.kymeditation.business.helper.ChatHelper;
import cc.velnomex.kymeditation.business.helper.KYRouter;
import cc.velnomex.kymeditation.business.msg.adapter.SysMsgAdapter;
import cc.velnomex.kymeditation.business.msg.presenter.SysMsgPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import cc.velnomex.kymeditation.utils.CollectionUtil;

import com.dalnotra.kotlin.utils.StatusBarUtil;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 系统通知
 */
public class SysActivity extends BaseToolbarActivity {

    @BindView(R.id.appbar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl)
    SmartRefreshLayout mSmartRefreshLayout;

    private SysMsgAdapter mAdapter;
    /**
     * Holds every loaded message; its size is the offset sent with the next load-more request.
     */
    private final List<SysMsg> mDataList = new ArrayList<>();
    private SysMsgPresenter sysMsgPresenter;

    @Override
    protected void onSettingToolbar() {
        if (mToolbar != null) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
            mToolbar.showRightMenus(false);
            mToolbar.showLeftMenus(true);
            mToolbar.showMainTitle(true);
            mToolbar.setMainTitle("系统通知");
            mToolbar.setMainTitleSize(17);
            mToolbar.showLeftIcon(true);
            mToolbar.setMainTitleColor(Color.parseColor("#2A2E43"));
            mToolbar.isShowToolbarLine(false);
        }

        StatusBarUtil.darkMode(mActivity, 0, 0f);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_sys_msg;
    }

    @Override
    public void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
    }

    @Override
    public void initListener() {
        // Both gestures go through onRequestData, and the flag decides whether results replace or
        // extend mDataList.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //加载更多
                onRequestData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //刷新
                onRequestData(true);
            }
        });

        mAdapter.setOnItemClickListener(item -> {
            KYRouter.getInstance().onUniversityRouterJump(mActivity, item);
        });
    }

    @Override
    public void initData(Bundle bundle) {
        sysMsgPresenter = SysMsgPresenter.newInstance(this);
    }

    /**
     * true asks for offset 0 and false passes the count already loaded, so with 20 rows shown the
     * presenter is asked for items starting at 20.
     */
    public void onRequestData(boolean isInitRequest) {
        if (isInitRequest) {
            //下拉刷新
            if (sysMsgPresenter != null) {
                sysMsgPresenter.requestMsgComment(true, 0);
            }
        } else {
            //上拉加载更多
            if (sysMsgPresenter != null) {
                sysMsgPresenter.requestMsgComment(false, mDataList.size());
            }
        }
    }

    @Override
    public void doBusiness() {
        ChatHelper.getInstance().notifyChatMsgRead(EventBus.getDefault(),mMessageEvent);

        mAdapter = new SysMsgAdapter(mActivity);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setData(mDataList);

        // The first load takes the same path as a pull-down refresh.
        onRequestData(true);
    }

    /**
     * Empty results, or no adapter yet, end the gesture without touching mDataList: a refresh also
     * stops the header and shows the empty page, and in both cases load-more is switched to
     * no-more-data. Otherwise a refresh clears the list before appending, a load-more only
     * appends, and then the empty view is removed and the adapter redrawn.
     */
    public void onRequestDataFinish(boolean isRefresh, List<SysMsg> responseList) {
        if (CollectionUtil.isEmpty(responseList) || mAdapter == null) {
            if (isRefresh) {
                mSmartRefreshLayout.finishRefresh();
                //空页面
                showEmptyView(0);
            }
            //停止加载更多
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }

        if (isRefresh) {
            //停止下拉刷新
            mDataList.clear();
            mSmartRefreshLayout.finishRefresh();
        } else {
            //停止加载更多
            mSmartRefreshLayout.finishLoadMore();
        }
        //移除空状态页面
        removeEmptyView();
        mDataList.addAll(responseList);
        if (CollectionUtil.isEmpty(mDataList)) {
            showEmptyView(0);
        }
        //通知数据刷新
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Only stops whichever gesture is running, and does nothing when the layout is not bound.
     */
    public void onRequestComplete(boolean isRefresh) {
        if (mSmartRefreshLayout != null) {
            if (isRefresh) {
                mSmartRefreshLayout.finishRefresh();
            } else {
                mSmartRefreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    protected void onReloadData() {
        if (mSmartRefreshLayout == null) {
            return;
        }
        // A reload starts only when the layout is idle (None), so it is ignored during a refresh
        // or load-more and no second request is sent. autoRefresh then fires onRefresh, which
        // reloads from offset 0.
        RefreshState currentState = mSmartRefreshLayout.getState();
        if (currentState == null) {
            return;
        }
        switch (currentState) {
            case None:
                super.onReloadData();
                //下拉刷新
                mSmartRefreshLayout.autoRefresh();
                break;
        }
    }
}
