/*
 * Shows a combined search result list in which each content kind (articles, courses, meditations,
 * plans, exams) appears as a header row followed by at most ten item rows. A keyword arrives
 * through the newInstance arguments or through refresh, and doSearch sends it with the fixed
 * search tag and the current offset. onSearchSuccess flattens the returned SearchResult into
 * mSearchItems, and the anonymous adapter reads that list both to pick a view type and to bind
 * each row. Each binder attaches a click listener: headers open a "more results" screen and items
 * open a detail or player screen. Pull-to-refresh and a refresh event both rerun the current
 * keyword.
 */
package cc.velnomex.kymeditation.business.search.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseFragment;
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
import cc.velnomex.kymeditation.business.pagers.other.ExamHelper;
import cc.velnomex.kymeditation.business.search.presenter.ComplexController;
import cc.velnomex.kymeditation.fennotra.enums.EAudioMode;
import cc.velnomex.kymeditation.fennotra.model.bean.MeditationBean;
import cc.velnomex.kymeditation.fennotra.model.bean.PlanRecommendBean;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.activities.community.ArticleDetailAct;
import cc.velnomex.kymeditation.fennotra.view.activities.meditation.MeditationDetailAct;
import cc.velnomex.kymeditation.fennotra.view.activities.meditation.MeditationSearchResultAct;
import cc.velnomex.kymeditation.fennotra.view.activities.plan.PlanDetailAct;
import cc.velnomex.kymeditation.fennotra.view.activities.plan.PlanSearchResultAct;
import cc.velnomex.kymeditation.fennotra.widgets.CItemTitle;
import cc.velnomex.kymeditation.fennotra.widgets.CRoundTextView;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import cc.velnomex.kymeditation.imageloader.ImageLoaderV4;
import cc.velnomex.kymeditation.network.ApiTransformer;
import com.makeramen.roundedimageview.RoundedImageView;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.LogUtils;

import com.dalnotra.kotlin.utils.JumpTargetUtil;
import com.dalnotra.kotlin.utils.KYClickListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment that owns the search state (keyword, offset and flattened rows) and the adapter that
 * renders it; newInstance is the path that supplies the initial keyword.
 */
public class ComplexFragment extends BaseFragment {

    /**
     * Pull-to-refresh container around the list; load more is switched off after every non-null
     * result, because each response replaces the whole list.
     */
    @BindView(R.id.reLayout)
    MRefreshLayout reLayout;
    private LessonHelper lessonHelper;
    private SearchResult mSearchResult;
    /**
     * Built in initData; refresh returns early while this is still null, so a refresh that arrives
     * before initData is ignored.
     */
    private RecyclerView.Adapter adapter;

    /**
     * controller
     */
    private ComplexController complexController;

    /**
     * The keyword is stored under the same "ky_search_key_word" key that initData reads back, so
     * the two keys must stay identical.
     */
    public static ComplexFragment newInstance(String content) {
        Bundle args = new Bundle();
        args.putString("ky_search_key_word", content);
        ComplexFragment fragment = new ComplexFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initListener() {
        // A pull reruns the search for the keyword already shown; passing true makes doSearch
        // reset offset to 0 before it sends the request.
        reLayout.setOnRefreshListener(refreshLayout -> {
            reLayout.setEnableLoadMore(true);
            doSearch(true, mSearchTag, mKeyWord);
        });
    }

    @Override
    public void doBusiness() {
        onRequestData();
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_search_result;
    }

    /**
     * Pixel sizes cached by initView and used by setTitleTag for margins and padding; they stay 0
     * until initView has run.
     */
    private int dp1;
    private int dp2;
    private int dp3;

    @Override
    public void initView() {
        // Resolved once here rather than on every bind, since setTitleTag runs for each exam row.
        dp1 = getContext().getResources().getDimensionPixelOffset(R.dimen.dp_1);
        dp2 = getContext().getResources().getDimensionPixelOffset(R.dimen.dp_2);
        dp3 = getContext().getResources().getDimensionPixelOffset(R.dimen.dp_3);
        // Results arrive as one block and are never appended, so load more starts off.
        reLayout.setEnableLoadMore(false);//没有数据可以加载更多
    }

    @Override
    public boolean useEventBus() {
        // Returning true opts this fragment into event delivery, which is what lets onRefreshEvent
        // be called.
        return true;
    }

    @BindView(R.id.rv)
    MRecyclerView rv;

    /**
     * Header and item SearchItems interleaved in display order; an index in this list is the
     * adapter position. The list is cleared and rebuilt on every non-null search result.
     */
    private final List<SearchItem> mSearchItems = new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments mKeyWord stays null, and doSearch then ends the refresh without
            // sending a request.
            mKeyWord = arguments.getString("ky_search_key_word");
        }
        complexController = new ComplexController();
        lessonHelper = LessonHelper.getInstance(mActivity);
        complexController.init(mActivity, this);

        // View types are derived from mSearchItems in getItemViewType, and onBindViewHolder
        // switches on uiType again to choose a binder.
        adapter = new RecyclerView.Adapter() {

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // View type 1 is a header of any section, 3 an exam, 5 a meditation and 6 a plan.
                // Everything else, including course (uiType 1) and article (uiType 4) rows, shares
                // the article layout. Header view type 1 is unrelated to course uiType 1.
                switch (viewType) {
                    case 0:
                    default:
                        return new SearchComplexViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_community_article, parent, false));
                    case 1:
                        return new SearchTitleViewHolder(LayoutInflater.from(mContext).inflate(R.layout.view_item_complex_title, parent, false));
                    case 3:
                        return new ExamViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_view_search_exam, parent, false));
                    case 6:
                        return new PlanViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_plan_recommend, parent, false));
                    case 5:
                        return new SearchMeditationViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_meditation_search_result, parent, false));
                }
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // Example: with one article header and two articles, positions 0, 1 and 2 map to
                // the header, the first article and the second article.
                final SearchItem searchItem = mSearchItems.get(position);
                if (searchItem.isTitle()) {
                    // The cast holds because getItemViewType returns 1 for every title row, and
                    // view type 1 always creates a SearchTitleViewHolder.
                    final SearchTitleViewHolder viewHolder = (SearchTitleViewHolder) holder;
                    // Set on each bind, so a recycled header always gets this background.
                    viewHolder.vTitle.setBackgroundResource(R.color.c95B4E2);
                    int type = searchItem.getUiType();
                    switch (type) {
                        case 1:
                            onSetCourseTitleItem(holder, searchItem, position);
                            break;
                        case 3:
                            onSetExamTitleItem(holder, searchItem, position);
                            break;
                        case 4:
                            onSetArticleTitleItem(holder, searchItem, position);
                            break;
                        case 5:
                            onSetMeditationTitleItem(holder, searchItem, position);
                            break;
                        case 6:
                            onSetPlanTitleItem(holder, searchItem, position);
                            break;
                    }
                } else {
                    // Non-title rows choose a binder by uiType; a uiType outside 1, 3, 4, 5 and 6
                    // is left unbound.
                    int type = searchItem.getUiType();
                    switch (type) {
                        case 1:
                            onSetCourseItem(holder, searchItem, position);
                            break;
                        case 3:
                            // A direct cast is used here because a non-title uiType 3 always maps
                            // to view type 3, which is created as ExamViewHolder.
                            ExamViewHolder examViewHolder = (ExamViewHolder) holder;
                            onSetExamItem(examViewHolder, searchItem, position);
                            break;
                        case 4:
                            onSetArticleItem(holder, searchItem, position);
                            break;
                        case 5:
                            onSetMeditationItem(holder, searchItem, position);
                            break;
                        case 6:
                            onSetPlanItem(holder, searchItem, position);
                            break;
                    }
                }
            }

            @Override
            public int getItemViewType(int position) {
                // isTitle is tested before uiType, so the header of any section gets view type 1
                // whatever its uiType.
                if (mSearchItems != null) {
                    final SearchItem searchItem = mSearchItems.get(position);
                    int type = searchItem.getUiType();
                    if (searchItem.isTitle()) {
                        return 1;
                    }
                    switch (type) {
                        case 3:
                            return 3;
                        case 5:
                            return 5;
                        case 6:
                            return 6;
                        default:
                            return 0;
                    }
                }
                return super.getItemViewType(position);
            }

            @Override
            public int getItemCount() {
                // An empty list reports 0 rows, which leaves room for the empty view.
                return !CollectionUtil.isEmpty(mSearchItems) ? mSearchItems.size() : 0;
            }
        };

        rv.setAdapter(adapter);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        LogUtils.e("lazyLoad >> ");
        // Runs when the fragment is first lazily loaded; if no search has filled the list yet, the
        // empty view is shown as the placeholder.
        if (CollectionUtil.isEmpty(mSearchItems)) {
            showEmptyView(0);
        }
    }

    @Override
    public void onRequestData(boolean isRequestData) {
        super.onRequestData(isRequestData);
    }

    public void onRequestData() {

    }

    @Override
    protected void onReloadData() {

    }

    /**
     * search
     */
    private int offset = 0;
    /**
     * Sent as search_tag with every request, alongside offset and keyword.
     */
    private final String mSearchTag = "255";//搜索的search_tag
    private String mKeyWord;

    /**
     * Starts a new search only when the keyword differs from the one already shown. The progress
     * dialog opened here is closed by the observer in doSearch.
     */
    public void refresh(String keyWord) {
        if (adapter == null) {
            return;
        }
        // An empty list clears the remembered keyword so the same keyword can be retried. Example:
        // "yoga" returned nothing, so mKeyWord becomes "" and refresh("yoga") no longer matches,
        // so the search is sent again.
        if (adapter.getItemCount() == 0) {
            mKeyWord = "";
        }
        // The same keyword with rows already on screen sends no request.
        if (TextUtils.equals(mKeyWord, keyWord)) {
            return;
        }
        mKeyWord = keyWord;
        showProgressDialog();
        doSearch(true, mSearchTag, keyWord);
    }

    /**
     * item点击
     */
    private void dealItemClick(SearchItem item, int position) {
        if (item == null) {
            return;
        }
        boolean isTitle = item.isTitle();
        int type = item.getUiType();
        if (isTitle) {
            switch (type) {
                case 1: //课程
                    ActivityBridge.toMoreResultActivity(mActivity, 26, mKeyWord);
                    break;
                case 4://帖子
                    ActivityBridge.toMoreResultActivity(mActivity, 25, mKeyWord);
                    break;
                case 3: //测试
                    ActivityBridge.toMoreResultActivity(mActivity, 27, mKeyWord);
                    break;
                case 6:
                    ToActUtils.toAct(mActivity, PlanSearchResultAct.class, mKeyWord);
                    break;
                case 5://冥想
                    ToActUtils.toAct(mActivity, MeditationSearchResultAct.class, mKeyWord);
                    break;
            }
        } else {
            switch (type) {
                case 1: //课程
                    // Course and exam items open only for a logged-in user; otherwise the click
                    // does nothing further here.
                    if (!LoginHelper.isLogin(mActivity)) return;
                    onClickCourse(item, position);
                    break;
                case 4://帖子
                    onClickArticle(item, position);
                    break;
                case 3: //测试
                    if (!LoginHelper.isLogin(mActivity)) return;
                    onClickExamItem(item, position);
                    break;
                case 5:
                    Intent intent = new Intent(getContext(), PlanDetailAct.class);
                    intent.putExtra("id", item.getPlan().getId());
                    intent.putExtra("title", item.getPlan().getTitle());
                    ToActUtils.toAct(getLifecycleActivity(), intent);
                    break;
            }
        }
    }

    /**
     * Opens the exam detail screen by exam id; an item without an exam is ignored.
     */
    private void onClickExamItem(SearchItem item, int position) {
        if (item == null) return;
        Exam exam = item.getExam();
        if (exam == null) return;
        ActivityBridge.toExamDetailActivity(mActivity, exam.getId());
    }

    /**
     * Blocks repeated course taps. It is set to false when a course click starts and returns to
     * true when LessonHelper reports success or cancel, or at once for courses that are not type
     * 1; while it is false, further course clicks return immediately.
     */
    private boolean isClickValid = true;

    private void onClickCourse(SearchItem item, int position) {
        if (item == null) return;
        Course course = item.getCourse();
        if (course == null) return;
        if (!isClickValid) return;
        isClickValid = false;
        // Type 1 courses go through lessonHelper.onPreJump, which reports back through the
        // callback; all other course types open the course screen directly by id converted to a
        // string.
        if (course.getType() == 1) {
            if (lessonHelper != null) {
                lessonHelper.onPreJump(course, new LessonHelper.OnJumpCallback() {
                    @Override
                    public void onJumpSuccess() {
                        ComplexFragment.this.isClickValid = true;
                    }

                    @Override
                    public void onJumpCancel() {
                        ComplexFragment.this.isClickValid = true;
                    }
                });
            }
        } else {
            ActivityBridge.toCourseActivity(mActivity, "" + course.getId());
            isClickValid = true;
        }
    }

    /**
     * Opens the article detail screen with the article id as a string; an item without news does
     * nothing.
     */
    private void onClickArticle(SearchItem item, int position) {
        if (item == null) return;
        TopicDetailModel news = item.getNews();
        if (news != null) {
            ToActUtils.toAct(mActivity, ArticleDetailAct.class, "" + news.getId());
        }
    }

    /**
     * 搜索成功回调
     *
     * @param isRefresh   是否为刷新
     * @param searchResult 搜索结果
     */
    public void onSearchSuccess(boolean isRefresh, SearchResult searchResult, String keyWord) {
        // The refresh indicator is stopped first, so it ends on every path, including a null
        // result.
        reLayout.finishRefreshMore();

        // With a null result the current rows are kept. Only a non-refresh call with an already
        // empty list marks no more data and shows the empty view.
        if (searchResult == null) {
            if (!isRefresh && CollectionUtil.isEmpty(mSearchItems)) {
                reLayout.finishLoadMoreWithNoMoreData();
                showEmptyView(0);
            }
            return;
        }

        // The keyword is recorded from the response before the rows are rebuilt from scratch.
        this.mKeyWord = keyWord;
        mSearchItems.clear();

        mSearchResult = searchResult;
        List<Course> courses = searchResult.getCourse();
        List<TopicDetailModel> articles = searchResult.getNews();
        List<Exam> exams = searchResult.getExam();
        List<MeditationBean> meditations = searchResult.getMeditation();
        List<PlanRecommendBean> plans = searchResult.getPlan();

        // The order of these blocks fixes the section order on screen: articles, courses,
        // meditations, plans, then exams. A section with an empty or missing list adds no header.
        if (!CollectionUtil.isEmpty(articles)) {
            SearchItem title = new SearchItem();
            title.setTitle(true);
            title.setUiType(4);
            // The header count is the server total, not the list size; the title binders show the
            // more button only when it exceeds 10.
            title.setCount(searchResult.getTopic_count());
            mSearchItems.add(title);
            for (int i = 0; i < articles.size(); i++) {
                TopicDetailModel article = articles.get(i);
                SearchItem item = new SearchItem();
                item.setUiType(4);
                item.setNews(article);
                mSearchItems.add(item);
                // The break after index 9 caps each section at ten rows. Example: 15 articles give
                // one header plus 10 rows, 11 rows in all.
                if (i == 9) {
                    break;
                }
            }
        }

        if (!CollectionUtil.isEmpty(courses)) {
            SearchItem title = new SearchItem();
            title.setTitle(true);
            title.setUiType(1);
            title.setCount(searchResult.getCourse_count());
            mSearchItems.add(title);
            for (int i = 0; i < courses.size(); i++) {
                Course course = courses.get(i);
                SearchItem item = new SearchItem();
                item.setUiType(1);
                item.setCourse(course);
                mSearchItems.add(item);
                if (i == 9) {
                    break;
                }
            }
        }

        if (!CollectionUtil.isEmpty(meditations)) {
            SearchItem title = new SearchItem();
            title.setTitle(true);
            title.setUiType(5);
            title.setCount(searchResult.getMeditation_count());
            mSearchItems.add(title);
            for (int i = 0; i < meditations.size(); i++) {
                MeditationBean meditation = meditations.get(i);
                SearchItem item = new SearchItem();
                item.setUiType(5);
                item.setMeditation(meditation);
                mSearchItems.add(item);
                if (i == 9) {
                    break;
                }
            }
        }

        if (!CollectionUtil.isEmpty(plans)) {
            SearchItem title = new SearchItem();
            title.setTitle(true);
            title.setUiType(6);
            title.setCount(searchResult.getPlan_count());
            mSearchItems.add(title);
            for (int i = 0; i < plans.size(); i++) {
                PlanRecommendBean plan = plans.get(i);
                SearchItem item = new SearchItem();
                item.setUiType(6);
                item.setPlan(plan);
                mSearchItems.add(item);
                if (i == 9) {
                    break;
                }
            }
        }

        if (!CollectionUtil.isEmpty(exams)) {
            SearchItem title = new SearchItem();
            title.setTitle(true);
            title.setUiType(3);
            title.setCount(searchResult.getExam_count());
            mSearchItems.add(title);
            for (int i = 0; i < exams.size(); i++) {
                Exam exam = exams.get(i);
                SearchItem item = new SearchItem();
                item.setUiType(3);
                item.setExam(exam);
                mSearchItems.add(item);
                if (i == 9) {
                    break;
                }
            }
        }


        // The empty view is removed first and shown again only if every section came back empty.
        removeEmptyView();
        if (CollectionUtil.isEmpty(mSearchItems)) {
            showEmptyView(0);
        }
        // The whole list was replaced, so the adapter is notified of a full data change rather
        // than of single items.
        reLayout.setEnableLoadMore(false);
        adapter.notifyDataSetChanged();
    }

    /**
     * 搜索
     */
    private void doSearch(final boolean isRefresh, String searchTag, String keyWord) {
        // A refresh always requests from the start of the results.
        if (isRefresh) {
            offset = 0;
        }
        // With no tag or keyword, only the refresh indicator is stopped and no request is sent.
        if (StringUtils.isEmpty(searchTag) || StringUtils.isEmpty(keyWord)) {
            reLayout.finishRefreshMore();
            return;
        }

        // Request parameters are offset, keyword and search_tag, all sent as strings.
        Map<String, String> map = new HashMap<>();
        map.put("offset", String.valueOf(offset));
        map.put("keyword", keyWord);
        map.put("search_tag", searchTag);

        ApiTransformer.doHomeSearch(map, SearchResult.class)
                .subscribe(new KYBaseObserver<BaseEntity<SearchResult>>() {

                    @Override
                    public void onNext(BaseEntity<SearchResult> searchResultBaseEntity) {
                        // The dialog is closed before the result is checked, so it closes even
                        // when a stale response is dropped.
                        dismissProgressDialog();
                        if (searchResultBaseEntity != null && TextUtils.equals(keyWord, mKeyWord)) {
                            SearchResult entity = searchResultBaseEntity.getEntity();
                            // keyWord is the value captured when the request was sent, not the
                            // current field. A response for a keyword that is no longer current
                            // is ignored.
                            onSearchSuccess(isRefresh, entity, keyWord);
                        }
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean callback) {
                        // On error the dialog and refresh indicator are stopped and the rows
                        // already shown stay unchanged.
                        dismissProgressDialog();
                        reLayout.finishRefreshMore();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        dismissProgressDialog();
                    }
                });

    }

    /**
     * Header row: vTitle shows the section label and optional more button, and mLayItems receives
     * the header click.
     */
    public class SearchTitleViewHolder extends BaseViewHolder {

        public CItemTitle vTitle;
        public LinearLayout mLayItems;

        public SearchTitleViewHolder(View itemView) {
            super(itemView);
            vTitle = itemView.findViewById(R.id.vTitle);
            mLayItems = itemView.findViewById(R.id.ll_items);
        }

    }

    /**
     * Binds the exam header. Example: a count of 11 shows the more button, while 10 or fewer hides
     * it, matching the ten-row cap in onSearchSuccess.
     */
    private void onSetExamTitleItem(RecyclerView.ViewHolder holder, SearchItem searchItem, int position) {
        if (holder instanceof SearchTitleViewHolder) {
            final SearchTitleViewHolder viewHolder = (SearchTitleViewHolder) holder;
            // Visibility is set both ways because header holders are reused across sections.
            viewHolder.vTitle.showMoreBtn(searchItem.getCount() > 10 ? View.VISIBLE : View.GONE);
            viewHolder.vTitle.setStr("测试");
            viewHolder.mLayItems.setOnClickListener(new KYClickListener() {
                @Override
                public void dealClick(View v) {
                    dealItemClick(searchItem, position);
                }
            });
        }
    }

    /**
     * Binds the plan header with the same count rule; the header click reaches dealItemClick,
     * which opens PlanSearchResultAct with the current keyword.
     */
    private void onSetPlanTitleItem(RecyclerView.ViewHolder holder, SearchItem searchItem, int position) {
        if (holder instanceof SearchTitleViewHolder) {
            final SearchTitleViewHolder viewHolder = (SearchTitleViewHolder) holder;
            viewHolder.vTitle.showMoreBtn(searchItem.getCount() > 10 ? View.VISIBLE : View.GONE);
            viewHolder.vTitle.setStr("每日练习");
            viewHolder.mLayItems.setOnClickListener(new KYClickListener() {
                @Override
                public void dealClick(View v) {
                    dealItemClick(searchItem, position);
                }
            });
        }
    }

    /**
     * Fills an exam row with summary, taker count, image, price and title. The price helper gets
     * the exam's price values plus the text to use when the exam is free.
     */
    private void onSetExamItem(ExamViewHolder holder, SearchItem searchItem, int position) {
        if (searchItem == null) return;
        Exam exam = searchItem.getExam();
        if (exam == null) return;
        holder.mTvDesc.setText(exam.getSummary());
        holder.mTvNumbers.setText(String.format("%s人已测", exam.getOrder_count()));
        ImageLoaderV4.getInstance().displayImage(mContext, exam.getCommend_img_show(), holder.mRivImage);
        holder.mLayItem.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                dealItemClick(searchItem, position);
            }
        });

        //增加标签
        ExamHelper.onSetPriceNoCurrency(holder.mTvPrice, exam.getApp_price(), exam.getApp_price_show(), "免费");
        // The category chip is shown only when the exam allows it; an empty tagName makes
        // setTitleTag add no chip.
        String tagName = exam.isShowCate() ? exam.getCateShow() : "";
        setTitleTag(holder.labelLayout.getContext(), exam.getTitle(), holder.labelLayout, tagName);
    }

    /**
     * The holder is wrapped again in a PlanViewHolder over the same itemView; this works because
     * view type 6 inflated the plan layout that these ids come from.
     */
    private void onSetPlanItem(RecyclerView.ViewHolder holder, SearchItem item, int position) {
        if (item == null) return;
        PlanRecommendBean plan = item.getPlan();
        if (plan == null) return;

        PlanViewHolder planViewHolder = new PlanViewHolder(holder.itemView);
        // The position is kept as a string tag, and the click handler parses it back to refresh
        // exactly this row.
        planViewHolder.ll.setTag(position + "");
        planViewHolder.tvPlanName.setText(plan.getTitle());
        planViewHolder.tvPlanHint.setText(plan.getSummary());
        planViewHolder.tvDayCount.setText(plan.getSub_plan_count() + "天");
        planViewHolder.tvUserCount.setText(plan.getStudy_user_count() + "人练习");
        ImageLoader.load(mActivity, R.mipmap.ic_user_count, planViewHolder.ivUserCount);
        ImageLoader.loadTopR(mActivity, plan.getImage(), planViewHolder.ivPlan, 1, R.mipmap.def_pic);
        // A click opens the plan detail screen, clears the plan's new flag and rebinds this row,
        // so the badge is gone when it is redrawn.
        planViewHolder.ll.setOnClickListener(view -> {
            int clickedPosition = Integer.valueOf(view.getTag() + "");
            toPlanDetailAct(mActivity, plan.getId(), plan.getTitle());
            plan.setIs_new(false);
            adapter.notifyItemChanged(clickedPosition);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // The badge is set in both directions because recycled rows may still carry the previous
        // plan's state.
        if (plan.getIs_new()) {
            planViewHolder.ivNew.setVisibility(View.VISIBLE);
        } else {
            planViewHolder.ivNew.setVisibility(View.GONE);
        }
    }

    /**
     * Binds a meditation row. Series entries and single audio entries differ in the time line and
     * in where a click leads.
     */
    private void onSetMeditationItem(RecyclerView.ViewHolder holder, SearchItem item, int position) {
        if (item == null) return;
        MeditationBean meditation = item.getMeditation();
        if (meditation == null) return;

        SearchMeditationViewHolder meditationViewHolder = new SearchMeditationViewHolder(holder.itemView);
        meditationViewHolder.ll.setTag(position + "");

        ImageLoader.load(mActivity, meditation.getBg_image(), meditationViewHolder.iv, 1);
        ImageLoader.load(mActivity, R.drawable.svg_time_909299, meditationViewHolder.ivClock);
        meditationViewHolder.tvTitle.setText(meditation.getTitle());
        meditationViewHolder.tvSub.setText(meditation.getSummary());
        // An empty summary hides the subtitle so it takes no space.
        if (TextUtils.isEmpty(meditation.getSummary())) {
            meditationViewHolder.tvSub.setVisibility(View.GONE);
        } else {
            meditationViewHolder.tvSub.setVisibility(View.VISIBLE);
        }
        // Series mode hides the clock and shows lesson count and total duration. Example: 5
        // lessons give "5节 · " followed by the duration formatted by CUtils.
        if (meditation.getMode() == EAudioMode.SERIES.getKey()) {
            meditationViewHolder.ivClock.setVisibility(View.GONE);
            meditationViewHolder.llSubContent.setVisibility(View.VISIBLE);
            meditationViewHolder.tvTime.setText(String.format("%s节 · %s", meditation.getLesson_count(), CUtils.buildTimeMilli(meditation.getDuration())));
        } else {
            meditationViewHolder.ivClock.setVisibility(View.VISIBLE);
            meditationViewHolder.tvTime.setText(CUtils.buildTimeMilli(meditation.getDuration()));
            // For a single audio entry, a zero duration hides the whole time line, clock included.
            if (meditation.getDuration() == 0) {
                meditationViewHolder.llSubContent.setVisibility(View.GONE);
            } else {
                meditationViewHolder.llSubContent.setVisibility(View.VISIBLE);
            }
        }

        // Series entries open the meditation detail screen; others go straight to the audio player
        // with the id, an empty second argument and the background image.
        meditationViewHolder.ll.setOnClickListener(view -> {
            if (meditation.getMode() == EAudioMode.SERIES.getKey()) {
                ToActUtils.toAct(mActivity, MeditationDetailAct.class, meditation.getId() + "");
            } else {
                JumpTargetUtil.INSTANCE.toPlayAudioAct(mActivity, meditation.getId()+"", "", meditation.getBg_image());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    /**
     * Uses the same "id" and "title" extra keys as the plan branch in dealItemClick.
     */
    private void toPlanDetailAct(Activity act, String id, String title) {
        Intent intent = new Intent(act, PlanDetailAct.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        ToActUtils.toAct(mActivity, intent);
    }

    /**
     * Rebuilds the exam title line: a one-line, end-ellipsized title, followed by an optional
     * category chip when tagName is not empty.
     */
    private void setTitleTag(Context context, String t, LinearLayout mLabelLayout, String tagName) {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setGravity(Gravity.CENTER);
        TextView textView = new TextView(context);
        textView.setLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setText(t);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextColor(ContextCompat.getColor(context, R.color.c000102));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.sp_14));
        // Full width with weight 1 lets the title take the space left after the chip and
        // ellipsize, while the chip keeps its own width.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, dp2, 0);
        layoutParams.weight = 1;
        textView.setLayoutParams(layoutParams);
        linearLayout.addView(textView);
        // Old children are removed first, so a recycled row does not stack titles from earlier
        // binds.
        mLabelLayout.removeAllViews();
        mLabelLayout.addView(linearLayout);
        // The chip gets dp3 side margins and dp3 by dp1 padding from the sizes cached in initView.
        if (!TextUtils.isEmpty(tagName)) {
            LinearLayout linearLayout2 = new LinearLayout(context);
            CRoundTextView mTvCycleTag = new CRoundTextView(context);
            mTvCycleTag.setGravity(Gravity.CENTER);
            mTvCycleTag.setText(tagName);
            mTvCycleTag.setTextColor(ContextCompat.getColor(context, R.color.c909299));
            mTvCycleTag.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.sp_9));
            LinearLayout.LayoutParams tv = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tv.leftMargin = dp3;
            tv.rightMargin = dp3;
            mTvCycleTag.setLayoutParams(tv);
            mTvCycleTag.setPadding(dp3, dp1, dp3, dp1);
            mTvCycleTag.setBackgroundResource(R.drawable.rect_r2_c1c3cc_tra);
            linearLayout2.addView(mTvCycleTag);
            linearLayout.addView(linearLayout2);
        }
    }

    /**
     * Binds the course header with the same count rule; its click opens the course results screen
     * for the current keyword.
     */
    private void onSetCourseTitleItem(RecyclerView.ViewHolder holder, SearchItem searchItem, int position) {
        if (holder instanceof SearchTitleViewHolder) {
            final SearchTitleViewHolder viewHolder = (SearchTitleViewHolder) holder;
            viewHolder.vTitle.showMoreBtn(searchItem.getCount() > 10 ? View.VISIBLE : View.GONE);
            viewHolder.vTitle.setStr("课程");
            viewHolder.mLayItems.setOnClickListener(new KYClickListener() {
                @Override
                public void dealClick(View v) {
                    dealItemClick(searchItem, position);
                }
            });
        }
    }

    /**
     * Binds the meditation header; its click opens MeditationSearchResultAct with the current
     * keyword.
     */
    private void onSetMeditationTitleItem(RecyclerView.ViewHolder holder, SearchItem searchItem, int position) {
        if (holder instanceof SearchTitleViewHolder) {
            final SearchTitleViewHolder viewHolder = (SearchTitleViewHolder) holder;
            viewHolder.vTitle.showMoreBtn(searchItem.getCount() > 10 ? View.VISIBLE : View.GONE);
            viewHolder.vTitle.setStr("冥想");
            viewHolder.mLayItems.setOnClickListener(new KYClickListener() {
                @Override
                public void dealClick(View v) {
                    dealItemClick(searchItem, position);
                }
            });
        }
    }

    /**
     * Binds the article header; its click opens the article results screen for the current
     * keyword.
     */
    private void onSetArticleTitleItem(RecyclerView.ViewHolder holder, SearchItem searchItem, int position) {
        if (holder instanceof SearchTitleViewHolder) {
            final SearchTitleViewHolder viewHolder = (SearchTitleViewHolder) holder;
            viewHolder.vTitle.showMoreBtn(searchItem.getCount() > 10 ? View.VISIBLE : View.GONE);
            viewHolder.vTitle.setStr("文章");
            viewHolder.mLayItems.setOnClickListener(new KYClickListener() {
                @Override
                public void dealClick(View v) {
                    dealItemClick(searchItem, position);
                }
            });
        }
    }

    /**
     * Course rows reuse the article holder and fill title, summary and image. The instanceof check
     * skips binding if another holder type arrives.
     */
    private void onSetCourseItem(RecyclerView.ViewHolder holder, SearchItem searchItem, int position) {
        if (searchItem == null) return;
        Course course = searchItem.getCourse();
        if (course == null) return;

        if (holder instanceof SearchComplexViewHolder) {
            SearchComplexViewHolder viewHolder = (SearchComplexViewHolder) holder;
            viewHolder.tvTitle.setText(course.getTitle());
            viewHolder.tvPreview.setText(course.getSummary());
            ImageLoader.load(mContext, course.getCommend_img_show(), viewHolder.mImage, 4);
            viewHolder.ll.setOnClickListener(new KYClickListener() {
                @Override
                public void dealClick(View v) {
                    dealItemClick(searchItem, position);
                }
            });
        }
    }

    /**
     * Article rows show read count and reply count as separate texts next to the title and image.
     */
    private void onSetArticleItem(RecyclerView.ViewHolder holder, SearchItem searchItem, int position) {
        if (searchItem == null) return;
        TopicDetailModel news = searchItem.getNews();
        if (news == null) return;
        if (holder instanceof SearchComplexViewHolder) {
            SearchComplexViewHolder viewHolder = (SearchComplexViewHolder) holder;
            viewHolder.tvTitle.setText(news.getTitle());
            viewHolder.tvPreview.setText(String.format("%s阅读", news.getRead_count()));
            viewHolder.tvComment.setText(String.format(" • %s评论", news.getReply_count()));
            ImageLoader.load(mContext, news.getImage(), viewHolder.mImage, 4);
            viewHolder.ll.setOnClickListener(new KYClickListener() {
                @Override
                public void dealClick(View v) {
                    dealItemClick(searchItem, position);
                }
            });
        }
    }

    /**
     * Holder shared by course rows, article rows and any row whose uiType has no layout of its
     * own.
     */
    public class SearchComplexViewHolder extends BaseViewHolder {
        private final LinearLayout ll;
        public TextView tvTitle;
        private final TextView tvPreview;
        private final TextView tvComment;
        public ImageView mImage;

        public SearchComplexViewHolder(View itemView) {
            super(itemView);
            ll = itemView.findViewById(R.id.ll);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvPreview = itemView.findViewById(R.id.tvPreview);
            tvComment = itemView.findViewById(R.id.tvComment);
            mImage = itemView.findViewById(R.id.iv);
        }
    }

    /**
     * Static plan holder, created once by the adapter and created again over the same itemView in
     * onSetPlanItem.
     */
    static class PlanViewHolder extends BaseViewHolder {

        ImageView ivPlan;
        TextView tvPlanName;
        TextView tvPlanHint;
        ImageView ivUserCount;
        TextView tvUserCount;
        TextView tvDayCount;
        LinearLayout ll;
        TextView ivNew;
        RelativeLayout rl;

        public PlanViewHolder(View itemView) {
            super(itemView);
            ivPlan = itemView.findViewById(R.id.ivPlan);
            tvPlanName = itemView.findViewById(R.id.tvPlanName);
            tvPlanHint = itemView.findViewById(R.id.tvPlanHint);
            ivUserCount = itemView.findViewById(R.id.ivUserCount);
            tvUserCount = itemView.findViewById(R.id.tvUserCount);
            tvDayCount = itemView.findViewById(R.id.tvDayCount);
            ll = itemView.findViewById(R.id.ll);
            ivNew = itemView.findViewById(R.id.ivNew);
            rl = itemView.findViewById(R.id.rl);
        }
    }

    /**
     * Exam row holder; labelLayout is rebuilt on every bind by setTitleTag.
     */
    public class ExamViewHolder extends BaseViewHolder {
        ConstraintLayout mLayItem;
        AppCompatTextView mTvDesc;
        AppCompatTextView mTvPrice;
        AppCompatTextView mTvNumbers;

        RoundedImageView mRivImage;

        LinearLayout labelLayout;

        public ExamViewHolder(View itemView) {
            super(itemView);
            mLayItem = itemView.findViewById(R.id.cl_exam_item);
            mTvDesc = itemView.findViewById(R.id.tv_desc);
            mTvPrice = itemView.findViewById(R.id.tv_price);
            mTvNumbers = itemView.findViewById(R.id.tv_numbers);
            mRivImage = itemView.findViewById(R.id.riv_image);

            labelLayout = itemView.findViewById(R.id.labelLayout);
        }
    }

    /**
     * Meditation row holder; llSubContent holds the clock and time line that onSetMeditationItem
     * shows or hides.
     */
    public class SearchMeditationViewHolder extends BaseViewHolder {
        private final LinearLayout ll;
        private final LinearLayout llSubContent;
        public TextView tvTitle;
        private final TextView tvTime;
        private final TextView tvSub;
        public AppCompatImageView ivClock;
        public AppCompatImageView iv;

        public SearchMeditationViewHolder(View itemView) {
            super(itemView);
            ll = itemView.findViewById(R.id.ll);
            llSubContent = itemView.findViewById(R.id.llSubContent);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvTime = itemView.findViewById(R.id.tvTime);
            tvSub = itemView.findViewById(R.id.tvSub);
            ivClock = itemView.findViewById(R.id.ivClock);
            iv = itemView.findViewById(R.id.iv);
        }
    }

    /**
     * Delivered on the main thread, so it can touch the views directly. A null event or any tag
     * other than 82 is ignored; tag 82 reruns the current keyword with offset reset.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(Event.RefreshEvent refresh) {
        if (refresh != null && refresh.getTag() == 82){
            doSearch(true, mSearchTag, mKeyWord);
        }
    }
}
