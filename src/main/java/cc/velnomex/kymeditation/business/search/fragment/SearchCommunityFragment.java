/*
 * Shows community search results in a paged pull-to-refresh list, using the keyword held by the
 * host HomeSearchActivity. doSearch sends offset, keyword and a fixed search tag to the home
 * search API, and onSearchSuccess turns each response into rows in mSearchItems, inserting a topic
 * header (type 100) and a title marker (type 30) ahead of the topics. Refresh clears the rows and
 * resets the offset, while load-more appends. Two EventBus handlers update the counts on a row
 * whose id matches an event and redraw only that row. The praise callbacks of IComFollowView pass
 * through to CUtils, and its other callbacks do nothing here.
 */
package cc.velnomex.kymeditation.business.search.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseFragment;
import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.community.TopicDetailModel;
import cc.velnomex.kymeditation.bean.search.SearchResult;
import cc.velnomex.kymeditation.business.search.HomeSearchActivity;
import cc.velnomex.kymeditation.business.search.presenter.SearchCommunityController;
import cc.velnomex.kymeditation.fennotra.adapter.ComTopicFollowAdapter;
import cc.velnomex.kymeditation.fennotra.iview.IComFollowView;
import cc.velnomex.kymeditation.fennotra.model.bean.RecommendUserBean;
import cc.velnomex.kymeditation.fennotra.presenter.ComFollowPre;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import cc.velnomex.kymeditation.utils.CollectionUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description：搜索community fragment
 */
public class SearchCommunityFragment extends BaseFragment implements IComFollowView {
    /**
     * The adapter gets these rows once in initData. The field is final, so later changes happen
     * only in place, and onSearchSuccess notifies the adapter after making them.
     */
    private final List<TopicDetailModel> mSearchItems = new ArrayList<>();
    @BindView(R.id.reLayout)
    public MRefreshLayout reLayout;
    @BindView(R.id.rv)
    MRecyclerView rv;
    private SearchCommunityController complexController;
    public ComTopicFollowAdapter adapter;
    private HomeSearchActivity homeSearchActivity;
    private ComFollowPre comFollowPre;
    public TopicDetailModel topicDetailModel;
    /**
     * refreshData resets this flag, but the pull-to-refresh path does not.
     */
    public boolean isCommunityTitleShow = false;//标记是否显示过community title，如果显示就不再显示
    /**
     * Start index sent with each request. doSearch sets it to 0 on refresh, and each page that
     * onSearchSuccess accepts adds 10 to it.
     */
    private int offset = 0;
    
    /**
     * The keyword is stored in the arguments, but searches read the keyword from the host
     * activity.
     */
    public static SearchCommunityFragment newInstance(String keyword) {
        Bundle args = new Bundle();
        args.putString("ky_search_key_word", keyword);
        SearchCommunityFragment fragment = new SearchCommunityFragment();
        fragment.setArguments(args);
        return fragment;
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The fragment must be hosted by HomeSearchActivity; any other host makes this cast throw.
        homeSearchActivity = (HomeSearchActivity) getLifecycleActivity();
    }
    
    @Override
    public boolean useEventBus() {
        return true;
    }
    
    @Override
    protected void onReloadData() {
    
    }
    
    @Override
    public int bindLayout() {
        return R.layout.fragment_search_result;
    }
    
    @Override
    public void initView() {
    
    }
    
    @Override
    public void doBusiness() {
    
    }
    
    @Override
    public void initData(Bundle instanceState) {
        Bundle bundle = getArguments();
        complexController = new SearchCommunityController();
        complexController.init(mActivity, this);
        comFollowPre = new ComFollowPre(homeSearchActivity, this);
        comFollowPre.setPre(new WeakReference<>(this));
        adapter = new ComTopicFollowAdapter(mContext);
        adapter.init(dialogLoading, adapter, (AppCompatActivity) mActivity, previewHelper, comFollowPre, this);
        rv.setAdapter(adapter);
        adapter.replaceList(mSearchItems);
    }
    
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Until a search fills the list, the page shows the empty view.
        if (CollectionUtil.isEmpty(mSearchItems)) {
            showEmptyView(0);
        }
    }
    
    public void refreshData() {
        isCommunityTitleShow = false;
        if (shake.check()) return;
        doSearch(true, homeSearchActivity.getmKeyWord());
    }
    
    @Override
    public void initListener() {
        reLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (homeSearchActivity==null){
                    return;
                }
                doSearch(false, homeSearchActivity.getmKeyWord());
            }
            
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the no-more-data state that onSearchSuccess sets after an empty page, so
                // load-more works again once the list is refreshed.
                reLayout.loadMoreFinished(false);
                doSearch(true, homeSearchActivity.getmKeyWord());
            }
        });
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshUserListEvent(Event.RefreshUserList refreshUserList) {
        // Handles only events tagged 37. A field equal to -1 means "leave unchanged"; for example
        // replyCount 5 with praiseCount -1 updates only the reply count.
        if (refreshUserList == null || refreshUserList.getTag() != 37) {
            return;
        }
        if (adapter == null) {
            return;
        }
        int length = adapter.getList().size();
        for (int i = 0; i < length; i++) {
            TopicDetailModel entity = adapter.getList().get(i);
            if (TextUtils.equals(entity.getId(), refreshUserList.id)) {
                if (refreshUserList.replyCount != -1) {
                    entity.setReply_count(refreshUserList.replyCount);
                }
                if (refreshUserList.praiseCount != -1) {
                    entity.setPraise_count(refreshUserList.praiseCount);
                }
                if (refreshUserList.isPraise != -1) {
                    entity.setIs_praise(refreshUserList.isPraise);
                }
                if (refreshUserList.showType != -1) {
                    entity.setPraise_type(refreshUserList.showType);
                }
                adapter.notifyItemChanged(i);
                // Stops at the first row with that id, so only one row is updated.
                break;
            }
        }
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshDiaryPraiseEvent(Event.RefreshDiaryPraise praiseBean) {
        // Handles only events tagged 76, with the same -1 rule for praiseCount and isPraise.
        if (praiseBean == null || praiseBean.getTag() != 76) {
            return;
        }
        if (adapter == null) {
            return;
        }
        int length = adapter.getList().size();
        for (int i = 0; i < length; i++) {
            TopicDetailModel entity = adapter.getList().get(i);
            if (TextUtils.equals(entity.getId(), praiseBean.id)) {
                if (praiseBean.praiseCount != -1) {
                    entity.setPraise_count(praiseBean.praiseCount);
                }
                if (praiseBean.isPraise != -1) {
                    entity.setIs_praise(praiseBean.isPraise);
                }
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }
    
    /**
     * Example with no header built yet: a refresh returning three topics gives [header 100, title
     * 30, t1, t2, t3] and offset 10. A load-more with two topics then only appends them, because
     * the flag blocks a second header and the title is added on refresh alone, and offset becomes
     * 20. A load-more with no topics marks load-more finished and leaves offset as it is.
     */
    public void onSearchSuccess(boolean isRefresh, SearchResult searchResult,String keyWord) {
        adapter.setKeyword(keyWord);
        reLayout.finishRefreshMore();
        // A null result changes no rows; a load-more over an empty list only shows the empty view.
        if (searchResult == null) {
            if (isRefresh == false && CollectionUtil.isEmpty(mSearchItems)) {
                showEmptyView(0);
            }
            return;
        }
        // A refresh starts the rows over, first putting back the header built last time, if there
        // is one.
        if (isRefresh) {
            mSearchItems.clear();
            if (topicDetailModel != null) {
                mSearchItems.add(topicDetailModel);
            }
        }
        if (!CollectionUtil.isEmpty(searchResult.getTopic())&&!isCommunityTitleShow) {
            isCommunityTitleShow = true;
            topicDetailModel = new TopicDetailModel();
            topicDetailModel.setTopic_type(100);//标记主题
            topicDetailModel.setSubject_count(searchResult.getTopic_count());
            topicDetailModel.setSubjects(searchResult.getSubject());
            mSearchItems.add(topicDetailModel);
        }
        List<TopicDetailModel> datas = searchResult.getTopic();
        // The title marker is added only on refresh, so it sits once above the first page of
        // topics.
        if (!CollectionUtil.isEmpty(datas)&&isRefresh) {
            TopicDetailModel tag = new TopicDetailModel();
            tag.setTopic_type(30);//标记title
            mSearchItems.add(tag);
        }
        if (!CollectionUtil.isEmpty(datas)) {
            mSearchItems.addAll(datas);
        }
        removeEmptyView();
        // A refresh always redraws the rows, even when no topics came back, and shows the empty
        // view if none remain.
        if (isRefresh || !CollectionUtil.isEmpty(datas)) {
            if (CollectionUtil.isEmpty(mSearchItems)) {
                showEmptyView(0);
            }
            adapter.notifyDataSetChanged();
            // The offset moves by a fixed 10, whatever number of topics the page held.
            offset = offset + 10;
        } else {
            reLayout.loadMoreFinished(true);
        }
    }
    
    @Override
    public void praisedUI(int position) {
        CUtils.praisedUI(position,rv,adapter);
    }
    
    @Override
    public void unPraiseUI(int position) {
        CUtils.unPraiseUI(position,rv,adapter);
    }
    
    @Override
    public void praiseErrUI(String contentId) {
        CUtils.adapterNotifyItemChanged(adapter,contentId);
    }
    
    /**
     * These IComFollowView callbacks are empty in this fragment.
     */
    @Override
    public void getFollowRecommend(List<TopicDetailModel> detailModel) {
    }
    
    @Override
    public void getRecommendUser(List<RecommendUserBean.ResultBean.ListBean> list, int caozuoType) {
    }
    
    @Override
    public void refreshAdapterUI(List<TopicDetailModel> records) {
    }
    
    @Override
    public void moreAdapterUI(List<TopicDetailModel> records) {
    }
    
    @Override
    public void nullData() {
    }
    
    @Override
    public void setFollowTitleRecommend(String title) {
    }
    
    @Override
    public void finishRefreshMore() {
    
    }
    
    @Override
    public void loadMoreFinished(boolean noMore) {
    
    }
    
    /**
     * The request uses the keyword passed in, while onNext passes the activity's keyword at
     * response time to onSearchSuccess. A response whose data is null is ignored.
     */
    public void doSearch(boolean isRefresh, String keyWord) {
        if (isRefresh) {
            offset = 0;
        }
        Map<String, String> params = new HashMap<>();
        params.put("offset", offset + "");
        params.put("keyword", keyWord);
        params.put("search_tag","2");
        ApiTransformer.<SearchResult>doHomeSearch(params, SearchResult.class).subscribe(new KYBaseObserver<BaseEntity<SearchResult>>() {
            @Override
            public void onNext(BaseEntity<SearchResult> data) {
                if (data != null) {
                    SearchResult searchResult = data.getEntity();
                    onSearchSuccess(isRefresh, searchResult,homeSearchActivity.getmKeyWord());
                }
            }
            
            @Override
            public void onHandleError(Throwable e, boolean callback) {
                // Ends the refresh or load-more animation on failure; the progress dialog is
                // dismissed only in onComplete.
                reLayout.finishRefreshMore();
            }
            
            @Override
            public void onComplete() {
                super.onComplete();
                reLayout.finishRefreshMore();
                if (homeSearchActivity != null) {
                    homeSearchActivity.dismissProgressDialog();
                }
            }
        });
    }
}
