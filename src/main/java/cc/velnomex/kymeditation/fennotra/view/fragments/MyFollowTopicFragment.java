/*
 * Lists the topics the current user follows, reusing ComTopicFragment's list, empty-state views
 * and presenter. The first load and each refresh or load-more call apiMyFollowTopicList with
 * different flags. Tapping a row opens that topic's detail screen, and the empty-state button
 * leads to the home topic screen. A TopicUnStarEvent tagged 119 flips the star flag of the
 * matching loaded topic and redraws only that row.
 */
package cc.velnomex.kymeditation.fennotra.view.fragments;

import android.text.TextUtils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.model.bean.TopicBean;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.activities.community.TopicDetailAct;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFollowTopicFragment extends ComTopicFragment {

    @Override
    protected void initView() {
        super.initView();
        ImageLoader.load(cxt, R.mipmap.null_topic, ivNull);
        tvNullHint.setText("空空如也…");
        tvNullBtn.setText("去社区参与热议话题");
        adapter.setComTopicPre(presnenter);
        // The presenter is handed to the adapter and the collect control is turned on for this
        // followed-topic list.
        adapter.setShowCollect(true);
    }

    @Override
    public void initData() {
        // The first load calls the presenter with both flags true, while refresh and load-more
        // below pass other combinations.
        presnenter.apiMyFollowTopicList(true, true);
        setMyFollow(true);
    }

    @Override
    protected void initListener() {
        reLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presnenter.apiMyFollowTopicList(false, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The load-more finished state is reset before reloading, so paging can run again
                // after the list restarts.
                reLayout.loadMoreFinished(false);
                presnenter.apiMyFollowTopicList(true, false);
            }
        });

        adapter.setOnItemClickListener((parent, itemView, position, id) -> {
            // The row's position indexes straight into the adapter's current list.
            TopicBean item = adapter.getList().get(position);
            ToActUtils.toAct(act, TopicDetailAct.class, item.getId());
        });
        llNullBtn.setOnClickListener(v -> ToActUtils.toHomeTopicAct(act));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopicUnStarEvent(Event.TopicUnStarEvent event) {
        // Only tag 119 is handled. The flag is toggled rather than cleared, so the same event can
        // also restore a star.
        if (event != null && event.getTag() == 119) {
            if (adapter == null) return;
            int size = adapter.getList().size();
            for (int i = 0; i < size; i++) {
                TopicBean topicBean = adapter.getList().get(i);
                if (TextUtils.equals(topicBean.getId(), event.id)) {
                    if (topicBean.isIs_star()) {
                        topicBean.setIs_star(false);// 该字段做本地修改
                    } else {
                        topicBean.setIs_star(true);
                    }
                    adapter.notifyItemChanged(i);
                    // Only the first topic with a matching id is changed; later duplicates keep
                    // their flag.
                    break;
                }
            }
        }
    }


    @Override
    public boolean useEventBus() {
        return true;
    }
}
