/*
 * Shows a paged list of recommended users in a recycler view inside a pull-to-refresh layout. The
 * first load and every pull-to-refresh request offset 0 and replace the adapter's contents.
 * Load-more requests the stored offset and appends to the list. Pages hold 10 users, and the
 * offset moves forward only after a non-empty page arrives. An empty page, or one shorter than 10,
 * tells the refresh layout that there is no more data.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.ky.mvp.ui.activity.community.view.widget.RecommendUserViewItem;
import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.model.CommunityModel;
import cc.velnomex.kymeditation.fennotra.model.bean.RecommendUserBean2;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.entity.bean.community.UserRecBean;
import com.dalnotra.kotlin.utils.UMUtils;

import java.util.ArrayList;

public class UserRecommendListAct extends CBaseAct {

    @BindView(R.id.rv)
    MRecyclerView rv;
    @BindView(R.id.refreshLayout)
    MRefreshLayout refreshLayout;

    /**
     * Built in initData and attached to rv; its contents are replaced on a refresh and appended to
     * on load-more.
     */
    private BaseRecyclerAdapter<UserRecBean> adapter;
    private final CommunityModel model = new CommunityModel();
    /**
     * Offset of the next page to request. A refresh requests offset 0, and the offset is set
     * past that page only after a non-empty page arrives.
     */
    private int offset = 0;

    @Override
    protected int bindLayout() {
        return R.layout.act_user_recommend_list;
    }

    @Override
    protected void initView() {
        cToolbar.initNewHead("发现有趣的月食er");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // Each row uses the recommend-user item layout and hands the filling of the row to
        // RecommendUserViewItem.
        adapter = new BaseRecyclerAdapter<UserRecBean>(this) {
            @Override
            public int onCreateViewLayoutID(int viewType) {
                return R.layout.layout_community_follow_recommend_user_item;
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                UserRecBean recBean = mList.get(position);
                // A fresh RecommendUserViewItem is made on every bind and given the row's convert
                // view, the user, the position, null, the user's home tags and a fixed label
                // string.
                RecommendUserViewItem viewItem = new RecommendUserViewItem();
                View view = holder.get(R.id.llSub);
                // The left padding is set again on every bind, so recycled rows always carry the
                // dp_55 inset.
                view.setPadding(cxt.getResources().getDimensionPixelOffset(R.dimen.dp_55), 0, 0, 0);
                viewItem.setView(holder.getConvertView(), recBean.getUser(), position, null, recBean.getHome().getTags(), "编辑推荐");
            }
        };
        rv.setAdapter(adapter);

    }

    @Override
    protected void loadData() {
        // The first load shows the loading indicator and counts as a refresh, so it requests
        // offset 0 and replaces the list.
        getUserRecommend(true, true);
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more shows no loading dialog, requests the stored offset and appends the
                // result.
                getUserRecommend(false, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The analytics event is sent before the refresh request starts.
                UMUtils.onEvent(cxt, UMParams.clk_com_following_recommendedusers_refresh);
                getUserRecommend(false, true);
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 获取推荐的用户列表
     */
    public void getUserRecommend(boolean showLoading, final boolean isRefresh) {

        // A refresh always asks for the first page.
        final int requestOffset = isRefresh ? 0 : offset;
        // Each request asks for 10 users; NetObserver is given this activity and the showLoading
        // flag.
        model.getUserRecommend(requestOffset, 10).subscribe(new NetObserver<RecommendUserBean2>(this, showLoading) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure only the indicator stops; the offset and the list stay as they were,
                // so a retry asks for the same page.
                refreshLayout.finishRefreshMore();
            }

            @Override
            public void onComplete(RecommendUserBean2 bean) {
                super.onComplete(bean);

                refreshLayout.finishRefreshMore();
                // A null result leaves both the list and the offset untouched.
                if (bean.getResult() != null) {
                    ArrayList<UserRecBean> list = bean.getResult().getList();
                    // An empty page ends loading without changing the offset; on a refresh this
                    // also means the old list stays on screen.
                    if (list == null || list.size() == 0) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        return;
                    }

                    // This is derived from requestOffset rather than the old field, so a refresh
                    // resets it: a refresh that returns 10 users sets it to 10, and a full
                    // load-more after that requests offset 10 and sets it to 20.
                    offset = requestOffset + 10;

                    if (isRefresh) {
                        adapter.replaceList(bean.getResult().getList());
                    } else {
                        adapter.addListAtEnd(list);
                    }

                    // A short page, for example 7 users, means the end of the list has been
                    // reached.
                    if (list.size() < 10) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }

            }
        });
    }

}
