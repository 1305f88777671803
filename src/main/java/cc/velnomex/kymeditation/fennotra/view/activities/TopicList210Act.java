/*
 * Topic square screen backed by TopicListPre. loadData asks only for the labels. initLabelUI then
 * selects the tab at selPos and loads that label's topics, and a tab tap switches label the same
 * way. Each edit of the search box goes through search(), and pull-to-refresh and load-more pick
 * between the label list and the search by the same empty-keyword test. The ITopicListView
 * callbacks put the returned pages and the paging state on screen.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.iview.ITopicListView;
import cc.velnomex.kymeditation.fennotra.model.bean.TopicBean;
import cc.velnomex.kymeditation.fennotra.model.bean.TopiclLabelBean;
import cc.velnomex.kymeditation.fennotra.presenter.TopicListPre;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import cc.velnomex.kymeditation.fennotra.view.activities.community.TopicDetailAct;
import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.widget.TagView.TagTextView;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.KeyboardUtils;
import cc.velnomex.kymeditation.utils.SizeUtils;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * 话题广场 (2.10): label tabs over the topic list, and a search box. While the box holds text the
 * list shows the search results for it; emptied, it shows the selected label's topics again.
 */
public class TopicList210Act extends CBaseAct<ITopicListView, TopicListPre> implements ITopicListView {

    @BindView(R.id.rvSort)
    MRecyclerView rvSort;
    @BindView(R.id.rv)
    MRecyclerView rv;
    @BindView(R.id.reLayout)
    MRefreshLayout reLayout;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.llBack)
    LinearLayout llBack;

    /**
     * Adapter for the label tabs; its rows read selPos to style the selected one.
     */
    private BaseRecyclerAdapter<TopiclLabelBean.ResultBean.ListBean> adapterSort;
    public BaseRecyclerAdapter<TopicBean> adapter;
    /**
     * Index of the selected tab. It is kept across label reloads and reset to 0 by initLabelUI
     * when it is past the end of the new list.
     */
    private int selPos = 0;
    /**
     * Set true by a pull-to-refresh and false by a load-more. initLabelUI passes it to
     * getDataCourse and then clears it.
     */
    private boolean isRefresh = false;
    private String id;
    /**
     * The search box text, trimmed; empty while the label list is shown.
     */
    protected String keyword = "";
    /**
     * Title of the selected label tab.
     */
    protected String labelName;

    @Override
    protected int bindLayout() {
        return R.layout.act_topic_list210;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        adapterSort = new BaseRecyclerAdapter<TopiclLabelBean.ResultBean.ListBean>(cxt) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                TopiclLabelBean.ResultBean.ListBean bean = mList.get(position);
                holder.setText(R.id.tv, bean.getTitle());
                // The selected tab is drawn bold at 14 with its underline shown; the others are
                // drawn regular at 12 with the line gone. Sizes go through SizeUtils.dp2px and are
                // set as pixel units.
                if (selPos == position) {
                    holder.setTextColor(R.id.tv, ContextCompat.getColor(cxt, R.color.c000102));
                    holder.getText(R.id.tv).setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.dp2px(14.0F));
                    holder.getText(R.id.tv).setTypeface(Typeface.DEFAULT_BOLD);
                    holder.setVisible(R.id.line, View.VISIBLE);
                } else {
                    holder.setTextColor(R.id.tv, ContextCompat.getColor(cxt, R.color.c909299));
                    holder.getText(R.id.tv).setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.dp2px(12.0F));
                    holder.getText(R.id.tv).setTypeface(Typeface.DEFAULT);
                    holder.setVisible(R.id.line, View.GONE);
                }
                holder.get(R.id.rl).setOnClickListener(v -> {
                    // A tap clears the last-page state so the new label can page again. It then
                    // stores the label's id, title and position, and rebinds every tab so the old
                    // selection loses its styling.
                    reLayout.loadMoreFinished(false);
                    id = bean.getId();
                    labelName = bean.getTitle();
                    selPos = position;
                    adapterSort.notifyDataSetChanged();
                    presnenter.getDataCourse(id, true, true);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }

            @Override
            public int onCreateViewLayoutID(int viewType) {
                return R.layout.item_audio_sort;
            }
        };
        rvSort.setAdapter(adapterSort);

        adapter = new BaseRecyclerAdapter<TopicBean>(this) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                TopicBean bean = mList.get(position);
                // The row's ll view is tagged with its position as a string, for example "3" for
                // the fourth row.
                holder.get(R.id.ll).setTag(position + "");
                // A fresh TopicViewHolder is bound on each bind. The current keyword goes to
                // setTagEndTopic, so rows drawn during a search carry the term.
                TopicViewHolder viewHolder = new TopicViewHolder(holder.getConvertView());
                viewHolder.label.setTagEndTopic(bean.getTag_show(), bean.getTitle(), keyword, bean.getUv(), "月食er在聊");
            }

            @Override
            public int onCreateViewLayoutID(int viewType) {
                return R.layout.item_topic_sel_list_210;
            }
        };
        rv.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        // The first topic page follows from initLabelUI once the labels arrive.
        presnenter.getTopicLabel(true);
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener((parent, view, position, id1) -> {
            // Positions at or past the end of the data list open nothing, but the click is still
            // tracked. The topic id is passed as a string.
            if (position < adapter.getList().size()) {
                ToActUtils.toAct(act, TopicDetailAct.class, adapter.getList().get(position).getId() + "");
            }
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit stores the trimmed text and reloads, so typing "ab" runs two searches.
                // Deleting back to blank or spaces returns to the label list.
                keyword = s.toString().trim();
                search();
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search key only hides the keyboard and repeats the search, since
                // keyword is already up to date. Returning true consumes the action; other actions
                // fall through.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideSoftInput(etSearch);
                    search();
                    return true;
                }
                return false;
            }
        });
        llBack.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                finish();
            }
        });
        reLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                isRefresh = false;
                // Load-more asks for the next page of whichever list is showing, chosen by whether
                // keyword is empty.
                if (TextUtils.isEmpty(keyword)) {
                    presnenter.getDataCourse(id, false, false);
                } else {
                    presnenter.searchSubject(keyword, false, false);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isRefresh = true;
                // A refresh clears the last-page state, then reloads either the label's first page
                // or the search results.
                reLayout.loadMoreFinished(false);
                if (TextUtils.isEmpty(keyword)) {
                    presnenter.getDataCourse(id, true, false);
                } else {
                    presnenter.searchSubject(keyword, false, true);
                }
            }
        });
    }

    /**
     * First page of the search results for keyword, or of the selected label when it is empty.
     */
    private void search() {
        // Clearing the last-page state first lets the new list page again after the previous list
        // ran out.
        reLayout.loadMoreFinished(false);
        if (TextUtils.isEmpty(keyword)) {
            // The tabs are shown only without a keyword, so they can't be tapped during a search.
            rvSort.setVisibility(View.VISIBLE);
            presnenter.getDataCourse(id, true, false);
        } else {
            rvSort.setVisibility(View.GONE);
            presnenter.searchSubject(keyword, false, true);
        }
    }

    @Override
    protected TopicListPre createPresenter() {
        return new TopicListPre(this, this);
    }

    @Override
    public void nullData() {

    }

    @Override
    public void initLabelUI(List<TopiclLabelBean.ResultBean.ListBean> data) {
        // The tab list is replaced even when empty. With no labels, nothing more is loaded and id
        // keeps its old value.
        adapterSort.replaceList(data);
        if (!CollectionUtil.isEmpty(data)) {
            // selPos survives a reload only while it is in range: at 4 with 3 labels, it falls
            // back to the first tab.
            if (selPos >= data.size()) {
                selPos = 0;
            }
            id = data.get(selPos).getId();
            labelName = data.get(selPos).getTitle();
            // isRefresh is passed through and then cleared below, so one refresh flag affects at
            // most one label load.
            presnenter.getDataCourse(id, isRefresh, true);
            rvSort.scrollToPosition(selPos);
        }
        isRefresh = false;
    }

    @Override
    public void nullFollowData() {

    }

    @Override
    public void replaceList(List<TopicBean> list) {
        adapter.replaceList(list);
    }

    @Override
    public void addListAtEndAndNotify(List<TopicBean> list) {
        adapter.addListAtEndAndNotify(list);
    }

    @Override
    public void loadMoreFinished(boolean flag) {
        reLayout.loadMoreFinished(flag);
    }

    @Override
    public void finishRefreshMore() {
        reLayout.finishRefreshMore();
    }

    /**
     * The title line of one topic row (tags, title with the keyword marked, and the talking count),
     * bound onto a row's convert view.
     */
    static class TopicViewHolder {
        @BindView(R.id.label)
        TagTextView label;

        /**
         * ButterKnife.bind fills label through TopicList210Act$TopicViewHolder_ViewBinding;
         * TopicList215Act builds these holders too.
         */
        TopicViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
