/*
 * Shows the current user's block list in a pull-to-refresh RecyclerView and lets rows be removed.
 * BlackPresenter does the requests and calls back into the public onGetBlack and onRemoveBlack
 * methods. The base activity hooks set things up in steps: initData creates the presenter,
 * initView sets a vertical layout manager and turns load-more off, doBusiness attaches the adapter
 * and starts a refresh, and initListener wires the listeners. initListener dereferences mAdapter,
 * so it relies on doBusiness having run first. Every callback edits the one mDataList and then
 * notifies the adapter.
 */
package cc.velnomex.kymeditation.business.users;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.business.profile.adapter.BlackAdapter;
import cc.velnomex.kymeditation.business.users.presenter.BlackPresenter;
import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;
import cc.velnomex.kymeditation.fonts.KYFontApp;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import cc.velnomex.kymeditation.utils.CollectionUtil;

import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class BlackListActivity extends BaseToolbarActivity {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.srl)
    SmartRefreshLayout mSmartRefreshLayout;

    private BlackAdapter mAdapter;
    /**
     * Final so that the instance given to the adapter in doBusiness stays the one every callback
     * clears, appends to or removes from before calling notifyDataSetChanged.
     */
    private final List<UserBean> mDataList = new ArrayList<>();

    /**
     * Null until initData runs; onRequestData and onRemoveBlack do nothing while it is null.
     */
    private BlackPresenter blackPresenter;

    @Override
    protected void onSettingToolbar() {
        if (mToolbar != null) {
            mToolbar.setMainTitle("黑名单管理");
            mToolbar.setMainTitleColor(Color.parseColor("#2A2E43"));
            mToolbar.setBackgroundColor(Color.WHITE);
            mToolbar.showLeftMenus(true);
            mToolbar.showRightMenus(false);
            mToolbar.showSearchIcon(false);
            mToolbar.setRightIcon(KYFontApp.Icon.ky_list, Color.parseColor("#33383E"));
            mToolbar.getRightLayout().setOnClickListener(new KYClickListener() {
                @Override
                public void dealClick(@Nullable View view) {

                }
            });
            StatusBarUtil.darkMode(mActivity, 0, 0f);
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_black_list;
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        blackPresenter = BlackPresenter.newInstance(this);
    }

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        // With load-more off and no load-more listener set, each request from this screen is a
        // full refresh from offset 0.
        mSmartRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void doBusiness() {
        // 列表
        mAdapter = new BlackAdapter(mActivity);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setData(mDataList);

        // 请求数据
        onRequestData(true);
        mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    // 请求列表数据
    public void onRequestData(boolean isRefresh) {
        if (blackPresenter == null) {
            return;
        }
        // Appending continues from the rows already held, e.g. 20 rows give offset 20. A refresh
        // always asks from 0 because the list is cleared when its result arrives.
        int offset = mDataList.size();
        if (isRefresh) {
            offset = 0;
        }
        blackPresenter.getBlackList(isRefresh, offset);
    }

    // 重新加载
    @Override
    protected void onReloadData() {
        if (mSmartRefreshLayout == null) {
            return;
        }
        RefreshState state = mSmartRefreshLayout.getState();
        if (state == null) {
            return;
        }
        // Only an idle layout reloads: the base reload runs, then autoRefresh fires the refresh
        // listener, which calls onRequestData(true). While the layout is Refreshing or Loading the
        // call is dropped, so no second request starts on top of one in flight.
        switch (state) {
            case None:
                super.onReloadData();
                mSmartRefreshLayout.autoRefresh();
                break;
            case Refreshing:
            case Loading:
            default:
                break;
        }
    }

    @Override
    public void initListener() {
        mAdapter.setOnClickRemoveBlackListener(this::onRemoveBlack);
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> onRequestData(true));
        mAdapter.setOnClickAvatarListener(userBean -> {
            if (userBean != null) {
                String uid = userBean.getId() + "";
                ActivityBridge.toPersonalActivity(mActivity, uid);
            }
        });
    }

    /**
     * 移除黑名单
     */
    private void onRemoveBlack(UserBean userBean, final int position) {
        // The presenter reports back through onRemoveBlackSuccess or onRemoveBlackError, and both
        // of them dismiss the progress dialog.
        if (blackPresenter != null) {
            blackPresenter.onRemoveBlack(userBean, position);
        }
    }

    public void onRemoveBlackSuccess(int position) {
        dismissProgressDialog();
        // 移除列表
        if (position >= 0 && position < mDataList.size()) {
            mDataList.remove(position);
            mAdapter.notifyDataSetChanged();
        }
        if (CollectionUtil.isEmpty(mDataList)) {
            mAdapter.notifyDataSetChanged();
            showEmpty(R.mipmap.null_p, "你还没有拉黑任何人哦～");
        }
    }

    public void onGetBlackSuccess(boolean isRefresh, List<UserBean> list, int offset) {
        // A refresh clears the list before appending, so its page replaces the old rows. A later
        // page is appended instead, and an empty later page marks the footer as having no more
        // data.
        if (isRefresh) {
            mDataList.clear();
            mSmartRefreshLayout.finishRefresh();
        } else {
            if (CollectionUtil.isEmpty(list)) {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mSmartRefreshLayout.finishLoadMore();
            }
        }

        removeEmptyView();

        // The empty page depends on the merged list, not on the page alone: a refresh returning no
        // rows shows it, while an empty later page over existing rows does not.
        mDataList.addAll(list);
        if (CollectionUtil.isEmpty(mDataList)) {
                showEmpty(R.mipmap.null_p, "你还没有拉黑任何人哦～");
        }else {
            removeEmptyView();
        }
        mAdapter.notifyDataSetChanged();
    }

    public void onRemoveBlackError() {
        dismissProgressDialog();
    }

    /**
     * A failed load ends the refresh; with no rows, the retry page is shown.
     */
    public void onGetBlackError() {
        // Only the refresh state needs ending here, because load-more is turned off for this list.
        mSmartRefreshLayout.finishRefresh();
        if (CollectionUtil.isEmpty(mDataList)) {
            showEmptyView(0);
        }
    }
}
