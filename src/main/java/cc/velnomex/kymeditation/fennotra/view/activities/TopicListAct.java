/*
 * Shows topics grouped by label: a label strip (rvSort) above a refreshable topic list (rv), both
 * fed by TopicListPre through the ITopicListView callbacks. loadData asks only for labels.
 * initLabelUI then takes the label at selPos, stores its id and requests that label's topics,
 * which arrive through replaceList or addListAtEndAndNotify. Label taps, pull-to-refresh and
 * load-more all call getDataCourse with the stored id, so id and selPos are the state shared
 * between the strip and the list. isRefresh is set by the refresh listener and is read and cleared
 * by initLabelUI.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.iview.ITopicListView;
import cc.velnomex.kymeditation.fennotra.model.bean.TopicBean;
import cc.velnomex.kymeditation.fennotra.model.bean.TopiclLabelBean;
import cc.velnomex.kymeditation.fennotra.presenter.TopicListPre;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import cc.velnomex.kymeditation.fennotra.view.activities.community.TopicDetailAct;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.SizeUtils;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * 话题广场
 */
public class TopicListAct extends CBaseAct<ITopicListView, TopicListPre> implements ITopicListView {

    @BindView(R.id.rvSort)
    MRecyclerView rvSort;
    @BindView(R.id.rv)
    MRecyclerView rv;
    @BindView(R.id.reLayout)
    MRefreshLayout reLayout;

    private BaseRecyclerAdapter<TopiclLabelBean.ResultBean.ListBean> adapterSort;
    public BaseRecyclerAdapter<TopicBean> adapter;
    /**
     * Index of the highlighted label in adapterSort. It starts at 0 and is moved by label taps and
     * by initLabelUI.
     */
    private int selPos = 0;
    /**
     * Set true on refresh and false on load-more; initLabelUI passes it as the first getDataCourse
     * argument and then resets it.
     */
    private boolean isRefresh = false;
    /**
     * Id of the selected label as a string. It stays null until initLabelUI or a label tap assigns
     * it, and refresh and load-more send whatever it holds.
     */
    private String id;
    private CUtils cUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind looks up TopicListAct_ViewBinding, which fills rvSort, rv and reLayout.
        ButterKnife.bind(this);
    }

    @Override
    protected int bindLayout() {
        return R.layout.act_topic_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        // Created before the adapters because each topic row uses it to build its label view.
        cUtils=new CUtils();
        cToolbar.initBackBgHead("话题广场");
        cToolbar.showLine();
        cToolbar.addRightBtn(R.drawable.svg_search_576b89, v -> {
            ToActUtils.toAct(this, SearchToDetailAct.class);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        adapterSort = new BaseRecyclerAdapter<TopiclLabelBean.ResultBean.ListBean>(cxt) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                TopiclLabelBean.ResultBean.ListBean bean = mList.get(position);
                holder.setText(R.id.tv, bean.getTitle());
                // The selected label is drawn dark, bold, 14dp, with its underline visible; every
                // other label is grey, plain, 12dp, with no line. The size is converted with dp2px
                // and then set in pixels, so the dp scale is applied once.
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
                // A listener is set on each bind, capturing this row's bean and position. A tap
                // resets the load-more state, stores the label id, moves the highlight, and
                // redraws the whole strip so the old highlight clears. It then asks for the
                // label's topics with both flags true.
                holder.get(R.id.rl).setOnClickListener(v -> {
                    reLayout.loadMoreFinished(false);
                    id = bean.getId()+"";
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
                // The row's position is stored as a string tag on its ll view.
                holder.get(R.id.ll).setTag(position + "");
                // A new TopicViewHolder is bound over the row view on every bind; its fields are
                // filled through TopicListAct$TopicViewHolder_ViewBinding.
                TopicViewHolder helper = new TopicViewHolder(holder.getConvertView());
                // The topic count and the uv count are shown after fixed text prefixes.
                helper.tvTxt.setText("内容 • " + bean.getTopic_num());
                helper.tvPreview.setText("浏览 • " + bean.getUv());
                cUtils.setLabelLinear(helper.label,bean.getTitle(),bean.getTag_show());
            }

            @Override
            public int onCreateViewLayoutID(int viewType) {
                return R.layout.item_my_topic;
            }
        };
        rv.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        // Topics are not requested here; they follow once initLabelUI has a label id.
        presnenter.getTopicLabel(true);
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener((parent, view, position, id1) -> {
            // Positions at or past the end of the topic list open nothing. Otherwise
            // TopicDetailAct opens with the topic id as a string.
            if (position < adapter.getList().size()) {
                ToActUtils.toAct(act, TopicDetailAct.class,adapter.getList().get(position).getId()+"");
            }
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });
        reLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more leaves isRefresh false and requests the current label's topics with
                // both flags false.
                isRefresh = false;
                presnenter.getDataCourse(id, false, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Marks the reload as a refresh for initLabelUI and resets the load-more state
                // before requesting the current label with the first flag true.
                isRefresh = true;
                reLayout.loadMoreFinished(false);
                presnenter.getDataCourse(id, true, false);
            }
        });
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
        // The strip is replaced first, then the label at selPos keeps its place across reloads.
        // Example: selPos 4 with 6 labels keeps label 4, requests its topics and scrolls the strip
        // to it. With 3 labels the else branch runs.
        adapterSort.replaceList(data);
        if (!CollectionUtil.isEmpty(data)) {
            if (selPos < data.size()) {
                id=data.get(selPos).getId();
                presnenter.getDataCourse(id, isRefresh, true);
                rvSort.scrollToPosition(selPos);
            }else{
                // selPos is past the end of the list, so the highlight moves to label 0 while its
                // topics load.
                selPos = 0;
                adapterSort.notifyDataSetChanged();
                id=data.get(0).getId();
                presnenter.getDataCourse(id, isRefresh, true);
            }
        }
        // Cleared after every label load, so a later label load that does not follow a refresh
        // passes false.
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
        // The same reset to false is also done directly on a label tap and on refresh.
        reLayout.loadMoreFinished(flag);
    }

    @Override
    public void finishRefreshMore() {
        reLayout.finishRefreshMore();
    }

    /**
     * Holds the child views of one item_my_topic row. ButterKnife.bind fills the fields from the
     * given row view.
     */
    static class TopicViewHolder {
        @BindView(R.id.iv)
        AppCompatImageView iv;
        @BindView(R.id.tvTxt)
        TextView tvTxt;
        @BindView(R.id.tvPreview)
        TextView tvPreview;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.label)
        LinearLayout label;
        @BindView(R.id.ll)
        LinearLayout ll;

        TopicViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
