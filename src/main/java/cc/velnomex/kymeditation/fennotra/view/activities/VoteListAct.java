/*
 * Lists a vote's log by calling CommunityModel directly, with no presenter calls. getVoteLog is
 * the only loader: loadData calls it for the first page with a dialog, pull to refresh calls it
 * for the first page without one, and load more calls it for the next page. page holds the number
 * of the next page to ask for. It moves only when a page comes back non-empty, and a failed
 * request leaves it where it was.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.model.CommunityModel;
import cc.velnomex.kymeditation.fennotra.model.bean.VoteLogBean;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;

import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 *   投票记录: who voted in the vote whose id comes in the "id" extra, 10 a page by page number.
 */
public class VoteListAct extends CBaseAct {
    @BindView(R.id.rv)
    MRecyclerView rv;
    @BindView(R.id.reLayout)
    MRefreshLayout reLayout;
    @BindView(R.id.tvNull)
    TextView tvNull;
    public BaseRecyclerAdapter<VoteLogBean.ListBean> adapter;

    private final CommunityModel model = new CommunityModel();
    private String voteId;
    /**
     * Counts from 1; a refresh resets it to 1.
     */
    private int page = 1;

    @Override
    protected void initView() {
        cToolbar.initNewHead("投票记录");

        adapter = new BaseRecyclerAdapter<VoteLogBean.ListBean>(this) {
            @Override
            public int onCreateViewLayoutID(int viewType) {
                return R.layout.item_vote_log;
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                VoteLogBean.ListBean bean = mList.get(position);
                VoteLogBean.UserBean user = bean.getUser();
                // A row without a user leaves the avatar and name as they already were in the
                // view.
                if (user != null) {
                    ImageLoader.load(cxt, user.getAvatar(), holder.getImage(R.id.ivAvatar));
                    holder.setText(R.id.tvName, user.getNickname());
                }
                holder.setText(R.id.tvOption, bean.getOption());
                holder.setText(R.id.tvTime, bean.getCreate_time_show());
            }
        };
        rv.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        reLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getVoteLog(false, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The empty hint is hidden before each refresh and shown again only if the refresh
                // comes back empty.
                tvNull.setVisibility(View.GONE);
                // Re-enables load more that an earlier last page turned off.
                reLayout.loadMoreFinished(false);
                getVoteLog(true, false);
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        voteId = getIntent().getStringExtra("id");
    }

    private void getVoteLog(boolean isRefresh, boolean isShowDialog) {
        if (isRefresh) {
            page = 1;
        }
        model.voteLog(voteId, page).subscribe(new NetObserver<VoteLogBean>(this, isShowDialog) {
            @Override
            public void onComplete(VoteLogBean bean) {
                super.onComplete(bean);
                // Ends the refresh or load-more animation before any check, so a null body also
                // stops it.
                reLayout.finishRefreshMore();
                if (bean == null || bean.getResult() == null) {
                    return;
                }
                List<VoteLogBean.ListBean> list = bean.getResult().getList();
                if (!CollectionUtil.isEmpty(list)) {
                    // For example, a refresh sets page to 1; ten rows come back and page becomes
                    // 2; load more then gets four rows, which are appended, page becomes 3 and
                    // load more ends.
                    page++;
                    if (isRefresh) {
                        adapter.replaceList(list);
                    } else {
                        adapter.addListAtEndAndNotify(list);
                    }
                    // A page with fewer than 10 entries is the last one.
                    if (list.size() < 10) {
                        reLayout.loadMoreFinished(true);
                    }
                } else {
                    // An empty first page clears the rows and shows the hint; an empty later page
                    // keeps the rows and only ends load more.
                    if (isRefresh) {
                        adapter.replaceList(new ArrayList<>());
                        tvNull.setVisibility(View.VISIBLE);
                    }
                    reLayout.loadMoreFinished(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // page is not moved on error, so the next load more asks for the same page.
                reLayout.finishRefreshMore();
            }
        });
    }

    @Override
    protected void loadData() {
        getVoteLog(true, true);
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter<>();
    }

    @Override
    protected int bindLayout() {
        return R.layout.act_vote_list;
    }
}
