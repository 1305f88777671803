/*
 * Presents a topic picker that slides up over a fading backdrop, lists hot topics while the search
 * box is empty and keyword search results otherwise, and returns the tapped topic to the caller.
 * The presenter fills the list through the view callbacks: replaceList and addListAtEndAndNotify
 * for the hot list, searchUI for search results, and nullData or searchNull for empty states. The
 * keyword field, updated by the text watcher, decides which presenter call refresh and load-more
 * make. Leaving by the back key, the back icon or a swipe goes through onBackPressed, which plays
 * the slide-down and fade-out before finishing.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.iview.ITopicListSearch215View;
import cc.velnomex.kymeditation.fennotra.model.bean.TopicBean;
import cc.velnomex.kymeditation.fennotra.presenter.TopicListSearch215Pre;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.widgets.EditChangedUtil;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import cc.velnomex.kymeditation.utils.KeyboardUtils;

import com.dalnotra.kotlin.utils.GsonUtils;
import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 话题选择页 搜索
 */
public class TopicListSelSearch215Act extends CBaseAct<ITopicListSearch215View, TopicListSearch215Pre> implements ITopicListSearch215View {
    @BindView(R.id.rv)
    MRecyclerView rv;
    @BindView(R.id.reLayout)
    MRefreshLayout reLayout;
    public BaseRecyclerAdapter<TopicBean> adapter;
    @BindView(R.id.ivBack)
    AppCompatImageView ivBack;
    private LinearLayout ll;

    private View vBg;

    @Override
    protected int bindLayout() {
        return R.layout.act_topic_sel_list_search_215;
    }

    private float startY, endY;

    private String spaceId;

    @BindView(R.id.tvNull)
    TextView tvNull;
    private boolean isRefresh = false;          //是否刷新

    @Override
    public void replaceList(List<TopicBean> list) {
        rv.setVisibility(View.VISIBLE);
        tvNull.setVisibility(View.GONE);
        hotBean = list;
        adapter.replaceList(list);
    }

    @Override
    public void addListAtEndAndNotify(List<TopicBean> list) {
        rv.setVisibility(View.VISIBLE);
        tvNull.setVisibility(View.GONE);
        adapter.addListAtEndAndNotify(list);
    }

    @Override
    public void loadMoreFinished(boolean noMoreData) {
        reLayout.loadMoreFinished(noMoreData);
    }

    @Override
    public void finishRefreshMore() {
        reLayout.finishRefreshMore();
    }

    @Override
    public void nullData() {
        rv.setVisibility(View.GONE);
        tvNull.setText("没有相关话题");
        tvNull.setVisibility(View.VISIBLE);
    }

    /**
     * Last text seen by the text watcher; empty means hot-list mode for both refresh and
     * load-more.
     */
    private String keyword = "";

    @Override
    protected void initView() {
        adapter = new BaseRecyclerAdapter<TopicBean>(this) {
            @Override
            public int onCreateViewLayoutID(int viewType) {
                return R.layout.item_topic_list_sel_search;
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, final int position) {
                final TopicBean bean = mList.get(position);

                holder.get(R.id.ll).setTag("" + position);

                // A new holder wraps the row view on every bind, so its fields always point into
                // the row being bound.
                TopicList210Act.TopicViewHolder topicViewHolder = new TopicList210Act.TopicViewHolder(holder.getConvertView());

                // The current keyword is passed along with the topic's tag, title, view count and
                // the fixed trailing text.
                topicViewHolder.label.setTagEndTopic(bean.getTag_show(), bean.getTitle(), keyword, bean.getPv(), "月食er在聊");

                TextView tvPos = holder.get(R.id.tvPos);
                tvPos.setText((position + 1) + " ");
                // Rank colour by band: positions 0 to 2 use the first colour, 3 to 9 the second,
                // and the rest the third. For example, position 4 shows "5 " in the second colour.
                if (position < 3) {
                    tvPos.setTextColor(ContextCompat.getColor(cxt, colors[0]));
                } else if (position < 10) {
                    tvPos.setTextColor(ContextCompat.getColor(cxt, colors[1]));
                } else {
                    tvPos.setTextColor(ContextCompat.getColor(cxt, colors[2]));
                }

                // Checks the live box text rather than keyword, so rows bound while text is
                // present show llJingHao instead of the rank number.
                if (TextUtils.isEmpty(etSearch.getText().toString())) {
                    holder.setVisible(R.id.tvPos, View.VISIBLE);
                    holder.setVisible(R.id.llJingHao, View.GONE);
                } else {
                    holder.setVisible(R.id.tvPos, View.GONE);
                    holder.setVisible(R.id.llJingHao, View.VISIBLE);
                }
            }
        };
        rv.setAdapter(adapter);
    }

    private List<TopicBean> hotBean;
    /**
     * Colour resources for the rank bands, indexed 0 to 2 by onBindViewHolder.
     */
    private final int[] colors = {R.color.cE13F40, R.color.cF4940E, R.color.c9D9D9D};

    @Override
    protected void initListener() {
        vBg = findViewById(R.id.vBg);
        ll = (LinearLayout) findViewById(R.id.ll);
        // Starts the panel one screen height below its place and slides it up over 400 ms while
        // the backdrop fades in over the same time; onBackPressed reverses both.
        ll.setTranslationY(CUtils.getScreenHeight(this));
        ll.animate().translationY(0).setDuration(400).start();

        vBg.setAlpha(0f);
        vBg.animate().alpha(1f).setDuration(400).start();

        // Hands the tapped topic back with result code 1 and finishes at once, without the closing
        // animation; spaceBean is added as JSON only when the topic has a space.
        adapter.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent();
            TopicBean bean = adapter.getList().get(position);
            intent.putExtra("subjectId", bean.getId());
            intent.putExtra("name", bean.getTitle());
            TopicBean.SpaceBean spaceB = bean.getSpace();
            if (spaceB != null)
                intent.putExtra("spaceBean", GsonUtils.getInstance().gson().toJson(spaceB));
            setResult(1, intent);
            finish();
        });
        ivBack.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                onBackPressed();
            }
        });
        reLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefresh = false;
                // Load-more repeats the mode picked by keyword, passing false where onRefresh
                // passes true.
                if (!TextUtils.isEmpty(keyword))
                    presnenter.searchSubject(keyword, false, false);
                else {
                    presnenter.getDataCourse(false, false);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                // Refresh shows the list again and clears the no-more-data state, so load-more
                // works after the new first page.
                rv.setVisibility(View.VISIBLE);
                tvNull.setVisibility(View.GONE);
                reLayout.loadMoreFinished(false);
                if (!TextUtils.isEmpty(keyword))
                    presnenter.searchSubject(keyword, false, true);
                else
                    presnenter.getDataCourse(true, false);
            }
        });

        etSearch.addTextChangedListener(new EditChangedUtil().getTextWatcher(new EditChangedUtil.EditChangedBack() {
            @Override
            public void backData() {
                // Each text change stores the keyword and clears the no-more-data state before
                // reloading the first page of the matching mode; an empty box also sets the title
                // back to 热门.
                keyword = etSearch.getText().toString();
                reLayout.loadMoreFinished(false);
                if (TextUtils.isEmpty(keyword)) {//搜索/热点
                    tvTitle.setText("热门");
                    presnenter.getDataCourse(true, false);
                } else {
                    presnenter.searchSubject(keyword, false, true);
                }
            }

            @Override
            public void backUI() {

            }
        }));
        ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing goes through the text watcher above like any other edit.
                etSearch.setText("");
            }
        });
    }

    @BindView(R.id.ivDel)
    AppCompatImageView ivDel;

    @Override
    public void searchNull() {
        // Unlike nullData, this empty state also switches the title to 搜索结果.
        tvTitle.setText("搜索结果");
        rv.setVisibility(View.GONE);
        tvNull.setVisibility(View.VISIBLE);
        tvNull.setText("没有搜到相关话题");
    }

    @Override
    public void searchUI(List<TopicBean> list, boolean refresh) {
        rv.setVisibility(View.VISIBLE);
        tvNull.setVisibility(View.GONE);
        tvTitle.setText("搜索结果");
        // A refresh replaces the rows; a later page is appended.
        if (refresh)
            adapter.replaceList(list);
        else
            adapter.addListAtEndAndNotify(list);
    }

    @Override
    public void searchEnd() {

    }

    @BindView(R.id.etSearch)
    EditText etSearch;

    @Override
    protected void initData(Bundle savedInstanceState) {
        spaceId = getIntent().getStringExtra("id");
    }

    @Override
    protected void loadData() {
        // The first load always asks for the hot list, passing true for both flags, before any
        // keyword exists.
        presnenter.getDataCourse(true, true);
    }

    @Override
    protected TopicListSearch215Pre createPresenter() {
        return new TopicListSearch215Pre(this, this);
    }


    @Override
    public void onBackPressed() {
        // Not calling super keeps the activity open until the slide-down ends. The keyboard is
        // hidden and the activity finished only in the end callback, 400 ms later.
        vBg.animate().alpha(0f).setDuration(400).start();
        ll.animate().translationY(CUtils.getScreenHeight(this)).setDuration(400)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        KeyboardUtils.hideSoftInput(ll);
                        finish();
                    }
                })
                .start();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getRawY();
                break;
            // A downward swipe near the top closes the picker: on release, the finger must have
            // moved more than 50 raw pixels down and be above the dp_200 offset. For example, a
            // press at 100 and a release at 180 with an offset of 600 px gives 80 > 50 and 180 <
            // 600, so the picker closes.
            case MotionEvent.ACTION_UP:
                endY = ev.getRawY();
                int sh = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_200);
                if (endY - startY > 50 && endY < sh) {
                    onBackPressed();
                }
                break;
        }
        // The event always continues to super, so taps and scrolls still reach the views even when
        // a close starts.
        return super.dispatchTouchEvent(ev);
    }
}
