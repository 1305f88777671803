/*
 * Binds a list of a user's replies. Each row shows the replier's header and name, the reply text,
 * the date, an optional attached image, and a preview of the topic replied to. Each bind reassigns
 * the single bean field, which recommendListUI then reads, so that helper sees only the item just
 * bound. Click handlers instead recover their item from a position string stored in the view's
 * tag. setSum supplies sum from outside, and it drives the total label on the first row and the
 * rounded background and hidden divider on the row at sum - 1.
 */
package cc.velnomex.kymeditation.fennotra.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.community.TopicDetailModel;
import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.view.CBaseFragment;
import cc.velnomex.kymeditation.fennotra.view.activities.community.ArticleDetailAct;
import cc.velnomex.kymeditation.fennotra.view.activities.community.CommentDetailAct;
import cc.velnomex.kymeditation.fennotra.view.activities.community.DiaryDetailAct;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class UserReplyDynamicAdapter extends BaseRecyclerAdapter<TopicDetailModel> {
    private final AppCompatActivity act;

    public UserReplyDynamicAdapter(AppCompatActivity act, CBaseFragment fragment) {
        super(act);
        this.fragment = fragment;
        this.act = act;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_user_reply_dynamic;
    }

    private final CBaseFragment fragment;

    /**
     * Total number of replies. With the default of 0, no position equals sum - 1, so no row gets
     * the last-row styling and the first row shows a total of 0.
     */
    private int sum = 0;

    /**
     * Scratch reference to the item being bound. Each call to onBindViewHolder overwrites it.
     */
    private TopicDetailModel bean;

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        bean = mList.get(position);

        recommendListUI(holder, position);
    }

    public void setSum(int sum) {
        this.sum = sum;
    }

    private void recommendListUI(BaseViewHolder holder, int pos){

        // The row at sum - 1 gets rounded bottom corners and dp_5 bottom padding. Every other row
        // gets a plain white background and zero padding, which also resets recycled views.
        if(pos == sum - 1){
            holder.setBackgroundRes(R.id.llBg, R.drawable.rect_r12_r_b_l_b_ffffff);
            holder.get(R.id.ll).setPadding(0, 0, 0, act.getResources().getDimensionPixelOffset(R.dimen.dp_5));
        }else{
            holder.setBackgroundRes(R.id.llBg, R.color.cffffff);
            holder.get(R.id.ll).setPadding(0, 0, 0, 0);
        }
        holder.setVisible(R.id.ivLock, View.GONE);
        // Only the first row shows the total. With sum 12, the number 12 replaces %s in the label.
        if(pos == 0){
            holder.setVisible(R.id.tvSum, View.VISIBLE);
            holder.setText(R.id.tvSum, String.format("共 %s 个", sum));
        }else{
            holder.setVisible(R.id.tvSum, View.GONE);
        }
        holder.setVisible(R.id.llLine, View.VISIBLE);
        if(pos == sum - 1){
            holder.setVisible(R.id.llLine, View.GONE);
        }

        // Each bound item must carry a user, since its fields are read here without a null test.
        UserBean user = bean.getUser();
        holder.setHeader(user.getAvatar(), user.getVip(), user.getPicture_frame());
        holder.setEllipseTextView(R.id.tvName, user.getName());

        holder.setKYRichTextView(R.id.tvTitle, bean.getDesc());

        holder.get(R.id.ll).setTag("" + pos);
        holder.get(R.id.ll).setOnClickListener(v -> {
            toCommentDetailAct(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        holder.setText(R.id.tvDate, bean.getCreate_time_show());

        TopicDetailModel.TopicBean topic = bean.getTopic();
        // The topic preview starts hidden, so a recycled row whose item has no topic shows no
        // stale content.
        holder.setVisible(qa.R.id.llContent, View.GONE);
        if(null != topic ){
            holder.setVisible(qa.R.id.llContent, View.VISIBLE);
            holder.setVisible(R.id.ivPic, View.GONE);
            String image = topic.getImage();
            if(!TextUtils.isEmpty(image)){
                holder.setVisible(R.id.ivPic, View.VISIBLE);
                ImageLoader.load(act, image, holder.get(R.id.ivPic), 4);
            }

            String desc = topic.getDesc();
            // Falls back to the topic title when the topic's description is empty.
            holder.setText(R.id.tvSub, TextUtils.isEmpty(desc)? topic.getTitle() : desc);

            holder.get(qa.R.id.llContent).setTag("" + pos);
            holder.get(qa.R.id.llContent).setOnClickListener(v -> {
                int position = Integer.valueOf("" + v.getTag());
                TopicDetailModel.TopicBean bean = mList.get(position).getTopic();

                // Topic type 0 opens the dynamic detail, 1 an article and 3 a diary. Any other
                // value, such as 2, opens nothing but still records the click.
                switch (bean.getTopic_type()){
                    case 0://普通帖子类型 动态
                        ToActUtils.toDynamicDetailAct(act, bean.getId(), -1, false);
                        break;
                    case 1: //文章
                        ToActUtils.toAct(act, ArticleDetailAct.class, bean.getId());
                        break;
                    case 3: //日记
                        ToActUtils.toAct(act, DiaryDetailAct.class, bean.getId());
                        break;
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        // The attached-image shortcut is hidden by default and shown only when the reply has an
        // image. A tap opens the picture viewer at index 0 with the URL taken from the tag.
        holder.setVisible(R.id.llCheck, View.GONE);
        String url = bean.getImage();
        if(!TextUtils.isEmpty(url)){
            holder.setVisible(R.id.llCheck, View.VISIBLE);

            ImageLoader.load(act, R.drawable.svg_pic_sel_828897, holder.get(R.id.ivCheck));

            holder.setTag(R.id.llCheck, url);
            holder.get(R.id.llCheck).setOnClickListener(v -> {
                ToActUtils.toPicView(act, 0, "" + v.getTag());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    /**
     * Taps on replies with no topic do nothing. replyId is the item's own id when reply_id is "0",
     * otherwise reply_id. For example, id 55 with reply_id "0" sends 55, and id 56 with reply_id
     * "55" also sends 55. The topic id and the list position go along, and the screen is started
     * through toResultAct.
     */
    private void toCommentDetailAct(View v) {
        int pos = Integer.valueOf("" + v.getTag());
        TopicDetailModel data = mList.get(pos);
        if (null == data.getTopic()) {
            return;
        }

        Intent intent = new Intent(act, CommentDetailAct.class);
        intent.putExtra("title", "评论详情");
        String replyId = TextUtils.equals(data.getReply_id(), "0") ? data.getId() : data.getReply_id();
        intent.putExtra("replyId", replyId);
        intent.putExtra("id", data.getTopic().getId());
        intent.putExtra("pos", pos);
        ToActUtils.toResultAct(act, intent);
    }
}
