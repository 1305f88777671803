/*
 * Shows user search results in a paged list, fetching pages of ten from the home-search endpoint
 * by offset. The adapter is built lazily on the first apiData call, and each row styles its follow
 * button by whether the user is the current account, already followed, or not followed. A sticky
 * refresh event with tag 131 starts a new search; pull-to-refresh and load-more reuse the stored
 * keyword. A refresh replaces the list and a load-more appends and closes paging on a short page.
 * ButterKnife binds the views in onCreateView and clears them in onDestroyView, so the response
 * callback returns early once reLayout is null.
 */
package cc.velnomex.kymeditation.fennotra.view.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.search.SearchResult;
import cc.velnomex.kymeditation.caches.UserCache;
import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.utils.ListUI;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.CBaseFragment;
import cc.velnomex.kymeditation.fennotra.widgets.CHeaderView;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import cc.velnomex.kymeditation.widgets.FansLayout;

import com.dalnotra.kotlin.utils.KYClickListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索用户
 */
public class SearchUserFragment2 extends CBaseFragment {


    @BindView(R.id.rv)
    MRecyclerView rv;
    @BindView(R.id.reLayout)
    MRefreshLayout reLayout;
    Unbinder unbinder;

    /**
     * Created only inside apiData, so it stays null until the first search request.
     */
    private BaseRecyclerAdapter<UserBean> adapter;
    private List<UserBean> list;
    private String keyWord;
    /**
     * Reset to 0 on refresh and raised by 10 after each successful page; e.g. the third page is
     * requested with offset 20.
     */
    private int offset = 0;
    private ListUI listUI;


    @Override
    protected void initView() {
        listUI = new ListUI((AppCompatActivity) act, this);
        listUI.setPreviewHelper(previewHelper);
    }

    @Override
    protected void initListener() {
        reLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Reuses the stored keyword and current offset to fetch the next page.
                apiData(false,keyWord);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reopens load-more that a short earlier page may have closed, then reloads page
                // one.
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
        return R.layout.fragment_search_user;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding after super.onCreateView gives ButterKnife the inflated view; unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this rv and reLayout are null, which the null checks in apiData's callbacks rely
        // on.
        unbinder.unbind();
    }

    public void apiData(boolean isRefresh, String keyWord) {
        // The adapter is built and attached once, on the first call, which needs rv already bound;
        // later calls reuse it.
        if (adapter == null) {
            adapter = new BaseRecyclerAdapter<UserBean>(act) {
                @Override
                public void onBindViewHolder(BaseViewHolder viewHolder, int position) {
                    // A fresh holder wraps the row's view on every bind and looks up its child
                    // views again.
                    SearchUserViewHolder holder = new SearchUserViewHolder(viewHolder.getConvertView());
                    UserBean user = mList.get(position);
                    holder.tvName.setText(user.getNickname());
                    // Three cases: the current user's own row hides both the fans layout and the
                    // follow button; a followed user shows a selected grey has_follow button;
                    // anyone else shows an unselected add-follow button. The fans layout is hidden
                    // in all three.
                    if (user.getId() == UserCache.getInstance().getCurrUserId()) {
                        holder.mLayFans.setVisibility(View.GONE);
                        holder.tvStar.setVisibility(View.GONE);
                    } else if (user.isStar()) {
                        holder.tvStar.setBackgroundResource(R.drawable.rect_r_e5e8ee);
                        holder.tvStar.setTextColor(ContextCompat.getColor(mContext, R.color.c606166));
                        holder.tvStar.setSelected(true);
                        holder.tvStar.setText(mContext.getString(R.string.has_follow));
                        holder.mLayFans.setVisibility(View.GONE);
                        holder.tvStar.setVisibility(View.VISIBLE);
                    } else {
                        holder.tvStar.setBackgroundResource(R.drawable.rect_r_c5c5c5_tra);
                        holder.tvStar.setTextColor(ContextCompat.getColor(mContext, R.color.c95B4E2));
                        holder.tvStar.setSelected(false);
                        holder.tvStar.setText(mContext.getString(R.string.text_add_follow));
                        holder.mLayFans.setVisibility(View.GONE);
                        holder.tvStar.setVisibility(View.VISIBLE);
                    }

                    // Passes the avatar together with VIP level and picture frame, so the header
                    // view can draw all three.
                    holder.ivHeader.setData(user.getAvatar(), user.getVip(), user.getPicture_frame());
                    holder.tvStar.setOnClickListener(new KYClickListener() {
                        @Override
                        public void dealClick(View v) {

                        }
                    });
                    holder.mLayFans.setOnClickListener(new KYClickListener() {
                        @Override
                        public void dealClick(View view) {

                        }
                    });

                    holder.mLayItem.setOnClickListener(new KYClickListener() {
                        @Override
                        public void dealClick(View v) {

                        }
                    });

                }

                @Override
                public int onCreateViewLayoutID(int viewType) {
                    return R.layout.view_item_search_user;
                }
            };
            rv.setAdapter(adapter);
        }

        this.keyWord = keyWord;
        if (isRefresh) {
            offset = 0;
        }
        // With an empty keyword no request is made and only the loading indicator is stopped.
        if (StringUtils.isEmpty(keyWord)) {
            if (reLayout != null) reLayout.finishRefreshMore();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("offset", offset + "");
        params.put("keyword", keyWord);
        params.put("search_tag", "16");
        ApiTransformer.doHomeSearch(params, SearchResult.class).subscribe(new KYBaseObserver<BaseEntity<SearchResult>>() {
            @Override
            public void onNext(BaseEntity<SearchResult> baseEntity) {
                // A null reLayout means the view was already destroyed, so the result is dropped
                // and offset is not advanced.
                if (reLayout == null) {
                    return;
                }
                reLayout.finishRefreshMore();
                if (baseEntity != null) {
                    SearchResult result = baseEntity.getEntity();
                    list = result.getUser();
                    if (isRefresh) {
                        // Refresh swaps in the new page; load-more appends it to the rows already
                        // shown.
                        adapter.replaceList(list);
                    } else {
                        adapter.addListAtEnd(list);
                        // Fewer than 10 users marks the last page and closes further load-more.
                        if (list.size() < 10) {
                            reLayout.loadMoreFinished(true);
                        }
                    }
                    // Runs after both the replace and the append path, so the list redraws with
                    // the new rows.
                    adapter.notifyDataSetChanged();
                    offset += 10;
                }
            }

            @Override
            public void onHandleError(Throwable e, boolean callback) {
                // Failure only stops the indicator; offset is unchanged so a retry asks for the
                // same page.
                if (reLayout != null) {
                    reLayout.finishRefreshMore();
                }
            }
        });
    }

    /**
     * Looks up the row's child views by id once per bind, giving the adapter typed access to name,
     * follow button, avatar, fans layout and row container.
     */
    public class SearchUserViewHolder extends cc.velnomex.kymeditation.base.BaseViewHolder {
        public TextView tvName;
        public TextView tvStar;
        public CHeaderView ivHeader;
        public FansLayout mLayFans;
        public LinearLayout mLayItem;

        public SearchUserViewHolder(View view) {
            super(view);
            this.tvName = (TextView) view.findViewById(R.id.tv_name);
            this.tvStar = (TextView) view.findViewById(R.id.tv_star);
            this.ivHeader = (CHeaderView) view.findViewById(R.id.ivHeader);
            this.mLayItem = (LinearLayout) view.findViewById(R.id.lay_item);
            this.mLayFans = (FansLayout) view.findViewById(R.id.fans_layout);
        }
    }

    /**
     * Sticky delivery catches an event posted before registration; only tag 131 searches, and no
     * progress dialog is shown here.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onSearchUserRefreshEvent(Event.SearchUserRefreshEvent event) {
        if (event != null && event.getTag() == 131) {
            if (reLayout != null) reLayout.loadMoreFinished(false);
            apiData(true, event.key);
        }
        // Removed whether or not it matched, so it is not redelivered on a later registration.
        EventBus.getDefault().removeStickyEvent(event);
    }


    @Override
    public boolean useEventBus() {
        return true;
    }
}
