/*
 * Shows the topics the user follows in a paged list with pull-to-refresh, load-more and an
 * empty-state panel. loadData and both refresh gestures go through doSearch, which keeps a paging
 * offset that resets on refresh and grows by 10 for each nonempty page. Each row is bound through
 * a new TopicViewHolder: a tap on the content opens the topic detail, the button opens
 * AddDynamicAct for that topic, and the delete area calls del. del sends an "unstar" request and,
 * on success, removes the matching row from the adapter's list and shows the empty panel once none
 * are left.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.model.CommunityModel;
import cc.velnomex.kymeditation.fennotra.model.Model;
import cc.velnomex.kymeditation.fennotra.model.bean.StringBean;
import cc.velnomex.kymeditation.fennotra.model.bean.SubjectUserBean;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import cc.velnomex.kymeditation.fennotra.view.activities.community.AddDynamicAct;
import cc.velnomex.kymeditation.fennotra.view.activities.community.TopicDetailAct;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class MyFollowTopicListAct extends CBaseAct {
    @BindView(R.id.rv)
    MRecyclerView rv;
    @BindView(R.id.llNull)
    LinearLayout llNull;
    @BindView(R.id.tvNullHint)
    TextView tvNullHint;
    @BindView(R.id.reLayout)
    MRefreshLayout reLayout;
    /**
     * Owns the rows shown; doSearch replaces or appends to its list, and del removes items from
     * that same list.
     */
    private BaseRecyclerAdapter<SubjectUserBean.ResultBean.ListBean> adapter;
    /**
     * Paging offset sent to subjectUserBean. Example: after a refresh and one load-more, each
     * returning 10 items, it is 20.
     */
    private int offset = 0;
    private final Model model = new Model();

    @Override
    protected int bindLayout() {
        return R.layout.act_my_follow_topic_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        cToolbar.initNewHead("话题关注");
        tvNullHint.setText("没有关注任何话题");
        // Must be set before the first row binds, because onBindViewHolder uses cUtils to build
        // each row's label.
        cUtils = new CUtils();
        adapter = new BaseRecyclerAdapter<SubjectUserBean.ResultBean.ListBean>(this) {
            @Override
            public void onBindViewHolder(BaseViewHolder helper, final int position) {
                final SubjectUserBean.ResultBean.ListBean bean = mList.get(position);
                helper.get(R.id.content).setTag(position + "");
                // A new holder is made on every bind, so ButterKnife looks up the row's views
                // again each time.
                TopicViewHolder topicViewHolder = new TopicViewHolder(helper.getConvertView());
                topicViewHolder.tvTxt.setText("内容 • " + bean.getTopic_num());
                topicViewHolder.tvPreview.setText("浏览 • " + bean.getUv());
                topicViewHolder.content.setOnClickListener(v -> {
                    ToActUtils.toAct(MyFollowTopicListAct.this.act, TopicDetailAct.class, bean.getId() + "");

                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                // The label is built from the topic title and its tag_show value.
                MyFollowTopicListAct.this.cUtils.setLabelLinear((LinearLayout) helper.get(R.id.label), bean.getTitle(), bean.getTag_show());
                ImageLoader.load(MyFollowTopicListAct.this.cxt, R.drawable.svg_jinghao, topicViewHolder.iv);
                // The button appears only for topics whose is_clock flag is true.
                if (bean.isIs_clock()) {
                    topicViewHolder.tvBtn.setVisibility(View.VISIBLE);
                } else {
                    topicViewHolder.tvBtn.setVisibility(View.GONE);
                }
                topicViewHolder.tvBtn.setOnClickListener(v -> {
                    Intent intent = new Intent(MyFollowTopicListAct.this.act, AddDynamicAct.class);
                    intent.putExtra("addType", 1);
                    intent.putExtra("isCheck", true);
                    intent.putExtra("subjectId", bean.getId() + "");
                    ToActUtils.toAct(MyFollowTopicListAct.this.act, intent);

                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                // The position is the index at bind time. del() finds the row by its id when the
                // reply arrives, so a later change to the list does not remove the wrong row.
                topicViewHolder.llDel.setOnClickListener(v -> {
                    MyFollowTopicListAct.this.del(bean.getId() + "", position);

                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }

            @Override
            public int onCreateViewLayoutID(int viewType) {
                return R.layout.item_my_follow_topic;
            }
        };
        rv.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        // The first load passes isShowLoad as true; the refresh and load-more gestures pass false.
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
                // Clears any earlier "no more data" state so load-more works again after the list
                // is reloaded from offset 0.
                reLayout.loadMoreFinished(false);
                doSearch(true, false);
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    /**
     * Fetches one page at the current offset. With isRefresh true it starts from 0 and replaces
     * the list; otherwise it appends.
     */
    public void doSearch(boolean isRefresh, boolean isShowLoad) {
        if (isRefresh) {
            offset = 0;
        }
        model.subjectUserBean(offset).subscribe(new NetObserver<SubjectUserBean>(this, isShowLoad) {
            @Override
            public void onComplete(SubjectUserBean main) {
                super.onComplete(main);
                // Runs before the null check, so it is called for every completed reply, including
                // one with no result.
                reLayout.finishRefreshMore();
                if (main == null || main.getResult() == null) {
                    // A null reply or result leaves the list, the offset and the empty panel as
                    // they were.
                    return;
                }
                List<SubjectUserBean.ResultBean.ListBean> list = main.getResult().getList();
                // An empty page shows the empty panel only on refresh. On load-more the rows
                // already shown stay visible, and in both cases load-more is turned off.
                if (CollectionUtil.isEmpty(list)) {
                    if (isRefresh) {
                        rv.setVisibility(View.GONE);
                        llNull.setVisibility(View.VISIBLE);
                    }
                    reLayout.loadMoreFinished(true);
                } else {
                    // Grows by 10 whatever the page size. Example: a refresh returns 10 rows, so
                    // the offset is 10; the next load-more returns 4, so the offset becomes 20
                    // and, since 4 < 10, load-more is turned off.
                    offset += 10;
                    if (isRefresh) {
                        adapter.replaceList(list);
                    } else {
                        adapter.addListAtEndAndNotify(list);
                    }
                    // A page shorter than 10 is treated as the last one.
                    if (list.size() < 10) {

                        reLayout.loadMoreFinished(true);
                    }
                    rv.setVisibility(View.VISIBLE);
                    llNull.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Holds one row's views. Its fields are filled by
     * MyFollowTopicListAct$TopicViewHolder_ViewBinding.
     */
    static class TopicViewHolder {
        @BindView(R.id.iv)
        AppCompatImageView iv;
        @BindView(R.id.label)
        LinearLayout label;
        @BindView(R.id.content)
        LinearLayout content;
        @BindView(R.id.tvPreview)
        TextView tvPreview;
        @BindView(R.id.tvTxt)
        TextView tvTxt;
        @BindView(R.id.tvBtn)
        TextView tvBtn;
        @BindView(R.id.llDel)
        LinearLayout llDel;

        TopicViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private final CommunityModel communityModel = new CommunityModel();
    private CUtils cUtils;

    /**
     * Unfollows the topic with this id. On success it removes the row from the adapter's list and
     * redraws the list.
     */
    public void del(String id, int position) {
        communityModel.dynamicFollow(id, "unstar").subscribe(new NetObserver<StringBean>(this) {
            @Override
            public void onComplete(StringBean data) {
                super.onComplete(data);
                // On a reply where isSuc is false, nothing is shown and the row stays.
                if (data.isSuc()) {
                    ToastUtils.showShort("已删除");
                    // Linear search that stops at the first row whose id, as a string, equals id,
                    // so only one row is removed even if ids repeat.
                    for (int i = 0; i < adapter.getList().size(); i++) {
                        if (id.equals(adapter.getList().get(i).getId() + "")) {
                            adapter.getList().remove(i);
                            break;
                        }
                    }
                    // Redraws every row, so each bound position again matches the shortened list.
                    adapter.notifyDataSetChanged();
                    if (CollectionUtil.isEmpty(adapter.getList())) {
                        rv.setVisibility(View.GONE);
                        llNull.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }


}
