/*
 * Connects the views of the reply screen to the fields of a ReplyActivity with ButterKnife
 * lookups. These cover the collapsing app bar header, the reply list with its refresh layout, the
 * sort and praise controls, and the bottom comment input. Construction first runs the base toolbar
 * binding and then resolves each id against one root view. Each result is written straight into an
 * activity field. unbind reverses this by nulling the same fields and then releasing the base
 * bindings, and it may be called only once per binding instance.
 */
package cc.velnomex.kymeditation.business.community;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity_ViewBinding;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import cc.velnomex.kymeditation.view.EllipseTextView;
import cc.velnomex.kymeditation.view.FontImageView;
import cc.velnomex.kymeditation.view.KyFontImageView;
import cc.velnomex.kymeditation.widgets.KYRichTextView;
import cc.velnomex.kymeditation.widgets.MaterialCircleImageView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class ReplyActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  /**
   * Non-null only while the bindings are live; unbind uses null as the marker that clearing
   * already happened.
   */
  private ReplyActivity target;

  public ReplyActivity_ViewBinding(ReplyActivity target) {
    // The window's decor view is the lookup root, so this constructor works only once the
    // activity's layout has been inflated into its window.
    this(target, target.getWindow().getDecorView());
  }

  public ReplyActivity_ViewBinding(ReplyActivity target, View source) {
    // The base class binds its toolbar views from the same source before any of the fields below
    // are assigned.
    super(target, source);

    this.target = target;

    // Each call fails with an exception if the id is missing under source or the view is not of
    // the given class; the quoted field name is carried into that error.
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'mIvAvatar'", MaterialCircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", EllipseTextView.class);
    // This field and mImgChoseImg share the RoundedImageView type but come from different ids, so
    // the class check alone does not tell them apart.
    target.mIvTop = Utils.findRequiredViewAsType(source, R.id.iv_image_top, "field 'mIvTop'", RoundedImageView.class);
    target.mTvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'mTvUpdateTime'", TextView.class);
    target.mTvHostContent = Utils.findRequiredViewAsType(source, R.id.tv_host_content, "field 'mTvHostContent'", KYRichTextView.class);
    target.mTvReplyNum = Utils.findRequiredViewAsType(source, R.id.tv_reply_num, "field 'mTvReplyNum'", TextView.class);
    target.mLaySort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'mLaySort'", LinearLayout.class);
    target.mTvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'mTvSort'", TextView.class);
    target.mTvBottomReply = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mTvBottomReply'", TextView.class);
    target.mTvPraiseNum = Utils.findRequiredViewAsType(source, R.id.tv_praise_num, "field 'mTvPraiseNum'", TextView.class);
    target.mLayPraise = Utils.findRequiredViewAsType(source, R.id.ll_praise, "field 'mLayPraise'", LinearLayout.class);
    target.mLayTopContent = Utils.findRequiredViewAsType(source, R.id.ll_top_content, "field 'mLayTopContent'", LinearLayout.class);
    target.mLayComment = Utils.findRequiredViewAsType(source, R.id.fl_comment_bottom, "field 'mLayComment'", FrameLayout.class);
    // Checked against FontImageView, while the two toolbar icons that follow are checked against
    // KyFontImageView, so the layout must use the matching widget class for each id.
    target.kyFontSort = Utils.findRequiredViewAsType(source, R.id.font_sort, "field 'kyFontSort'", FontImageView.class);
    target.mTopFontReply = Utils.findRequiredViewAsType(source, R.id.iv_reply, "field 'mTopFontReply'", KyFontImageView.class);
    target.mTopFontPraise = Utils.findRequiredViewAsType(source, R.id.iv_praise, "field 'mTopFontPraise'", KyFontImageView.class);
    target.mLayUserTop = Utils.findRequiredViewAsType(source, R.id.cl_user, "field 'mLayUserTop'", ConstraintLayout.class);
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mLayBottomMenus = Utils.findRequiredViewAsType(source, R.id.fl_bottom_layout, "field 'mLayBottomMenus'", FrameLayout.class);
    target.mTvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'mTvSend'", TextView.class);
    // The bottom input widgets (send button, text field, chosen-image preview and menu row) are
    // all required, so the layout must contain them even when they are not shown.
    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", EditText.class);
    target.mImgChoseImg = Utils.findRequiredViewAsType(source, R.id.iv_choose_image, "field 'mImgChoseImg'", RoundedImageView.class);
    target.mLayCommentBottomMenu = Utils.findRequiredViewAsType(source, R.id.lay_comment_menu, "field 'mLayCommentBottomMenu'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReplyActivity target = this.target;
    // Reached when unbind is called a second time, since the first call set the reference to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so a repeated call is rejected by the check above
    // rather than clearing again.
    this.target = null;

    target.mAppBarLayout = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mIvTop = null;
    target.mTvUpdateTime = null;
    target.mTvHostContent = null;
    target.mTvReplyNum = null;
    target.mLaySort = null;
    target.mTvSort = null;
    target.mTvBottomReply = null;
    target.mTvPraiseNum = null;
    target.mLayPraise = null;
    target.mLayTopContent = null;
    target.mLayComment = null;
    target.kyFontSort = null;
    target.mTopFontReply = null;
    target.mTopFontPraise = null;
    target.mLayUserTop = null;
    target.mCollapsingToolbarLayout = null;
    target.mLayBottomMenus = null;
    target.mTvSend = null;
    target.mEtInput = null;
    target.mImgChoseImg = null;
    target.mLayCommentBottomMenu = null;

    // The base-class toolbar bindings are released last, after every field of this class has been
    // cleared.
    super.unbind();
  }
}
