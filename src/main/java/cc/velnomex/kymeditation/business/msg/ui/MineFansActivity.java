/*
 * Shows the user's fan messages in a vertical list with pull-to-refresh and load-more. initData
 * creates the presenter and an adapter backed by mDataList. doBusiness starts the first refresh.
 * Each refresh or load-more gesture calls onRequestData. The presenter answers through
 * onRequestDataFinish with rows and through onRequestComplete to end the indicator. A long press
 * asks for confirmation and then removes a row from the list only. Each removal is counted in
 * mRemovedCount, so later load-more offsets still skip the rows the server keeps. A tap opens the
 * sender's personal page. onResume and onPause report the page's start and end under the same
 * analytics key.
 */
package cc.velnomex.kymeditation.business.msg.ui;

import android.graphics.Color;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity;
import cc.velnomex.kymeditation.bean.users.MsgFans;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.business.helper.ChatHelper;
import cc.velnomex.kymeditation.business.helper.DialogHelper;
import cc.velnomex.kymeditation.business.msg.adapter.MineMsgFansAdapter;
import cc.velnomex.kymeditation.business.msg.presenter.MineFansPresenter;
import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.utils.StatusBarUtil;
import com.dalnotra.kotlin.utils.UMUtils;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 粉丝消息
 */
public class MineFansActivity extends BaseToolbarActivity {

    /**
     * Given to the adapter in initData and afterwards changed only in place, each change followed
     * by notifyDataSetChanged. Being final, the reference handed over there never changes.
     */
    private final List<MsgFans> mDataList = new ArrayList<>();
    /**
     * Null until initData runs; onRequestData returns early while it is null.
     */
    private MineFansPresenter mineFansPresenter;
    /**
     * Rows removed locally since the list was last cleared. The server still holds them.
     */
    private int mRemovedCount;


    @BindView(R.id.appbar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl)
    SmartRefreshLayout mSmartRefreshLayout;
    private MineMsgFansAdapter mAdapter;

    /**
     * The status bar call runs even when there is no toolbar.
     */
    @Override
    protected void onSettingToolbar() {
        if (mToolbar != null) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
            mToolbar.showRightMenus(false);
            mToolbar.showLeftMenus(true);
            mToolbar.showMainTitle(true);
            mToolbar.setMainTitle("粉丝");
            mToolbar.setMainTitleSize(17f);
            mToolbar.showLeftIcon(true);
            mToolbar.setMainTitleColor(Color.parseColor("#2A2E43"));
            mToolbar.isShowToolbarLine(false);
        }
        StatusBarUtil.darkMode(mActivity, 0, 0);
    }

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void initData(Bundle state) {
        // The presenter and the adapter are created here. initListener uses mAdapter, so this
        // method must run before it.
        mineFansPresenter = MineFansPresenter.newInstance(this);
        mAdapter = new MineMsgFansAdapter(mActivity);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setData(mDataList);
    }

    /**
     * Does nothing until initData has created the presenter. A refresh always starts at offset 0.
     * Load-more uses the number of rows already held plus those removed locally, so with 20 rows
     * loaded the next request asks for offset 20.
     */
    public void onRequestData(boolean isRefresh) {
        if (mineFansPresenter == null) {
            return;
        }
        // Removed rows still exist on the server, so they are added back into the offset. After
        // removing 2 of 20 rows, 18 + 2 still gives 20, so the next page neither repeats nor skips
        // rows.
        int offset = isRefresh ? 0 : mDataList.size() + mRemovedCount;
        mineFansPresenter.requestData(isRefresh, offset);
    }

    @Override
    public void doBusiness() {
        // The first load is a refresh at offset 0.
        onRequestData(true);
        ChatHelper.getInstance().notifyChatMsgRead(EventBus.getDefault(), mMessageEvent);
    }

    @Override
    protected void onReloadData() {
        if (mSmartRefreshLayout == null) {
            return;
        }
        // A reload starts only in the None state. While a refresh or load-more is running, the
        // call is ignored, so a second request is not started. autoRefresh goes through the
        // refresh listener, which calls onRequestData(true).
        RefreshState srlState = mSmartRefreshLayout.getState();
        if (srlState == null) {
            return;
        }
        switch (srlState) {
            case None:
                super.onReloadData();
                mSmartRefreshLayout.autoRefresh();
                break;
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_mine_fans;
    }

    @Override
    public void initListener() {
        // Pull-down requests offset 0; pull-up continues from the current offset.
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
        mAdapter.setOnItemLongClickListener(this::onDelFansMsg);
        mAdapter.setOnItemClickListener((bean, position) -> {
            if (bean != null) {
                // The id is turned into a string by concatenation before being passed on.
                ActivityBridge.toPersonalActivity(mActivity, bean.getId() + "");
            }
        });
    }

    /**
     * The dialog text fills the nickname into the text_dialog_option format. Only the right-hand
     * option removes the row. The position is the one captured at the long press.
     */
    private void onDelFansMsg(MsgFans bean, int position) {
        if (bean == null) {
            return;
        }
        UserBean user = bean.getUser();
        DialogHelper.showOptionDialog(mActivity, String.format(mActivity.getString(R.string.text_dialog_option),
                user.getNickname()), new DialogHelper.OnOptionListener() {
            @Override
            public void onRight() {
                super.onRight();
                onMsgRemoved(position);
            }
        });
    }

    /**
     * Removing by index shifts the later rows up by one. The counter keeps load-more offsets
     * aligned with the server.
     */
    private void onMsgRemoved(int position) {
        ToastUtils.showShort("删除消息～");
        mDataList.remove(position);
        mRemovedCount++;
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The indicator is finished first. A load-more with no rows marks the end of the data. A
     * refresh replaces the list and resets mRemovedCount only when it brought rows; for example, a
     * refresh returning 0 rows while 10 are shown keeps those 10. New rows are appended after the
     * existing ones.
     */
    public void onRequestDataFinish(boolean isRefresh, List<MsgFans> dataList, String count, int newCount) {
        if (isRefresh) {
            mSmartRefreshLayout.finishRefresh();
        } else {
            if (CollectionUtil.isEmpty(dataList)) {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mSmartRefreshLayout.finishLoadMore();
            }
        }
        if (!CollectionUtil.isEmpty(dataList) && isRefresh) {
            mDataList.clear();
            mRemovedCount = 0;
        }

        if (CollectionUtil.isEmpty(mDataList)) {
            showEmptyView(5);
        }
        removeEmptyView();
        mDataList.addAll(dataList);
        // Checked again after appending, so the empty view is shown whenever the list is still
        // empty.
        if (CollectionUtil.isEmpty(mDataList)) {
            showEmptyView(5);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Unbinding sets the bound view fields to null, which is why the layout is checked here. The
     * indicator that ends matches the kind of request.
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
    public void onResume() {
        super.onResume();
        // Paired with the onPageEnd call in onPause under the same key.
        UMUtils.onPageStart(UMParams.v1_pv_message_fans);
    }

    @Override
    public void onPause() {
        super.onPause();
        UMUtils.onPageEnd(UMParams.v1_pv_message_fans);
    }

}
