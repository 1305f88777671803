/*
 * Binds the article screen's views to fields of a WebArticleActivity and later releases them, on
 * top of the base web activity's binding. The constructor lets the superclass bind its own views
 * first. It then looks up each view by id in the given root and stores it in the matching activity
 * field. unbind reverses this and then hands off to the superclass. The binding keeps its target
 * between the two calls, and unbind may run only once per binding.
 */
package cc.velnomex.kymeditation.business.article;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseWebActivity_ViewBinding;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import cc.velnomex.kymeditation.view.FontImageView;
import cc.velnomex.kymeditation.view.KYCollapsingToolbarLayout;
import cc.velnomex.kymeditation.view.KyFontImageView;
import cc.velnomex.kymeditation.widgets.KYFakeToolbar;

import com.google.android.material.appbar.AppBarLayout;

public class WebArticleActivity_ViewBinding extends BaseWebActivity_ViewBinding {
  /**
   * Holds the activity until unbind; null marks the binding as already cleared.
   */
  private WebArticleActivity target;

  /**
   * For an activity, the window's decor view is the root searched, so every id below must exist in
   * the activity's current content view.
   */
  public WebArticleActivity_ViewBinding(WebArticleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebArticleActivity_ViewBinding(WebArticleActivity target, View source) {
    // The base binding runs first, so the fields the superclass owns are set before these.
    super(target, source);

    this.target = target;

    // Each lookup is required: if an id is missing from the source tree, or its view is not of the
    // given class, ButterKnife throws and the later fields stay unset. The quoted field name is
    // used only in that error message.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mFakeToolBar = Utils.findRequiredViewAsType(source, R.id.fake_toolbar, "field 'mFakeToolBar'", KYFakeToolbar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbarLayout'", KYCollapsingToolbarLayout.class);
    target.mTvComment = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'mTvComment'", TextView.class);
    target.mLayComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'mLayComment'", FrameLayout.class);
    target.mLayShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'mLayShare'", FrameLayout.class);
    target.llFavorite = Utils.findRequiredViewAsType(source, R.id.ll_favorite, "field 'llFavorite'", FrameLayout.class);
    target.mLayPraise = Utils.findRequiredViewAsType(source, R.id.fl_praise, "field 'mLayPraise'", FrameLayout.class);
    target.mLayFragment = Utils.findRequiredViewAsType(source, R.id.lay_fragments, "field 'mLayFragment'", FrameLayout.class);
    target.mLayReplyTitle = Utils.findRequiredViewAsType(source, R.id.constraint_layout_title, "field 'mLayReplyTitle'", ConstraintLayout.class);
    target.mLayBottomMenu = Utils.findRequiredViewAsType(source, R.id.ll_bottom_menu, "field 'mLayBottomMenu'", LinearLayout.class);
    target.kyFontFavorite = Utils.findRequiredViewAsType(source, R.id.iv_favorite, "field 'kyFontFavorite'", KyFontImageView.class);
    target.kyFontPraise = Utils.findRequiredViewAsType(source, R.id.iv_praise, "field 'kyFontPraise'", KyFontImageView.class);
    target.tvFavorite = Utils.findRequiredViewAsType(source, R.id.tv_favorite, "field 'tvFavorite'", TextView.class);
    target.tvPraise = Utils.findRequiredViewAsType(source, R.id.tv_praise, "field 'tvPraise'", TextView.class);
    target.mTvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'mTvSend'", TextView.class);
    target.mImgChoseImg = Utils.findRequiredViewAsType(source, R.id.iv_choose_image, "field 'mImgChoseImg'", RoundedImageView.class);
    target.mTvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'mTvSort'", TextView.class);
    // font_sort and font_share are bound as FontImageView, while the favorite and praise icons use
    // KyFontImageView; the layout must keep each id on a class compatible with the one named here.
    target.kyFontSort = Utils.findRequiredViewAsType(source, R.id.font_sort, "field 'kyFontSort'", FontImageView.class);
    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.font_share, "field 'mIvShare'", FontImageView.class);
    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", EditText.class);
    target.mLayCommentBottomMenu = Utils.findRequiredViewAsType(source, R.id.lay_comment_menu, "field 'mLayCommentBottomMenu'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local and nulled before anything is cleared, so a second call fails
    // at once with IllegalStateException instead of touching a released activity.
    WebArticleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the hierarchy be collected even if the activity object
    // lives on; after this, any use of these fields in the activity sees null.
    target.mSmartRefreshLayout = null;
    target.mFakeToolBar = null;
    target.mAppBarLayout = null;
    target.mCollapsingToolbarLayout = null;
    target.mTvComment = null;
    target.mLayComment = null;
    target.mLayShare = null;
    target.llFavorite = null;
    target.mLayPraise = null;
    target.mLayFragment = null;
    target.mLayReplyTitle = null;
    target.mLayBottomMenu = null;
    target.kyFontFavorite = null;
    target.kyFontPraise = null;
    target.tvFavorite = null;
    target.tvPraise = null;
    target.mTvSend = null;
    target.mImgChoseImg = null;
    target.mTvSort = null;
    target.kyFontSort = null;
    target.mIvShare = null;
    target.mEtInput = null;
    target.mLayCommentBottomMenu = null;

    // The base binding is cleared last, the reverse of the constructor, where it was bound first.
    super.unbind();
  }
}
