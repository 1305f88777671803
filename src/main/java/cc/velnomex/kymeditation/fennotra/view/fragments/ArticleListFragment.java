/*
 * Shows a pageable, refreshable list of community articles whose rows are drawn by
 * ListUI.topicListUI. initData asks the presenter for the first page, and presenter callbacks
 * replace or extend the adapter's list and settle the refresh layout. useEventBus returns true. A
 * main-thread subscriber updates the reply and read counts of one matching article in place. When
 * refreshing ends, the fragment posts its own finishRefresh event.
 */
package cc.velnomex.kymeditation.fennotra.view.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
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
import cc.velnomex.kymeditation.bean.community.TopicDetailModel;
import cc.velnomex.kymeditation.fennotra.adapter.ComArticleListAdapter;
import cc.velnomex.kymeditation.fennotra.iview.IArticleListView;
import cc.velnomex.kymeditation.fennotra.presenter.ArticleListPre;
import cc.velnomex.kymeditation.fennotra.utils.ListUI;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.CBaseFragment;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;

import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class ArticleListFragment extends CBaseFragment<IArticleListView, ArticleListPre> implements IArticleListView {
    private ListUI listUI;

    @Override
    protected int bindLayout() {
        return R.layout.fragment_article_list;
    }

    @Override
    protected void initView() {
        // ListUI receives the hosting activity and the preview helper; act must be an
        // AppCompatActivity or the cast throws.
        listUI = new ListUI((AppCompatActivity) act, this);
        listUI.setPreviewHelper(previewHelper);
        adapter = new ComArticleListAdapter((AppCompatActivity) getLifecycleActivity(), this);
        // Every row uses one layout and is drawn by ListUI from the adapter's mList at the bound
        // position.
        adapter = new BaseRecyclerAdapter<TopicDetailModel>(cxt) {
            @Override
            public void onBindViewHolder(BaseViewHolder baseHolder, int position) {
                listUI.topicListUI(baseHolder, position, mList);
            }

            @Override
            public int onCreateViewLayoutID(int viewType) {
                return R.layout.item_community_article;
            }
        };
        rv.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Sets the exposure name for this page before the first load.
        uMExposureName = UMParams.v1_pv_com_article;
        presnenter.getNewsList(true, true);
    }

    @Override
    protected void initListener() {
        reLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presnenter.getNewsList(false, false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presnenter.getNewsList(false, true);
            }
        });
    }

    private BaseRecyclerAdapter<TopicDetailModel> adapter;

    @Override
    public void setUI(List<TopicDetailModel> list) {
        adapter.replaceList(list);
        // After the list is replaced, it scrolls to the top 600 ms later, and only if rows exist.
        // The try catches failures in this delayed call.
        rv.postDelayed(() -> {
            try {
                if (adapter != null && adapter.getItemCount() > 0) {
                    rv.scrollToPosition(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, 600);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void finishRefreshMore() {
        // Posts finishRefresh so other subscribers learn that this list stopped refreshing, then
        // closes the layout's own indicator.
        EventBus.getDefault().post(new Event.finishRefresh());
        reLayout.finishRefreshMore();
    }

    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @NotNull
    @Override
    public Context getCxt() {
        return getContext();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected ArticleListPre createPresenter() {
        return new ArticleListPre(getLifecycleActivity(), this);
    }

    @BindView(R.id.rv)
    MRecyclerView rv;
    @BindView(R.id.reLayout)
    MRefreshLayout reLayout;


    @Override
    public void loadMoreFinished(boolean isEnd) {
        reLayout.loadMoreFinished(isEnd);
    }

    @Override
    public void refreshAdapterUI(List<TopicDetailModel> list) {
        adapter.replaceList(list);
    }

    @Override
    public void moreAdapterUI(List<TopicDetailModel> list) {
        adapter.addListAtEndAndNotify(list);
    }

    /**
     * Runs on the main thread, so the adapter is changed there. Null events and any tag other than
     * 36 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshArticleSingleListEvent(Event.RefreshArticleSingleList msg) {
        if (msg == null) return;
        // Update reply and read counts of the matching article
        if (msg.getTag() == 36) {
            if (adapter == null) return;
            // A linear search by id: only the first matching row is updated and redrawn before the
            // loop stops, and nothing happens when no row matches.
            int size = adapter.getList().size();
            for (int i = 0; i < size; i++) {
                TopicDetailModel model = adapter.getList().get(i);
                if (TextUtils.equals(model.getId(), msg.id)) {
                    model.setReply_count(msg.reply);
                    model.setRead_count(msg.read);
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }
}
