/*
 * Builds one row per TopicBean inside the ll container, from a list handed in through setData. For
 * each topic, initView logs an exposure event and inflates a row layout, which HolderTopicItem
 * binds; CUtils fills the row with the title and tags, and an icon is loaded into it. A tap on a
 * row opens TopicDetailAct with the topic id and logs click events. The flags isTopicDetail and
 * sort pick the event variant for both exposure and click: the related-topic event on a topic
 * detail page, otherwise the hot-topic event tagged TuiJian for sort 30 and ZuiXin for any other
 * sort. ButterKnife binds ll in onCreateView and releases it in onDestroyView.
 */
package cc.velnomex.kymeditation.fennotra.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.model.bean.TopicBean;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.view.CBaseFragment;
import cc.velnomex.kymeditation.fennotra.view.activities.community.TopicDetailAct;
import cc.velnomex.kymeditation.fennotra.widgets.HeaderFooterRecycle.CBaseViewHolder;
import cc.velnomex.kymeditation.utils.CollectionUtil;

import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.commom.enums.Records;
import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.utils.record.RecordUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class SubjectFragment extends CBaseFragment {
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Only the value 30 is tested; any other value, including the default 0, logs events with the
     * ZuiXin tab.
     */
    private int sort;

    private boolean isTopicDetail = false;

    public void setTopicDetail(boolean topicDetail) {
        isTopicDetail = topicDetail;
    }

    @BindView(R.id.ll)
    LinearLayout ll;
    private List<TopicBean> resultBeans;
    private CUtils cUtils;

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    private int dp3;
    private int dp2;
    private int dp1;

    @Override
    protected void initView() {
        // The dimensions are read even when the list turns out empty, because the empty check
        // comes after them.
        cUtils = new CUtils();
        dp1 = act.getResources().getDimensionPixelOffset(R.dimen.dp_1);
        dp2 = act.getResources().getDimensionPixelOffset(R.dimen.dp_2);
        dp3 = act.getResources().getDimensionPixelOffset(R.dimen.dp_3);
        // With no topics, the container stays empty and no exposure events are sent.
        if (CollectionUtil.isEmpty(resultBeans)) {
            return;
        }
        int size = resultBeans.size();
        for (int i = 0; i < size; i++) {
            TopicBean item = resultBeans.get(i);
            // Exposure is logged once per topic each time initView builds the rows, not when a row
            // scrolls into view.
            if (isTopicDetail) {
                UMUtils.event(new RecordUtils.ExpoComTopicdetailRelated(item.getId()));
            } else if (sort == 30) {
                UMUtils.event(new RecordUtils.ExpoComMainHottopic(item.getId(), Records.PTMainTabname.TuiJian));
            } else {
                UMUtils.event(new RecordUtils.ExpoComMainHottopic(item.getId(), Records.PTMainTabname.ZuiXin));
            }
            // With a null parent, the layout params on the row's root in XML are not applied, so
            // ll.addView below gives the row the container's default params.
            View v = LayoutInflater.from(act).inflate(R.layout.item_community_topic_3, null);
            HolderTopicItem holderTopicItem = new HolderTopicItem(v);
            cUtils.setLabelLinear(holderTopicItem.llContent, item.getTitle(), item.getTag_show());
            ImageLoader.load(act, R.mipmap.ic_topic_jinghao, holderTopicItem.iv);
            // item is captured per pass of the loop, so each row's listener opens and reports its
            // own topic. The Umeng event, the activity start and the record events run in that
            // order on every tap.
            holderTopicItem.ll.setOnClickListener(v1 -> {
                UMUtils.onEvent(cxt, UMParams.clk_com_recommend_hottopic_topic,
                        UMUtils.getMap("topic_id", ""+item.getId()));
                ToActUtils.toAct(act, TopicDetailAct.class, "" + item.getId());
                UMUtils.event(new RecordUtils.TopicEntranceClick(Records.PTCommunityPage.HuaTiXiangQingYe, item.getId(), item.getTitle(), "其他"));
                if (isTopicDetail) {
                    UMUtils.event(new RecordUtils.ClkComTopicdetailRelated(item.getId()));
                } else if (sort == 30) {
                    UMUtils.event(new RecordUtils.ClkComMainHottopicTopic(item.getId(), Records.PTMainTabname.TuiJian));
                } else {
                    UMUtils.event(new RecordUtils.ClkComMainHottopicTopic(item.getId(), Records.PTMainTabname.ZuiXin));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v1);
            });
            ll.addView(v);
        }
    }

    /**
     * Holds the views of one inflated topic row; the constructor binds llContent, ll and iv
     * through ButterKnife, using the matching HolderTopicItem binding class.
     */
    static class HolderTopicItem extends CBaseViewHolder {

        @BindView(qa.R.id.llContent)
        LinearLayout llContent;
        @BindView(R.id.ll)
        LinearLayout ll;
        @BindView(R.id.iv)
        AppCompatImageView iv;

        HolderTopicItem(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    @Override
    protected int bindLayout() {
        return R.layout.fra_subject;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the view the base class created, so ll is resolved before initView adds
        // rows to it.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Uses the unbinder stored in onCreateView, so it must have run for this view.
        unbinder.unbind();
    }

    /**
     * initView reads this list, sort and isTopicDetail when it builds the rows. Setting them later
     * does not change rows that are already built.
     */
    public void setData(List<TopicBean> resultBeans) {
        this.resultBeans = resultBeans;
    }

    public void setType(int type) {
        this.sort = type;
    }
}
