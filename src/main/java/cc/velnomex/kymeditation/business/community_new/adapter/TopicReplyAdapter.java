/*
 * Binds a list of comments on a topic into RecyclerView rows. Each row shows the author, body
 * text, an optional image, praise state, post time and up to two inline replies.
 * onCreateViewHolder inflates a row and sets its praise and more icons once. onBindViewHolder then
 * fills the views through onSetItemData, which hands reply rendering to onShowOneReplier or
 * onShowTwoReplier, and installs click handlers through initListener. Taps are not acted on here;
 * they are forwarded to the optional listeners stored by the setters at the bottom. Because
 * holders are recycled, each bind rewrites most view state instead of relying on what an earlier
 * item left behind.
 */
package cc.velnomex.kymeditation.business.community_new.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.KYBaseRecyclerAdapter;
import cc.velnomex.kymeditation.bean.community.CommentModel;
import cc.velnomex.kymeditation.bean.community.ReplyInfo;
import cc.velnomex.kymeditation.bean.community.ReplyListModel;
import cc.velnomex.kymeditation.business.login.LoginHelper;
import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;
import cc.velnomex.kymeditation.fonts.KYFontEclipse;
import cc.velnomex.kymeditation.imageloader.ImageLoaderV4;
import cc.velnomex.kymeditation.interfaces.OnPreviewPhotoListener;
import com.makeramen.roundedimageview.RoundedImageView;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.TimeUtils;
import cc.velnomex.kymeditation.view.EllipseTextView;
import cc.velnomex.kymeditation.view.FontImageView;
import cc.velnomex.kymeditation.view.KyFontImageView;
import cc.velnomex.kymeditation.widgets.KYReplyText;
import cc.velnomex.kymeditation.widgets.KYRichTextView;
import cc.velnomex.kymeditation.widgets.MaterialCircleImageView;

import com.dalnotra.kotlin.utils.KYClickListener;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Rows come from the inherited datas list, one CommentModel per position, and are drawn into
 * TopicReplyViewHolder instances.
 */
public class TopicReplyAdapter extends KYBaseRecyclerAdapter<CommentModel, TopicReplyAdapter.TopicReplyViewHolder> {

    /**
     * Called with the author or the @-mentioned user of an inline reply, and only while the viewer
     * is logged in.
     */
    public interface OnClickUserListener {
        void onClickUser(UserBean userBean);
    }

    /**
     * Called for taps on the row root or on the comment body, with the comment and the position
     * captured when the row was bound.
     */
    public interface OnClickBlankListener {
        void onClickBlank(CommentModel commentModel, int position);
    }

    /**
     * Called for taps on the reply button area of a row.
     */
    public interface OnClickReplyListener {
        void onClickReply(CommentModel commentModel, int position);
    }

    /**
     * Both the avatar and the user block report through this one callback, so the two targets
     * behave the same.
     */
    public interface OnClickAvatarListener {
        void onClickAvatar(CommentModel commentModel);
    }

    /**
     * Called for taps on the praise area with the comment and its bound position.
     */
    public interface OnClickPraiseListener {
        void onClcikPraise(CommentModel commentModel, int position);
    }

    /**
     * Several targets share this callback: the "more replies" label, the reply container and each
     * inline reply line.
     */
    public interface OnToReplyDetailListener {
        void onToReplyDetail(CommentModel commentModel, int position);
    }

    /**
     * Called for taps on the row's more-operations button.
     */
    public interface OnOperateMoreClickListener {
        void onOperateMoreClick(CommentModel commentModel, int position);
    }

    /**
     * All listeners are optional, and each call site checks for null first, so an unset listener
     * turns its tap into a no-op.
     */
    private OnClickUserListener onClickUserListener;
    private OnClickBlankListener onClickBlankListener;
    private OnClickReplyListener onClickReplyListener;
    private OnClickPraiseListener onClickPraiseListener;
    private OnPreviewPhotoListener onPreviewImageListener;
    private OnClickAvatarListener onClickAvatarListener;
    private OnToReplyDetailListener onToReplyDetailListener;
    private OnOperateMoreClickListener onOperateMoreClickListener;

    /**
     * Resolved once in the constructor and applied to both inline reply views on every bind, so no
     * resource lookup happens per row.
     */
    private final int mClickColor;

    public TopicReplyAdapter(Context context, LayoutInflater layoutInflater) {
        super(context, layoutInflater);
        this.mClickColor = context.getResources().getColor(R.color.c_FF665EFF);
    }

    @Override
    public TopicReplyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent gives the row the parent's layout params, and attachToRoot is
        // false because RecyclerView attaches the view itself.
        TopicReplyViewHolder viewHolder = new TopicReplyViewHolder(mInflater.inflate(R.layout.item_topic_reply, parent, false));
        // The icon glyphs do not depend on the comment, so they are set once per holder. Only
        // their selected state changes at bind time.
        viewHolder.kyFontPraise.setFontIcon(KYFontEclipse.Icon.ky_icon_light_nor).setSizeDp(18, 18).update();
        viewHolder.kyFontMore.setFontIcon(KYFontEclipse.Icon.ky_icon_moree).setSizeDp(18, 18).update();
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(TopicReplyViewHolder holder, int position) {
        CommentModel commentModel = datas.get(position);
        onSetItemData(holder, commentModel);

        // Handlers are rebuilt on every bind so their closures capture the current comment and
        // position. A recycled holder would otherwise report the item it showed before.
        initListener(holder, commentModel, position);

        // Only the last row hides its divider. For example, with 10 items, position 9 hides it.
        // INVISIBLE keeps the divider's space, so the last row keeps the same height as the
        // others.
        if (position == datas.size() - 1) {
            holder.viewLine.setVisibility(View.INVISIBLE);
        } else {
            holder.viewLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills every data-driven view from one comment. Each branch sets both the shown and the
     * hidden case, so no recycled state leaks into the new row.
     */
    private void onSetItemData(TopicReplyViewHolder holder, CommentModel commentModel) {

        UserBean userBean = commentModel.getUser();
        // With no user, the name is cleared and the placeholder avatar is used, so a recycled row
        // never shows the previous author.
        if (userBean != null) {

            holder.mTxtName.setEllipseText(userBean.getName());
            // 显示头像
            if (!StringUtils.isEmpty(userBean.getAvatar())) {
                ImageLoaderV4.getInstance().displayImage(mContext, userBean.getAvatar(), holder.mImgAvatar);
            } else {
                ImageLoaderV4.getInstance().displayImage(mContext, R.mipmap.icon_avatar_null, holder.mImgAvatar);
            }
        } else {
            holder.mTxtName.setEllipseText("");
            ImageLoaderV4.getInstance().displayImage(mContext, R.mipmap.icon_avatar_null, holder.mImgAvatar);
        }

        // Without an image URL the thumbnail is GONE, so it takes no space and cannot be tapped.
        if (StringUtils.isEmpty(commentModel.getImage())) {
            holder.mImgComment.setVisibility(View.GONE);
        } else {
            holder.mImgComment.setVisibility(View.VISIBLE);
            ImageLoaderV4.getInstance().displayImage(mContext, commentModel.getImage(), holder.mImgComment);
            // The preview handler is attached only when an image exists. It reads the URL again on
            // tap and opens the preview anchored on the thumbnail at index 0.
            holder.mImgComment.setOnClickListener(new KYClickListener() {
                @Override
                public void dealClick(View view) {
                    onClickPreviewImage(onPreviewImageListener, holder.mImgComment, commentModel.getImage(), 0);
                }
            });
        }
        // The label shows the praise count after a word that depends on isPraise. For example, a
        // praised comment with a count of 3 reads "亮了 3 ", and an unpraised one reads "点亮 3 ".
        if (commentModel.isPraise()) {
            holder.mTxtPriseNum.setText(String.format("亮了 %d ", commentModel.getPraise_count()));
        } else {
            holder.mTxtPriseNum.setText(String.format("点亮 %d ", commentModel.getPraise_count()));
        }
        // The icon and the count text take the same selected state, so both always follow isPraise
        // together.
        holder.kyFontPraise.setSelected(commentModel.isPraise());
        holder.mTxtPriseNum.setSelected(commentModel.isPraise());
        holder.mTxtUpdateTime.setText(TimeUtils.getFriendlyTimeSpanByNowSeconds(commentModel.getCreate_time()));
        // These colors are set on every bind because a recycled view may still carry a color set
        // elsewhere.
        holder.mTxtName.setTextColor(mContext.getResources().getColor(R.color.c_78849E));
        holder.mTxtUpdateTime.setTextColor(mContext.getResources().getColor(R.color.c_FFB5BCCA));
        holder.mTvReplyOne.setClickColor(mClickColor);
        holder.mTvReplyTwo.setClickColor(mClickColor);

        // 评论内容
        holder.mTxtCommentContent.setVisibility(StringUtils.isEmpty(commentModel.getDesc()) ? View.GONE : View.VISIBLE);
        // setContent runs even when the description is empty, so text from a previous item is
        // replaced.
        holder.mTxtCommentContent.setContent(commentModel.getDesc());

        // 回复
        ReplyListModel replyListModel = commentModel.getReplys();
        // The reply block is hidden both when there is no reply model and when its item list is
        // empty.
        if (replyListModel == null) {
            holder.mLlReplyContainer.setVisibility(View.GONE);

        } else {
            holder.mLlReplyContainer.setVisibility(View.VISIBLE);
            // 顶部
            int count = replyListModel.getCount();
            List<ReplyInfo> repliers = replyListModel.getItems();
            if (CollectionUtil.isEmpty(repliers)) {
                holder.mLlReplyContainer.setVisibility(View.GONE);
            } else {
                // The "more" label appears only for totals above two. For example, a count of 5
                // gives "共5条回复>", and a count of 2 or less hides the label.
                if (count > 2) {
                    holder.mTxtMoreComment.setVisibility(View.VISIBLE);
                    holder.mTxtMoreComment.setVisibility(View.VISIBLE);
                    holder.mTxtMoreComment.setText("共" + count + "条回复>");
                } else {
                    holder.mTxtMoreComment.setVisibility(View.GONE);
                }
                // 回复
                if (repliers.size() >= 2) {
                    onShowTwoReplier(holder, repliers);
                } else if (repliers.size() >= 1) {
                    onShowOneReplier(holder, repliers);
                }
            }
        }
    }


    /**
     * 显示一个回复人
     *
     * @param holder
     * @param repliers
     */
    private void onShowOneReplier(TopicReplyViewHolder holder, List<ReplyInfo> repliers) {
        holder.mTvReplyOne.setVisibility(View.VISIBLE);
        ReplyInfo replyInfo = repliers.get(0);
        holder.mTvReplyOne.setUser(replyInfo.getUser())
                .setAtUser(replyInfo.getAt_user())
                .setReplyText(replyInfo.getDesc())
                .setReplyImage(replyInfo.getImage())
                .update();
        holder.mTvReplyTwo.setVisibility(View.GONE);
        // The callback is replaced on each bind, so its captured holder is always the current one.
        holder.mTvReplyOne.setOnCommentOperationCallBack(new KYReplyText.OnCommentOperationCallBack() {
            @Override
            public void onClickUser(UserBean userBean) {
                // When the viewer is not logged in, the tap returns here and no listener is
                // called.
                if(!LoginHelper.isLogin(mContext)){
                    return;
                }
                if (onClickUserListener != null) {
                    onClickUserListener.onClickUser(userBean);
                }
            }

            @Override
            public void onClickAtUser(UserBean userBean) {
                if(!LoginHelper.isLogin(mContext)){
                    return;
                }
                // A null @-user is dropped here, so the listener only ever receives a real user
                // from this path.
                if (onClickUserListener != null && userBean != null) {
                    onClickUserListener.onClickUser(userBean);
                }
            }

            @Override
            public void onClickPreviewImg(String imgUrl) {
                // The preview is anchored on the reply line itself, the view the image was tapped
                // in.
                onClickPreviewImage(onPreviewImageListener, holder.mTvReplyOne, imgUrl, 0);
            }
        });
    }

    /**
     * 显示2个回复人
     *
     * @param holder
     * @param repliers
     */
    private void onShowTwoReplier(TopicReplyViewHolder holder, List<ReplyInfo> repliers) {
        holder.mTvReplyOne.setVisibility(View.VISIBLE);
        holder.mTvReplyTwo.setVisibility(View.VISIBLE);
        ReplyInfo replyInfo1 = repliers.get(0);
        holder.mTvReplyOne.setUser(replyInfo1.getUser())
                .setAtUser(replyInfo1.getAt_user())
                .setReplyText(replyInfo1.getDesc())
                .setReplyImage(replyInfo1.getImage())
                .update();

        ReplyInfo replyInfo2 = repliers.get(1);
        holder.mTvReplyTwo.setUser(replyInfo2.getUser())
                .setAtUser(replyInfo2.getAt_user())
                .setReplyText(replyInfo2.getDesc())
                .setReplyImage(replyInfo2.getImage())
                .update();

        // Gives the same login gate and null checks as the second line, forwarding taps to
        // onClickUserListener.
        holder.mTvReplyOne.setOnCommentOperationCallBack(new KYReplyText.OnCommentOperationCallBack() {
            @Override
            public void onClickUser(UserBean userBean) {
                if(!LoginHelper.isLogin(mContext)){
                    return;
                }
                if (onClickUserListener != null && userBean != null) {
                    onClickUserListener.onClickUser(userBean);
                }
            }

            @Override
            public void onClickAtUser(UserBean userBean) {
                if(!LoginHelper.isLogin(mContext)){
                    return;
                }
                if (onClickUserListener != null && userBean != null) {
                    onClickUserListener.onClickUser(userBean);
                }
            }

            @Override
            public void onClickPreviewImg(String imgUrl) {
                // Same result as onClickPreviewImage: a one-URL array anchored on the first reply
                // line at index 0.
                if (onPreviewImageListener != null) {
                    View[] views = new View[]{holder.mTvReplyOne};
                    onPreviewImageListener.onPreviewPhoto(new String[]{imgUrl}, views, 0);
                }
            }
        });
        holder.mTvReplyTwo.setOnCommentOperationCallBack(new KYReplyText.OnCommentOperationCallBack() {
            @Override
            public void onClickUser(UserBean userBean) {
                if(!LoginHelper.isLogin(mContext)){
                    return;
                }
                if (onClickUserListener != null && userBean != null) {
                    onClickUserListener.onClickUser(userBean);
                }
            }

            @Override
            public void onClickAtUser(UserBean userBean) {
                if(!LoginHelper.isLogin(mContext)){
                    return;
                }
                if (onClickUserListener != null && userBean != null) {
                    onClickUserListener.onClickUser(userBean);
                }
            }

            @Override
            public void onClickPreviewImg(String imgUrl) {
                // Anchoring on mTvReplyTwo makes the preview start from the second line rather
                // than the first.
                onClickPreviewImage(onPreviewImageListener, holder.mTvReplyTwo, imgUrl, 0);
            }
        });
    }

    /**
     * Wraps one URL and one view into parallel one-element arrays for the preview listener. With a
     * single entry, position 0 is the only index that points into them.
     */
    private void onClickPreviewImage(OnPreviewPhotoListener onPreviewPhotoListener, View view, String imageUrl, int position) {
        if (onPreviewPhotoListener != null) {
            View[] views = new View[]{view};
            onPreviewPhotoListener.onPreviewPhoto(new String[]{imageUrl}, views, position);
        }
    }

    /**
     * Installs row-level click handlers, each bound to this comment and to the position it had
     * when bound. Finer taps inside the reply lines go through the callbacks set in the reply
     * methods.
     */
    private void initListener(TopicReplyViewHolder holder, CommentModel commentModel, int position) {
        holder.mImgAvatar.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                if (onClickAvatarListener != null) {
                    onClickAvatarListener.onClickAvatar(commentModel);
                }
            }
        });

        // The user block repeats the avatar handler, so tapping the name area works like tapping
        // the picture.
        holder.mLlUser.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                if (onClickAvatarListener != null) {
                    onClickAvatarListener.onClickAvatar(commentModel);
                }
            }
        });

        // The "more replies" label leads to the reply detail with the bound comment and position.
        holder.mTxtMoreComment.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                // 前往回复详情
                if (onToReplyDetailListener != null) {
                    onToReplyDetailListener.onToReplyDetail(commentModel, position);
                }
            }
        });

        // 回复
        holder.mFlReply.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                if (onClickReplyListener != null) {
                    onClickReplyListener.onClickReply(commentModel, position);
                }
            }
        });
        // 点赞
        holder.mLayPraise.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                if (onClickPraiseListener != null) {
                    onClickPraiseListener.onClcikPraise(commentModel, position);
                }
            }
        });
        // 回复点击楼层
        holder.mLlReplyContainer.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                // 前往回复详情
                if (onToReplyDetailListener != null) {
                    onToReplyDetailListener.onToReplyDetail(commentModel, position);
                }
            }
        });
        // Taps on the row that no more specific child handles report as a blank-area click.
        holder.mLlItemRoot.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                // 空白区域
                if (onClickBlankListener != null) {
                    onClickBlankListener.onClickBlank(commentModel, position);
                }
            }
        });
        // The comment body reports the same blank-area event, so tapping the text acts like
        // tapping the empty row.
        holder.mTxtCommentContent.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                // 空白区域
                if (onClickBlankListener != null) {
                    onClickBlankListener.onClickBlank(commentModel, position);
                }
            }
        });
        //回复
        holder.mLlReplyContainer.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                // 前往回复详情
                if (onToReplyDetailListener != null) {
                    onToReplyDetailListener.onToReplyDetail(commentModel, position);
                }
            }
        });
        // A tap on either reply line as a whole opens the reply detail, while the user and image
        // callbacks on that line report their own events.
        holder.mTvReplyOne.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                // 前往回复详情
                if (onToReplyDetailListener != null) {
                    onToReplyDetailListener.onToReplyDetail(commentModel, position);
                }
            }
        });
        holder.mTvReplyTwo.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                // 前往回复详情
                if (onToReplyDetailListener != null) {
                    onToReplyDetailListener.onToReplyDetail(commentModel, position);
                }
            }
        });
        // 操作更多
        holder.mLayOperateMore.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                if (onOperateMoreClickListener != null) {
                    onOperateMoreClickListener.onOperateMoreClick(commentModel, position);
                }
            }
        });
    }


    /**
     * Looks up each child view once when the holder is created, so binding does not repeat the
     * lookups. The private fields are still reachable by the enclosing adapter because this class
     * is nested in it.
     */
    public static class TopicReplyViewHolder extends RecyclerView.ViewHolder {
        public Context mContext;
        public MaterialCircleImageView mImgAvatar;
        public TextView mTxtPriseNum;
        public EllipseTextView mTxtName;
        public TextView mTxtUpdateTime;
        public KyFontImageView kyFontPraise;
        public AppCompatTextView mTxtMoreComment;//查看全部回复
        public LinearLayout mLayPraise;
        public FrameLayout mFlReply;//回复
        public AppCompatImageView kyFontReply;
        public KYRichTextView mTxtCommentContent;
        private final KYReplyText mTvReplyOne;
        private final KYReplyText mTvReplyTwo;
        private final RoundedImageView mImgComment;
        private final LinearLayout mLlReplyContainer;
        private final LinearLayout mLlUser;
        private final FrameLayout mLayOperateMore;
        private final LinearLayout mLlItemRoot;
        private final View viewLine;
        public FontImageView kyFontMore;

        public TopicReplyViewHolder(View itemView) {
            super(itemView);
            // The casts require item_topic_reply to hold each id with the matching view type. A
            // wrong type fails here with ClassCastException, and a missing id leaves a null that
            // fails at bind time.
            mImgAvatar = (MaterialCircleImageView) itemView.findViewById(R.id.civ_avatar);
            mTxtName = (EllipseTextView) itemView.findViewById(R.id.tv_name);
            mTxtUpdateTime = (TextView) itemView.findViewById(R.id.tv_update_time);
            mTxtCommentContent = (KYRichTextView) itemView.findViewById(R.id.tv_comment_content);
            mTxtMoreComment = (AppCompatTextView) itemView.findViewById(R.id.tv_more_comment);
            kyFontReply = itemView.findViewById(R.id.iv_reply);
            kyFontPraise = itemView.findViewById(R.id.iv_prise);
            kyFontMore = itemView.findViewById(R.id.font_operate_more);
            mLayPraise = itemView.findViewById(R.id.ll_praise);
            mFlReply = itemView.findViewById(R.id.fl_comment);
            mTxtPriseNum = itemView.findViewById(R.id.tv_prise_num);
            mTvReplyOne = (KYReplyText) itemView.findViewById(R.id.ky_text_one);
            mTvReplyTwo = (KYReplyText) itemView.findViewById(R.id.ky_text_two);
            mImgComment = (RoundedImageView) itemView.findViewById(R.id.iv_article_image);
            mLlReplyContainer = (LinearLayout) itemView.findViewById(R.id.ll_reply_container);
            mLlUser = (LinearLayout) itemView.findViewById(R.id.ll_user);
            mLayOperateMore = (FrameLayout) itemView.findViewById(R.id.fl_operate_more);
            mLlItemRoot = (LinearLayout) itemView.findViewById(R.id.ll_item_root);
            viewLine = itemView.findViewById(R.id.view_line);
        }
    }

    /**
     * Each setter replaces the single stored listener of its kind. Passing null disables that tap,
     * because every call site checks for null.
     */
    public void setOnClickUserListener(OnClickUserListener onClickUserListener) {
        this.onClickUserListener = onClickUserListener;
    }

    public void setOnClickBlankListener(OnClickBlankListener onClickBlankListener) {
        this.onClickBlankListener = onClickBlankListener;
    }

    public void setOnClickReplyListener(OnClickReplyListener onClickReplyListener) {
        this.onClickReplyListener = onClickReplyListener;
    }

    public void setOnClickAvatarListener(OnClickAvatarListener onClickAvatarListener) {
        this.onClickAvatarListener = onClickAvatarListener;
    }

    public void setOnPraiseListener(OnClickPraiseListener onClickPraiseListener) {
        this.onClickPraiseListener = onClickPraiseListener;
    }

    public void setOnPreviewImageListener(OnPreviewPhotoListener onPreviewImageListener) {
        this.onPreviewImageListener = onPreviewImageListener;
    }

    public void setOnToReplyDetailListener(OnToReplyDetailListener onToReplyDetailListener) {
        this.onToReplyDetailListener = onToReplyDetailListener;
    }

    public void setOnOperateMoreClickListener(OnOperateMoreClickListener onOperateMoreClickListener) {
        this.onOperateMoreClickListener = onOperateMoreClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick();
    }
}
