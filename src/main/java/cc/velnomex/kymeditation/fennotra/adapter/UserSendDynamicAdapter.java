/*
 * Binds a RecyclerView list of community posts. Posts with topic_type 1 use the article layout and
 * are drawn entirely by ListUI.topicListUI. Types 0 and 6 use the help layout and go through
 * recommendListUI, which adds a lock icon, a more button and tap-to-detail handlers on top of
 * ListUI's own binding. One ListUI instance serves every row and is configured through setType and
 * setPt3AllTabname. Praise results from ListUI are forwarded to the UserSendDynamicPre presenter.
 * The more menu hands the post to a new UserOperationPre together with the DialogLoading given at
 * construction.
 */
package cc.velnomex.kymeditation.fennotra.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.community.TopicDetailModel;
import cc.velnomex.kymeditation.business.helper.PreviewHelper;
import cc.velnomex.kymeditation.business.login.LoginHelper;
import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.presenter.UserOperationPre;
import cc.velnomex.kymeditation.fennotra.presenter.UserSendDynamicPre;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.ListUI;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.view.CBaseFragment;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;

import com.dalnotra.kotlin.commom.enums.Records;
import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.utils.record.RecordUtils;
import com.dalnotra.kotlin.widget.dialog.DialogLoading;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class UserSendDynamicAdapter extends BaseRecyclerAdapter<TopicDetailModel> {
    final private CBaseFragment fragment;
    final private NetControl.TaskListener listener;
    private final CUtils cUtils;
    private final UserSendDynamicPre userFollowPre;
    private final int labelBg[];
    private final int labelSize; //标签背景颜色数量
    private final int dp5, dp10;
    final private AppCompatActivity cxt;
    private final DialogLoading dialogLoading;
    /**
     * 1x1 pixel params collapse a shielded row, and wrapLayoutParams restores full width and
     * content height; the same two instances are applied to every row.
     */
    private final LinearLayout.LayoutParams zeroLayoutParams;
    private final LinearLayout.LayoutParams wrapLayoutParams;
    /**
     * Holds the item currently being bound. onBindViewHolder sets it before calling
     * recommendListUI, which reads this field instead of taking the item as a parameter, so that
     * order must be kept.
     */
    private TopicDetailModel bean;
    private final ListUI listUI;

    public void setType(int type) {
        listUI.setType(type);
    }

    @Override
    public int getItemViewType(int position) {
        // Only topic_type 1 gets view type 4, and every other type, including 0 and 6, maps to 0;
        // onCreateViewLayoutID picks the layout from this value.
        return mList.get(position).getTopic_type() == 1 ? 4 : 0;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int index) {
        bean = mList.get(index);
        // Type 1 is bound by ListUI alone, while 0 and 6 share recommendListUI. Any other
        // topic_type binds nothing, so a reused holder keeps whatever it showed before.
        switch (bean.getTopic_type()) {
            case 1://教学
                listUI.topicListUI(holder, index, mList);
                break;
            case 0: //任务
                recommendListUI(holder, index);
                break;
            case 6://push有更新
                recommendListUI(holder, index);
        }
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return viewType == 4 ? R.layout.item_community_article : R.layout.item_community_help;
    }

    /**
     * 要传一个DialogLoading
     *
     */
    public UserSendDynamicAdapter(AppCompatActivity cxt, PreviewHelper helper, UserSendDynamicPre userFollowPre, CBaseFragment fragment, NetControl.TaskListener listener, DialogLoading dialogLoading) {
        super(cxt);
        this.listener = listener;
        this.fragment = fragment;
        this.cxt = cxt;
        this.dialogLoading = dialogLoading;
        labelBg = CUtils.getLabelBGColor();
        // Serves as the modulus for the label colour index in toDetail, so it must be non-zero.
        labelSize = labelBg.length;
        cUtils = new CUtils();
        this.userFollowPre = userFollowPre;
        listUI = new ListUI(cxt, listener);
        listUI.setPreviewHelper(helper);
        dp5 = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_5);
        dp10 = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_10);
        zeroLayoutParams = new LinearLayout.LayoutParams(1, 1);
        wrapLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);


    }

    public void setPt3AllTabname(Records.PT3AllTabname pt) {
        listUI.setPt3AllTabname(pt);

    }

    private int sum = 0;

    public void setSum(int sum) {
        this.sum = sum;
    }

    /**
     * 推荐列表UI 样式
     *
     */
    private void recommendListUI(BaseViewHolder holder, int index) {
        // show_type 0 shows the lock icon and any other value hides it. Both branches set
        // visibility so a reused row does not keep the previous state.
        if (bean.getShow_type() == 0)

        {
            holder.setVisible(R.id.ivLock, View.VISIBLE);
            ImageLoader.load(cxt, R.drawable.svg_lock_9d9d9d,(ImageView) holder.get(R.id.ivLock));
        } else

        {
            holder.setVisible(R.id.ivLock, View.GONE);
        }
        // Set off right before delegating, so this row is bound with the flag off whatever earlier
        // calls did to the shared ListUI.
        listUI.setShowFeeling(false);
        listUI.recommendListUI(holder, index, mList, new ListUI.BackList() {


            @Override
            public void setPraiseUI(boolean isDelete, int index) { //点赞
                userFollowPre.setPraiseUI(isDelete, index);
            }

            @Override
            public void setPraiseErrUI(String msg) {
                userFollowPre.setPraiseErrUI(msg);
            }

            @Override
            public void listVoteClick(int index) {
                // This index may be stale if the list shrank after binding, so only positions
                // still inside the list are refreshed. For example, index 5 in a 5-item list is
                // skipped.
                if (index < getList().size()) {
                    notifyItemChanged(index);
                }
            }

            @Override
            public void showSharePop(TopicDetailModel topicDetailModel) {
                // Keeps ListUI's default share handling and adds an analytics event carrying the
                // post id.
                super.showSharePop(topicDetailModel);
                UMUtils.event(new RecordUtils.ClkComMainCellShare(topicDetailModel.getId(), Records.PTAllTabname.GeRenZhuYe));

            }
        });
        showMore(holder, bean, index);
        // Both click targets carry the row position as their tag, and toDetail reads it back to
        // look up the post.
        holder.setTag(R.id.llHeader, index);
        holder.get(R.id.llHeader).setOnClickListener(view -> {
            toDetail(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);

        });
        holder.get(R.id.ll).setTag(index);
        holder.get(R.id.ll).setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                toDetail(view);
            }
        });

    }

    //更多点击事件
    private void showMore(BaseViewHolder holder, TopicDetailModel topicDetailModel, int index) {
        // A null post gets no more button and no layout change.
        if (topicDetailModel == null) {
            return;
        }
        holder.setVisible(R.id.llMore, View.VISIBLE);
        ImageLoader.load(mContext, R.drawable.svg_more_000000,(ImageView) holder.get(R.id.ivMore));
        holder.get(R.id.llMore)
                .setOnClickListener(view -> {
                    // Without a login the click is only tracked, and no menu is opened.
                    if (!LoginHelper.isLogin(mContext)) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    UMUtils.event(new RecordUtils.V3ClkComCellMore(topicDetailModel.getId(), listUI.getPT3AllTabname()));
                    moreClick(cxt, dialogLoading, topicDetailModel, UserSendDynamicAdapter.this, listUI.getPT3AllTabname());
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);

                });
        // Shielded posts are shrunk to 1x1 rather than removed, so positions in mList stay
        // unchanged.
        if (topicDetailModel.isIs_shield()) {//屏蔽
            holder.get(R.id.ll).setLayoutParams(zeroLayoutParams);
        } else {
            holder.get(R.id.ll).setLayoutParams(wrapLayoutParams);
        }

    }

    private void toDetail(View view) {
        // The tag is turned into text and parsed back, so a view without a numeric tag makes
        // Integer.valueOf throw NumberFormatException.
        int index = Integer.valueOf("" + view.getTag());
        TopicDetailModel bean = mList.get(index);
        // The position modulo labelSize picks the label colour slot; for example, index 7 with 5
        // colours gives slot 2.
        ToActUtils.toDynamicDetailAct(cxt, bean.getId(), index % labelSize, false);

    }

    /**
     * 更多被点击了
     */
    public void moreClick(FragmentActivity activity, DialogLoading dialogLoading, TopicDetailModel bean, BaseRecyclerAdapter adapter, Records.PT3AllTabname pt3AllTabname) {
        // A fresh presenter is built on each click, bound to this post's id, the loading dialog,
        // the task listener and this adapter.
        UserOperationPre userOperationPre = new UserOperationPre(activity, bean.getId(), dialogLoading, listener, adapter);
        // These flags are set before requestIsAdmin starts, while setReply(false) is applied only
        // after the request has been issued.
        userOperationPre.setUserDetail(true);
        userOperationPre.setFinishAct(false);
        userOperationPre.setPt3AllTabname(pt3AllTabname);
        userOperationPre.requestIsAdmin(bean.getId(), bean.getUser_id(), bean, false);

        userOperationPre.setReply(false);
    }


}
