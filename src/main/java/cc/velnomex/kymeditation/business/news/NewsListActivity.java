/*
 * Shows a single news theme: a collapsing header with the theme's blurred image, title, summary
 * and counts, above a paged list of its articles. The theme id comes from the intent extra
 * "news_theme_id". Each refresh or load-more asks NewsListPresenter for both the theme detail and
 * a page of articles, with paging carried by mScrollId. Results come back through
 * onRequestDetailSuccess and onRequestTopicNewsFinish, which fill the header, update mDataList and
 * stop the refresh animations. An AppBarLayout offset listener switches the toolbar between a
 * transparent state with a separate back button and an opaque, titled state as the header
 * collapses.
 */
package cc.velnomex.kymeditation.business.news;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity;
import cc.velnomex.kymeditation.bean.community.Topic;
import cc.velnomex.kymeditation.bean.community.TopicPage;
import cc.velnomex.kymeditation.bean.news.NewsThemeDetail;
import cc.velnomex.kymeditation.business.helper.RefreshHelper;
import cc.velnomex.kymeditation.business.news.adapter.NewsCollectionAdapter;
import cc.velnomex.kymeditation.business.news.presenter.NewsListPresenter;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.view.activities.community.ArticleDetailAct;
import cc.velnomex.kymeditation.fonts.KYCommunityFont;
import cc.velnomex.kymeditation.fonts.KYFontApp;
import cc.velnomex.kymeditation.imageloader.ImageLoaderV4;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.KYStringUtils;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.SizeUtils;

import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.utils.BarUtils;
import com.dalnotra.kotlin.utils.StatusBarUtil;
import com.dalnotra.kotlin.utils.UMUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class NewsListActivity extends BaseToolbarActivity {

    @BindView(R.id.appbar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.iv_news_theme)
    AppCompatImageView mImgBg;
    @BindView(R.id.tv_title)
    AppCompatTextView mTvTitle;
    @BindView(R.id.tv_desc)
    AppCompatTextView mTvDesc;
    @BindView(R.id.tv_read_num)
    AppCompatTextView mTvReadNum;
    @BindView(R.id.cl_news_theme_top)
    ConstraintLayout mLayThemeTop;
    @BindView(R.id.btnBack)
    LinearLayout btnBack;
    @BindView(R.id.llBack)
    LinearLayout llBack;
    @BindView(R.id.ivBack)
    AppCompatImageView ivBack;

    // 文章数据
    private final List<Topic> mDataList = new ArrayList<>();

    private String mThemeId;
    private NewsCollectionAdapter mAdapter;
    private NewsListPresenter newsListPresenter;
    private NewsThemeDetail mNewsThemeDetail;
    /**
     * Records which toolbar state was last applied, so the one-time switches in the offset
     * listener run only when the threshold is crossed. It starts true to match the transparent
     * setup in onSettingToolbar.
     */
    private boolean isToolbarTransparent = true;
    /**
     * Dark title and icon color used once the header collapses; it is only assigned when mToolbar
     * exists at setup.
     */
    private int mDefaultTitleColor;

    @Override
    protected void onSettingToolbar() {
        StatusBarUtil.immersive(mActivity, 0, 0);
        if (this.mToolbar != null) {
            this.mToolbar.isShowToolbarLine(false);
            this.mToolbar.setBackgroundColor(Color.TRANSPARENT);
            this.mToolbar.setMainTitleAlpha(1f);
            this.mToolbar.setMainTitle("");
            mDefaultTitleColor = mActivity.getResources().getColor(R.color.c_33383E);
            this.mToolbar.setMainTitleColor(Color.WHITE);
            this.mToolbar.showLeftMenus(true);
            this.mToolbar.showRightMenus(false);
            this.mToolbar.showMainImage(true);
            this.mToolbar.setRightIcon(KYFontApp.Icon.ky_share, Color.WHITE);
            this.mToolbar.setLeftIcon(KYCommunityFont.Icon.ky_icon_back, Color.WHITE);
            this.mToolbar.showFollowBtn(false);
            StatusBarUtil.setNotchParams(mToolbar, mActivity);
        }
        mToolbar.showLeftIcon(false);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_news_theme_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Without the extra, mThemeId stays null and is passed to the presenter as is.
        if (intent.hasExtra("news_theme_id")) {
            mThemeId = intent.getStringExtra("news_theme_id");
        }
        newsListPresenter = NewsListPresenter.newInstance(this);
    }

    @Override
    public void initView() {
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(mActivity);
        LogUtils.e("statusBarHeight >> " + statusBarHeight);
        // Pushes the header content below the status bar plus 52dp of space kept for the overlaid
        // toolbar.
        BarUtils.addMarginTop(mLayThemeTop, statusBarHeight + SizeUtils.dp2px(52));

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        ImageLoader.load(cxt, R.drawable.svg_back_000102, ivBack);

        // Pads the standalone back button down by the status bar height, because the immersive
        // status bar lets content draw under it.
        final int h = CUtils.getStatusBarHeight(cxt);
        llBack.setPadding(0, h, 0, 0);
    }

    @Override
    public void doBusiness() {
        // The adapter holds mDataList, and later results are added to that same list and followed
        // by notifyDataSetChanged.
        mAdapter = new NewsCollectionAdapter(mActivity, this);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setData(mDataList);
        onRequestData(true);
    }

    public void onRequestData(boolean isRefresh) {
        if (newsListPresenter == null) return;
        // Load-more also requests the theme detail again, with isRefresh false, so that reply does
        // not end the refresh animation.
        newsListPresenter.getThemeDetail(isRefresh, mThemeId);
        onRequestTopicList(isRefresh);
    }

    /**
     * Paging cursor taken from the last article page; a refresh resets it to an empty string so
     * the list starts over.
     */
    private String mScrollId;

    public void onRequestTopicList(boolean isRefresh) {
        // For example, after a page returns scroll id X, load-more sends X, while pull-to-refresh
        // sends "" and discards X.
        mScrollId = isRefresh ? "" : mScrollId;
        if (newsListPresenter != null) {
            newsListPresenter.onGetNewsList(isRefresh, mThemeId, mScrollId);
        }
    }

    @Override
    protected void onReloadData() {

    }

    @Override
    public void initListener() {
        btnBack.setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // mAdapter is created in doBusiness, so this line needs doBusiness to have run first.
        mAdapter.setOnItemClickListener(
                (topic, position) -> {
                    if (topic != null) {
                        ToActUtils.toAct(mActivity, ArticleDetailAct.class, topic.getId() + "");
                    }
                });
        // verticalOffset is 0 when the header is fully expanded and grows more negative as it
        // collapses.
        mAppBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            if (mToolbar == null) return;
            LogUtils.e("verticalOffset >> " + verticalOffset);
            // 距离顶部的距离，依次递减
            int leftDistanceToTop = appBarLayout.getTotalScrollRange() - Math.abs(verticalOffset);
            // 1表示看不见topView的顶部部分，逐渐递减到0表示topView的顶部部分可见
            float alpha = (float) ((SizeUtils.dp2px(60) - leftDistanceToTop) * 1.0 / SizeUtils.dp2px(60));
            LogUtils.e("leftDis >> " + leftDistanceToTop);
            if (leftDistanceToTop < SizeUtils.dp2px(60) && null != mToolbar) {
                // The first event inside the last 60dp switches to the opaque style and shows the
                // theme title and image, if the detail has already loaded.
                if (isToolbarTransparent) {
                    isToolbarTransparent = false;
                    mToolbar.showMainTitle(true);
                    mToolbar.setMainTitleColor(mDefaultTitleColor);
                    mToolbar.setBackgroundColor(getResources().getColor(R.color.cF8F8FA));
                    mToolbar.setLeftIcon(KYCommunityFont.Icon.ky_icon_back, mDefaultTitleColor);
                    mToolbar.setMainTitleAlpha(1f);
                    StatusBarUtil.darkMode(mActivity, getResources().getColor(R.color.cF8F8FA), 1);
                    // 沉浸式状态栏下，还原顶部文章标题
                    if (null != mToolbar && null != mNewsThemeDetail) {
                        mToolbar.showMainTitle(true);
                        mToolbar.setMainTitle(KYStringUtils.getEllipseText(mNewsThemeDetail.getTitle()));
                        mToolbar.setMainImage(mNewsThemeDetail.getImage());
                    }
                } else {
                    // Later events in the collapsed zone only fade the status bar tint by alpha.
                    StatusBarUtil.darkMode(mActivity, getResources().getColor(R.color.cF8F8FA), alpha);
                }
                // Toolbar alpha follows the same ratio, so the bar fades in over the last 60dp of
                // collapse.
                mToolbar.setAlpha(alpha);
                mToolbar.isShowToolbarLine(true);

                mToolbar.showLeftIcon(true);
                // The toolbar's own back icon replaces the standalone llBack button while the bar
                // is opaque.
                llBack.setVisibility(View.GONE);
            } else if (!isToolbarTransparent){
                isToolbarTransparent = true;
                if (verticalOffset < SizeUtils.dp2px(50)) {
                    mToolbar.setMainTitleAlpha(1f);
                    mToolbar.setMainTitleColor(getResources().getColor(R.color.cF8F8FA));
                } else {
                    mToolbar.setMainTitleAlpha(0f);
                    mToolbar.setMainTitleColor(getResources().getColor(R.color.cF8F8FA));
                }
                mToolbar.showMainTitle(false);
                StatusBarUtil.translucentStatus(mActivity);
                mToolbar.showFollowBtn(false);
                mToolbar.setAlpha(1);
                mToolbar.setBackgroundColor(Color.TRANSPARENT);
                mToolbar.isShowToolbarLine(false);

                mToolbar.showLeftIcon(false);
                llBack.setVisibility(View.VISIBLE);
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
     * 详情数据返回
     *
     * @param isRefresh 非刷新为加载更多
     * @param detail    数据信息
     */
    public void onRequestDetailSuccess(boolean isRefresh, NewsThemeDetail detail) {
        // 结束刷新动画
        if (isRefresh) {
            // Only a refresh reply stops the refresh animation, since a load-more reply has none
            // to stop.
            mSmartRefreshLayout.finishRefresh();
        }
        // A null detail keeps the previous header and the previous mNewsThemeDetail, which the
        // collapsed toolbar title reads.
        if (detail == null) return;
        mNewsThemeDetail = detail;
        mTvTitle.setText(detail.getTitle());
        mTvDesc.setText(detail.getSummary());
        // 设置背景图片
        ImageLoaderV4.getInstance().displayImage(mContext, KYStringUtils.getBlurImage(detail.getImage()), mImgBg);
        // Shows the article count and the learner count, both formatted by getSubjectScanNum, in
        // the header line.
        mTvReadNum.setText(String.format("共%s篇 · %s人已学习", KYStringUtils.getSubjectScanNum(detail.getTopic_count()), KYStringUtils.getSubjectScanNum(detail.getUser_count())));
    }

    public void onRequestTopicNewsFinish(boolean isRefresh, TopicPage topicNewsPage) {
        // A null page shows the empty view only when the list is empty, and keeps the current list
        // and scroll id.
        if (topicNewsPage == null) {
            if (CollectionUtil.isEmpty(mDataList)) {
                showEmptyView(0, true);
            }
            // 结束刷新动画
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadMore();
            return;
        }
        // The new cursor is stored before branching, so the next load-more continues after this
        // page whether it came from a refresh or a load-more.
        mScrollId = topicNewsPage.getScroll_id();
        List<Topic> dataList = topicNewsPage.getItems();

        if (isRefresh) {
            // 结束刷新动画
            mSmartRefreshLayout.finishRefresh();
            // A refresh replaces the list instead of appending to it.
            mDataList.clear();
            // If the first page already signals no further data, the load-more state is ended
            // right away, as RefreshHelper judges.
            if (!RefreshHelper.getInstance().hasMoreData(dataList)) {
                mSmartRefreshLayout.finishLoadMore();
            }
        } else {
            if (RefreshHelper.getInstance().hasMoreData(dataList)) {
                mSmartRefreshLayout.finishLoadMore();
            } else {
                // Marks the list as exhausted, so the refresh layout stops offering load-more
                // until the next refresh.
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        mDataList.addAll(dataList);
        // The empty view is only shown here and never hidden again in this method.
        if (CollectionUtil.isEmpty(mDataList)) {
            showEmptyView(0, true);
        }
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void onResume() {
        super.onResume();
        // 文章专题页面
        UMUtils.onPageStart(UMParams.v1_pv_com_article_subjectdetail);
    }

    @Override
    public void onPause() {
        super.onPause();
        UMUtils.onPageEnd(UMParams.v1_pv_com_article_subjectdetail);
    }
}
