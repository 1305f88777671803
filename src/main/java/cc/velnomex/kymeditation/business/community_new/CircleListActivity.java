/*
 * Shows a paged, pull-to-refresh list of groups that the user can pick for a new moment. The
 * choice is returned to the caller through setResult. The ky_page_type extra selects the header
 * UI: 23 and 29 show the "no circle" panel with a button that returns without a group, and 24
 * hides that panel. The SmartRefreshLayout listener calls onRequestData, which asks
 * CircleListPresenter for a page at an offset. The presenter answers through onRequestDataFinish,
 * which merges the page into mGroupList, the list the adapter displays.
 */
package cc.velnomex.kymeditation.business.community_new;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity;
import cc.velnomex.kymeditation.bean.community.Group;
import cc.velnomex.kymeditation.business.community.AddMomentActivity;
import cc.velnomex.kymeditation.business.community_new.adapter.CircleListAdapter;
import cc.velnomex.kymeditation.business.community_new.presenter.CircleListPresenter;
import cc.velnomex.kymeditation.fonts.KYFontEclipse;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.view.FontImageView;

import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部小组列表
 */
public class CircleListActivity extends BaseToolbarActivity {
    @BindView(R.id.srl)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.font_circle)
    FontImageView mFontCircle;
    @BindView(R.id.tv_selected)
    AppCompatTextView mTvCircle;
    @BindView(R.id.cl_no_circle)
    ConstraintLayout mLayNoCircle;

    /**
     * Stays 0 when the intent has no ky_page_type extra. No switch case matches 0, so no header UI
     * is set up and onRequestData sends no request.
     */
    private int mPageType;
    /**
     * The same list instance is given to the adapter in initView, so it is only ever changed in
     * place and then notified, never replaced.
     */
    private final List<Group> mGroupList = new ArrayList<>();
    private CircleListAdapter groupListAdapter;
    private CircleListPresenter groupListPresenter;

    @Override
    protected void onSettingToolbar() {
        if (mToolbar != null) {
            mToolbar.setMainTitle("请选择圈子");
            mToolbar.setMainTitleColor(Color.parseColor("#2A2E43"));
            mToolbar.setBackgroundColor(Color.WHITE);
            mToolbar.showLeftMenus(true);
            mToolbar.showRightMenus(false);
            mToolbar.isShowToolbarLine(true);
        }
        StatusBarUtil.darkMode(mActivity, 0, 0.0f);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        final Intent intent = getIntent();
        if (intent.hasExtra("ky_page_type")) {
            mPageType = intent.getIntExtra("ky_page_type", 23);
        }
        // Cases 23 and 29 share the same UI, so any other value leaves the layout as inflated.
        switch (mPageType) {
            case 23:
                onSetMineUI();
                break;
            case 24:
                onSetAllUI();
                break;
            case 29:
                onSetMineUI();
                break;
        }
        // The presenter is created after the page type is known. onRequestData returns early while
        // it is still null.
        this.groupListPresenter = CircleListPresenter.newInstance(this);
    }

    private void onSetAllUI() {
        if (mToolbar == null) return;
        mLayNoCircle.setVisibility(View.GONE);
        mToolbar.setMainTitle("全部小组");
    }

    private void onSetMineUI() {
        // When the toolbar is missing, the panel visibility and click handler are skipped as well
        // as the title.
        if (mToolbar == null) return;
        //未创建或加入圈子
        mLayNoCircle.setVisibility(View.VISIBLE);
        mToolbar.setMainTitle("请选择圈子");
        mFontCircle.setFontIcon(KYFontEclipse.Icon.ky_prohibit)
                .setSizeDp(16, 16)
                .setFontColor(mContext.getResources().getColor(R.color.c_8D97AD))
                .update();
        mTvCircle.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                // This result carries no community_group extra, unlike an item click, so the
                // caller receives RESULT_OK without a group.
                Intent intent = new Intent(CircleListActivity.this, AddMomentActivity.class);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void initView() {
        this.groupListAdapter = new CircleListAdapter(mActivity);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        groupListAdapter.setData(mGroupList);
        mRecyclerView.setAdapter(groupListAdapter);
    }

    @Override
    public void doBusiness() {
        // Triggers the refresh listener, which makes the first request with offset 0.
        mSmartRefreshLayout.autoRefresh();
    }

    /**
     * Always ends the refresh or load-more animation first. A load-more page that comes back empty
     * marks the list as having no more data.
     */
    public void onRequestDataFinish(final List<Group> list, boolean isRefresh) {
        if (isRefresh) {
            mSmartRefreshLayout.finishRefresh();
        } else {
            if (CollectionUtil.isEmpty(list)) {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mSmartRefreshLayout.finishLoadMore();
            }
        }
        if (isRefresh) {
            // A refresh replaces the list, while load-more appends to it.
            this.mGroupList.clear();
        }
        removeEmptyView();
        this.mGroupList.addAll(list);
        // The empty view is judged on the merged list. A refresh that returns nothing shows it,
        // but an empty load-more page after earlier pages does not.
        if (CollectionUtil.isEmpty(mGroupList)) showEmptyView(0);
        groupListAdapter.notifyDataSetChanged();
    }

    @Override
    public void initListener() {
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
        // Returns the tapped group to the caller under community_group and closes the list.
        this.groupListAdapter.setOnItemClickListener((group, position) -> {
            Intent intent = new Intent(this, AddMomentActivity.class);
            intent.putExtra("community_group", group);
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    private void onRequestData(boolean isRefresh) {
        // Refresh always starts at 0. Load-more uses the current count, so after 20 groups the
        // next request uses offset 20.
        int offset = 0;
        if (!isRefresh) offset = this.mGroupList.size();
        if (groupListPresenter == null) return;
        // Every recognized page type currently issues the same all-groups request, and unknown
        // types request nothing.
        switch (mPageType) {
            case 23:
            case 29:
                groupListPresenter.requestAllGroup(isRefresh, offset);
                break;
            case 24:
                groupListPresenter.requestAllGroup(isRefresh, offset);
                break;
        }
    }

    public void onJoinGroupSuccess(int position) {
        if (groupListAdapter != null) groupListAdapter.notifyItemChanged(position);
    }

    /**
     * Returns the live backing list, not a copy, so any change made by a caller shows up in the
     * adapter.
     */
    public List<Group> getGroupList() {
        return mGroupList;
    }

    /**
     * Only redraws the row at position. The group argument is not used here, so any change to the
     * data must already be in mGroupList.
     */
    public void onUpdateGroup(Group group, int position) {
        if (groupListAdapter == null) return;
        groupListAdapter.notifyItemChanged(position);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_circle_list;
    }
}
