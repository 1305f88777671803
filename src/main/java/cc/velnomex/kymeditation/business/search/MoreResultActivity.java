/*
 * Shows one category of search results for a keyword passed in the intent, with pull-to-refresh
 * and load-more paging. initData reads the page type and keyword and maps the type to a search
 * tag. doBusiness attaches the adapter to mSearchItems and starts the first search, and
 * initListener wires the keyboard search key, the refresh layout and item clicks. Requests go
 * through MoreResultPresenter, while the public onSearchSuccess and onSearchError methods take an
 * outcome and update the list and indicators. The page type picks which part of a SearchResult is
 * listed, and an item's uiType picks the screen a tap opens.
 */
package cc.velnomex.kymeditation.business.search;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity;
import cc.velnomex.kymeditation.bean.community.TopicDetailModel;
import cc.velnomex.kymeditation.bean.courses.Course;
import cc.velnomex.kymeditation.bean.home.Exam;
import cc.velnomex.kymeditation.bean.search.SearchItem;
import cc.velnomex.kymeditation.bean.search.SearchResult;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.business.helper.SearchTagHelper;
import cc.velnomex.kymeditation.business.login.LoginHelper;
import cc.velnomex.kymeditation.business.meditation.presenter.LessonHelper;
import cc.velnomex.kymeditation.business.search.adapter.MoreResultAdapter;
import cc.velnomex.kymeditation.business.search.presenter.MoreResultPresenter;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.KeyboardUtils;

import com.dalnotra.kotlin.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MoreResultActivity extends BaseToolbarActivity {


    @BindView(R.id.rv)
    MRecyclerView rv;

    @BindView(R.id.reLayout)
    MRefreshLayout reLayout;

    private MoreResultAdapter mSearchItemdapter;
    /**
     * The field is final, so the list is only cleared and refilled in place, never replaced; its
     * size also sets the load-more offset.
     */
    private final List<SearchItem> mSearchItems = new ArrayList<>();
    private SearchResult mSearchResult;


    private MoreResultPresenter moreResultPresenter;
    private SearchTagHelper searchTagHelper;
    private EditText mSearchEditText;
    /**
     * Tag sent with every search; it stays "63" unless onSetSearchTag matches page type 25, 26 or
     * 27.
     */
    private String mSearchTag = "63";
    private String mKeyWord = "";
    /**
     * Stays 0 when the intent has no ky_page_type extra; 0 matches no case here, so the search
     * uses tag "63" and no results are ever listed.
     */
    private int mPageType;
    private LessonHelper lessonHelper;
    /**
     * Set false while a course tap is handled, so repeated taps are ignored until the jump is done
     * or cancelled.
     */
    private boolean isClickValid = true;

    @Override
    protected void onSettingToolbar() {
        if (mToolbar != null) {
            mToolbar.setBackgroundColor(Color.TRANSPARENT);
            mToolbar.showRightMenus(false);
            mToolbar.isShowToolbarLine(false);
            mToolbar.setSearchUI(true);
            mToolbar.setSearchTextColor(Color.WHITE);
            mToolbar.showLeftMenus(true);
            mToolbar.showLeftIcon(true);
            mToolbar.setSearchStyle(true);
            mToolbar.showSearchBack(true);
            mToolbar.showCancelBtn(false);
            StatusBarUtil.darkMode(mActivity, 0, 0.f);
        }
        // This runs after the block above, so it replaces the transparent background set there.
        mToolbar.setBackgroundColor(getResources().getColor(R.color.cF8F8FA));
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_more_result;
    }

    @Override
    public void initView() {


    }

    @Override
    public void initData(Bundle savedInstanceState) {
        moreResultPresenter = MoreResultPresenter.newInstance(this);
        searchTagHelper = SearchTagHelper.getInstance();
        lessonHelper = LessonHelper.getInstance(mActivity);
        Intent mIntent = getIntent();
        if (mIntent.hasExtra("ky_page_type")) {
            // Because hasExtra was checked first, the default 25 only applies when the extra
            // exists but is not an int.
            mPageType = mIntent.getIntExtra("ky_page_type", 25);
        }
        if (mIntent.hasExtra("ky_search_key_word")) {
            mKeyWord = mIntent.getStringExtra("ky_search_key_word");
        }
        if (mToolbar != null) {
            mSearchEditText = mToolbar.getSearchView();
            mSearchEditText.setHint("点击这里输入内容");
            // Prefills the box with the passed keyword and puts the cursor after its last
            // character.
            if (!StringUtils.isEmpty(mKeyWord)) {
                mSearchEditText.setText(mKeyWord);
                mSearchEditText.setSelection(mKeyWord.length());
            }
        }
        onSetSearchTag(mPageType);
    }


    /**
     * For example, page type 26 sets tag "8"; any other value, including the default 0, leaves the
     * tag as it was.
     */
    private void onSetSearchTag(int uiType) {
        switch (uiType) {
            case 25:
                mSearchTag = "4";
                break;
            case 26:
                mSearchTag = "8";
                break;
            case 27:
                mSearchTag = "32";
                break;
            default:
                break;
        }
    }

    /**
     * Worked case: a refresh on page type 26 with 3 courses clears the list and adds one title
     * item and 3 course items, all with uiType 1, leaving 4 entries.
     */
    public void onUpdateSearchResult(boolean isRefresh, SearchResult pojo) {
        dismissProgressDialog();
        //先回调是否请求
        if (pojo == null) {
            // A null result only ends the indicator and keeps the current list. On load-more, an
            // empty list passes true to loadMoreFinished; otherwise finishLoadMore is called.
            if (isRefresh) {
                reLayout.finishRefresh();
            } else {
                if (CollectionUtil.isEmpty(mSearchItems)) {
                    reLayout.loadMoreFinished(true);
                } else {
                    reLayout.finishLoadMore();
                }
            }
            return;
        }
        //先回调是否请求
        if (isRefresh) {
            reLayout.finishRefresh();
        } else {
            if (CollectionUtil.isEmpty(mSearchItems)) {
                reLayout.loadMoreFinished(true);
            } else {
                reLayout.finishLoadMore();
            }
        }
        //根据当前页面类型展示指定搜索结果
        mSearchResult = pojo;
        // Refresh starts the list over, while load-more appends after the existing entries.
        if (isRefresh) {
            mSearchItems.clear();
        }
        switch (mPageType) {
            case 25:
                List<TopicDetailModel> posts = pojo.getNews();
                if (!CollectionUtil.isEmpty(posts)) {
                    // The title row is added only on refresh, so appended pages keep a single
                    // header at the top.
                    if (isRefresh) {
                        SearchItem head = new SearchItem();
                        head.setTitle(true);
                        head.setUiType(4);
                        mSearchItems.add(head);
                    }
                    for (TopicDetailModel post : posts) {
                        SearchItem searchItem = new SearchItem();
                        searchItem.setUiType(4);
                        searchItem.setNews(post);
                        mSearchItems.add(searchItem);
                    }
                }
                break;
            case 26:
                List<Course> courses = pojo.getCourse();
                if (!CollectionUtil.isEmpty(courses)) {
                    if (isRefresh) {
                        SearchItem head = new SearchItem();
                        head.setTitle(true);
                        head.setUiType(1);
                        mSearchItems.add(head);
                    }
                    for (Course course : courses) {
                        SearchItem searchItem = new SearchItem();
                        searchItem.setUiType(1);
                        searchItem.setCourse(course);
                        mSearchItems.add(searchItem);
                    }
                }
                // Only the course branch goes through onCheckMoreData, where an empty course page,
                // not an empty list, decides whether load-more ends with true.
                boolean isCourseEmpty = CollectionUtil.isEmpty(courses);
                onCheckMoreData(isRefresh, isCourseEmpty);
                break;
            case 27:
                List<Exam> exams = pojo.getExam();
                if (!CollectionUtil.isEmpty(exams)) {
                    if (isRefresh) {
                        SearchItem head = new SearchItem();
                        head.setTitle(true);
                        head.setUiType(3);
                        mSearchItems.add(head);
                    }
                    for (Exam exam : exams) {
                        SearchItem searchItem = new SearchItem();
                        searchItem.setUiType(3);
                        searchItem.setExam(exam);
                        mSearchItems.add(searchItem);
                    }
                }
                break;
            default:
                break;
        }
        // The empty view is removed and shown again only if no entry remains, such as a refresh
        // that returned nothing for this page type.
        removeEmptyView();
        if (CollectionUtil.isEmpty(mSearchItems)) {
            showEmptyView(0);
        }
        // The adapter is notified once, after all list changes for this result.
        mSearchItemdapter.notifyDataSetChanged();
    }

    /**
     * On refresh it only ends the refresh. On load-more it shows the empty view for an empty list,
     * and passes true to loadMoreFinished when the page had no courses.
     */
    private void onCheckMoreData(boolean isRefresh, boolean isCourseEmpty) {
        if (isRefresh) {
            reLayout.finishRefresh();
        } else {
            if (CollectionUtil.isEmpty(mSearchItems)) {
                showEmptyView(0);
            }
            if (isCourseEmpty) {
                reLayout.loadMoreFinished(true);
            } else {
                reLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void doBusiness() {
        // The adapter must exist before initListener runs, because that method registers the item
        // click listener on it.
        mSearchItemdapter = new MoreResultAdapter(mActivity);
        rv.setAdapter(mSearchItemdapter);
        mSearchItemdapter.setData(mSearchItems);
        // The first search uses the keyword from the intent; with an empty keyword, doSearchAction
        // sends nothing and only ends the refresh.
        doSearchAction(true, mKeyWord);
    }


    public void onRequestData(boolean isRefresh) {
        doSearchAction(isRefresh, mKeyWord);
    }


    @Override
    protected void onReloadData() {
        if (reLayout == null) {
            return;
        }
        // A reload is started only when the layout is idle (None); while it is refreshing or
        // loading, the call is ignored, so requests do not overlap.
        RefreshState refreshState = reLayout.getState();
        if (refreshState == null) {
            return;
        }
        switch (refreshState) {
            case None:
                super.onReloadData();
                reLayout.autoRefresh();
                break;
            default:
                break;
        }
    }

    @Override
    public void initListener() {
        if (mToolbar != null) {
            mToolbar.getSearchView().setOnEditorActionListener((v, actionId, event) -> {
                // The search key hides the keyboard, stores the trimmed text as the new keyword
                // and restarts from the first page; other actions return false and keep their
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideSoftInput(mToolbar.getSearchView());
                    mKeyWord = mToolbar.getSearchView().getText().toString().trim();
                    onRequestData(true);
                    return true;
                }
                return false;
            });
            mToolbar.setOnClickCancelListener(this::finish);
        }
        reLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                onRequestData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                onRequestData(true);
            }
        });

        mSearchItemdapter.setOnItemClickListener(this::dealItemClick);
    }


    /**
     * Courses (1) and exams (3) open only when logged in, while articles (4) need no login. Title
     * rows carry the same uiType but no payload, so the handlers below return without opening
     * anything.
     */
    private void dealItemClick(SearchItem pojo, int position) {
        if (pojo == null) {
            return;
        }
        int uiType = pojo.getUiType();
        switch (uiType) {
            case 1:
                if (!LoginHelper.isLogin(mActivity)) {
                    return;
                }
                onClickCourse(pojo, position);
                break;
            case 3:
                if (!LoginHelper.isLogin(mActivity)) {
                    return;
                }
                onClickExamItem(pojo, position);
                break;
            case 4:
                onClickArticle(pojo, position);
                break;
            default:
                break;
        }
    }


    private void onClickArticle(SearchItem pojo, int position) {
        if (pojo == null) {
            return;
        }
        TopicDetailModel post = pojo.getNews();
        if (post != null) {
            // Group and post ids are passed as strings.
            ActivityBridge.toTopicDetailActivity(mActivity, post.isNews(), String.valueOf(post.getGroup_id()), String.valueOf(post.getId()));
        }
    }

    private void onClickExamItem(SearchItem pojo, int position) {
        if (pojo == null) {
            return;
        }
        Exam exam = pojo.getExam();
        if (exam == null) {
            return;
        }
        ActivityBridge.toExamDetailActivity(mActivity, exam.getId());
    }

    private void onClickCourse(SearchItem pojo, int position) {
        if (pojo == null) {
            return;
        }
        Course course = pojo.getCourse();
        if (course == null) {
            return;
        }
        // Drops the tap while an earlier course tap is still being handled.
        if (!isClickValid) {
            return;
        }
        isClickValid = false;
        // Type 1 courses go through LessonHelper, whose success or cancel callback re-enables
        // taps. Other courses open directly and re-enable taps at once.
        if (course.getType() == 1) {
            if (lessonHelper != null) {
                lessonHelper.onPreJump(course, new LessonHelper.OnJumpCallback() {
                    @Override
                    public void onJumpSuccess() {
                        isClickValid = true;
                    }

                    @Override
                    public void onJumpCancel() {
                        isClickValid = true;
                    }
                });
            }
        } else {
            String courseId = course.getId() + "";
            ActivityBridge.toCourseActivity(mActivity, courseId);
            isClickValid = true;
        }
    }

    /**
     * Sends a search only when a presenter exists and the keyword is non-empty. It also records
     * the keyword with SearchTagHelper and notifies listeners of the change.
     */
    private void doSearchAction(boolean isRefresh, String searchWord) {
        if (moreResultPresenter != null && !StringUtils.isEmpty(searchWord)) {
            int offset = 0;
            if (isRefresh) {
                offset = 0;
            } else {
                // Offset excludes the title row: after a title and 10 results, size 11 gives
                // offset 10. An empty list gives max(0, -1) = 0.
                offset = Math.max(0, mSearchItems.size() - 1);
            }
            moreResultPresenter.doSearch(isRefresh, mSearchTag, searchWord, offset);
            searchTagHelper.onAddTag(searchWord);
            searchTagHelper.onNotifySearchTagChange();
        } else {
            // With no request sent, only the indicator started by this call is ended.
            if (isRefresh) {
                reLayout.finishRefresh();
            } else {
                reLayout.finishLoadMore();
            }
        }
    }

    /**
     * isRequest is the refresh flag passed on to onUpdateSearchResult.
     */
    public void onSearchSuccess(boolean isRequest, SearchResult searchResult) {
        onUpdateSearchResult(isRequest, searchResult);
    }

    public void onSearchError() {
        // The dialog is closed and the refresh or load-more indicator is ended.
        dismissProgressDialog();
        reLayout.finishRefresh();
        reLayout.finishLoadMore();
    }

    @Override
    public void finish() {
        super.finish();
    }
}
