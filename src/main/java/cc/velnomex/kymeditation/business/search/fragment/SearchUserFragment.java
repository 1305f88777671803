/*
 * Shows user search results in a refreshable list and pages through them from the home search
 * endpoint. The keyword comes from the newInstance arguments or from refresh(). initData builds
 * the follow controller and the adapter over mSearchItems, and initListener then wires
 * pull-to-refresh, load-more, follow taps and avatar taps. Because initListener attaches listeners
 * to mAdapter, initData must run first. Each doSearch call sends the offset, keyword and fixed
 * tag, and responses go through onSearchSuccess, which rebuilds or extends mSearchItems and
 * updates the empty view and the no-more-data state.
 */
package cc.velnomex.kymeditation.business.search.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseFragment;
import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.search.SearchItem;
import cc.velnomex.kymeditation.bean.search.SearchResult;
import cc.velnomex.kymeditation.business.login.LoginHelper;
import cc.velnomex.kymeditation.business.search.adapter.SearchUserAdapter;
import cc.velnomex.kymeditation.business.search.presenter.SearchUserController;
import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.LogUtils;

import com.dalnotra.kotlin.utils.JumpTargetUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 用户
 */
public class SearchUserFragment extends BaseFragment {

    @BindView(R.id.rv)
    MRecyclerView rv;
    @BindView(R.id.reLayout)
    MRefreshLayout reLayout;

    private String mKeyWord ;
    /**
     * Fixed search_tag value sent with every request from this fragment.
     */
    private final String mSearchTag= "16" ;
    /**
     * Results gathered across pages; its size becomes the next load-more offset, and it is handed
     * to the adapter in initData.
     */
    private final List<SearchItem> mSearchItems  = new ArrayList<>() ;
    private SearchUserAdapter mAdapter ;
    /**
     * Paging offset for the next request: 0 on refresh and the current item count on load-more.
     */
    private int offset = 0 ;

    private SearchUserController searchUserController ;

    public void setmKeyWord(String mKeyWord) {
        this.mKeyWord = mKeyWord;
    }

    /**
     * Stores the keyword under ky_search_key_word, which initData reads back with an empty-string
     * default.
     */
    public static SearchUserFragment newInstance(String keyword){
        Bundle b = new Bundle();
        b.putString("ky_search_key_word",keyword);
        SearchUserFragment f = new SearchUserFragment();
        f.setArguments(b);
        return f ;
    }


    @Override
    public int bindLayout() {
        return R.layout.fragment_search_result ;
    }

    @Override
    public void initView() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle b = getArguments() ;
        if(b != null){
            mKeyWord = b.getString("ky_search_key_word","") ;
        }

        searchUserController = new SearchUserController() ;
        searchUserController.init(getLifecycleActivity(),this) ;


        mAdapter = new SearchUserAdapter(getLifecycleActivity()) ;
        rv.setAdapter(mAdapter);

        mAdapter.setData(mSearchItems) ;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        LogUtils.e("lazyLoad >> " );
        // Before any result arrives the list is empty, so the empty view is shown.
        if(CollectionUtil.isEmpty(mSearchItems)){
            showEmptyView(0);
        }

    }

    @Override
    protected void onReloadData() {

    }

    @Override
    public void onRequestData(boolean isFirstLazy) {
        super.onRequestData(isFirstLazy);
    }

    @Override
    public void initListener() {

        reLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests the page that starts after what is already loaded; with 20 items held,
                // the offset sent is 20.
                offset = mSearchItems.size() ;
                doSearch(false,mSearchTag,mKeyWord);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                doSearch(true,mSearchTag,mKeyWord);
            }
        });


        mAdapter.setOnClickStarListener((entity, position) -> {
            // Toggling a follow and opening a profile only happen when LoginHelper.isLogin returns
            // true.
            if (LoginHelper.isLogin(getLifecycleActivity())) {
                dealStar(entity, position);
            }
        });

        mAdapter.setOnClickAvatarListener(entity -> {
            if (LoginHelper.isLogin(getLifecycleActivity())) {
                JumpTargetUtil.INSTANCE.toUserDetailAct(requireActivity(), String.valueOf(entity.getId()));
            }
        });
    }

    public void refresh(String mKeyword){
        // If this is called before initData has created the adapter, there is nothing to refresh.
        if(mAdapter == null){
            return ;
        }
        // When no results are shown, the stored keyword is cleared so that a repeat of the same
        // keyword is searched again instead of skipped; a search for "x" that returned nothing can
        // be retried with refresh("x").
        if(mAdapter.getItemCount() == 0){
            this.mKeyWord = "";
        }
        // Same keyword as the current results, so no new request is made.
        if(TextUtils.equals(this.mKeyWord, mKeyword)){
            return ;
        }
        this.mKeyWord = mKeyword;
        showProgressDialog();
        doSearch(true, mSearchTag, mKeyword);
    }

    private void dealStar(UserBean entity, int position) {
        if (searchUserController == null) {
            return;
        }
        // The user's current star state picks unfollow or follow, and the list position is passed
        // along with the user.
        if (entity.isStar()) {
            searchUserController.onUnFollow(entity, position);
        } else {
            searchUserController.onFollow(entity, position);
        }
    }


    private void onSearchSuccess(boolean isRefresh, SearchResult data, String keyWords) {
        // The load-more indicator is finished whether or not the page had data.
        if (reLayout != null) {
            reLayout.finishRefreshMore();
        }
        if (data == null) {
            onCheckPageStatus(isRefresh);
            return;
        }

        // Records the keyword these results belong to, which refresh() compares against.
        mKeyWord = keyWords ;

        // A refresh replaces the list and a load-more appends to it.
        if (isRefresh) {
            mSearchItems.clear();
        }

        List<UserBean> topicList = data.getUser();
        if (!CollectionUtil.isEmpty(topicList)) {
            SearchItem item ;
            for (UserBean topic : topicList) {
                item = new SearchItem() ;
                // Each user is wrapped in a SearchItem with UI type 2 before being added.
                item.setUiType(2);
                item.setUser(topic);
                mSearchItems.add(item);
            }

        }
        // The empty view is removed first and shown again below only if the list ended up empty,
        // so it matches the final state.
        removeEmptyView();
        // A load-more that returned no users marks the end of paging.
        if (!isRefresh && CollectionUtil.isEmpty(topicList)) {
            reLayout.finishLoadMoreWithNoMoreData();
        }

        if (CollectionUtil.isEmpty(mSearchItems)) {
            showEmptyView(0);
        }

        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    private void onCheckPageStatus(boolean isRefresh) {
        // Only a load-more with no data on an empty list ends paging and shows the empty view; a
        // refresh with null data leaves the page as it is.
        if (!isRefresh && CollectionUtil.isEmpty(mSearchItems)) {
            reLayout.finishLoadMoreWithNoMoreData();
            showEmptyView(0);
        }
    }

    public void notifyItemChange(int position) {
        // Positions at or beyond the current item count are ignored.
        if (mAdapter != null && position < mSearchItems.size()) {
            mAdapter.notifyItemChanged(position);
        }
    }

    public void doSearch(boolean isRefresh, String searchTag, String keyWord){
        // The offset is reset before the keyword check, so a refresh resets paging even when no
        // request is sent.
        if(isRefresh){
            offset = 0 ;
        }
        // Without a tag or keyword no request is made, but the load-more indicator is still
        // finished.
        if (StringUtils.isEmpty(searchTag) || StringUtils.isEmpty(keyWord)) {
            if (reLayout != null) {
                reLayout.finishRefreshMore();
            }
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("offset", String.valueOf(offset));
        params.put("keyword", keyWord);
        params.put("search_tag", searchTag);
        ApiTransformer.doHomeSearch(params, SearchResult.class).subscribe(new KYBaseObserver<BaseEntity<SearchResult>>() {
            @Override
            public void onNext(BaseEntity<SearchResult> entity) {
                // The progress dialog is dismissed on data, on error and on completion, so
                // whichever callback fires first closes it.
                dismissProgressDialog() ;
                // A null envelope leaves the list untouched, while a null payload inside it is
                // routed to onCheckPageStatus.
                if(entity != null){
                    SearchResult result = entity.getEntity() ;
                    onSearchSuccess(isRefresh, result ,keyWord);
                }
            }

            @Override
            public void onHandleError(Throwable e, boolean isToast) {
                dismissProgressDialog() ;
                if (reLayout != null) {
                    reLayout.finishRefreshMore();
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                dismissProgressDialog() ;
            }
        });


    }

}
