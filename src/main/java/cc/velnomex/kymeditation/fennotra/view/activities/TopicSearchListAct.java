/*
 * Shows a paged topic search for the keyword passed in the launch extra "id", with the query field
 * in the toolbar. doSearch calls the model directly and shares offset and mKeyWord with the
 * listeners. A refresh resets offset to zero, each answered page adds 10, and a page with fewer
 * than 10 rows ends load-more. The keyboard search action, pull-to-refresh and load-more all go
 * through doSearch, and tapping a row opens the topic detail screen with that topic's id.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.model.Model;
import cc.velnomex.kymeditation.fennotra.model.bean.SearchResultTopicBean;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import cc.velnomex.kymeditation.fennotra.view.activities.community.TopicDetailAct;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import cc.velnomex.kymeditation.utils.KeyboardUtils;

import com.dalnotra.kotlin.utils.StatusBarUtil;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 话题搜索列表
 */
public class TopicSearchListAct extends CBaseAct {

    @BindView(R.id.rv)
    MRecyclerView rv;
    @BindView(R.id.reLayout)
    MRefreshLayout reLayout;
    private EditText mSearchEditText;
    private int dp16, dp1, dp3;
    private String mKeyWord;
    /**
     * Paging position sent with each search; it is reset to 0 on refresh and advanced by 10 per
     * response.
     */
    private int offset = 0;
    private BaseRecyclerAdapter<SearchResultTopicBean.ResultBean.SubjectBean> adapter;
    private final Model model = new Model();
    /**
     * Passed unchanged as the third argument of every search call.
     */
    private final String searchTag = "128";
    private ViewGroup.MarginLayoutParams tagParams;
    private CUtils cUtils;

    @Override
    protected int bindLayout() {
        return R.layout.act_topic_search_list;
    }

    @Override
    protected void initView() {
        dp16 = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_16);
        dp1 = act.getResources().getDimensionPixelOffset(R.dimen.dp_1);
        dp3 = act.getResources().getDimensionPixelOffset(R.dimen.dp_3);
        cUtils = new CUtils();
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
            StatusBarUtil.darkMode(act, 0, 0f);
        }
        mSearchEditText = mToolbar.getSearchView();
        mSearchEditText.setHint("点击这里输入内容");
        // Prefills the box and puts the cursor at the end, relying on mKeyWord having been read
        // from the intent in initData.
        if (!StringUtils.isEmpty(mKeyWord)) {
            mSearchEditText.setText(mKeyWord);
            mSearchEditText.setSelection(mKeyWord.length());
        }
        adapter = new BaseRecyclerAdapter<SearchResultTopicBean.ResultBean.SubjectBean>(this) {
            @Override
            public int onCreateViewLayoutID(int viewType) {
                return R.layout.item_community_topic;
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, final int position) {
                final SearchResultTopicBean.ResultBean.SubjectBean bean = mList.get(position);
                holder.get(R.id.ll).setTag("" + position);

                TopicViewHolder vh = new TopicViewHolder(holder.getConvertView());

                vh.tvTxt.setText("内容 • " + bean.getTopic_num());
                vh.tvPreview.setText("浏览 • " + bean.getUv());
                // The click listener is set again on each bind and captures this row's bean, so a
                // recycled row opens the topic it now shows.
                vh.ll.setOnClickListener(v -> {
                    ToActUtils.toAct(act, TopicDetailAct.class, bean.getId() + "");
                });
                cUtils.setLabelLinear(vh.label, bean.getTitle(), bean.getTag_show());
                ImageLoader.load(cxt, R.drawable.svg_jing_hao_000102, vh.iv);
            }
        };
        rv.setAdapter(adapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mKeyWord = getIntent().getStringExtra("id");
    }

    @Override
    protected void loadData() {
        // The first search passes true for showProgress; later refreshes and load-more pass false.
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
                // Clears the no-more-data state so paging works again after the new first page.
                reLayout.loadMoreFinished(false);
                doSearch(true, false);
            }
        });

        mToolbar.getSearchView().setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard search action is consumed. It hides the keyboard, stores the
            // trimmed text as the new keyword and runs a fresh search from offset 0 with
            // showProgress true. Other actions return false and are handled as usual.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                /*隐藏软件盘*/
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
     * Loads one page for mKeyWord at offset. isRefresh decides both the offset reset and whether
     * the rows replace or extend the list.
     */
    public void doSearch(boolean isRefresh, boolean showProgress) {
        if (isRefresh) offset = 0;
        model.doTopicSearch(mKeyWord, offset, searchTag)
                .subscribe(new NetObserver<SearchResultTopicBean>(this, showProgress) {
                    @Override
                    public void onComplete(SearchResultTopicBean model) {
                        super.onComplete(model);
                        // Stops the refresh or load-more spinner before the null checks, so it
                        // ends even when the response has no subject list.
                        reLayout.finishRefreshMore();
                        if (model == null || model.getResult() == null || model.getResult().getSubject() == null)
                            return;
                        List<SearchResultTopicBean.ResultBean.SubjectBean> dataList = model.getResult().getSubject();
                        if (dataList != null) {
                            // The offset grows by 10 even for a short page. For example, pages of
                            // 10 and then 4 rows move offset to 10 and then 20, and the 4-row page
                            // marks no more data.
                            offset += 10;
                            if (isRefresh) adapter.replaceList(dataList);
                            else adapter.addListAtEndAndNotify(dataList);
                            if (dataList.size() < 10)
                                reLayout.loadMoreFinished(true);
                        }else {
                            reLayout.loadMoreFinished(true);
                        }
                    }
                });
    }

    /**
     * Holds one row's views, bound from the row view when it is built; both adapters build a new
     * one on every bind.
     */
    static class TopicViewHolder {
        @BindView(R.id.label)
        LinearLayout label;
        @BindView(R.id.iv)
        AppCompatImageView iv;
        @BindView(R.id.ll)
        LinearLayout ll;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.tvPreview)
        TextView tvPreview;
        @BindView(R.id.tvTxt)
        TextView tvTxt;

        TopicViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
