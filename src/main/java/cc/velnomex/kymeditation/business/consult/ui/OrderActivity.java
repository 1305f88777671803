/*
 * Lists the user's consultation orders with pull-to-refresh and paging. Each request goes through
 * OrderPresenter with an offset. onGetOrderSuccess takes a page of results and either replaces or
 * extends mDataList, then notifies the adapter. Adapter callbacks copy text to the clipboard or
 * open the evaluate and evaluation-detail screens. An EVALUATE_SUCCESS event reloads the list from
 * the start.
 */
package cc.velnomex.kymeditation.business.consult.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity;
import cc.velnomex.kymeditation.bean.consult.Order;
import cc.velnomex.kymeditation.business.consult.adapter.OrderAdapter;
import cc.velnomex.kymeditation.business.consult.presenter.OrderPresenter;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import cc.velnomex.kymeditation.utils.ClipboardUtils;
import cc.velnomex.kymeditation.utils.CollectionUtil;

import com.dalnotra.kotlin.commom.eventbus.MessageEvent;
import com.dalnotra.kotlin.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Function:轻咨询订单页面
 */
public class OrderActivity extends BaseToolbarActivity {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl)
    SmartRefreshLayout mSmartRefreshLayout;


    private OrderAdapter mAdapter;
    /**
     * Rows shown by the adapter; its size is the offset used for the next page.
     */
    private final List<Order> mDataList = new ArrayList<>();
    private OrderPresenter orderPresenter;

    @Override
    protected void onSettingToolbar() {
        if (mToolbar != null) {
            //设置背景
            mToolbar.setBackgroundColor(this.getResources().getColor(R.color.white));
            //隐藏右图标菜单
            mToolbar.showRightMenus(false);
            //显示左图标菜单
            mToolbar.showLeftMenus(true);
            //显示标题
            mToolbar.showMainTitle(true);
            mToolbar.setMainTitle("轻咨询订单");
            mToolbar.setMainTitleSize(17);
            mToolbar.setMainTitleColor(mActivity.getResources().getColor(R.color.c_2A2E43));
        }
        StatusBarUtil.darkMode(mActivity, 0, 0.0f);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_order;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        orderPresenter = OrderPresenter.newInstance(this);
    }

    @Override
    public void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void doBusiness() {
        // mAdapter is created here and initListener registers callbacks on it, so this must have
        // run before those callbacks are set.
        mAdapter = new OrderAdapter(mActivity);
        mRecyclerView.setAdapter(mAdapter);
        // mDataList is handed to the adapter here; onGetOrderSuccess then edits this same list and
        // calls notifyDataSetChanged.
        mAdapter.setData(mDataList);
        showProgressDialog();
        onRequestData(true);
    }

    public void onRequestData(boolean isRefresh) {
        // A refresh starts at 0, while loading more continues after what is already held. For
        // example, with 20 orders loaded the next request uses offset 20.
        int offset = isRefresh ? 0 : mDataList.size();
        if (orderPresenter != null) {
            orderPresenter.getOrderList(isRefresh, offset);
        }
    }

    @Override
    protected void onReloadData() {
        super.onReloadData();
        if (mSmartRefreshLayout != null) {
            // autoRefresh fires the onRefresh callback below, which reloads from offset 0.
            mSmartRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void initListener() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //加载更多
                onRequestData(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //刷新数据
                onRequestData(true);
            }
        });

        // Copy taps are handed straight to ClipboardUtils.copyText.
        mAdapter.setOnCopyListener(ClipboardUtils::copyText);

        mAdapter.setOnEvaluateListener(new OrderAdapter.OnEvaluateListener() {
            @Override
            public void onEvaluate(Order order, int position) {
                //跳转评价页面
                ActivityBridge.toEvaluateActivity(mActivity, order.getId(), order.getDesc());

            }

            @Override
            public void onCheckEvaluate(Order order, int position) {
                //跳转评价详情界面
                ActivityBridge.toEvaluateDetailActivity(mActivity, order.getId());
            }
        });

    }


    /**
     * 获取轻咨询订单列表成功
     */
    public void onGetOrderSuccess(boolean isRefresh, List<Order> data, int total) {
        dismissProgressDialog();
        // A refresh drops the old rows before new ones are appended, while loading more keeps
        // them.
        if (isRefresh) {
            mDataList.clear();
            mSmartRefreshLayout.finishRefresh();
        } else {
            // An empty page when loading more means the end was reached, so the footer switches to
            // its no-more-data state.
            if (CollectionUtil.isEmpty(data)) {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mSmartRefreshLayout.finishLoadMore();
            }
        }
        // The empty view is removed first and shown again only if the merged list is still empty,
        // e.g. when a refresh returns no orders.
        removeEmptyView();
        //添加数据
        if (!CollectionUtil.isEmpty(data)) {
            mDataList.addAll(data);
        }
        if (CollectionUtil.isEmpty(mDataList)) {
            //暂无相关数据
            showEmptyView(0);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 处理Event消息
     */
    @Override
    public void onEventMainThread(MessageEvent messageEvent) {
        if (messageEvent == null) {
            return;
        }
        // Other event types are ignored.
        switch (messageEvent.eventType) {
            case EVALUATE_SUCCESS:
                //评论成功，刷新界面
                onRequestData(true);
                break;
        }
    }


}
