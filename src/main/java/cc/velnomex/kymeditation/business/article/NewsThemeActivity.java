/*
 * Lists news series themes with pull-to-refresh and load-more, and opens a theme's news list on
 * tap. Requests go through ArticlePresenter, and onRequestDataFinish receives the results. That
 * callback fills mDataList, the list given to RecommendThemeAdapter in initView, and ends the
 * refresh or load-more state. onReloadData restarts loading only when the refresh layout is idle,
 * and page-view start and end are reported around onResume and onPause.
 */
package cc.velnomex.kymeditation.business.article;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity;
import cc.velnomex.kymeditation.bean.news.NewsTheme;
import cc.velnomex.kymeditation.business.article.presenter.ArticlePresenter;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.business.helper.RefreshHelper;
import cc.velnomex.kymeditation.business.news.adapter.RecommendThemeAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import cc.velnomex.kymeditation.utils.CollectionUtil;

import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.utils.StatusBarUtil;
import com.dalnotra.kotlin.utils.UMUtils;

import java.util.ArrayList;
import java.util.List;

public class NewsThemeActivity extends BaseToolbarActivity {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.srl)
    SmartRefreshLayout mSmartRefreshLayout;

    private RecommendThemeAdapter mAdapter;

    private ArticlePresenter articlePresenter;

    private final List<NewsTheme> mDataList = new ArrayList<>();

    @Override
    public int bindLayout() {
        return R.layout.activity_news_theme;
    }

    @Override
    protected void onSettingToolbar() {
        if (mToolbar != null) {
            // Title reads "series topics".
            mToolbar.setMainTitle("系列专题");
            mToolbar.setMainTitleColor(Color.parseColor("#2A2E43"));
            mToolbar.setBackgroundColor(Color.WHITE);

            mToolbar.showLeftMenus(true);
            mToolbar.showRightMenus(true);

            mToolbar.showSearchIcon(false);
            mToolbar.getRightLayout().setOnClickListener(new KYClickListener() {
                @Override
                public void dealClick(View view) {

                }
            });
            StatusBarUtil.darkMode(mActivity, 0, 0.0F);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        articlePresenter = ArticlePresenter.getInstance(this);
    }

    public void onRequestData(boolean isRefresh) {
        // The second argument is the count already loaded, not a page index. With 20 themes shown,
        // load-more sends 20, and a refresh always sends 0.
        int page = isRefresh ? 0 : mDataList.size();
        articlePresenter.onRequestArticles(isRefresh, page);
    }

    @Override
    public void initView() {
        //列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);

        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new RecommendThemeAdapter(mActivity);
        mAdapter.isItemMatch(true);

        // mDataList is given to the adapter only here; later updates change this list and call
        // notifyDataSetChanged.
        mAdapter.setData(mDataList);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void doBusiness() {
        onRequestData(true);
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

        mAdapter.setOnItemClickListener((theme, position) -> {
            String subjectId = theme.getId();
            // Opens the news list for the tapped theme's id.
            ActivityBridge.toNewsListActivity(mActivity, subjectId);
        });
    }

    public void onRequestDataFinish(boolean isRefresh, List<NewsTheme> dataList, int firstRow) {
        // A null list means the request failed. The current refresh or load-more finishes as
        // failed, existing items stay in mDataList, and empty view type 0 is shown.
        if (dataList == null) {
            if (isRefresh) {
                mSmartRefreshLayout.finishRefresh(false);
            } else {
                mSmartRefreshLayout.finishLoadMore(false);
            }
            showEmptyView(0);
            return;
        }

        if(isRefresh){
            mDataList.clear();
            mSmartRefreshLayout.finishRefresh();

            // After a refresh, if RefreshHelper finds the first page has no more data, load-more
            // is also closed.
            if (!RefreshHelper.getInstance().hasMoreData(dataList)) {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }else {
            if (!RefreshHelper.getInstance().hasMoreData(dataList)) {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mSmartRefreshLayout.finishLoadMore();
            }
        }

        // The empty view is removed before merging and shown again if the merged list is empty, as
        // when a refresh returns zero themes.
        removeEmptyView();

        mDataList.addAll(dataList);
        mAdapter.notifyDataSetChanged();

        if (CollectionUtil.isEmpty(mDataList)) {
            showEmptyView(0);
        }
    }

    @Override
    protected void onReloadData() {
        // Reloads only in the idle None state: super first, then autoRefresh, which fires the
        // onRefresh listener and so onRequestData(true). During a refresh or load-more the reload
        // is ignored.
        if (mSmartRefreshLayout == null) return;
        RefreshState state = mSmartRefreshLayout.getState();
        if (state == null) return;

        switch (state) {
            case None:
                super.onReloadData();
                mSmartRefreshLayout.autoRefresh();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start here pairs with page end in onPause under the same key.
        UMUtils.onPageStart(UMParams.v1_pv_com_article_subject);
    }

    @Override
    public void onPause() {
        super.onPause();
        UMUtils.onPageEnd(UMParams.v1_pv_com_article_subject);
    }
}
