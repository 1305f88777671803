/*
 * Shows article search results for one keyword in a RecyclerView inside a SmartRefreshLayout. The
 * keyword comes from the "ky_search_key_word" extra or from the toolbar search field.
 * doSearchAction sends it to ArticleResultPresenter with a paging offset and records it as a
 * search tag. The presenter answers through onSearchSuccess or onSearchError, and
 * onUpdateSearchResult appends each returned news item to mSearchItems, the list shared with
 * MoreResultAdapter, then redraws the adapter and ends the refresh or load-more. Pull-to-refresh
 * reloads from offset zero, and load-more continues from the current item count.
 */
package cc.velnomex.kymeditation.business.search;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity;
import cc.velnomex.kymeditation.bean.community.TopicDetailModel;
import cc.velnomex.kymeditation.bean.search.SearchItem;
import cc.velnomex.kymeditation.bean.search.SearchResult;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.business.helper.ArticleSearchTagHelper;
import cc.velnomex.kymeditation.business.meditation.presenter.LessonHelper;
import cc.velnomex.kymeditation.business.search.adapter.MoreResultAdapter;
import cc.velnomex.kymeditation.business.search.presenter.ArticleResultPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.KeyboardUtils;

import com.dalnotra.kotlin.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ArticleResultActivity extends BaseToolbarActivity {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.srl)
    SmartRefreshLayout mSmartRefreshLayout;
    private EditText mSearchEditText;

    /**
     * The list is final and is cleared and appended in place rather than reassigned, so the list
     * handed to the adapter in doBusiness stays the one being updated.
     */
    private final List<SearchItem> mSearchItems = new ArrayList<>();
    private final String mSearchTag = "";
    /**
     * Current search keyword. It is set from the intent extra in initData and from the search
     * field on an IME search action, and onRequestData reads it for every request.
     */
    private String mKeyWord = "";
    private MoreResultAdapter mSearchItemAdapter;
    private ArticleResultPresenter articleResultPresenter;
    private ArticleSearchTagHelper searchTagHelper;
    private LessonHelper lessonHelper;

    @Override
    protected void onSettingToolbar() {
        if (mToolbar != null) {
            mToolbar.setBackgroundColor(Color.TRANSPARENT);
            mToolbar.showLeftMenus(false);
            mToolbar.showRightMenus(false);
            mToolbar.setSearchUI(true);
            mToolbar.isShowToolbarLine(true);
            mToolbar.setSearchTextColor(Color.WHITE);
            mToolbar.setSearchStyle(true);
            StatusBarUtil.darkMode(mActivity, 0, 0f);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        articleResultPresenter = ArticleResultPresenter.newInstance(this);
        searchTagHelper = ArticleSearchTagHelper.getInstance();
        lessonHelper = LessonHelper.getInstance(mActivity);
        final Intent intent = getIntent();
        // Without the extra the keyword stays empty, so the first request from doBusiness ends the
        // refresh without searching.
        if (intent.hasExtra("ky_search_key_word")) {
            mKeyWord = intent.getStringExtra("ky_search_key_word");
        }
        if (mToolbar != null) {
            mSearchEditText = mToolbar.getSearchView();
            mSearchEditText.setHint("点击这里输入内容");
            if (!StringUtils.isEmpty(mKeyWord)) {
                mSearchEditText.setText(mKeyWord);
            }
        }
    }

    /**
     * Applies one page of results. A null result means no data: on refresh it only ends the
     * refresh, and on load-more it marks no more data when the list is empty and otherwise just
     * ends the load. A non-null result clears the old items first on refresh, while on load-more
     * the new items are appended after the existing ones.
     */
    public void onUpdateSearchResult(boolean isRefresh, SearchResult result) {
        if (result == null) {
            if (isRefresh) {
                mSmartRefreshLayout.finishRefresh();

            } else {
                if (CollectionUtil.isEmpty(mSearchItems)) {
                    mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mSmartRefreshLayout.finishLoadMore();
                }
            }
            return;
        }
        if (isRefresh) {
            // Clearing before appending makes a refresh replace the list; without it, a new
            // keyword's results would be added after the previous ones.
            mSearchItems.clear();
            mSmartRefreshLayout.finishRefresh();
        } else {
            mSmartRefreshLayout.finishLoadMore();
        }

        List<TopicDetailModel> news = result.getNews();

        if (!CollectionUtil.isEmpty(news)) {
            for (TopicDetailModel n : news) {
                SearchItem searchItemHead = new SearchItem();
                // 4: article item
                searchItemHead.setUiType(4);
                searchItemHead.setNews(n);
                mSearchItems.add(searchItemHead);
            }
        } else {
            // An empty or missing news page marks no more data, which stops further load-more
            // requests.
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        // The empty view is removed and shown again only when the list is still empty. For
        // example, a refresh that returns no news leaves zero items and calls showEmptyView(0).
        removeEmptyView();
        if (CollectionUtil.isEmpty(mSearchItems)) {
            showEmptyView(0);
        }
        mSearchItemAdapter.notifyDataSetChanged();
    }


    private void onCheckMoreData(boolean isRefresh, boolean hasMoreData) {
        if (isRefresh) {
            mSmartRefreshLayout.finishRefresh();
        } else {
            if (CollectionUtil.isEmpty(mSearchItems)) {
                showEmptyView(0);
            }
            if (hasMoreData) {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mSmartRefreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void initView() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void doBusiness() {
        // initListener dereferences this adapter to register its click listener, so it depends on
        // this method having run first.
        mSearchItemAdapter = new MoreResultAdapter(mActivity);
        mRecyclerView.setAdapter(mSearchItemAdapter);
        mSearchItemAdapter.setData(mSearchItems);
        // The first load runs as a refresh, so it requests offset 0.
        onRequestData(true);
    }

    public void onRequestData(boolean isRefresh) {
        doSearchAction(isRefresh, mKeyWord);
    }

    @Override
    protected void onReloadData() {
        // Reloads only when the refresh layout is idle (state None). During a running refresh or
        // load-more the request is ignored, so a second load is not started on top of it.
        if (mSmartRefreshLayout == null) {
            return;
        }
        final RefreshState state = mSmartRefreshLayout.getState();
        if (state == null) {
            return;
        }
        switch (state) {
            case None:
                super.onReloadData();
                // autoRefresh drives the refresh listener registered in initListener, which calls
                // onRequestData(true).
                mSmartRefreshLayout.autoRefresh();
                break;
            default:
                break;
        }
    }

    @Override
    public void initListener() {
        if (mToolbar != null) {
            mToolbar.getSearchView().setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideSoftInput(mToolbar.getSearchView());
                    // The typed text replaces the keyword before the request, so later load-more
                    // calls page through the new search.
                    mKeyWord = mToolbar.getSearchView().getText().toString().trim();
                    onRequestData(true);
                    return true;
                }
                return false;
            });
            mToolbar.setOnClickCancelListener(() -> {
                finish();
            });
        }

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                onRequestData(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                onRequestData(true);
            }
        });

        mSearchItemAdapter.setOnItemClickListener(this::dealItemClick);
    }

    private void dealItemClick(SearchItem searchItem, int pos) {
        if (searchItem == null) {
            return;
        }

        // Only article rows (ui type 4) react to clicks; rows of any other type are ignored.
        if (searchItem.getUiType() == 4) {
            onClickArticle(searchItem, pos);
        }
    }

    private void onClickArticle(SearchItem searchItem, int pos) {
        if (searchItem == null) {
            return;
        }
        TopicDetailModel topicDetailModel = searchItem.getNews();
        if (topicDetailModel != null) {
            // Opens the topic detail page with the item's news flag and with its group id and id
            // converted to strings.
            ActivityBridge.toTopicDetailActivity(mActivity, topicDetailModel.isNews(),
                                                 String.valueOf(topicDetailModel.getGroup_id()),
                                                 String.valueOf(topicDetailModel.getId()));
        }
    }


    private void doSearchAction(boolean isRefresh, String keyWord) {
        // For an empty keyword or a missing presenter, no request is sent and the running refresh
        // or load-more is ended.
        if (articleResultPresenter == null || StringUtils.isEmpty(keyWord)) {
            if (isRefresh) {
                mSmartRefreshLayout.finishRefresh();
            } else {
                mSmartRefreshLayout.finishLoadMore();
            }
            return;
        }
        // The offset is the number of items already loaded. A load-more after 20 items asks for
        // results starting at 20, while a refresh always starts at 0.
        int offset = isRefresh ? 0 : mSearchItems.size();
        articleResultPresenter.onSearchArticle(isRefresh, "", keyWord, offset);
        // Each request that is actually sent also adds the keyword to the shared search tag
        // history and notifies of the tag change.
        searchTagHelper.onAddTag(keyWord);
        searchTagHelper.onNotifySearchTagChange();
    }


    @Override
    public int bindLayout() {
        return R.layout.activity_more_result;
    }

    /**
     * Presenter callback for a successful search; it forwards the flag and result to
     * onUpdateSearchResult.
     */
    public void onSearchSuccess(boolean isRefresh, SearchResult result) {
        onUpdateSearchResult(isRefresh, result);
    }

    /**
     * Closes the progress dialog and ends the refresh or load-more.
     */
    public void onSearchError() {
        // Both finish calls are made because the failed request may have been either a refresh or
        // a load-more.
        dismissProgressDialog();
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }


    @Override
    public void finish() {
        super.finish();
    }

}
