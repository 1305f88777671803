/*
 * A pop-up topic picker for one space, driven by a TopicList215Pre presenter. initData reads the
 * space id from the "id" extra, and loadData asks the presenter for the first page. The presenter
 * answers through the ITopicList215View callbacks: replace the list, append a page, end loading,
 * or show the empty text. Pull-to-refresh and load-more request further pages with the same space
 * id. Tapping a topic returns its id, its title and, if it has one, its space as JSON, all under
 * result code 1. The slide-in, slide-out and swipe-to-dismiss behaviour matches
 * TopicListSel210Act.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.iview.ITopicList215View;
import cc.velnomex.kymeditation.fennotra.model.bean.TopicBean;
import cc.velnomex.kymeditation.fennotra.presenter.TopicList215Pre;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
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
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

/*弹窗*/
public class TopicListSel215Act extends CBaseAct<ITopicList215View, TopicList215Pre> implements ITopicList215View {
    @BindView(R.id.rv)
    MRecyclerView rv;
    @BindView(R.id.reLayout)
    MRefreshLayout reLayout;
    @BindView(R.id.llBack)
    LinearLayout llBack;
    @BindView(R.id.tvNull)
    TextView tvNull;
    /**
     * Created in initView, so initListener, which sets its click listener, must run after
     * initView.
     */
    public BaseRecyclerAdapter<TopicBean> adapter;

    private View vBg;
    private LinearLayout ll;
    private float startY, endY;
    private String spaceId;
    /**
     * Set true on refresh and false on load-more.
     */
    private boolean isRefresh = false;

    @Override
    protected void initView() {
        adapter = new BaseRecyclerAdapter<TopicBean>(this) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                TopicBean bean = mList.get(position);
                // Stores the position as a string tag on the item's ll view.
                holder.get(R.id.ll).setTag(position + "");
                // Reuses the 210 list's view holder on this item layout, so
                // item_topic_sel_list_210 must contain the views that holder expects.
                TopicList210Act.TopicViewHolder viewHolder = new TopicList210Act.TopicViewHolder(holder.getConvertView());
                // Fills the label from the topic's tag, title and uv count, with an empty third
                // argument and a fixed suffix text.
                viewHolder.label.setTagEndTopic(bean.getTag_show(), bean.getTitle(), "", bean.getUv(), "月食er在聊");
            }

            @Override
            public int onCreateViewLayoutID(int viewtype) {
                return R.layout.item_topic_sel_list_210;
            }
        };
        rv.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        vBg = findViewById(R.id.vBg);
        ll = findViewById(R.id.ll);
        ll.setTranslationY(CUtils.getScreenHeight(this));
        ll.animate().translationY(0).setDuration(400).start();
        vBg.setAlpha(0f);
        vBg.animate().alpha(1f).setDuration(400).start();

        adapter.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent();
            TopicBean bean = adapter.getList().get(position);
            intent.putExtra("subjectId", bean.getId());
            intent.putExtra("name", bean.getTitle());
            TopicBean.SpaceBean spaceBean = bean.getSpace();
            // The spaceBean extra is added only when the topic has a space, so callers must handle
            // it being absent.
            if (spaceBean != null) {
                intent.putExtra("spaceBean", GsonUtils.getInstance().gson().toJson(spaceBean));
            }
            setResult(1, intent);
            finish();
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });
        llBack.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                onBackPressed();
            }
        });
        reLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefresh = false;
                // Asks for the next page. The second flag is false here and true on refresh, and
                // the third flag is true only on the first load in loadData.
                presnenter.getDataCourse(spaceId, false, false);

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                // Hides the empty text and clears the "no more pages" state before reloading, so
                // load-more works again after a refresh that follows an empty or finished list.
                tvNull.setVisibility(View.GONE);
                reLayout.loadMoreFinished(false);
                presnenter.getDataCourse(spaceId, true, false);

            }
        });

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
    public void loadMoreFinished(boolean isNoMorePage) {
        reLayout.loadMoreFinished(isNoMorePage);
    }

    @Override
    public void finishRefreshMore() {
        reLayout.finishRefreshMore();
    }

    @Override
    public void nullData() {
        // Nothing here hides this text again except the start of a refresh.
        tvNull.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Stays null if the caller sent no "id" extra, and is then passed unchanged to every
        // presenter request.
        spaceId = getIntent().getStringExtra("id");
    }

    @Override
    protected void loadData() {
        // First request, with the refresh flag and the third flag both set to true.
        presnenter.getDataCourse(spaceId, true, true);
    }

    @Override
    protected TopicList215Pre createPresenter() {
        return new TopicList215Pre(this, this);
    }

    @Override
    protected int bindLayout() {
        return R.layout.act_topic_sel_list215;
    }

    @Override
    public void onBackPressed() {
        vBg.animate().alpha(0f).setDuration(400).start();
        // The same 400 ms exit as the 210 picker. The activity closes only in onAnimationEnd,
        // after the keyboard is hidden.
        ll.animate().translationY(CUtils.getScreenHeight(this)).setDuration(400).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                KeyboardUtils.hideSoftInput(ll);
                finish();
            }
        }).start();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Closes on a downward swipe of more than 50 px whose end point lies above the dp_200
        // offset. The event is still passed on to super afterwards.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                endY = ev.getRawY();
                int top = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_200);
                if ((endY - startY) > 50 && endY < top) {
                    onBackPressed();
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

}
