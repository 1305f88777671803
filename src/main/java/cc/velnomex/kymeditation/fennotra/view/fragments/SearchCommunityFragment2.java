/*
 * Shows topic search results in a paged list that fetches pages of ten from the home-search
 * endpoint using an offset counter. A sticky refresh event carrying a keyword starts a fresh
 * search, and later pull-to-refresh and load-more gestures reuse the stored keyword. A refresh
 * replaces the adapter data and a load-more appends to it, closing further paging when a page
 * comes back short. After the first successful load the result is posted once on the event bus.
 * Views are bound by ButterKnife in onCreateView and released in onDestroyView, so async callbacks
 * check reLayout for null first.
 */
package cc.velnomex.kymeditation.fennotra.view.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.community.TopicDetailModel;
import cc.velnomex.kymeditation.bean.search.SearchResult;
import cc.velnomex.kymeditation.fennotra.adapter.ComTopicFollowAdapter;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.presenter.ComFollowPre;
import cc.velnomex.kymeditation.fennotra.utils.ListUI;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.CBaseFragment;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索的话题
 */
public class SearchCommunityFragment2 extends CBaseFragment  {

    @BindView(R.id.rv)
    MRecyclerView rv;
    @BindView(R.id.reLayout)
    MRefreshLayout reLayout;
    Unbinder unbinder;

    private ComTopicFollowAdapter adapter;
    private List<TopicDetailModel> list;
    private String keyWord;
    /**
     * Start index sent to the server; it is reset to 0 on refresh and raised by 10 after each
     * successful page, so the second page asks for offset 10.
     */
    private int offset = 0;
    private ListUI listUI;
    private ComFollowPre comFollowPre;
    //首次加载成功时发送搜索数据事件
    private boolean isFst= true;


    /**
     * Passing true re-arms the one-time event, so the next successful load posts
     * getSearchDataEvent again.
     */
    public void setFst(boolean fst) {
        isFst = fst;
    }

    @Override
    protected void initView() {
        listUI = new ListUI((AppCompatActivity) act, this);
        listUI.setPreviewHelper(previewHelper);
        adapter = new ComTopicFollowAdapter(act);
        comFollowPre = new ComFollowPre(act, this);
        // The presenter gets only a weak reference, so it does not keep this fragment strongly
        // reachable.
        WeakReference activityWeakReference = new WeakReference<>(this);
        comFollowPre.setPre(activityWeakReference);
        // The adapter receives itself plus the fragment's shared loading dialog, preview helper
        // and presenter, so its item actions run through the same helpers.
        adapter.init(dialogLoading,adapter, (AppCompatActivity) act, previewHelper, comFollowPre, this);
        rv.setAdapter(adapter);

    }

    @Override
    protected void initListener() {
        reLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more reuses the last keyword stored by apiData and leaves offset alone, so
                // the next page is requested.
                apiData(false,keyWord);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // An earlier short page may have closed load-more; reopening it here lets paging
                // resume after page one is reloaded.
                reLayout.loadMoreFinished(false);
                apiData(true,keyWord);
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    public void initData() {

    }

    @Override
    public Context getCxt() {
        return getContext();
    }



    @Override
    protected int bindLayout() {
        return R.layout.fragment_search_community;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs after super.onCreateView so the inflated view exists; the Unbinder is kept
        // for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls rv and reLayout, which is why the request callbacks check reLayout before using
        // it.
        unbinder.unbind();
    }


    public void apiData(boolean isRefresh, String keyWord) {
        this.keyWord=keyWord;
        if (isRefresh) {
            offset = 0;
        }
        // An empty keyword sends no request and only stops the loading indicator; on refresh
        // offset has already been reset to 0.
        if (StringUtils.isEmpty(keyWord)) {
            if (reLayout != null) reLayout.finishRefreshMore();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("offset", offset + "");
        params.put("keyword", keyWord);
        params.put("search_tag", "63");
        ApiTransformer.doHomeSearch(params, SearchResult.class).subscribe(new KYBaseObserver<BaseEntity<SearchResult>>(){
            @Override
            public void onNext(BaseEntity<SearchResult> baseEntity) {
                // Indicators and the progress dialog are cleared first, so they stop even when
                // baseEntity is null.
                if (reLayout != null) reLayout.finishRefreshMore();
                dismissProgressDialog();
                if (baseEntity != null) {
                    SearchResult result = baseEntity.getEntity();
                    list = result.getTopic();
                    if (isRefresh) {
                        adapter.setData(list);
                    } else {
                        adapter.addListAtEnd(list);
                        // A page with fewer than 10 items is taken as the last one; the refresh
                        // path does not make this check.
                        if (list.size() < 10 && reLayout != null) {
                            reLayout.loadMoreFinished(true);
                        }
                    }
                    // Grows by 10 whatever the page size, e.g. 0 to 10 after the first page, then
                    // 20.
                    offset += 10;
                    if (isFst) EventBus.getDefault().post(new Event.getSearchDataEvent(result));
                    isFst = false;
                }
            }

            @Override
            public void onHandleError(Throwable e, boolean callback) {
                // On failure only the indicators are cleared; offset stays unchanged, so a retry
                // asks for the same page again.
                if (reLayout != null) reLayout.finishRefreshMore();
                dismissProgressDialog();
            }
        });
    }

    /**
     * Sticky delivery hands over an event posted before this fragment registered; only tag 129
     * starts a search, with the event's key as keyword.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onSearchCommunityRefreshEvent(Event.SearchCommunityRefreshEvent event) {
        if (event != null && event.getTag() == 129) {
            if (reLayout != null) reLayout.loadMoreFinished(false);
            // This dialog is dismissed in onNext or onHandleError of the request apiData starts.
            showProgressDialog();
            apiData(true, event.key);
        }
        // Removed whether or not it matched, so the same sticky event is not delivered again on a
        // later registration.
        EventBus.getDefault().removeStickyEvent(event);
    }


    @Override
    public boolean useEventBus() {
        return true;
    }
}
