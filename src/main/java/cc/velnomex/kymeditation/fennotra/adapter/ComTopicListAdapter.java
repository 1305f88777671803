/*
 * Community topic list adapter. Each row shows a tagged title, a content count and a view count.
 * Rows get edge padding unless the list is in follow mode, and a grey background in search mode.
 * An optional star icon sends a star or unstar request through CommunityModel. On success the icon
 * flips the row's local flag and redraws the list. When built with isVisibleToUser true, every
 * bind also logs an exposure event with the topic id.
 */
package cc.velnomex.kymeditation.fennotra.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.model.CommunityModel;
import cc.velnomex.kymeditation.fennotra.model.bean.BaseBean;
import cc.velnomex.kymeditation.fennotra.model.bean.TopicBean;
import cc.velnomex.kymeditation.fennotra.presenter.ComTopicPre;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.dalnotra.kotlin.commom.enums.Records;
import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.utils.record.RecordUtils;
import com.dalnotra.kotlin.widget.TagView.TagTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

//社区话题列表
public class ComTopicListAdapter extends BaseRecyclerAdapter<TopicBean> {
    private final Activity cxt;
    private TopicBean bean;
    private final int dp1;
    private final int dp2;
    private final int dp3;
    private CUtils cUtils;
    /**
     * Handed to each NetObserver so that request callbacks reach the host.
     */
    private final NetControl.TaskListener listener;

    private int listSum = 0;
    /**
     * When true, row padding is left untouched.
     */
    private boolean isMyFollow = false;
    /**
     * One-way switch; nothing resets it to false.
     */
    private boolean isSearch = false;
    private final CommunityModel communityModel = new CommunityModel();
    private boolean isShowCollect = false;
    /**
     * Fixed at construction. It decides whether binds log exposure events.
     */
    protected boolean isVisibleToUser;
    private ComTopicPre comTopicPre;
    public void setComTopicPre(ComTopicPre comTopicPre) {
        this.comTopicPre = comTopicPre;
    }

    public ComTopicListAdapter(Activity cxt, NetControl.TaskListener listener, boolean isVisibleToUser) {
        super(cxt);
        this.cxt = cxt;
        dp1 = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_1);
        dp2 = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_2);
        dp3 = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_3);
        this.listener = listener;
        this.isVisibleToUser=isVisibleToUser;
    }

    public void setShowCollect(boolean showCollect) {
        isShowCollect = showCollect;
    }

    public void setMyFollow(boolean myFollow) {
        isMyFollow = myFollow;
    }

    public void setSearch() {
        isSearch = true;
    }

    public void setListSum(int listSum) {
        this.listSum = listSum;
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        bean = mList.get(position);
        cUtils = new CUtils();
        topicListUI(holder, position);

    }

    private void topicListUI(BaseViewHolder holder, int position) {
        TopicBean topicListBean = mList.get(position);

        // The event fires on every bind, so a row scrolled back into view is logged again.
        if(isVisibleToUser){
            UMUtils.event(new RecordUtils.V3ExpoMineFollowUser(Records.PTMeTabname.GuanZhuDeHuaTi, null,null,topicListBean.getId()));
        }
        ((TagTextView) holder.get(R.id.label)).setTagEndTopic(topicListBean.getTag_show(), topicListBean.getTitle(), "", topicListBean.getTopic_num());
        // A topic_num of 8 renders as "内容 • 8".
        holder.setText(R.id.tvTxt, "内容 • " + topicListBean.getTopic_num());
        holder.setText(R.id.tvPreview, "浏览 • " + topicListBean.getUv());
        if (!isMyFollow) {
            setPadding(holder.get(R.id.ll), position, mList.size());
        }
        if (isSearch) {
            // The background is set but never reset, which matches search mode being one-way for
            // the whole adapter.
            holder.setBackgroundColor(R.id.ll, ContextCompat.getColor(cxt, R.color.cF6F7FA));
        }

        //是否显示收藏图标
        if (isShowCollect) {
            // Visibility is only forced on here. With collect off, the icon keeps whatever
            // visibility the layout gives it.
            holder.setVisible(R.id.ivCollect, View.VISIBLE);
            if (topicListBean.isIs_star()) {
                ImageLoader.load(cxt, R.drawable.svg_collected,(ImageView) holder.get(R.id.ivCollect));
            } else {
                ImageLoader.load(cxt, R.drawable.svg_collection_000102,(ImageView) holder.get(R.id.ivCollect));
            }
            //点击切换收藏状态
            holder.get(R.id.ivCollect).setOnClickListener(v -> {
                // The action follows the current flag: a starred topic sends "unstar" and an
                // unstarred one sends "star".
                communityModel.onSubjectStar(topicListBean.getId(), topicListBean.isIs_star() ? "unstar" : "star")
                        .subscribe(new NetObserver<BaseBean>(listener) {
                            @Override
                            public void onComplete(BaseBean baseBean) {
                                super.onComplete(baseBean);
                                // The flag still holds the state from before the request, so the
                                // branch flips it. Only the unstar path shows a toast.
                                if (topicListBean.isIs_star()) {
                                    ToastUtils.showShort("取消收藏成功");
                                    topicListBean.setIs_star(false);
                                } else {
                                    topicListBean.setIs_star(true);
                                }
                                // The full redraw reloads the icon from the new flag.
                                ComTopicListAdapter.this.notifyDataSetChanged();
                            }
                        });
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

    }

    public void setPadding(View view, int position, int listSize) {
        // Position 0 gets top padding, the last row gets bottom padding, and all others get none.
        // In a one-row list position 0 is also the last, but only the top branch runs, so that row
        // gets top padding only.
        if (position == 0) {
            view.setPadding(0, cxt.getResources().getDimensionPixelOffset(R.dimen.dp_5), 0, 0);
        } else if (position == listSize - 1) {
            view.setPadding(0, 0, 0, cxt.getResources().getDimensionPixelOffset(R.dimen.dp_5));
        } else {
            // Recycled views may still carry edge padding, so middle rows are reset to zero.
            view.setPadding(0, 0, 0, 0);
        }

    }


    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_community_topic_follow2;
    }
}
