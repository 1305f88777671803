/*
 * Binds a list of the user's article replies into rows showing the article cover, the replier's
 * name and avatar, the reply text, a relative time, the article title and a like count.
 * onBindViewHolder fills each row from the DynamicArticleReply at its position and wires four tap
 * areas to the single OnItemClickListener. setImageLinkSpan appends an inline picture icon and a
 * tappable "查看图片" label to the reply text when the reply carries an image URL, and taps on that
 * label go to the OnPreviewPhotoListener instead. Both listeners are optional and are checked for
 * null at tap time, so they may be set before or after rows are bound.
 */
package cc.velnomex.kymeditation.business.profile.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseViewHolder;
import cc.velnomex.kymeditation.base.KYBaseRecyclerAdapter;
import cc.velnomex.kymeditation.bean.profile.DynamicArticleReply;
import cc.velnomex.kymeditation.business.helper.PreviewHelper;
import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;
import cc.velnomex.kymeditation.fonts.KYFontEclipse;
import cc.velnomex.kymeditation.imageloader.ImageLoaderV4;
import cc.velnomex.kymeditation.interfaces.OnPreviewPhotoListener;
import com.makeramen.roundedimageview.RoundedImageView;
import cc.velnomex.kymeditation.utils.KYStringUtils;
import cc.velnomex.kymeditation.utils.TimeUtils;
import cc.velnomex.kymeditation.view.EllipseTextView;
import cc.velnomex.kymeditation.view.KyFontImageView;
import cc.velnomex.kymeditation.widgets.CenteredImageSpan;

import com.dalnotra.kotlin.utils.KYClickListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import org.apache.commons.lang3.StringUtils;

public class MineArticleReplyNewAdapter extends KYBaseRecyclerAdapter<DynamicArticleReply, MineArticleReplyNewAdapter.MineTopicViewHolder> {
  /**
   * Link color resolved once from resources in the constructor; setImageLinkSpan uses it both in
   * the clickable span's paint and in a separate foreground span over the same label.
   */
  private final int mClickColor;
  private OnItemClickListener onItemClickListener;
  private OnPreviewPhotoListener onPreviewImageListener;

  public MineArticleReplyNewAdapter(Context context) {
    super(context);
    mClickColor = mContext.getResources().getColor(R.color.c_FF665EFF);
  }

  @Override public MineTopicViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
    MineTopicViewHolder holder = new MineTopicViewHolder(mInflater.inflate(R.layout.view_mine_article_reply_new, parent, false));
    // The praise icon and its 14 by 14 dp size are set only when a holder is created;
    // onBindViewHolder never changes them, so recycled holders keep this icon.
    holder.kyFontPraise.setFontIcon(KYFontEclipse.Icon.ky_icon_light_nor)
      .setSizeDp(14, 14).update();
    return holder;
  }

  @Override public void onBindViewHolder(MineTopicViewHolder holder, int position) {
    super.onBindViewHolder(holder, position);

    final DynamicArticleReply articleReply = datas.get(position);


    // 1.封面图
    if(StringUtils.isEmpty(articleReply.getNews_thumburl())){
      // With no cover URL (null or empty) the image view is hidden; both branches set visibility
      // because holders are recycled, and a row reused from an item with a cover would otherwise
      // keep showing the old picture.
      holder.rivTopicImage.setVisibility(View.GONE);
    } else {
      holder.rivTopicImage.setVisibility(View.VISIBLE);
      // getBigImage transforms the stored thumbnail URL before it is handed to the loader.
      ImageLoaderV4.getInstance().displayImage(mContext, KYStringUtils.getBigImage(articleReply.getNews_thumburl()), holder.rivTopicImage);
    }

    // 2.用户信息
    UserBean user = articleReply.getUser();
    // Without a user, both name and avatar are reset to empty text and the placeholder, so a
    // recycled row never shows the previous replier.
    if(user != null){
      holder.mTvName.setEllipseText(user.getName());
      ImageLoaderV4.getInstance().displayCircleImage(mContext, KYStringUtils.getAvatarUrl(user.getAvatar()), holder.rivAvatar, R.mipmap.icon_avatar_null);
    } else {
      holder.mTvName.setEllipseText("");
      holder.rivAvatar.setImageResource(R.mipmap.icon_avatar_null);
    }

    // 3. 回复内容
    SpannableStringBuilder replyStringBuilder = setImageLinkSpan(holder.mTvReplyTitle,articleReply.getContent(), articleReply.getImage());
    // The text returned by setImageLinkSpan relies on the movement method that the same call
    // installs on mTvReplyTitle; without it the preview label would not receive taps.
    holder.mTvReplyTitle.setText(replyStringBuilder);

    // 4、日期
    holder.mTvTime.setText(TimeUtils.getFriendlyTimeSpanByNowSeconds(articleReply.getCreate_time()));

    // 5、文章标题
    holder.tvTopicDesc.setText(articleReply.getNews_title());

    // 6、点赞数量
    holder.tvPraiseNum.setText(String.format("亮了 %s ", "" + articleReply.getZan_count()));


    //---- 区域点击事件 ----
    // 1.点击用户
    holder.mLayUserInfo.setOnClickListener(new KYClickListener() {
      // Each listener captures the final articleReply of this bind, and rebinding a recycled
      // holder installs new listeners, so taps always refer to the item now shown. Tapping the
      // user area reports onReplyClick, the same event the plain reply text sends.
      @Override public void dealClick(View v) {
        if(onItemClickListener != null){
          onItemClickListener.onReplyClick(articleReply);
        }
      }
    });

    // 2.点击文章
    holder.mLayArticle.setOnClickListener(new KYClickListener() {
      @Override public void dealClick(View v) {
        if(onItemClickListener != null){
          onItemClickListener.onItemClick(articleReply);
        }
      }
    });

    // 3.点击点赞
    holder.mLayPraise.setOnClickListener(new KYClickListener() {
      // The praise area sends onItemClick exactly like the article area; nothing here toggles a
      // like or changes the count.
      @Override public void dealClick(View v) {
        if(onItemClickListener != null){
          onItemClickListener.onItemClick(articleReply);
        }
      }
    });

    holder.mTvReplyTitle.setOnClickListener(new KYClickListener() {
      @Override public void dealClick(View v) {
        // LinkMovementMethod selects the span on a link tap, so a selection means the span handled it.
        if(((TextView) v).getSelectionStart() != -1 && ((TextView) v).getSelectionEnd() != -1){
          // A bound of -1 means no selection, so the tap fell on plain text and falls through to
          // onReplyClick.
          return;
        }
        if(onItemClickListener != null){
          onItemClickListener.onReplyClick(articleReply);
        }
      }
    });
  }






  /**
   * 设置图片链接点击
   *
   * @param tvContent 被设置的textView
   */
  public SpannableStringBuilder setImageLinkSpan(TextView tvContent, String content, String imageUrl) {
    // The content is copied into a new builder; when imageUrl is null, empty or only whitespace,
    // the builder is returned holding just the content and no spans.
    SpannableStringBuilder stringBuilder = new SpannableStringBuilder(content);

    // trimToEmpty maps null to an empty string and strips surrounding whitespace, so a URL of only
    // spaces counts as no image.
    if (!StringUtils.isEmpty(StringUtils.trimToEmpty(imageUrl))) {

      // 事件处理
      ClickableSpan clickableSpan = new ClickableSpan() {
        @Override public void onClick(View widget) {
          // PreviewHelper turns the one URL and the tapped widget into arrays, and the listener is
          // asked to open index 0.
          String[] urls = PreviewHelper.toStringArray(imageUrl);
          View[] views = PreviewHelper.toViewArray(widget);

          if(onPreviewImageListener != null){
            onPreviewImageListener.onPreviewPhoto(urls, views, 0);
          }

          // The click is reported to the SensorsData auto-track helper even when no preview
          // listener is set.
          SensorsDataAutoTrackHelper.trackViewOnClick(widget);
        }

        // Overriding updateDrawState paints the label in mClickColor and drops the default link
        // underline.
        @Override public void updateDrawState(TextPaint ds) {
          ds.setColor(mClickColor);
          ds.setUnderlineText(false);
        }
      };

      ForegroundColorSpan colorSpan = new ForegroundColorSpan(mClickColor);

      // . 拼接查看图片icon
      CenteredImageSpan icon = new CenteredImageSpan(mContext, R.drawable.icon_pic_holder);
      // The icon is sized from this TextView's text size in pixels, so it matches the height of
      // the surrounding characters.
      icon.setImageSize(tvContent.getTextSize());
      // Appended after the content: a space, the three placeholder characters the icon covers, a
      // space, the label, a space. For content "Hi" the placeholder spans 3 to 6, the label 7 to
      // 11, and the final length is 12.
      stringBuilder.append(" ");
      int start = stringBuilder.length();
      stringBuilder.append("<K>");
      // end is start plus the length of the three-character placeholder; the icon and the
      // transparent span must cover exactly those characters.
      int end = start+3;
      stringBuilder.append(" ");
      // The placeholder characters are painted transparent beneath the icon span.
      stringBuilder.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      stringBuilder.setSpan(icon, start, end, ImageSpan.ALIGN_BASELINE);

      // . 拼接查看图片文字
      int watchStart = stringBuilder.length();
      stringBuilder.append("查看图片");
      int watchEnd = stringBuilder.length();
      // The clickable span and the color span cover only the label, so taps and coloring stop
      // before the trailing space.
      stringBuilder.setSpan(clickableSpan, watchStart, watchEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      stringBuilder.setSpan(colorSpan, watchStart, watchEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      stringBuilder.append(" ");
    }
    // Installed on every call, image or not: LinkMovementMethod routes taps to the ClickableSpan
    // and sets the selection that the reply text listener checks.
    tvContent.setMovementMethod(LinkMovementMethod.getInstance());

    return stringBuilder;
  }




  public void setOnPreviewImageListener(OnPreviewPhotoListener listener) {
    onPreviewImageListener = listener;
  }

  /**
   * Replaces any previous listener; bound rows read the field at tap time, so the new one takes
   * effect without rebinding.
   */
  public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    this.onItemClickListener = onItemClickListener;
  }


  /**
   * Looks up every row view once per inflated layout, so binding never calls findViewById.
   */
  public static class MineTopicViewHolder extends BaseViewHolder {
    public ConstraintLayout mLayItem;
    public ConstraintLayout mLayUserInfo;
    public ConstraintLayout mLayArticle;
    public ConstraintLayout mLayPraise;
    public RoundedImageView rivAvatar;
    public AppCompatTextView mTvReplyTitle;
    public EllipseTextView mTvName;
    public AppCompatTextView mTvTime;
    public RoundedImageView rivTopicImage;
    public AppCompatTextView tvTopicDesc;
    public KyFontImageView kyFontPraise;
    public AppCompatTextView tvPraiseNum;
    public View viewDivider;

    public MineTopicViewHolder(View itemView) {
      super(itemView);
      mLayItem = itemView.findViewById(R.id.lay_item);
      mLayUserInfo = itemView.findViewById(R.id.cl_user_info);
      mLayArticle = itemView.findViewById(R.id.cl_article);
      mLayPraise = itemView.findViewById(R.id.cl_praise);
      rivAvatar = itemView.findViewById(R.id.riv_avatar);
      mTvReplyTitle = itemView.findViewById(R.id.tv_reply_desc);
      mTvName = itemView.findViewById(R.id.tv_name);
      mTvTime = itemView.findViewById(R.id.tv_time);
      rivTopicImage = itemView.findViewById(R.id.riv_image);
      tvTopicDesc = itemView.findViewById(R.id.tv_article_desc);
      kyFontPraise = itemView.findViewById(R.id.iv_prise);
      tvPraiseNum = itemView.findViewById(R.id.tv_prise_num);
      viewDivider = itemView.findViewById(R.id.view_divider);
    }
  }

  /**
   * onItemClick is sent for the article and praise areas, onReplyClick for the user area and plain
   * reply text.
   */
  public interface OnItemClickListener {
    void onItemClick(DynamicArticleReply dynamic);
    void onReplyClick(DynamicArticleReply articleReply);
  }

  public interface OnPreviewImageListener {
    void onPreviewImage(String url);
  }
}
