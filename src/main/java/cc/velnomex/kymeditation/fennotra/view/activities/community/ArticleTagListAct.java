/*
 * Shows a paged list of articles for one tag, whose id and Base64-encoded name arrive as intent
 * extras. All loading goes through the presenter's getData: loadData asks for the first page,
 * pull-to-refresh asks for it again, and load-more asks for the next page. The IArticleTagListView
 * callbacks then swap or extend the adapter's list and update the refresh layout's end-of-data
 * state. Each row shows title, description, read and reply counts and an image, gets extra padding
 * at the top or bottom of the list, and opens article detail on tap. Page-view analytics are
 * started in onResume and ended in onPause under the same key.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.community;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.iview.IArticleTagListView;
import cc.velnomex.kymeditation.fennotra.model.bean.ArticleTagListBean;
import cc.velnomex.kymeditation.fennotra.presenter.ArticleTagListPre;
import cc.velnomex.kymeditation.fennotra.utils.Base64Util;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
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

public class ArticleTagListAct extends CBaseAct<IArticleTagListView, ArticleTagListPre> implements IArticleTagListView {

    @BindView(R.id.rv)
    MRecyclerView rv;
    @BindView(R.id.reLayout)
    MRefreshLayout reLayout;
    @BindView(R.id.ll)
    LinearLayout ll;
    private String id;
    private String name;
    private BaseRecyclerAdapter adapter;


    @Override
    protected int bindLayout() {
        return R.layout.act_article_more_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Row padding is set in pixels, so both sizes are converted from dimension resources once
        // and reused on every bind.
        dp6 = getResources().getDimensionPixelOffset(R.dimen.dp_6);
        dp12 = getResources().getDimensionPixelOffset(R.dimen.dp_12);
        // The name extra is Base64-encoded and is decoded here so it can be shown as the toolbar
        // title.
        name = Base64Util.decode(getIntent().getStringExtra("name"));
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void loadData() {
        // The first flag is true here and on refresh and false on load-more; the second flag is
        // true only on this initial load.
        presnenter.getData(id, true, true);
    }


    @Override
    protected void initView() {
        toolbarF8F8FA(name);
        adapter=new BaseRecyclerAdapter<ArticleTagListBean.ResultBean.ItemsBean>(cxt) {
            @Override
            public int onCreateViewLayoutID(int viewType) {
                return R.layout.item_community_article_more;
            }


            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                ArticleTagListBean.ResultBean.ItemsBean itemsBean = mList.get(position);
                holder.setText(R.id.tvTitle, itemsBean.getTitle());
                holder.setText(R.id.tvDec, itemsBean.getDesc());
                // Counts are formatted with fixed suffix text, so a null count shows as the text
                // null.
                holder.setText(R.id.tvTxt, String.format("%s阅读 • ", itemsBean.getRead_count()));
                holder.setText(R.id.tvPreview, String.format("%s评论", itemsBean.getReply_count()));
                ImageLoader.load(cxt, itemsBean.getImage(), (ImageView) holder.get(R.id.iv), 10);
                View listViewById = holder.get(R.id.line);
                // The divider is optional in the row layout, so each access to it is null-checked.
                if (listViewById != null) {
                    holder.get(R.id.line).setVisibility(View.VISIBLE);
                }

                LinearLayout llParent = (LinearLayout) holder.get(R.id.ll);
                // Holders are recycled, so padding is reset to dp6 on both sides before the edge
                // cases apply. With listSum 5, row 0 gets top dp12, row 4 gets bottom dp12 and
                // loses its divider, and rows 1 to 3 keep dp6. A one-item list takes only the
                // first-row branch.
                llParent.setPadding(0, dp6, 0, dp6);
                if (position == 0) {
                    llParent.setPadding(0, dp12, 0, dp6);
                } else if (position == listSum - 1) {
                    if (listViewById != null) {
                        holder.get(R.id.line).setVisibility(View.GONE);
                    }
                    llParent.setPadding(0, dp6, 0, dp12);
                }
                llParent.setOnClickListener(view -> {
                    // The numeric id is joined with an empty string to pass it as a String extra.
                    ToActUtils.toAct(act, ArticleDetailAct.class, itemsBean.getId() + "");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
            }
        };
        rv.setAdapter(adapter);
    }

    private int dp6, dp12;
    /**
     * Total row count from the last refreshAdapterUI, compared with position to find the last row;
     * 0 until the first refresh.
     */
    private int listSum = 0;

    @Override
    protected void initListener() {
        reLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presnenter.getData(id, false, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the no-more-data state before reloading, so load-more works again after a
                // previous load reached the end.
                reLayout.loadMoreFinished(false);
                presnenter.getData(id, true, false);
            }
        });
    }

    @Override
    public void finishRefreshMore() {
        reLayout.finishRefreshMore();
    }

    @Override
    public void loadMoreFinished(boolean isEnd) {
        reLayout.loadMoreFinished(isEnd);
    }

    @Override
    public void refreshAdapterUI(int listSum, List<ArticleTagListBean.ResultBean.ItemsBean> items) {
        // The count is stored before the list is replaced, so rows bound by the replacement
        // already compare against the new total.
        this.listSum = listSum;
        adapter.replaceList(items);
    }

    @Override
    public void moreAdapterUI(int listSum, List<ArticleTagListBean.ResultBean.ItemsBean> items) {
        // Appends the page after the current items and notifies the adapter.
        adapter.addListAtEndAndNotify(items);
    }

    @Override
    protected ArticleTagListPre createPresenter() {
        return new ArticleTagListPre(this, this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from this activity's views; they are null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same key so the page's visible time is
        // recorded.
        UMUtils.onPageStart(UMParams.v1_pv_com_article_typelist);
    }

    @Override
    public void onPause() {
        super.onPause();
        UMUtils.onPageEnd(UMParams.v1_pv_com_article_typelist);
    }


}
