/*
 * Shows plan search results for a keyword in a paged, pull-to-refresh list, and lets the user
 * search again from the toolbar. The keyword arrives in the intent's "id" extra and prefills the
 * toolbar search box; doSearch sends it with the running offset and a fixed tag. The first load, a
 * refresh and a new IME search reset the offset and replace the list, while load-more appends.
 * Each page received moves the offset forward by 10. A page under 10 items, or a missing plan
 * list, turns load-more off until the next refresh or search. Tapping a row opens PlanDetailAct
 * with the plan id.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.plan;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.model.Model;
import cc.velnomex.kymeditation.fennotra.model.bean.SearchResultPlanBean;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import cc.velnomex.kymeditation.utils.KeyboardUtils;

import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.utils.StatusBarUtil;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 计划搜索结果
 */
public class PlanSearchResultAct extends CBaseAct {
    @BindView(R.id.rv)
    MRecyclerView rv;
    @BindView(R.id.reLayout)
    MRefreshLayout reLayout;

    private EditText mSearchEditText;
    /**
     * Paging cursor sent with each request; reset to 0 on refresh and raised by 10 per page
     * received.
     */
    private int offset = 0;
    /**
     * Passed unchanged as the tag argument of every search request.
     */
    private final String searchTag = "64";
    private String mKeyWord;
    private final Model model = new Model();
    private BaseRecyclerAdapter<SearchResultPlanBean.ResultBean.PlanBean> adapter;
    private int dp16;

    @Override
    protected int bindLayout() {
        return R.layout.act_plan_search_result;
    }

    @Override
    protected void initView() {
        dp16 = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_16);
        if (mToolbar != null) {
            mToolbar.setBackgroundColor(Color.TRANSPARENT);
            mToolbar.showRightMenus(false);
            mToolbar.isShowToolbarLine(false);
            mToolbar.setSearchUI(true);
            mToolbar.setSearchTextColor(Color.WHITE);
            mToolbar.showLeftMenus(true);
            mToolbar.showLeftIcon(true);
            mToolbar.setSearchStyle(true);
            mToolbar.showSearchBack(true);
            mToolbar.showCancelBtn(false);
            StatusBarUtil.darkMode(act, Color.TRANSPARENT,0.0F);
        }
        mSearchEditText = mToolbar.getSearchView();
        mSearchEditText.setHint("点击这里输入内容");
        // The box is prefilled only if mKeyWord is already set here, so this depends on initData
        // having read the extra before initView runs.
        if (!StringUtils.isEmpty(mKeyWord)) {
            mSearchEditText.setText(mKeyWord);
            mSearchEditText.setSelection(mKeyWord.length());
        }
        adapter = new BaseRecyclerAdapter<SearchResultPlanBean.ResultBean.PlanBean>(this) {

            @Override
            public int onCreateViewLayoutID(int viewType) {
                return R.layout.item_plan_recommend;
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                SearchResultPlanBean.ResultBean.PlanBean bean = mList.get(position);
                holder.setTag(R.id.ll,""+position);
                holder.setText(R.id.tvPlanName, bean.getTitle());
                holder.setText(R.id.tvPlanHint, bean.getSummary());
                holder.setText(R.id.tvDayCount, bean.getSub_plan_count()+"天");
                holder.setText(R.id.tvUserCount, bean.getStudy_user_count()+"人练习");
                ImageLoader.load(PlanSearchResultAct.this.cxt,R.mipmap.ic_user_count,(ImageView) holder.get(R.id.ivUserCount));
                ImageLoader.loadTopR(PlanSearchResultAct.this.cxt, bean.getImage(), (ImageView) holder.get(R.id.ivPlan), 4, R.mipmap.def_pic);
                // The listener captures the bean of this bind, so a recycled row opens the plan it
                // was most recently bound to.
                holder.get(R.id.ll).setOnClickListener(new KYClickListener() {
                    @Override
                    public void dealClick(View v) {
                        ToActUtils.toAct(PlanSearchResultAct.this.act, PlanDetailAct.class,bean.getId()+"");
                    }
                });

                // Every row gets 16dp of side and bottom padding, and only the first row also gets
                // top padding, so the gap between rows stays 16dp instead of doubling.
                holder.get(R.id.rl).setPadding(dp16,0,dp16,dp16);
                if(position==0){
                    holder.get(R.id.rl).setPadding(dp16,dp16,dp16,dp16);
                }
            }
        };
        rv.setAdapter(adapter);
    }

    @Override
    protected void initData(Bundle bundle) {
        mKeyWord = getIntent().getStringExtra("id");
    }

    @Override
    protected void loadData() {
        // The first load starts at offset 0 and shows the progress dialog.
        doSearch(true, true);
    }

    @Override
    protected void initListener() {
        reLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                doSearch(false, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Load-more is re-enabled before refreshing, because a previous short page may
                // have turned it off.
                reLayout.loadMoreFinished(false);
                doSearch(true, false);
            }
        });

        mToolbar.getSearchView().setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(mToolbar.getSearchView());
                // The trimmed box text becomes the keyword for this page and all later pages, even
                // when it is empty.
                mKeyWord = mToolbar.getSearchView().getText().toString().trim();
                reLayout.loadMoreFinished(false);
                doSearch(true, true);
                return true;
            }
            return false;
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    public void doSearch(boolean isRefresh, boolean isShowDialog) {
        if (isRefresh) {
            offset = 0;
        }
        model.doPlanSearch(mKeyWord, offset, searchTag)

                .subscribe(new NetObserver<SearchResultPlanBean>(this, isShowDialog) {
                    @Override
                    public void onComplete(SearchResultPlanBean bean) {
                        super.onComplete(bean);
                        // The refresh or load-more indicator is finished before the null checks,
                        // so it stops even when no data comes back.
                        reLayout.finishRefreshMore();
                        if (bean == null || bean.getResult() == null) return;
                        List<SearchResultPlanBean.ResultBean.PlanBean> book = bean.getResult().getPlan();
                        // A result without a plan list is treated as the end of the data, and the
                        // offset is left unchanged.
                        if (book == null) {
                            reLayout.loadMoreFinished(true);
                            return;
                        }
                        // The step is a fixed 10, not book.size(). For example, a refresh
                        // returning 10 items sets the offset to 10, and the next load-more
                        // requests offset 10 and moves it to 20.
                        offset += 10;

                        if (isRefresh) {
                            adapter.replaceList(book);
                        } else {
                            adapter.addListAtEndAndNotify(book);
                        }
                        // Fewer than 10 items marks the last page and disables load-more; a full
                        // page of 10 leaves it enabled.
                        if (book.size() < 10) {
                            reLayout.loadMoreFinished(true);
                        }

                    }
                });
    }
}
