/*
 * Binds a list of comment models to RecyclerView rows. Each row shows the commenter's name and
 * avatar, an optional attached image, a praise label with its count, a relative creation time, the
 * comment body and up to two nested replies. onCreateViewHolder inflates a row and sets its three
 * font icons once. onBindViewHolder then fills the row through onSetItemData, wires its clicks
 * through initListener and hides the divider on the last row. Each click is forwarded to one of
 * the optional listener fields set by the public setters. A click is ignored while its listener is
 * null, and because each field is read at click time, setters work before or after binding.
 */
package cc.velnomex.kymeditation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.KYBaseRecyclerAdapter;
import cc.velnomex.kymeditation.bean.article.ArticleReplyItem;
import cc.velnomex.kymeditation.bean.article.ArticleReplyModel;
import cc.velnomex.kymeditation.bean.article.ReplyItemListModel;
import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;
import cc.velnomex.kymeditation.fonts.KYFontEclipse;
import cc.velnomex.kymeditation.imageloader.ImageLoaderV4;
import cc.velnomex.kymeditation.interfaces.OnPreviewImageListener;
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
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;

/**
 * Rows come from the inherited datas list and are built with the inherited mInflater and mContext,
 * none of which are declared here.
 */
public class ArticleReplyAdapter extends KYBaseRecyclerAdapter<ArticleReplyModel, ArticleReplyAdapter.ArticleReplyViewHolder> {
	/**
	 * Resolved once in the constructor and handed to both reply text views on each bind, so
	 * binding does no resource lookup for it.
	 */
	private final int mClickColor;
	private OnClickUserListener onClickUserListener;
	private OnClickBlankListener onClickBlankListener;
	private OnClickReplyListener onClickReplyListener;
	private OnClickAvatarListener onClickAvatarListener;
	private OnClickPraiseListener onClickPraiseListener;
	private OnPreviewImageListener onPreviewImageListener;
	private OnToReplyDetailListener onToReplyDetailListener;
	private OnOperateMoreClickListener onOperateMoreClickListener;

	public ArticleReplyAdapter(Context context, LayoutInflater layoutInflater) {
		super(context, layoutInflater);
		mClickColor = context.getResources().getColor(R.color.c_FF665EFF);
	}

	@Override
	public ArticleReplyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = mInflater.inflate(R.layout.view_article_comment_list, parent, false);
		ArticleReplyViewHolder viewHolder = new ArticleReplyViewHolder(view);
		// Icons are set once per holder because they do not depend on the model; only the praise
		// icon's selected state changes per bind, in onSetItemData.
		viewHolder.kyFontPraise.setFontIcon(KYFontEclipse.Icon.ky_icon_light_nor).setSizeDp(18, 18).update();
		viewHolder.kyFontReply.setFontIcon(KYFontEclipse.Icon.ky_icon_reply_nor).setSizeDp(18, 18).update();
		viewHolder.kyFontMore.setFontIcon(KYFontEclipse.Icon.ky_icon_moree).setSizeDp(18, 18).update();
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(ArticleReplyViewHolder holder, int position) {
		// position indexes datas directly, so it must be within the list's bounds.
		ArticleReplyModel model = datas.get(position);
		onSetItemData(holder, model);
		initListener(holder, model, position);
		// Only the last row hides its divider, and INVISIBLE keeps the space it took; the else
		// branch restores VISIBLE so a recycled holder that was once last shows its line again.
		if (position == datas.size() - 1) {
			holder.viewLine.setVisibility(View.INVISIBLE);
		} else {
			holder.viewLine.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Fills the row from the model, setting both the shown and the hidden case of most views so a
	 * recycled holder does not keep what it showed for an earlier model.
	 */
	private void onSetItemData(ArticleReplyViewHolder viewHolder, final ArticleReplyModel commentModel) {
		UserBean user = commentModel.getUser();
		// A null user clears the name and shows the placeholder avatar, the same placeholder used
		// for a user whose avatar URL is empty.
		if (user != null) {
			viewHolder.mTxtName.setEllipseText(user.getName());
			if (!StringUtils.isEmpty(user.getAvatar())) {
				ImageLoaderV4.getInstance().displayImage(mContext, user.getAvatar(), viewHolder.mImgAvatar);
			} else {
				ImageLoaderV4.getInstance().displayImage(mContext, R.mipmap.icon_avatar_null, viewHolder.mImgAvatar);
			}
		} else {
			viewHolder.mTxtName.setEllipseText("");
			ImageLoaderV4.getInstance().displayImage(mContext, R.mipmap.icon_avatar_null, viewHolder.mImgAvatar);
		}
		// The comment image shows only for a non-empty URL; its click handler is attached only in
		// that branch.
		if (StringUtils.isEmpty(commentModel.getImage())) {
			viewHolder.mImgComment.setVisibility(View.GONE);
		} else {
			viewHolder.mImgComment.setVisibility(View.VISIBLE);
			ImageLoaderV4.getInstance().displayImage(mContext, commentModel.getImage(), viewHolder.mImgComment);
			viewHolder.mImgComment.setOnClickListener(new KYClickListener() {
				@Override
				public void dealClick(View v) {
					if (onPreviewImageListener != null) {
						// The single URL is copied into a new ArrayList so the preview gets a
						// one-element list, and index 0 opens that image.
						onPreviewImageListener.onPreviewImage(
								new ArrayList<>(Collections.singletonList(commentModel.getImage())), 0);
					}
				}
			});
		}
		// The label text depends on the praise state and always ends with the count: a praised
		// comment with 5 praises gets the praised label followed by "5", and an unpraised one gets
		// the other label followed by "5".
		if (commentModel.isPraise()) {
			viewHolder.mTxtPriseNum.setText(String.format("亮了 %d ", commentModel.getZan_count()));
		} else {
			viewHolder.mTxtPriseNum.setText(String.format("点亮 %d ", commentModel.getZan_count()));
		}
		// The text and the icon are marked selected together, so any state-based styling on them
		// follows the same praise flag.
		viewHolder.mTxtPriseNum.setSelected(commentModel.isPraise());
		viewHolder.kyFontPraise.setSelected(commentModel.isPraise());
		// create_time is passed as a seconds value and turned into a span relative to now.
		viewHolder.mTxtUpdateTime.setText(TimeUtils.getFriendlyTimeSpanByNowSeconds(commentModel.getCreate_time()));
		viewHolder.mTxtName.setTextColor(mContext.getResources().getColor(R.color.c_78849E));
		viewHolder.mTxtUpdateTime.setTextColor(mContext.getResources().getColor(R.color.c_FFB5BCCA));
		viewHolder.mTvReplyOne.setClickColor(mClickColor);
		viewHolder.mTvReplyTwo.setClickColor(mClickColor);
		// The view is hidden for empty content, but setContent still runs so the view does not
		// keep an earlier row's text.
		viewHolder.mTxtCommentContent.setVisibility(StringUtils.isEmpty(commentModel.getContent()) ? View.GONE : View.VISIBLE);
		viewHolder.mTxtCommentContent.setContent(commentModel.getContent());
		// The reply area shows only when the reply model exists and holds at least one item; in
		// all other cases it is GONE.
		ReplyItemListModel replys = commentModel.getReplys();
		if (replys != null) {
			viewHolder.mLlReplyContainer.setVisibility(View.VISIBLE);
			String count = replys.getCount();
			List<ArticleReplyItem> items = replys.getItems();
			if (CollectionUtil.isEmpty(items)) {
				viewHolder.mLlReplyContainer.setVisibility(View.GONE);
			} else {
				// count arrives as a string, and NumberUtils.toInt gives 0 for null or non-numeric
				// text, which hides the link. With "5" the link shows the total-replies label
				// around 5; with "2" it is hidden because both replies already appear inline.
				if (NumberUtils.toInt(count) > 2) {
					viewHolder.mTxtMoreComment.setVisibility(View.VISIBLE);
					viewHolder.mTxtMoreComment.setVisibility(View.VISIBLE);
					viewHolder.mTxtMoreComment.setText("共" + count + "条回复>");
				} else {
					viewHolder.mTxtMoreComment.setVisibility(View.GONE);
				}
				// Two or more items show only the first two; exactly one item shows one reply and
				// hides the second view.
				if (items.size() >= 2) {
					onShowTwoReplier(viewHolder, items);
				} else if (items.size() >= 1) {
					onShowOneReplier(viewHolder, items);
				}
			}
		} else {
			viewHolder.mLlReplyContainer.setVisibility(View.GONE);
		}
	}

	/**
	 * Fills the first reply view from item 0 and hides the second. Taps on the reply's user, its
	 * @-user or its image go to the adapter's listeners, and user and @-user taps both reach
	 * onClickUserListener.
	 */
	private void onShowOneReplier(ArticleReplyViewHolder viewHolder, List<ArticleReplyItem> items) {
		viewHolder.mTvReplyOne.setVisibility(View.VISIBLE);
		ArticleReplyItem replyItem = items.get(0);
		viewHolder.mTvReplyOne.setUser(replyItem.getUser()).setAtUser(replyItem.getAt_user())
				.setReplyText(replyItem.getContent()).setReplyImage(replyItem.getImage()).update();
		viewHolder.mTvReplyTwo.setVisibility(View.GONE);
		// The callback is replaced on every bind, so a recycled view reports taps for the reply it
		// currently shows.
		viewHolder.mTvReplyOne.setOnCommentOperationCallBack(new KYReplyText.OnCommentOperationCallBack() {
			@Override
			public void onClickUser(UserBean user) {
				if (onClickUserListener != null) {
					onClickUserListener.onClickUser(user);
				}
			}

			@Override
			public void onClickAtUser(UserBean user) {
				if (onClickUserListener != null) {
					onClickUserListener.onClickUser(user);
				}
			}

			@Override
			public void onClickPreviewImg(String imgUrl) {
				if (onPreviewImageListener != null) {
					onPreviewImageListener.onPreviewImage(new ArrayList<>(Collections.singletonList(imgUrl)), 0);
				}
			}
		});
	}

	/**
	 * Works like onShowOneReplier but fills both views, from items 0 and 1. The caller calls it
	 * only when the list holds at least two items, so items.get(1) stays in range.
	 */
	private void onShowTwoReplier(ArticleReplyViewHolder viewHolder, List<ArticleReplyItem> items) {
		viewHolder.mTvReplyOne.setVisibility(View.VISIBLE);
		viewHolder.mTvReplyTwo.setVisibility(View.VISIBLE);

		final ArticleReplyItem replyItem = items.get(0);
		viewHolder.mTvReplyOne.setUser(replyItem.getUser()).setAtUser(replyItem.getAt_user())
				.setReplyText(replyItem.getContent()).setReplyImage(replyItem.getImage()).update();
		ArticleReplyItem replyItemTwo = items.get(1);
		viewHolder.mTvReplyTwo.setUser(replyItemTwo.getUser()).setAtUser(replyItemTwo.getAt_user())
				.setReplyText(replyItemTwo.getContent()).setReplyImage(replyItemTwo.getImage()).update();
		// Each reply view gets its own callback, with the same routing as in onShowOneReplier.
		viewHolder.mTvReplyOne.setOnCommentOperationCallBack(new KYReplyText.OnCommentOperationCallBack() {
			@Override
			public void onClickUser(UserBean user) {
				if (onClickUserListener != null) {
					onClickUserListener.onClickUser(user);
				}
			}

			@Override
			public void onClickAtUser(UserBean user) {
				if (onClickUserListener != null) {
					onClickUserListener.onClickUser(user);
				}
			}

			@Override
			public void onClickPreviewImg(String imgUrl) {
				if (onPreviewImageListener != null) {
					onPreviewImageListener.onPreviewImage(new ArrayList<>(Collections.singletonList(imgUrl)), 0);
				}
			}
		});
		viewHolder.mTvReplyTwo.setOnCommentOperationCallBack(new KYReplyText.OnCommentOperationCallBack() {
			@Override
			public void onClickUser(UserBean user) {
				if (onClickUserListener != null) {
					onClickUserListener.onClickUser(user);
				}
			}

			@Override
			public void onClickAtUser(UserBean user) {
				if (onClickUserListener != null) {
					onClickUserListener.onClickUser(user);
				}
			}

			@Override
			public void onClickPreviewImg(String imgUrl) {
				if (onPreviewImageListener != null) {
					onPreviewImageListener.onPreviewImage(new ArrayList<>(Collections.singletonList(imgUrl)), 0);
				}
			}
		});
	}

	/**
	 * Attaches every click handler again on each bind. The model and the position are captured as
	 * of this bind, so a click reports the position the row had when it was last bound.
	 */
	private void initListener(ArticleReplyViewHolder viewHolder, final ArticleReplyModel articleReplyModel,
	                          final int position) {
		// The avatar and the user area both report the whole comment model, not only its user.
		viewHolder.mImgAvatar.setOnClickListener(new KYClickListener() {
			@Override
			public void dealClick(View v) {
				if (onClickAvatarListener != null) {
					onClickAvatarListener.onClickAvatar(articleReplyModel);
				}
			}
		});

		viewHolder.mLlUser.setOnClickListener(new KYClickListener() {
			@Override
			public void dealClick(View v) {
				if (onClickAvatarListener != null) {
					onClickAvatarListener.onClickAvatar(articleReplyModel);
				}
			}
		});

		// Unlike the other handlers this is a plain lambda rather than a KYClickListener, and it
		// reports the click to SensorsDataAutoTrackHelper after forwarding it.
		viewHolder.mTxtMoreComment.setOnClickListener(v -> {
			if (onToReplyDetailListener != null) {
				onToReplyDetailListener.onToReplyDetail(articleReplyModel, position);
			}
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
		});

		// The reply button passes the model and position so the listener can start a reply to this
		// comment.
		viewHolder.mFlReply.setOnClickListener(new KYClickListener() {
			@Override
			public void dealClick(View v) {
				if (onClickReplyListener != null) {
					onClickReplyListener.onClickReply(articleReplyModel, position);
				}
			}
		});

		viewHolder.mLayPraise.setOnClickListener(new KYClickListener() {
			@Override
			public void dealClick(View v) {
				if (onClickPraiseListener != null) {
					onClickPraiseListener.onClcikPraise(articleReplyModel, position);
				}
			}
		});
		viewHolder.mLlReplyContainer.setOnClickListener(new KYClickListener() {
			@Override
			public void dealClick(View v) {
				if (onToReplyDetailListener != null) {
					onToReplyDetailListener.onToReplyDetail(articleReplyModel, position);
				}
			}
		});

		// A tap on the row root or on the comment text both count as a blank click for this
		// comment.
		viewHolder.mLlItemRoot.setOnClickListener(new KYClickListener() {
			@Override
			public void dealClick(View v) {
				if (onClickBlankListener != null) {
					onClickBlankListener.onClickBlank(articleReplyModel, position);
				}
			}
		});

		viewHolder.mTxtCommentContent.setOnClickListener(new KYClickListener() {
			@Override
			public void dealClick(View v) {
				if (onClickBlankListener != null) {
					onClickBlankListener.onClickBlank(articleReplyModel, position);
				}
			}
		});

		viewHolder.mLlReplyContainer.setOnClickListener(new KYClickListener() {
			@Override
			public void dealClick(View v) {
				if (onToReplyDetailListener != null) {
					onToReplyDetailListener.onToReplyDetail(articleReplyModel, position);
				}
			}
		});

		// Tapping the body of either reply line opens the reply detail; taps on a reply's user or
		// image inside it go through the callbacks set in onShowOneReplier and onShowTwoReplier
		// instead.
		viewHolder.mTvReplyOne.setOnClickListener(new KYClickListener() {
			@Override
			public void dealClick(View v) {
				if (onToReplyDetailListener != null) {
					onToReplyDetailListener.onToReplyDetail(articleReplyModel, position);
				}
			}
		});

		viewHolder.mTvReplyTwo.setOnClickListener(new KYClickListener() {

			@Override
			public void dealClick(View v) {
				if (onToReplyDetailListener != null) {
					onToReplyDetailListener.onToReplyDetail(articleReplyModel, position);
				}
			}
		});

		// The more-operations area forwards the model and position to the listener.
		viewHolder.mLayOperateMore.setOnClickListener(new KYClickListener() {
			@Override
			public void dealClick(View v) {
				if (onOperateMoreClickListener != null) {
					onOperateMoreClickListener.onOperateMoreClick(articleReplyModel, position);
				}
			}
		});
	}

	/**
	 * Each setter replaces the previous listener, and passing null turns that click route off.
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

	public void setOnPreviewImageListener(OnPreviewImageListener onPreviewImageListener) {
		this.onPreviewImageListener = onPreviewImageListener;
	}

	public void setOnToReplyDetailListener(OnToReplyDetailListener onToReplyDetailListener) {
		this.onToReplyDetailListener = onToReplyDetailListener;
	}

	public void setOnOperateMoreClickListener(OnOperateMoreClickListener onOperateMoreClickListener) {
		this.onOperateMoreClickListener = onOperateMoreClickListener;
	}

	/**
	 * Looks up each child view once per inflated row. The private fields are still reachable from
	 * the adapter because it is the enclosing class.
	 */
	public static class ArticleReplyViewHolder extends RecyclerView.ViewHolder {
		public MaterialCircleImageView mImgAvatar;
		public EllipseTextView mTxtName;
		public TextView mTxtUpdateTime;
		public KyFontImageView kyFontReply;
		public KyFontImageView kyFontPraise;
		public FontImageView kyFontMore;
		public KYRichTextView mTxtCommentContent;
		public AppCompatTextView mTxtMoreComment;
		public FrameLayout mFlReply;
		public TextView mTxtPriseNum;
		public LinearLayout mLayPraise;
		public Context mContext;
		private final KYReplyText mTvReplyOne;
		private final KYReplyText mTvReplyTwo;
		private final RoundedImageView mImgComment;
		private final LinearLayout mLlReplyContainer;
		private final LinearLayout mLlUser;
		private final FrameLayout mLayOperateMore; //更多操作布局
		private final LinearLayout mLlItemRoot; //整个item布局
		private final View viewLine;

		public ArticleReplyViewHolder(View convertView) {
			super(convertView);
			mImgAvatar = convertView.findViewById(R.id.civ_avatar);
			mTxtName = convertView.findViewById(R.id.tv_name);
			mTxtUpdateTime = convertView.findViewById(R.id.tv_update_time);
			mTxtCommentContent = convertView.findViewById(R.id.tv_comment_content);
			mTxtMoreComment = convertView.findViewById(R.id.tv_more_comment);
			kyFontReply = convertView.findViewById(R.id.iv_reply);
			kyFontPraise = convertView.findViewById(R.id.iv_prise);
			kyFontMore = convertView.findViewById(R.id.font_operate_more);
			mLayPraise = convertView.findViewById(R.id.ll_praise);
			mFlReply = convertView.findViewById(R.id.fl_comment);
			mTxtPriseNum = convertView.findViewById(R.id.tv_prise_num);
			mTvReplyOne = convertView.findViewById(R.id.ky_text_one);
			mTvReplyTwo = convertView.findViewById(R.id.ky_text_two);
			mImgComment = convertView.findViewById(R.id.iv_article_image);
			mLlReplyContainer = convertView.findViewById(R.id.ll_reply_container);
			mLlUser = convertView.findViewById(R.id.ll_user);
			mLayOperateMore = convertView.findViewById(R.id.fl_operate_more);
			mLlItemRoot = convertView.findViewById(R.id.ll_item_root);
			viewLine = convertView.findViewById(R.id.view_line);
		}
	}

	public interface OnClickUserListener {
		void onClickUser(UserBean user);
	}

	/**
	 * Called for taps on the row root and on the comment text.
	 */
	public interface OnClickBlankListener {
		void onClickBlank(ArticleReplyModel articleReplyModel, int position);
	}

	/**
	 * Called for taps on the reply button area.
	 */
	public interface OnClickReplyListener {
		void onClickReply(ArticleReplyModel articleReplyModel, int position);
	}

	/**
	 * Called for taps on the avatar and on the user area.
	 */
	public interface OnClickAvatarListener {
		void onClickAvatar(ArticleReplyModel articleReplyModel);
	}

	public interface OnItemClickListener {
		void onItemClick();
	}

	/**
	 * Called for taps on the praise area, with the tapped comment and its bound position.
	 */
	public interface OnClickPraiseListener {
		void onClcikPraise(ArticleReplyModel articleReplyModel, int position);
	}

	/**
	 * Called from the more-replies link, the reply container and either reply line.
	 */
	public interface OnToReplyDetailListener {
		void onToReplyDetail(ArticleReplyModel articleReplyModel, int position);
	}

	/**
	 * Called for taps on the more-operations area.
	 */
	public interface OnOperateMoreClickListener {
		void onOperateMoreClick(ArticleReplyModel articleReplyModel, int position);
	}
}
