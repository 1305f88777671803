/*
 * Shows a refreshable, pageable list of article themes and opens a theme's news list when a row is
 * tapped. The screen title comes from the intent extra "title". The presenter loads the pages;
 * loadData and the refresh and load-more callbacks start those loads. The presenter answers
 * through the IArticleMoreListView methods, which either replace the adapter's list or append to
 * it and update the refresh layout's state. listSum, set on replace, decides which row gets the
 * extra bottom padding.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.community;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.fennotra.iview.IArticleMoreListView;
import cc.velnomex.kymeditation.fennotra.model.bean.NewsThemeBean;
import cc.velnomex.kymeditation.fennotra.presenter.ArticleMoreListPre;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.utils.UMUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class ArticleMoreListAct extends CBaseAct<IArticleMoreListView, ArticleMoreListPre>
    implements IArticleMoreListView {

    /**
     * Created in initView and also used by the presenter callbacks to replace or extend its rows.
     */
    private BaseRecyclerAdapter adapter;

    /**
     * Pixel sizes of the dp_6 and dp_12 dimensions, read in initData and used as row padding.
     */
    private int dp6, dp12;
    /**
     * rv, reLayout and ll are filled by ButterKnife.bind in onCreate through
     * ArticleMoreListAct_ViewBinding.
     */
    @BindView(R.id.rv)
    MRecyclerView rv;
    @BindView(R.id.reLayout)
    MRefreshLayout reLayout;
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * Total row count from the last refreshAdapterUI call; the adapter compares each position
     * against listSum - 1 to find the last row.
     */
    private int listSum = 0;

    @Override
    protected void initView() {
        String title = getIntent().getStringExtra("title");
        toolbarF8F8FA(title);
        adapter = new BaseRecyclerAdapter<NewsThemeBean.ResultBean.ListBean>(cxt) {
            @Override
            public int onCreateViewLayoutID(int viewtype) {
                return R.layout.item_community_article_more;
            }

            @Override
            public void onBindViewHolder(final BaseViewHolder holder, int position) {

                // mList and mContext belong to BaseRecyclerAdapter; mList holds the rows passed to
                // replaceList and addListAtEndAndNotify.
                final NewsThemeBean.ResultBean.ListBean bean = mList.get(position);

                holder.setText(R.id.tvTitle, bean.getTitle());
                holder.setText(R.id.tvDec,bean.getSummary());
                // The topic count and the user count are fed into fixed label patterns as strings,
                // so any value type is accepted.
                holder.setText(R.id.tvTxt, String.format("共 %s 篇文章  •  ", bean.getTopic_count()));
                holder.setText(R.id.tvPreview, String.format("%s 人已学习", bean.getUser_count()));

                ImageLoader.load(cxt, bean.getImage(), (ImageView) holder.get(R.id.iv), 10);

                // This local ll is the row's container from the item layout, not the activity's ll
                // field.
                LinearLayout ll = (LinearLayout) holder.get(R.id.ll);
                // The default padding is set first because the holder may be reused: without it, a
                // recycled row would keep the first-row or last-row padding.
                ll.setPadding(0, dp6, 0, dp6);

                // With listSum 5, row 0 gets dp12 on top, row 4 gets dp12 below, and rows 1 to 3
                // keep dp6 on both sides. With listSum 1, row 0 takes only the first branch, so it
                // gets dp12 on top and dp6 below.
                if (position == 0) {
                    ll.setPadding(0, dp12, 0, dp6);
                } else if (position == listSum - 1) {
                    ll.setPadding(0, dp6, 0, dp12);
                }

                ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The theme id is turned into a string before it is passed to
                        // ActivityBridge.
                        ActivityBridge.toNewsListActivity(mContext, bean.getId() + "");
                        // Reports the click to the Sensors Data auto-track helper after navigation
                        // starts.
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        };
        rv.setAdapter(adapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // getDimensionPixelOffset truncates the scaled dp value to whole pixels.
        dp6 = getResources().getDimensionPixelOffset(R.dimen.dp_6);
        dp12 = getResources().getDimensionPixelOffset(R.dimen.dp_12);
    }

    @Override
    protected void loadData() {
        // The first flag is true for the initial load and for refresh and false for load-more. The
        // second flag is true only for this initial call.
        presnenter.getData(true, true);
    }

    @Override
    protected void initListener() {

        reLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                presnenter.getData(false, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Passes noMore=false before refetching from the start, so a no-more state left by
                // earlier paging does not block loading more on the refreshed list.
                reLayout.loadMoreFinished(false);
                presnenter.getData(true, false);
            }
        });
    }

    @Override
    public void finishRefreshMore() {
        reLayout.finishRefreshMore();
    }

    @Override
    public void loadMoreFinished(boolean noMore) {
        reLayout.loadMoreFinished(noMore);
    }

    @Override
    public void refreshAdapterUI(int listSum, List<NewsThemeBean.ResultBean.ListBean> list) {
        this.listSum = listSum;
        adapter.replaceList(list);
    }

    @Override
    public void moreAdapterUI(int listSum, List<NewsThemeBean.ResultBean.ListBean> list) {
        // Only appends rows; listSum stays as refreshAdapterUI last set it.
        adapter.addListAtEndAndNotify(list);
    }

    @Override
    protected ArticleMoreListPre createPresenter() {
        return new ArticleMoreListPre(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds rv, reLayout and ll after super.onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume and onPause report the same UMParams key, so page start and page end are
        // recorded in pairs.
        UMUtils.onPageStart(UMParams.v1_pv_com_article_typelist);
    }

    @Override
    public void onPause() {
        super.onPause();
        UMUtils.onPageEnd(UMParams.v1_pv_com_article_typelist);
    }

    @Override
    protected int bindLayout() {
        // This layout must contain the ids rv, reLayout and ll, or the binding throws when it
        // looks them up.
        return R.layout.act_article_more_list;
    }

}
