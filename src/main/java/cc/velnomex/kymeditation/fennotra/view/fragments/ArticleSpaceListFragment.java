/*
 * Shows one space's article list in a pull-to-refresh, load-more list, with a presenter fetching
 * pages and calling back into this view. The host calls setSpaceId before data loads, then
 * initData asks for the first page, and refresh and load-more ask again with other flag values.
 * The presenter replies through refreshSpaceAdapterUI, which swaps the whole list, or
 * moreSpaceAdapterUI, which appends. It also calls finishRefreshMore and loadMoreFinished, which
 * end the refresh layout's animations. Views are bound in onCreateView and released in
 * onDestroyView.
 */
package cc.velnomex.kymeditation.fennotra.view.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.iview.IArticleSpaceListView;
import cc.velnomex.kymeditation.fennotra.model.bean.ArticleListBean;
import cc.velnomex.kymeditation.fennotra.presenter.ArticleSpaceListPre;
import cc.velnomex.kymeditation.fennotra.utils.ListUI;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.CBaseFragment;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;

import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.utils.record.RecordUtils;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ArticleSpaceListFragment extends CBaseFragment<IArticleSpaceListView, ArticleSpaceListPre>
        implements IArticleSpaceListView {
    @BindView(R.id.rv)
    MRecyclerView rv;
    @BindView(R.id.reLayout)
    MRefreshLayout reLayout;
    Unbinder unbinder;

    private ListUI listUI;
    /**
     * Passed to every presenter request; it stays null until setSpaceId runs, and initData and
     * both listener callbacks read it, so it must be set before any of them fire.
     */
    private String spaceId;
    private BaseRecyclerAdapter<ArticleListBean.ResultBean.ListBean> adapter;

    public void setSpaceId(String spaceId) {
        this.spaceId = spaceId;
    }

    @Override
    protected void initView() {
        // The activity is cast to AppCompatActivity, so the host must be one; ListUI then draws
        // every row in onBindViewHolder.
        listUI = new ListUI((AppCompatActivity) act, this);
        listUI.setPreviewHelper(previewHelper);
        adapter = new BaseRecyclerAdapter<ArticleListBean.ResultBean.ListBean>(cxt) {
            @Override
            public int onCreateViewLayoutID(int viewType) {
                return R.layout.item_community_article;
            }

            @Override
            public void onBindViewHolder(BaseViewHolder vh, int position) {
                // Fires an exposure event on every bind, so a row that scrolls off and back is
                // counted again; the id is turned into a string by concatenation.
                UMUtils.event(new RecordUtils.V3ExpoComSpacePgcAll(mList.get(position).getId()+""));
                listUI.topicSpaceListUI(vh, position, mList);
            }
        };
        rv.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // The flags here are (true, true), refresh passes (false, true) and load more (false,
        // false), so only this initial call sets the first flag.
        presnenter.getSpaceNews(spaceId, true, true);
    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_article_list;
    }

    @Override
    protected void initListener() {
        reLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presnenter.getSpaceNews(spaceId, false, true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presnenter.getSpaceNews(spaceId, false, false);
            }
        });
    }

    @Override
    protected ArticleSpaceListPre createPresenter() {
        return new ArticleSpaceListPre(getLifecycleActivity(), this);
    }

    @Override
    public Context getCxt() {
        return getContext();
    }

    @Override
    public void finishRefreshMore() {
        // Posting on the default bus needs no registration, so this event goes out even though
        // useEventBus returns false.
        EventBus.getDefault().post(new Event.finishRefresh());
        reLayout.finishRefreshMore();
    }

    @Override
    public void loadMoreFinished(boolean isEnd) {
        reLayout.loadMoreFinished(isEnd);
    }

    @Override
    public void refreshSpaceAdapterUI(List<ArticleListBean.ResultBean.ListBean> list) {
        adapter.replaceList(list);
    }

    @Override
    public void moreSpaceAdapterUI(List<ArticleListBean.ResultBean.ListBean> list) {
        adapter.addListAtEndAndNotify(list);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow the base class's inflation; the Unbinder kept here fills rv and
        // reLayout now and clears them in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super.onDestroyView; a second call would throw, because the binding
        // drops its target on the first.
        unbinder.unbind();
    }

    @Override
    public boolean useEventBus() {
        // The fragment has no subscriber methods, so it does not ask to be registered on the bus.
        return false;
    }
}
