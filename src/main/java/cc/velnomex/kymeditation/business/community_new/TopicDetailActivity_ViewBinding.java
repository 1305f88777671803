/*
 * Connects the views of the topic detail screen to fields of TopicDetailActivity, and later
 * releases them. These views cover the header, author row, topic body, comment list area, reply
 * input and bottom menus. Construction runs the base toolbar binding first, then looks up each id
 * under one root view. unbind nulls the fields here, then hands over to the base class. Every
 * field is required except the number progress bar, which is left null when its id is missing.
 * After unbind the object holds no target, so it cannot be unbound a second time.
 */
package cc.velnomex.kymeditation.business.community_new;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity_ViewBinding;
import cc.velnomex.kymeditation.preview.NinePhotoLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import cc.velnomex.kymeditation.view.EllipseTextView;
import cc.velnomex.kymeditation.view.FontImageView;
import cc.velnomex.kymeditation.view.KYTouchLayout;
import cc.velnomex.kymeditation.view.RichTextView;
import cc.velnomex.kymeditation.widgets.KYFakeToolbar;
import cc.velnomex.kymeditation.widgets.KYRichTextView;
import cc.velnomex.kymeditation.widgets.progressbar.NumberProgressBar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class TopicDetailActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  /**
   * Activity receiving the views. unbind sets it to null, which marks this binding as spent.
   */
  private TopicDetailActivity target;

  @UiThread
  public TopicDetailActivity_ViewBinding(TopicDetailActivity target) {
    // Searches the whole window through the decor view, so the content view must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicDetailActivity_ViewBinding(TopicDetailActivity target, View source) {
    // Base toolbar fields are bound before the topic-specific ones.
    super(target, source);

    this.target = target;

    // Each required lookup stops binding with an error naming the field if the id is missing or
    // the view has the wrong class. A layout edit that removes one of these ids fails as soon as
    // the screen opens.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mFakeToolBar = Utils.findRequiredViewAsType(source, R.id.fake_toolbar, "field 'mFakeToolBar'", KYFakeToolbar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.ninePhotoLayout = Utils.findRequiredViewAsType(source, R.id.nine_photo, "field 'ninePhotoLayout'", NinePhotoLayout.class);
    target.mCivHeader = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'mCivHeader'", RoundedImageView.class);
    // The class check accepts the named class or any subclass. The layout must therefore declare
    // these custom view classes at these ids, not a plain framework view.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvName'", EllipseTextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvTopicTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTopicTitle'", RichTextView.class);
    target.mTvTalkTitle = Utils.findRequiredViewAsType(source, R.id.tv_talk_title, "field 'mTvTalkTitle'", AppCompatTextView.class);
    target.mTvTopicDesc = Utils.findRequiredViewAsType(source, R.id.tv_topic_desc, "field 'mTvTopicDesc'", KYRichTextView.class);
    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.font_share, "field 'mIvShare'", FontImageView.class);
    target.mLayWeb = Utils.findRequiredViewAsType(source, R.id.lay_web, "field 'mLayWeb'", KYTouchLayout.class);
    target.mLayTopic = Utils.findRequiredViewAsType(source, R.id.ll_topic, "field 'mLayTopic'", LinearLayout.class);
    target.mTvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mTvComment'", AppCompatTextView.class);
    target.mLayReplyBottom = Utils.findRequiredViewAsType(source, R.id.fl_reply_bottom, "field 'mLayReplyBottom'", LinearLayout.class);
    target.mLayPraise = Utils.findRequiredViewAsType(source, R.id.fl_praise, "field 'mLayPraise'", LinearLayout.class);
    target.mLayFragment = Utils.findRequiredViewAsType(source, R.id.lay_fragments, "field 'mLayFragment'", FrameLayout.class);
    target.mLaySort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'mLaySort'", LinearLayout.class);
    target.mTvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'mTvSort'", TextView.class);
    target.kyFontSort = Utils.findRequiredViewAsType(source, R.id.font_sort, "field 'kyFontSort'", FontImageView.class);
    // Field mIngReplyBottom takes the view with id iv_favorite. Renaming either the field or the
    // id means editing this line and the matching line in unbind.
    target.mIngReplyBottom = Utils.findRequiredViewAsType(source, R.id.iv_favorite, "field 'mIngReplyBottom'", AppCompatImageView.class);
    target.mImgPraise = Utils.findRequiredViewAsType(source, R.id.iv_praise, "field 'mImgPraise'", AppCompatImageView.class);
    target.tvFavorite = Utils.findRequiredViewAsType(source, R.id.tv_favorite, "field 'tvFavorite'", AppCompatTextView.class);
    target.tvTotalReplyNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalReplyNum'", TextView.class);
    target.tvPraise = Utils.findRequiredViewAsType(source, R.id.tv_praise, "field 'tvPraise'", TextView.class);
    target.mLayCommentTitle = Utils.findRequiredViewAsType(source, R.id.cl_topic_top, "field 'mLayCommentTitle'", ConstraintLayout.class);
    target.mLayTopControl = Utils.findRequiredViewAsType(source, R.id.lay_control, "field 'mLayTopControl'", RelativeLayout.class);
    target.mLayCommentBottomMenu = Utils.findRequiredViewAsType(source, R.id.lay_comment_menu, "field 'mLayCommentBottomMenu'", LinearLayout.class);
    target.mLayBottomMenus = Utils.findRequiredViewAsType(source, R.id.fl_bottom_layout, "field 'mLayBottomMenus'", FrameLayout.class);
    target.mImgChoseImg = Utils.findRequiredViewAsType(source, R.id.iv_choose_image, "field 'mImgChoseImg'", RoundedImageView.class);
    target.mTvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'mTvSend'", TextView.class);
    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", EditText.class);
    // Optional lookup: when pb_number is absent it yields null instead of failing. Code that uses
    // mProgressBar must therefore allow for null. A view of the wrong class still fails.
    target.mProgressBar = Utils.findOptionalViewAsType(source, R.id.pb_number, "field 'mProgressBar'", NumberProgressBar.class);
  }

  @Override
  public void unbind() {
    TopicDetailActivity target = this.target;
    // Guards against a second unbind on the same object.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call hits the guard above.
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mCollapsingToolbarLayout = null;
    target.mFakeToolBar = null;
    target.mAppBarLayout = null;
    target.ninePhotoLayout = null;
    target.mCivHeader = null;
    target.mTvName = null;
    target.mTvTime = null;
    target.mTvTopicTitle = null;
    target.mTvTalkTitle = null;
    target.mTvTopicDesc = null;
    target.mIvShare = null;
    target.mLayWeb = null;
    target.mLayTopic = null;
    target.mTvComment = null;
    target.mLayReplyBottom = null;
    target.mLayPraise = null;
    target.mLayFragment = null;
    target.mLaySort = null;
    target.mTvSort = null;
    target.kyFontSort = null;
    target.mIngReplyBottom = null;
    target.mImgPraise = null;
    target.tvFavorite = null;
    target.tvTotalReplyNum = null;
    target.tvPraise = null;
    target.mLayCommentTitle = null;
    target.mLayTopControl = null;
    target.mLayCommentBottomMenu = null;
    target.mLayBottomMenus = null;
    target.mImgChoseImg = null;
    target.mTvSend = null;
    target.mEtInput = null;
    // The optional field is nulled like the others, even when it was never found.
    target.mProgressBar = null;

    // Base class releases its toolbar fields last.
    super.unbind();
  }
}
