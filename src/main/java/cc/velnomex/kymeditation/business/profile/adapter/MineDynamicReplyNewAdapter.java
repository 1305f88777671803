/*
 * Lists the user's replies to community posts, showing the reply text, the replier's avatar, the
 * original post's picture and the reply's like count. Tapping the user area sends the reply's user
 * to OnAvatarClickListener. Tapping the row sends the original Topic, not the reply, to
 * OnItemClickListener. Both listeners are read when the tap happens and may be left unset.
 */
package cc.velnomex.kymeditation.business.profile.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseViewHolder;
import cc.velnomex.kymeditation.base.KYBaseRecyclerAdapter;
import cc.velnomex.kymeditation.bean.community.Topic;
import cc.velnomex.kymeditation.bean.profile.DynamicReply;
import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;
import cc.velnomex.kymeditation.fonts.KYFontEclipse;
import cc.velnomex.kymeditation.imageloader.ImageLoaderV4;
import cc.velnomex.kymeditation.interfaces.OnAvatarClickListener;
import com.makeramen.roundedimageview.RoundedImageView;
import cc.velnomex.kymeditation.utils.KYStringUtils;
import cc.velnomex.kymeditation.view.KyFontImageView;

import com.dalnotra.kotlin.utils.KYClickListener;

import org.apache.commons.lang3.StringUtils;

public class MineDynamicReplyNewAdapter extends KYBaseRecyclerAdapter<DynamicReply, MineDynamicReplyNewAdapter.MineTopicViewHolder> {
  private OnItemClickListener onItemClickListener;
  private OnAvatarClickListener onAvatarClickListener;

  public MineDynamicReplyNewAdapter(Context context) {
    super(context);
  }

  @Override public MineTopicViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
    MineTopicViewHolder holder = new MineTopicViewHolder(mInflater.inflate(R.layout.view_mine_reply_new, parent, false));
    // The praise icon and its size are fixed once per created holder; binding never changes them.
    holder.kyFontPraise.setFontIcon(KYFontEclipse.Icon.ky_icon_fabulous_nor_sur)
      .setSizeDp(14,14).update();
    return holder;
  }

  @Override public void onBindViewHolder(MineTopicViewHolder holder, int position) {
    super.onBindViewHolder(holder, position);

    final DynamicReply reply = datas.get(position);

    // . 回复内容
    holder.mTvReplyDesc.setText(reply.getDesc());

    // . 个人信息
    final UserBean user = reply.getUser();
    // A missing user resets the avatar to the placeholder, so a recycled row does not keep the
    // previous image.
    if(user != null){
      ImageLoaderV4.getInstance().displayCircleImage(mContext, KYStringUtils.getAvatarUrl(user.getAvatar()), holder.rivAvatar, R.mipmap.icon_avatar_null);
    } else {
      holder.rivAvatar.setImageResource(R.mipmap.icon_avatar_null);
    }

    // . 原动态内容
    final Topic topic = reply.getTopic();
    // The post's picture is shown only when its URL is non-empty, and getBigImage transforms that
    // URL before loading; both branches set visibility for recycled rows.
    if(StringUtils.isEmpty(topic.getImage())){
      holder.rivTopicImage.setVisibility(View.GONE);
    } else {
      holder.rivTopicImage.setVisibility(View.VISIBLE);
      ImageLoaderV4.getInstance().displayImage(mContext, KYStringUtils.getBigImage(topic.getImage()), holder.rivTopicImage);
    }

    // . 点赞数量
    holder.tvPraiseNum.setText(String.format("亮了 %d ", reply.getPraise_count()));




    // --- 点击事件 ---
    // . 点击用户
    holder.mLayUserInfo.setOnClickListener(new KYClickListener() {
      // Passes the user captured at bind time, which is null when the reply had none; the null
      // check covers only the listener.
      @Override public void dealClick(View v) {
        if(onAvatarClickListener != null){
          onAvatarClickListener.onAvatarClick(user);
        }
      }
    });

    // . 点击动态
    holder.mLayItem.setOnClickListener(new KYClickListener() {
      // The row opens the Topic the reply belongs to, captured at bind time.
      @Override public void dealClick(View v) {
        if(onItemClickListener != null){
          onItemClickListener.onItemClick(topic);
        }
      }
    });

  }

  public void setOnAvatarClickListener(OnAvatarClickListener onAvatarClickListener) {
    this.onAvatarClickListener = onAvatarClickListener;
  }

  public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    this.onItemClickListener = onItemClickListener;
  }

  /**
   * Looks up row views once per inflated layout, so binding never calls findViewById.
   */
  public static class MineTopicViewHolder extends BaseViewHolder {
    public ConstraintLayout mLayItem;
    public ConstraintLayout mLayUserInfo;
    public RoundedImageView rivAvatar;
    public AppCompatTextView mTvReplyDesc;
    public RoundedImageView rivTopicImage;
    public AppCompatTextView tvTopicDesc;
    public KyFontImageView kyFontPraise;
    public AppCompatTextView tvPraiseNum;
    public View viewDivider;

    public MineTopicViewHolder(View itemView) {
      super(itemView);
      mLayItem = itemView.findViewById(R.id.lay_item);
      mLayUserInfo = itemView.findViewById(R.id.cl_user_info);
      rivAvatar = itemView.findViewById(R.id.riv_avatar);
      mTvReplyDesc = itemView.findViewById(R.id.tv_reply_desc);
      rivTopicImage = itemView.findViewById(R.id.riv_image);
      tvTopicDesc = itemView.findViewById(R.id.tv_topic_desc);
      kyFontPraise = itemView.findViewById(R.id.iv_prise);
      tvPraiseNum = itemView.findViewById(R.id.tv_prise_num);
      viewDivider = itemView.findViewById(R.id.view_divider);
    }
  }

  /**
   * Receives the Topic the tapped reply belongs to.
   */
  public interface OnItemClickListener {
    void onItemClick(Topic topic);
  }
}
