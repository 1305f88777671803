/*
 * Runs a topic search screen: typed queries or tapped history chips call search(), which records
 * the query in a per-user history string in shared preferences, asks SearchPre for results and
 * redraws the history chips. SearchPre reports back through the ISearchView methods. setUI
 * switches the screen from the history panel to the result list, and setEnd and setUINull end
 * paging or show the empty view. The refresh layout pages with the current text, where
 * pull-to-refresh replaces the list and load-more appends to it. Tapping a result returns its id
 * and title to the caller.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.business.friends.helper.FriendsDialogHelper;
import cc.velnomex.kymeditation.fennotra.adapter.ComTopicListAdapter;
import cc.velnomex.kymeditation.fennotra.iview.ISearchView;
import cc.velnomex.kymeditation.fennotra.listener.CTextWatcher;
import cc.velnomex.kymeditation.fennotra.model.bean.TopicBean;
import cc.velnomex.kymeditation.fennotra.presenter.SearchPre;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.kymeditation.fennotra.utils.SPreferencesUtils;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import com.dalnotra.kotlin.widget.XCFlowLayout;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import cc.velnomex.kymeditation.utils.KeyboardUtils;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class SearchAct extends CBaseAct<ISearchView, SearchPre> implements ISearchView {
    @BindView(R.id.ivSearch)
    AppCompatImageView ivSearch;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.ivDel)
    AppCompatImageView ivDel;
    @BindView(R.id.llDel)
    LinearLayout llDel;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.ivHistoryDel)
    AppCompatImageView ivHistoryDel;
    @BindView(R.id.llHistoryDel)
    LinearLayout llHistoryDel;
    @BindView(R.id.label)
    XCFlowLayout label;
    @BindView(R.id.llHistory)
    LinearLayout llHistory;
    @BindView(R.id.tvSearchResultTitle)
    TextView tvSearchResultTitle;
    @BindView(R.id.rv)
    MRecyclerView rv;
    @BindView(R.id.flNull)
    FrameLayout flNull;
    @BindView(R.id.reLayout)
    MRefreshLayout reLayout;
    /**
     * Pixel sizes read in initData and used by setLabel: left and top are both 3dp (chip margins
     * and vertical padding), padding is 8dp (chip horizontal padding).
     */
    private int padding;
    /**
     * Public so that subclasses can replace its item click listener after calling
     * super.initListener().
     */
    public ComTopicListAdapter adapter;
    private int left;
    private int top;

    @Override
    public void setUI(List<TopicBean> lists, boolean isSearch) {
        reLayout.finishRefreshMore();
        rv.setVisibility(View.VISIBLE);
        tvSearchResultTitle.setVisibility(View.VISIBLE);
        llHistory.setVisibility(View.GONE);
        flNull.setVisibility(View.GONE);
        if (isSearch) {
            adapter.replaceList(lists);
        } else {
            adapter.addListAtEnd(lists);
        }
    }

    @Override
    public void setEnd() {
        reLayout.finishRefreshMore();
        reLayout.loadMoreFinished(true);
    }

    @Override
    public void setUINull() {
        reLayout.finishRefreshMore();
        flNull.setVisibility(View.VISIBLE);
    }

    @Override
    protected int bindLayout() {
        return R.layout.act_search;
    }

    @Override
    protected void initView() {
        ImageLoader.load(this, R.drawable.svg_search_cdd1dc, ivSearch);
        ImageLoader.load(this, R.drawable.svg_del_b5bac8, ivHistoryDel);
        ImageLoader.load(this, R.drawable.svg_close_et_d5d9e1, ivDel);
        // The same adapter instance backs the list for the activity's whole lifetime; setSearch is
        // called before it is attached to the list.
        adapter = new ComTopicListAdapter(this, this, false);
        adapter.setSearch();
        rv.setAdapter(adapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        top = getResources().getDimensionPixelOffset(R.dimen.dp_3);
        left = getResources().getDimensionPixelOffset(R.dimen.dp_3);
        padding = getResources().getDimensionPixelOffset(R.dimen.dp_8);
        // History is stored per user by appending the user id to the key. An empty value hides the
        // history panel instead of drawing chips.
        String history = SPreferencesUtils.getString(Params.TOPIC_SEARCH_HISTORY + CUtils.getUser().getId());
        if (!TextUtils.isEmpty(history)) {
            setLabel(history);
        } else {
            llHistory.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        reLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                String search = etSearch.getText().toString();
                if (TextUtils.isEmpty(search)) {
                    return;
                }
                search(search, false, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                String search = etSearch.getText().toString();
                if (TextUtils.isEmpty(search)) {
                    return;
                }
                reLayout.loadMoreFinished(false);
                search(search, false, true);
            }
        });
        CTextWatcher watcher = new CTextWatcher();
        // Shows the clear button only while the watcher reports a count above zero, so clearing
        // the text hides it again.
        watcher.setBack(num -> {
            if (num > 0) {
                llDel.setVisibility(View.VISIBLE);
            } else {
                llDel.setVisibility(View.GONE);
            }
        });
        etSearch.addTextChangedListener(watcher);
        // The keyboard search key resets paging, scrolls to the top and hides the keyboard before
        // a fresh search with a loading indicator. Returning true consumes the action.
        etSearch.setOnEditorActionListener((tv, id, event) -> {
            if (id == EditorInfo.IME_ACTION_SEARCH) {
                reLayout.loadMoreFinished(false);
                rv.scrollToPosition(0);
                KeyboardUtils.hideSoftInput(etSearch);
                search(etSearch.getText().toString(), true, true);
                return true;
            }
            return false;
        });
        // Sends the tapped topic's id and title back with result code 1 and closes the screen.
        // Subclasses overwrite this listener.
        adapter.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent();
            TopicBean entity = adapter.getList().get(position);
            intent.putExtra("subjectId", entity.getId());
            intent.putExtra("name", entity.getTitle());
            setResult(1, intent);
            finish();
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });

    }


    @Override
    protected SearchPre createPresenter() {
        return new SearchPre(this, this);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.llDel, R.id.tvCancel, R.id.llHistoryDel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llDel:
                // Clearing the box returns the screen to the history view and hides the results,
                // the title and the empty view.
                etSearch.setText("");
                tvSearchResultTitle.setVisibility(View.GONE);
                llHistory.setVisibility(View.VISIBLE);
                flNull.setVisibility(View.GONE);
                rv.setVisibility(View.GONE);
                break;
            case R.id.tvCancel:
                finish();
                break;
            case R.id.llHistoryDel:
                // Only the right-hand button deletes the stored history and hides the panel. The
                // chip views are left in the label layout.
                FriendsDialogHelper.showDialog(act, "是否清除全部搜索记录？", "取消", "清除", new FriendsDialogHelper.OnListener() {
                    @Override
                    public void onClickRight() {
                        SPreferencesUtils.removeByKey(Params.TOPIC_SEARCH_HISTORY + CUtils.getUser().getId());
                        llHistory.setVisibility(View.GONE);
                    }
                });
                break;
        }
    }

    /**
     * History is a '#'-terminated list, newest first. For example, history "cat#dog#" and a search
     * for "dog" gives "#cat#dog#", which contains "#dog#". The replace leaves "#cat#",
     * substring(1) gives "cat#", and "dog#cat#" is stored. An empty query does nothing.
     */
    private void search(String search, boolean needShowLoading, boolean setList) {
        if (!TextUtils.isEmpty(search)) {
            String searchHistory = search + "#";
            String history = SPreferencesUtils.getString(Params.TOPIC_SEARCH_HISTORY + CUtils.getUser().getId());
            // The leading "#" makes the match cover whole entries only, so "og" will not match
            // inside "dog#".
            if (("#" + history).contains("#" + searchHistory)) {
                history = ("#" + history).replace("#" + searchHistory, "#").substring(1);
            }
            SPreferencesUtils.putString(Params.TOPIC_SEARCH_HISTORY + CUtils.getUser().getId(), searchHistory + history);
            presnenter.searchSubject(search, needShowLoading, setList);
            // The chips are rebuilt from the newly stored string, so the latest query always shows
            // first.
            label.removeAllViews();
            setLabel(SPreferencesUtils.getString(Params.TOPIC_SEARCH_HISTORY + CUtils.getUser().getId()));
        }
    }

    private void setLabel(String history) {
        // split drops trailing empty strings, so "dog#cat#" yields exactly ["dog", "cat"].
        String[] histories = history.split("#");
        // One params object is shared by every chip added in this call.
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = left;
        layoutParams.rightMargin = left;
        layoutParams.topMargin = top;
        layoutParams.bottomMargin = top;
        if (null != histories && histories.length > 0) {
            // With no scheduler, the subscription runs synchronously on the calling thread, adding
            // the chips in stored order.
            Observable.fromArray(histories).subscribe(new Consumer<String>() {
                @Override
                public void accept(String s) throws Exception {
                    TextView textView = new TextView(cxt);
                    textView.setText("# " + s);
                    textView.setPadding(padding, top, padding, top);
                    textView.setBackgroundResource(R.drawable.round_rect_gray);
                    textView.setTextColor(ContextCompat.getColor(cxt, R.color.c828897));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sp_14));
                    label.addView(textView, layoutParams);
                    // Tapping a chip runs a new search for its text, which moves that entry to the
                    // front, then puts the text in the box with the cursor at the end.
                    textView.setOnClickListener(v -> {
                        reLayout.loadMoreFinished(false);
                        rv.scrollToPosition(0);
                        search(s, true, true);
                        etSearch.setText(s);
                        etSearch.setSelection(s.length());
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                }
            });
        }
    }

}
