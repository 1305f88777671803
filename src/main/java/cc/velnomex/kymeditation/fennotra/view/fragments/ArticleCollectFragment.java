/*
 * Lists the user's collected articles with pull-to-refresh and load-more, and lets the user open
 * an article or remove it from the collection. initListener attaches the item listener to the
 * adapter that initView builds, so the base class must call them in that order. initData then asks
 * the presenter for the first page. Presenter callbacks replace or extend the adapter's data and
 * switch to the empty page through nullData. A successful removal arrives through unStarSuc, which
 * drops the row and falls back to the empty page once nothing is left. The empty page's button
 * opens the topic selection screen.
 */
package cc.velnomex.kymeditation.fennotra.view.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.business.profile.adapter.MineArticleCollectAdapter;
import cc.velnomex.kymeditation.fennotra.iview.IArticleCollectView;
import cc.velnomex.kymeditation.fennotra.model.CommunityModel;
import cc.velnomex.kymeditation.fennotra.model.bean.ArticleCollectBean;
import cc.velnomex.kymeditation.fennotra.presenter.ArticleCollectPre;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.view.CBaseFragment;
import cc.velnomex.kymeditation.fennotra.view.activities.TopicSelectionAct;
import cc.velnomex.kymeditation.fennotra.view.activities.community.ArticleDetailAct;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.utils.record.RecordUtils;
import com.kotlin.ui.widget.common.empty.EmptyPageView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public class ArticleCollectFragment extends CBaseFragment<IArticleCollectView, ArticleCollectPre> implements IArticleCollectView {
    @BindView(R.id.rv)
    MRecyclerView rv;

    @BindView(R.id.reLayout)
    MRefreshLayout reLayout;

    @BindView(R.id.layoutEmpty)
    EmptyPageView emptyView;

    private MineArticleCollectAdapter adapter;

    private final CommunityModel model = new CommunityModel();

    @Override
    protected int bindLayout() {
        return R.layout.fragment_article_follow;
    }

    @Override
    protected void initView() {
        initAdapter();
    }

    private void initAdapter() {
        adapter = new MineArticleCollectAdapter(cxt);
        rv.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // The first load passes both flags as true. Refresh passes (true, false) and load more
        // passes (false, false).
        presnenter.getData(true, true);
    }

    @Override
    protected void initListener() {
        reLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presnenter.getData(false, false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presnenter.getData(true, false);
            }
        });

        // A Kotlin Function0 callback, so it must return Unit.INSTANCE.
        emptyView.setOnButtonClick(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                ToActUtils.toAct(act, TopicSelectionAct.class);
                return Unit.INSTANCE;
            }
        });

        adapter.setOnItemClickListener(new MineArticleCollectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ArticleCollectBean.ResultBean.ItemsBean item, int position) {
                // Reports the tap with type "5" and the article id, then opens the detail screen
                // for that id as a string.
                UMUtils.onEvent(act, UMParams.clk_com_collectpage_cell, UMUtils.getMap(
                        "type", "5",
                        "content_id", "" + item.getId()));
                ToActUtils.toAct(getLifecycleActivity(), ArticleDetailAct.class, "" + item.getId());
                UMUtils.event(new RecordUtils.ClkComCollectpageCell(CUtils.getCommunityType(item.getTopic_type()), "" + item.getId()));
            }

            @Override
            public void onDeleteItem(ArticleCollectBean.ResultBean.ItemsBean item, int pos) {
                // Only the request is sent here; the row is removed in unStarSuc once the
                // presenter reports success with the same pos.
                presnenter.unStar("" + item.getId(),pos);
            }
        });
    }

    @Override
    protected ArticleCollectPre createPresenter() {
        return new ArticleCollectPre(getLifecycleActivity(), this);
    }

    @Override
    public void nullData() {
        // Shows the empty page in place of the list and turns load more off, since there is
        // nothing to page.
        reLayout.setEnableLoadMore(false);
        emptyView.setVisibility(View.VISIBLE);
        rv.setVisibility(View.GONE);
    }

    @Override
    public void finishRefreshMore() {
        reLayout.finishRefreshMore();
    }

    Unbinder unbinder;

    @NotNull
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @NotNull
    @Override
    public Context getCxt() {
        return getContext();
    }

    @Override
    public void loadMoreFinished(boolean isEnd) {
        reLayout.loadMoreFinished(isEnd);
    }

    @Override
    public void refreshAdapterUI(List<ArticleCollectBean.ResultBean.ItemsBean> list) {
        // The views are copied into finals so the delayed lambdas keep using them even after
        // unbind has set the fields to null.
        final MRecyclerView recycler = rv;
        final EmptyPageView empty = emptyView;
        // The steps are staggered: the empty page hides after 100 ms, and the list appears and
        // scrolls to the top after 200 ms. This way the new data is already set when the list
        // becomes visible.
        recycler.postDelayed(() -> empty.setVisibility(View.GONE), 100);
        adapter.setData(list);
        recycler.postDelayed(() -> {
            recycler.setVisibility(View.VISIBLE);
            recycler.scrollToPosition(0);
        }, 200);
    }

    @Override
    public void moreAdapterUI(List<ArticleCollectBean.ResultBean.ItemsBean> list) {
        adapter.addData(list);
    }

    @Override
    public void unStarSuc(int pos) {
        // Removes by index, so pos must still point at the same row as when unStar was called; an
        // out-of-range pos throws.
        adapter.getData().remove(pos);
        adapter.notifyDataSetChanged();
        // After the last row is gone, the fragment switches to the empty page and load more is
        // turned off.
        if (adapter.getData().isEmpty()){
            nullData();
        }
    }
}
