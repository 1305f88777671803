/*
 * Shows meditation search results for a keyword passed in through the intent, with
 * pull-to-refresh, paging and a toolbar search box for new queries. initData reads the keyword,
 * initView fills the search box with it and builds the list adapter, loadData fetches the first
 * page, and initListener wires refresh, load-more and the keyboard search action. Every fetch goes
 * through doSearch, which shares the offset and keyword fields with those listeners: a refresh
 * resets offset to 0 and replaces the list, while load-more appends the next page. The box shows
 * the keyword only if initData has run before initView.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.meditation;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.enums.EAudioMode;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.model.Model;
import cc.velnomex.kymeditation.fennotra.model.bean.SearchResultMeditationBean;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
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

import com.dalnotra.kotlin.utils.JumpTargetUtil;
import com.dalnotra.kotlin.utils.StatusBarUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 搜索结果
 */
public class MeditationSearchResultAct extends CBaseAct {

    @BindView(R.id.rv)
    MRecyclerView rv;
    @BindView(R.id.reLayout)
    MRefreshLayout reLayout;

    private BaseRecyclerAdapter<SearchResultMeditationBean.ResultBean.MeditationBean> adapter;
    private String mKeyWord;
    /**
     * Passed with every search request as its third argument; nothing here changes it.
     */
    private final String searchTag = "8";
    private final Model model = new Model();
    /**
     * Paging position sent with each search: reset to 0 on refresh and raised by 10 after each
     * page that arrives, so the first three pages are requested at 0, 10 and 20.
     */
    private int offset = 0;
    private EditText mSearchEditText;
    private int dp16;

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
            StatusBarUtil.darkMode(act, 0, 0.0f);
        }

        mSearchEditText = mToolbar.getSearchView();
        mSearchEditText.setHint("点击这里输入内容");
        // Prefills the box and puts the cursor after the text, so a 4-character keyword gets
        // selection 4. A null or empty keyword leaves the hint showing.
        if(!StringUtils.isEmpty(mKeyWord)){
            mSearchEditText.setText(mKeyWord);
            mSearchEditText.setSelection(mKeyWord.length());
        }

        adapter = new BaseRecyclerAdapter<SearchResultMeditationBean.ResultBean.MeditationBean>(this) {
            @Override
            public int onCreateViewLayoutID(int viewType) {
                return R.layout.item_meditation_search_result;
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                final SearchResultMeditationBean.ResultBean.MeditationBean bean = mList.get(position);
                holder.get(R.id.ll).setTag(position + "");

                ImageLoader.load(act, bean.getBg_image(), (ImageView) holder.get(R.id.iv), 1);
                ImageLoader.load(act, R.drawable.svg_time_909299, (ImageView) holder.get(R.id.ivClock));
                holder.setText(R.id.tvTitle, bean.getTitle());
                holder.setText(R.id.tvSub, bean.getSummary());
                // The summary line is hidden for a null or empty summary, so no blank line is left
                // in the row.
                if(TextUtils.isEmpty(bean.getSummary())) {
                    holder.setVisible(R.id.tvSub, View.GONE);
                }else {
                    holder.setVisible(R.id.tvSub, View.VISIBLE);
                }

                // Each branch sets both the clock and the sub-content visibility, because rows are
                // recycled. Series rows always show the sub content, for example lesson_count 5
                // gives "5节 · " plus the formatted duration. Other rows show the clock and
                // duration and hide the sub content when the duration is 0.
                if(bean.getMode() == EAudioMode.SERIES.getKey()) {
                    holder.setVisible(R.id.ivClock, View.GONE);
                    holder.setVisible(R.id.llSubContent, View.VISIBLE);
                    holder.setText(R.id.tvTime, String.format("%s节 · %s", bean.getLesson_count(), CUtils.buildTimeMilli(bean.getDuration())));
                }else {
                    holder.setVisible(R.id.ivClock, View.VISIBLE);
                    holder.setText(R.id.tvTime, CUtils.buildTimeMilli(bean.getDuration()));
                    if(bean.getDuration() == 0) {
                        holder.get(R.id.llSubContent).setVisibility(View.GONE);
                    }else {
                        holder.get(R.id.llSubContent).setVisibility(View.VISIBLE);
                    }
                }

                // Series items open the detail screen with the id as a string. Any other mode goes
                // straight to the audio player with the id and background image. Each click is
                // then reported to the analytics helper.
                holder.get(R.id.ll).setOnClickListener(v -> {
                    if(bean.getMode() == EAudioMode.SERIES.getKey()) {
                        ToActUtils.toAct(act, MeditationDetailAct.class, bean.getId()+"");
                    }else {
                        JumpTargetUtil.INSTANCE.toPlayAudioAct(act, bean.getId()+"", "", bean.getBg_image());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
        };

        rv.setAdapter(adapter);
    }

    @Override
    protected void initData(Bundle bundle) {
        // The keyword comes from the intent extra named "id" and is null when that extra is
        // absent.
        mKeyWord = getIntent().getStringExtra("id");
    }

    @Override
    protected void loadData() {
        // Only this first load shows the loading indicator; the refresh and load-more listeners
        // pass false.
        doSearch(true, true);
    }

    @Override
    protected void initListener() {
        reLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                doSearch(false, false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears the finished state that a short page sets with loadMoreFinished(true), so
                // paging can resume after the reload.
                reLayout.loadMoreFinished(false);
                doSearch(true, false);
            }
        });

        mToolbar.getSearchView().setOnEditorActionListener((view, actionId, keyEvent) -> {
            // Only the keyboard search action starts a query, and returning true consumes it. The
            // trimmed text becomes the new keyword, even when empty, and the search restarts from
            // the first page with the loading indicator shown.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(mToolbar.getSearchView());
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

    /**
     * 按关键词搜索冥想
     */
    public void doSearch(boolean isRefresh, boolean showLoading) {
        // Load-more keeps the offset that the previous page left.
        if (isRefresh) offset = 0;
        model.doMeditationSearch(mKeyWord, offset, searchTag).subscribe(new NetObserver<SearchResultMeditationBean>(this, showLoading) {
            @Override
            public void onComplete(SearchResultMeditationBean bean) {
                super.onComplete(bean);
                // This runs before the null checks, so the refresh or load indicator stops for
                // every completed response, including one without results.
                reLayout.finishRefreshMore();
                // A missing level returns without changing the list or the offset, so the next
                // load-more requests the same offset again.
                if (bean == null || bean.getResult() == null || bean.getResult().getMeditation() == null) return;
                List<SearchResultMeditationBean.ResultBean.MeditationBean> meditationBeans = bean.getResult().getMeditation();
                if(meditationBeans == null) {
                    reLayout.loadMoreFinished(true);
                    return;
                }
                // The offset steps by a fixed 10 whatever the page size. With the check below, 10
                // results followed by 3 results leave offset at 20 and end paging.
                offset += 10;
                // A refresh replaces the whole list; load-more appends the page and notifies the
                // adapter.
                if (isRefresh) {
                    adapter.replaceList(meditationBeans);
                } else {
                    adapter.addListAtEndAndNotify(meditationBeans);
                }
                if (meditationBeans.size() < 10) {
                    reLayout.loadMoreFinished(true);
                }
            }
        });
    }


    @Override
    protected int bindLayout() {
        return R.layout.act_meditation_search_result;
    }
}
