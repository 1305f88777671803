/*
 * Binds the views of an ArticleReplyActivity layout to that activity's fields with ButterKnife's
 * Utils helpers, and releases them again on unbind. Construction first lets
 * BaseToolbarActivity_ViewBinding bind its own views. It then looks up each id under the source
 * view and casts the result to the field's type. unbind clears the target reference and each field
 * of this class before calling the superclass, and a second unbind throws. The one-argument
 * constructor uses the window's decor view as the root, so the activity's content must be set
 * before binding.
 */
package cc.velnomex.kymeditation.business.article;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity_ViewBinding;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import cc.velnomex.kymeditation.view.FontImageView;
import cc.velnomex.kymeditation.view.KyFontImageView;
import cc.velnomex.kymeditation.widgets.MaterialCircleImageView;

import com.google.android.material.appbar.AppBarLayout;

public class ArticleReplyActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; null afterwards marks the binding as cleared.
   */
  private ArticleReplyActivity target;

  public ArticleReplyActivity_ViewBinding(ArticleReplyActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the content layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  public ArticleReplyActivity_ViewBinding(ArticleReplyActivity target, View source) {
    // The superclass binds first; if one of its lookups throws, no field below is assigned.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class,
    // and the quoted field name appears in that error's message.
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'mIvAvatar'", MaterialCircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvTop = Utils.findRequiredViewAsType(source, R.id.iv_image_top, "field 'mIvTop'", RoundedImageView.class);
    target.mTvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'mTvUpdateTime'", TextView.class);
    target.mTvHostContent = Utils.findRequiredViewAsType(source, R.id.tv_host_content, "field 'mTvHostContent'", AppCompatTextView.class);
    target.mTvReplyNum = Utils.findRequiredViewAsType(source, R.id.tv_reply_num, "field 'mTvReplyNum'", TextView.class);
    target.mTvPraiseNum = Utils.findRequiredViewAsType(source, R.id.tv_praise_num, "field 'mTvPraiseNum'", TextView.class);
    target.mLayPraise = Utils.findRequiredViewAsType(source, R.id.ll_praise, "field 'mLayPraise'", LinearLayout.class);
    target.mTopFontReply = Utils.findRequiredViewAsType(source, R.id.iv_reply, "field 'mTopFontReply'", KyFontImageView.class);
    target.mTopFontPraise = Utils.findRequiredViewAsType(source, R.id.iv_praise, "field 'mTopFontPraise'", KyFontImageView.class);
    target.mLaySort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'mLaySort'", LinearLayout.class);
    target.mTvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'mTvSort'", TextView.class);
    // kyFontSort is a FontImageView, while the reply and praise icons are KyFontImageView, so each
    // lookup must keep its own class or the cast fails.
    target.kyFontSort = Utils.findRequiredViewAsType(source, R.id.font_sort, "field 'kyFontSort'", FontImageView.class);
    target.mLayComment = Utils.findRequiredViewAsType(source, R.id.fl_comment_bottom, "field 'mLayComment'", FrameLayout.class);
    target.mTvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'mTvSend'", TextView.class);
    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", EditText.class);
    target.mImgChoseImg = Utils.findRequiredViewAsType(source, R.id.iv_choose_image, "field 'mImgChoseImg'", RoundedImageView.class);
    target.mLayCommentBottomMenu = Utils.findRequiredViewAsType(source, R.id.lay_comment_menu, "field 'mLayCommentBottomMenu'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ArticleReplyActivity target = this.target;
    // Guards against a double unbind: the target is read and checked before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first means any later unbind call sees null and throws.
    this.target = null;

    // After these assignments the activity no longer holds references to these views.
    target.mAppBarLayout = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mIvTop = null;
    target.mTvUpdateTime = null;
    target.mTvHostContent = null;
    target.mTvReplyNum = null;
    target.mTvPraiseNum = null;
    target.mLayPraise = null;
    target.mTopFontReply = null;
    target.mTopFontPraise = null;
    target.mLaySort = null;
    target.mTvSort = null;
    target.kyFontSort = null;
    target.mLayComment = null;
    target.mTvSend = null;
    target.mEtInput = null;
    target.mImgChoseImg = null;
    target.mLayCommentBottomMenu = null;

    // The superclass clears its bindings last, the reverse of the constructor, where it bound
    // first.
    super.unbind();
  }
}
