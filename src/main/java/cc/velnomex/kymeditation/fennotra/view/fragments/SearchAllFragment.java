/*
 * Shows a combined keyword search result in which one request returns articles, meditation courses
 * and tests. These are flattened into a single list of header rows plus at most three entry rows
 * per category, all drawn by one RecyclerView adapter. A search starts from refresh, from a sticky
 * event bus event or from apiData directly, and the response reaches onSearchSuccess, which
 * rebuilds mSearchItems and notifies the adapter. Every row click goes through dealItemClick,
 * which opens a more-results screen for headers or a detail screen for entries. ButterKnife binds
 * the list and refresh layout in onCreateView and releases them in onDestroyView.
 */
package cc.velnomex.kymeditation.fennotra.view.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseViewHolder;
import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.community.TopicDetailModel;
import cc.velnomex.kymeditation.bean.courses.Course;
import cc.velnomex.kymeditation.bean.home.Exam;
import cc.velnomex.kymeditation.bean.search.SearchItem;
import cc.velnomex.kymeditation.bean.search.SearchResult;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.business.login.LoginHelper;
import cc.velnomex.kymeditation.business.meditation.presenter.LessonHelper;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.CBaseFragment;
import cc.velnomex.kymeditation.fennotra.view.activities.community.ArticleDetailAct;
import cc.velnomex.kymeditation.fennotra.widgets.CItemTitle;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import cc.velnomex.kymeditation.imageloader.ImageLoaderV4;
import cc.velnomex.kymeditation.network.ApiTransformer;
import com.makeramen.roundedimageview.RoundedImageView;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import cc.velnomex.kymeditation.utils.CollectionUtil;

import com.dalnotra.kotlin.utils.KYClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The adapter, the click handlers and onSearchSuccess all read the same mSearchItems and mKeyWord,
 * so a header click always uses the keyword whose results are currently listed.
 */
public class SearchAllFragment extends CBaseFragment {
    @BindView(R.id.rv)
    MRecyclerView     rv;
    @BindView(R.id.reLayout)
    MRefreshLayout    reLayout;
    /**
     * The flat display list, where adapter positions index it directly. It is cleared and refilled
     * on each successful search, and header and entry rows sit side by side in it.
     */
    private final List<SearchItem> mSearchItems = new ArrayList<>();
    private RecyclerView.Adapter adapter;
    private SearchResult mSearchResult;
    /**
     * Holds the keyword of the current results. refresh compares against it to skip repeated
     * searches, and header clicks pass it on to the more-results screen.
     */
    private String mKeyWord;
    /**
     * Sent as the request offset. It is reset to 0 on every refresh and is not advanced anywhere
     * in this class.
     */
    private int         offset        = 0;
    private LessonHelper lessonHelper;
    /**
     * Gates course taps so a second tap is ignored while a course jump is still pending. It is
     * cleared on click and set back by the jump callbacks or right after direct navigation.
     */
    private boolean isClickValid = true;

    @Override
    protected int bindLayout() {
        return R.layout.fragment_search_result;
    }

    @Override
    protected void initView() {
        reLayout.setEnableLoadMore(false);//不需要上拉加载更多效果
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The argument only seeds mKeyWord and no request is made here. While the list is
            // empty, refresh clears this value, so the first real search for the same word still
            // runs.
            mKeyWord = bundle.getString("ky_search_key_word");
        }
        // Used only by onClickCourse, for courses whose type is 1.
        lessonHelper = LessonHelper.getInstance(getLifecycleActivity());
        adapter = new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
                RecyclerView.ViewHolder vh;
                // 1:标题 3:测试 其余:文章/冥想
                switch (viewType) {
                    case 1:
                        vh = new SearchTitleViewHolder(LayoutInflater.from(act).inflate(R.layout.view_item_complex_title, viewGroup, false));
                        break;
                    case 3:
                        vh = new ExamViewHolder(LayoutInflater.from(act).inflate(R.layout.view_search_exam, viewGroup, false));
                        break;
                    default:
                        // View type 0 serves both article and course entries, because both are
                        // drawn with the same article layout and SearchComplexViewHolder.
                        vh = new SearchComplexViewHolder(LayoutInflater.from(act).inflate(R.layout.item_community_article, viewGroup, false));
                        break;
                }
                return vh;
            }

            @Override
            public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int position) {
                final SearchItem searchItem = mSearchItems.get(position);
                // The cast to SearchTitleViewHolder holds because getItemViewType returns 1 for
                // every title row, and type 1 creates that holder. The header label then depends
                // on uiType: 1 meditation, 4 article, 3 test.
                if (searchItem.isTitle()) {
                    ((SearchTitleViewHolder)viewHolder).vTitle.setBackgroundResource( R.color.c95B4E2);
                    switch (searchItem.getUiType()) {
                        case 1:
                            onSetCourseTitleItem(viewHolder, searchItem, position);
                            break;
                        case 4:
                            onSetArticleTitleItem(viewHolder, searchItem, position);
                            break;
                        case 3:
                            onSetExamTitleItem(viewHolder, searchItem, position);
                            break;
                        default:
                            break;
                    }
                } else {
                    // Entry rows with any other uiType are left unbound.
                    switch (searchItem.getUiType()) {
                        case 1:
                            onSetCourseItem(viewHolder, searchItem, position);
                            break;
                        case 4:
                            onSetArticleItem(viewHolder, searchItem, position);
                            break;
                        case 3:
                            onSetExamItem(viewHolder, searchItem, position);
                            break;
                        default:
                            break;
                    }
                }
            }

            @Override
            public int getItemViewType(int position) {
                // Titles map to 1 and test entries to 3; everything else maps to 0. For example,
                // an article entry with uiType 4 becomes view type 0.
                if (mSearchItems != null) {
                    SearchItem searchItem = mSearchItems.get(position);
                    int uiType = searchItem.getUiType();
                    if (searchItem.isTitle()) {
                        return 1;
                    }
                    switch (uiType) {
                        case 3:
                            return 3;
                        default:
                            return 0;
                    }
                }
                return super.getItemViewType(position);
            }

            @Override
            public int getItemCount() {
                return !CollectionUtil.isEmpty(mSearchItems) ? mSearchItems.size() : 0;
            }
        };
        rv.setAdapter(adapter);
    }

    public void refresh(String keyWord) {
        if (adapter == null) {
            return;
        }
        // An empty list means nothing is shown yet, for example after a failed request. Clearing
        // the stored keyword lets the same keyword trigger a new search.
        if (adapter.getItemCount() == 0) {
            this.mKeyWord = "";// 防止刷新的是同一个关键词没有刷新数据
        }
        // TextUtils.equals treats two nulls as equal. A null or empty keyWord that differs from
        // the stored one still reaches apiData, which returns without a request.
        if (TextUtils.equals(mKeyWord, keyWord)) {
            return;
        }
        // The keyword is stored before the request is sent, so an identical refresh call made
        // while it is in flight is ignored.
        this.mKeyWord = keyWord;
        apiData(true, keyWord);
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    public Context getCxt() {
        return getContext();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.unbinder.unbind();
    }

    /**
     * Because the subscription is sticky, an event posted before this fragment subscribed is still
     * delivered. Only tag 132 starts a search, and it skips refresh's same-keyword check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onSearchAllRefreshEvent(Event.SearchAllRefreshEvent event) {
        if (event != null && event.getTag() == 132) {
            apiData(true, event.key);
        }
        // The sticky copy is removed whatever its tag, so it is not delivered again on the next
        // subscription.
        EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * Builds the query from offset, keyword and search tag, and hands the response to
     * onSearchSuccess. On error it stops the refresh animation and shows the empty view only when
     * nothing is listed.
     */
    public void apiData(final boolean isRefresh, final String keyWord) {
        // The offset is reset before the keyword check, so a refresh with an empty keyword still
        // zeroes it without sending anything.
        if (isRefresh) {
            offset = 0;
        }
        if (StringUtils.isEmpty(keyWord)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("offset", String.valueOf(offset));
        map.put("keyword", keyWord);
        map.put("search_tag", "2");
        ApiTransformer.doHomeSearch(map, SearchResult.class)
                      .subscribe(new KYBaseObserver<BaseEntity<SearchResult>>() {
                          @Override
                          public void onNext(BaseEntity<SearchResult> bean) {
                              dismissProgressDialog();
                              // A null envelope leaves the list and the refresh state untouched.
                              if (bean != null) {
                                  SearchResult entity = bean.getEntity();
                                  onSearchSuccess(isRefresh, entity, keyWord);
                              }
                          }

                          @Override
                          public void onHandleError(Throwable ex, boolean callback) {
                              dismissProgressDialog();
                              // reLayout is null once onDestroyView has unbound the views, and a
                              // response can arrive after that.
                              if (reLayout != null) {
                                  reLayout.finishRefreshMore();
                                  // Earlier results stay on screen after a failure; the empty view
                                  // appears only when there is nothing to keep.
                                  if (CollectionUtil.isEmpty(mSearchItems)) {
                                      showEmptyView(0);
                                  }
                              }
                          }

                          @Override
                          public void onComplete() {
                              super.onComplete();
                          }
                      });
    }

    /**
     * Binds the test header. The more button shows only when the total count exceeds the three
     * entries listed, so a count of 5 shows it and a count of 3 hides it. A click goes to
     * dealItemClick, which opens the test more-results screen.
     */
    private void onSetExamTitleItem(final RecyclerView.ViewHolder holder, final SearchItem searchItem, final int position) {
        if (holder instanceof SearchTitleViewHolder) {
            SearchTitleViewHolder titleViewHolder = (SearchTitleViewHolder) holder;
            titleViewHolder.vTitle.showMoreBtn(searchItem.getCount() > 3 ? View.VISIBLE : View.GONE);
            titleViewHolder.vTitle.setStr("测试");
            titleViewHolder.mLayItems.setOnClickListener(new KYClickListener() {
                @Override
                public void dealClick(View view) {
                    dealItemClick(searchItem, position);
                }
            });
        }
    }

    /**
     * Binds a test entry row from the item's Exam. It returns without binding when the item or its
     * exam is null.
     */
    private void onSetExamItem(RecyclerView.ViewHolder holder, SearchItem searchItem, final int position) {
        if (searchItem == null) {
            return;
        }
        final Exam exam = searchItem.getExam();
        if (exam == null) {
            return;
        }
        if (holder instanceof ExamViewHolder) {
            ExamViewHolder viewHolder = (ExamViewHolder) holder;
            viewHolder.tvTitle.setText(exam.getTitle());
            viewHolder.tvDesc.setText(exam.getSummary());
            ImageLoaderV4.getInstance().displayImage(act, exam.getCommend_img_show(), viewHolder.rivImage);
            viewHolder.mLayItem.setOnClickListener(new KYClickListener() {
                @Override
                public void dealClick(View view) {
                    dealItemClick(searchItem, position);
                }
            });
            // Both branches set the tag's visibility because holders are recycled. Without the
            // GONE branch, a tag from an earlier row would stay visible.
            if (exam.isShowCate()) {
                viewHolder.mTvTag.setText(exam.getCateShow());
                viewHolder.mTvTag.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mTvTag.setVisibility(View.GONE);
            }
            viewHolder.tvKeyword.setText("关键词:" + exam.getKeywords());
            // %s prints the order count whatever its type, so a count of 12 becomes "12人已测".
            viewHolder.tvDoneNum.setText(String.format("%s人已测", exam.getOrder_count()));
        }
    }

    /**
     * Binds the meditation header with the same more-button rule of more than three entries. A
     * click opens the course more-results screen.
     */
    private void onSetCourseTitleItem(final RecyclerView.ViewHolder holder, final SearchItem searchItem, final int position) {
        if (holder instanceof SearchTitleViewHolder) {
            SearchTitleViewHolder titleViewHolder = (SearchTitleViewHolder) holder;
            titleViewHolder.vTitle.showMoreBtn(searchItem.getCount() > 3 ? View.VISIBLE : View.GONE);
            titleViewHolder.vTitle.setStr("冥想");
            titleViewHolder.mLayItems.setOnClickListener(new KYClickListener() {
                @Override
                public void dealClick(View view) {
                    dealItemClick(searchItem, position);
                }
            });
        }
    }

    /**
     * Binds the article header with the same more-button rule. A click opens the article
     * more-results screen.
     */
    private void onSetArticleTitleItem(final RecyclerView.ViewHolder holder, final SearchItem searchItem, final int position) {
        if (holder instanceof SearchTitleViewHolder) {
            SearchTitleViewHolder titleViewHolder = (SearchTitleViewHolder) holder;
            titleViewHolder.vTitle.showMoreBtn(searchItem.getCount() > 3 ? View.VISIBLE : View.GONE);
            titleViewHolder.vTitle.setStr("文章");
            titleViewHolder.mLayItems.setOnClickListener(new KYClickListener() {
                @Override
                public void dealClick(View view) {
                    dealItemClick(searchItem, position);
                }
            });
        }
    }

    /**
     * Binds a course entry into the shared article layout: title, summary as the preview line, and
     * the recommended image.
     */
    private void onSetCourseItem(RecyclerView.ViewHolder holder, SearchItem searchItem, final int position) {
        if (searchItem == null) {
            return;
        }
        final Course course = searchItem.getCourse();
        if (course == null) {
            return;
        }
        if (holder instanceof SearchComplexViewHolder) {
            SearchComplexViewHolder viewHolder = (SearchComplexViewHolder) holder;
            viewHolder.tvTitle.setText(course.getTitle());
            viewHolder.tvPreview.setText(course.getSummary());
            ImageLoader.load(act, course.getCommend_img_show(), viewHolder.mImage, 4);
            viewHolder.ll.setOnClickListener(new KYClickListener() {
                @Override
                public void dealClick(View view) {
                    dealItemClick(searchItem, position);
                }
            });
        }
    }

    /**
     * Binds an article entry with read and reply counts. For example, 120 reads and 8 replies show
     * "120阅读" and " • 8评论".
     */
    private void onSetArticleItem(RecyclerView.ViewHolder holder, SearchItem searchItem, final int position) {
        if (searchItem == null) {
            return;
        }
        final TopicDetailModel news = searchItem.getNews();
        if (news == null) {
            return;
        }
        if (holder instanceof SearchComplexViewHolder) {
            SearchComplexViewHolder viewHolder = (SearchComplexViewHolder) holder;
            viewHolder.tvTitle.setText(news.getTitle());
            viewHolder.tvPreview.setText(String.format("%s阅读", news.getRead_count()));
            viewHolder.tvComment.setText(String.format(" • %s评论", news.getReply_count()));
            ImageLoader.load(act, news.getImage(), viewHolder.mImage, 4);
            viewHolder.ll.setOnClickListener(new KYClickListener() {
                @Override
                public void dealClick(View view) {
                    dealItemClick(searchItem, position);
                }
            });
        }
    }

    /**
     * Routes every row click. Headers open the more-results screen with the current keyword and
     * their own category code. Entries open a detail screen, but tests and courses first return
     * silently when LoginHelper.isLogin reports false; articles have no login check.
     */
    private void dealItemClick(SearchItem item, int listPosition) {
        if (item == null) {
            return;
        }
        boolean isTitle = item.isTitle();
        int uiType = item.getUiType();
        // uiType 1:冥想 3:测试 4:文章
        if (isTitle) {
            switch (uiType) {
                case 1:
                    ActivityBridge.toMoreResultActivity(act, 26, mKeyWord);
                    break;
                case 4:
                    ActivityBridge.toMoreResultActivity(act, 25, mKeyWord);
                    break;
                case 3:
                    ActivityBridge.toMoreResultActivity(act, 27, mKeyWord);
                    break;
                default:
                    break;
            }
        } else {
            switch (uiType) {
                case 3:
                    if (!LoginHelper.isLogin(act)) {
                        return;
                    }
                    onClickExamItem(item, listPosition);
                    break;
                case 1:
                    if (!LoginHelper.isLogin(act)) {
                        return;
                    }
                    onClickCourse(item, listPosition);
                    break;
                case 4:
                    onClickArticle(item, listPosition);
                    break;
                default:
                    break;

            }
        }
    }

    /**
     * Opens the test detail screen by the exam's id.
     */
    private void onClickExamItem(SearchItem searchItem, int listPosition) {
        if (searchItem == null) {
            return;
        }
        final Exam exam = searchItem.getExam();
        if (exam == null) {
            return;
        }
        ActivityBridge.toExamDetailActivity(act, exam.getId());
    }

    /**
     * Type-1 courses go through LessonHelper.onPreJump, whose success and cancel callbacks both
     * re-enable clicks. Other courses open the course screen by id and re-enable clicks at once.
     */
    private void onClickCourse(SearchItem searchItem, int listPosition) {
        if (searchItem == null) {
            return;
        }
        final Course course = searchItem.getCourse();
        if (course == null) {
            return;
        }
        // The gate is checked after the null returns, so a row without a course never leaves
        // clicks disabled.
        if (!isClickValid) {
            return;
        }
        isClickValid = false;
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
            // Concatenating with "" turns the numeric id into the string the course screen takes.
            String courseId = course.getId()+"";
            ActivityBridge.toCourseActivity(act, courseId);
            isClickValid = true;
        }
    }

    /**
     * Replaces the listed results with the new response. It returns early once the view is
     * unbound. A null result leaves the list unchanged; only a non-refresh call with nothing
     * listed marks no more data and shows the empty view.
     */
    public void onSearchSuccess(boolean isRefresh, SearchResult searchResult, String keyWord) {
        if (reLayout == null) {
            return;
        }
        reLayout.finishRefreshMore();
        if (searchResult == null) {
            if (!isRefresh && CollectionUtil.isEmpty(mSearchItems)) {
                reLayout.finishLoadMoreWithNoMoreData();
                showEmptyView(0);
            }
            return;
        }
        // Stored here as well as in refresh, so searches started by the event or by apiData also
        // update the keyword used for header clicks.
        mKeyWord = keyWord;
        // The whole list is cleared on each response, so results replace the previous ones rather
        // than being appended.
        mSearchItems.clear();
        mSearchResult = searchResult;
        List<Course> courses = mSearchResult.getCourse();
        List<TopicDetailModel> news = mSearchResult.getNews();
        List<Exam> exams = mSearchResult.getExam();
        int size;
        // Categories are added in the order articles, courses, tests. Each non-empty category adds
        // a header carrying the full count, then its first three entries. For example, 5 articles
        // give a header with count 5 and entries 0, 1 and 2.
        if (!CollectionUtil.isEmpty(news)) {
            SearchItem titleItem = new SearchItem();
            titleItem.setTitle(true);
            titleItem.setUiType(4);
            titleItem.setCount(news.size());
            mSearchItems.add(titleItem);
            size = news.size();
            for (int i = 0; i < size; i++) {
                TopicDetailModel news1 = news.get(i);
                SearchItem searchItem = new SearchItem();
                searchItem.setUiType(4);
                searchItem.setNews(news1);
                mSearchItems.add(searchItem);
                // Stops after the third entry (index 2), which is why headers compare their count
                // against 3.
                if (i == 2) {
                    break;
                }
            }
        }
        if (!CollectionUtil.isEmpty(courses)) {
            SearchItem titleItem = new SearchItem();
            titleItem.setTitle(true);
            titleItem.setUiType(1);
            titleItem.setCount(courses.size());
            mSearchItems.add(titleItem);
            size = courses.size();
            for (int i = 0; i < size; i++) {
                Course newObj = courses.get(i);
                SearchItem searchItem = new SearchItem();
                searchItem.setUiType(1);
                searchItem.setCourse(newObj);
                mSearchItems.add(searchItem);
                if (i == 2) {
                    break;
                }
            }
        }
        if (!CollectionUtil.isEmpty(exams)) {
            SearchItem titleItem = new SearchItem();
            titleItem.setTitle(true);
            titleItem.setUiType(3);
            titleItem.setCount(exams.size());
            mSearchItems.add(titleItem);
            size = exams.size();
            for (int i = 0; i < size; i++) {
                Exam newObj = exams.get(i);
                SearchItem searchItem = new SearchItem();
                searchItem.setUiType(3);
                searchItem.setExam(newObj);
                mSearchItems.add(searchItem);
                if (i == 2) {
                    break;
                }
            }
        }
        // The empty view is removed first and shown again only when all three categories were
        // empty.
        removeEmptyView();
        if (CollectionUtil.isEmpty(mSearchItems)) {
            showEmptyView(0);
        }
        // Load more stays off, because results are never paged in this fragment.
        reLayout.setEnableLoadMore(false);
        // A full notify is used because the list was rebuilt rather than edited.
        adapter.notifyDataSetChanged();
    }

    /**
     * Opens the article detail screen with the article id as a string. No login check is done.
     */
    private void onClickArticle(SearchItem searchItem, int listPosition) {
        if (searchItem == null) {
            return;
        }
        TopicDetailModel article = searchItem.getNews();
        if (article != null) {
            ToActUtils.toAct(act, ArticleDetailAct.class, article.getId() + "");
        }
    }

    @Override
    protected void initListener() {
    }

    /**
     * Nothing loads here; searches start from refresh, the sticky event or apiData.
     */
    @Override
    public void initData() {
    }

    /**
     * Returning true opts this fragment into event bus delivery, which onSearchAllRefreshEvent
     * relies on.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Holds the shared row for articles and courses. ll is the click target, and tvComment is
     * filled only for articles.
     */
    public class SearchComplexViewHolder extends BaseViewHolder {
        private final LinearLayout ll;
        public       TextView  tvTitle;
        private final TextView  tvPreview;
        private final TextView  tvComment;
        public        ImageView mImage;

        public SearchComplexViewHolder(@NonNull View itemView) {
            super(itemView);
            ll = itemView.findViewById(R.id.ll);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvPreview = itemView.findViewById(R.id.tvPreview);
            tvComment = itemView.findViewById(R.id.tvComment);
            mImage = itemView.findViewById(R.id.iv);
        }
    }

    /**
     * Holds a header row. vTitle shows the category label and the more button, and mLayItems takes
     * the click.
     */
    public class SearchTitleViewHolder extends BaseViewHolder {
        public CItemTitle     vTitle;
        public LinearLayout mLayItems;

        public SearchTitleViewHolder(View itemView) {
            super(itemView);
            vTitle = itemView.findViewById(R.id.vTitle);
            mLayItems = itemView.findViewById(R.id.ll_items);
        }
    }

    /**
     * Holds a test row. cl_items takes the click, and the tag view is shown or hidden per exam.
     */
    public class ExamViewHolder extends BaseViewHolder {
        private final ConstraintLayout mLayItem;
        private final RoundedImageView   rivImage;
        private final AppCompatTextView tvTitle;
        private final AppCompatTextView tvDesc;
        AppCompatTextView mTvTag;
        private final AppCompatTextView tvKeyword;
        private final AppCompatTextView tvDoneNum;

        public ExamViewHolder(@NonNull View itemView) {
            super(itemView);
            mLayItem = itemView.findViewById(R.id.cl_items);
            rivImage = itemView.findViewById(R.id.riv_image);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvDesc = itemView.findViewById(R.id.tv_desc);
            mTvTag = itemView.findViewById(R.id.tv_tag);
            tvKeyword = itemView.findViewById(R.id.tv_key_word);
            tvDoneNum = itemView.findViewById(R.id.tv_done_num);
        }
    }
}
