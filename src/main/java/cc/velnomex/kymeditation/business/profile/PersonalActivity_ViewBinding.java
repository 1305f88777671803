/*
 * Finds the views of a user's profile page in a root view by id and assigns them to
 * PersonalActivity's fields. These include the toolbar, refresh layout, pager, indicator, app bar,
 * avatar, texts and buttons. Base toolbar bindings are set up first and released last. Each lookup
 * is required and type-checked, so a missing or mistyped view makes construction throw.
 */
package cc.velnomex.kymeditation.business.profile;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity_ViewBinding;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import cc.velnomex.kymeditation.view.EllipseTextView;
import cc.velnomex.kymeditation.view.KYImageButton;
import cc.velnomex.kymeditation.widgets.KYFakeToolbar;

import com.google.android.material.appbar.AppBarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PersonalActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  /**
   * Non-null while bound. Unbind sets it to null, so a later unbind throws.
   */
  private PersonalActivity target;

  /**
   * Searches the whole window through its decor view, which needs the activity's content view
   * already set.
   */
  public PersonalActivity_ViewBinding(PersonalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalActivity_ViewBinding(PersonalActivity target, View source) {
    super(target, source);

    this.target = target;

    // Custom widget types such as KYFakeToolbar, EllipseTextView and KYImageButton are checked by
    // class here, so the layout must declare these exact types or their subclasses.
    target.mFakeToolBar = Utils.findRequiredViewAsType(source, R.id.fake_toolbar, "field 'mFakeToolBar'", KYFakeToolbar.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mLayPersonalTop = Utils.findRequiredViewAsType(source, R.id.cl_personal_top, "field 'mLayPersonalTop'", ConstraintLayout.class);
    target.mRivAvatar = Utils.findRequiredViewAsType(source, R.id.riv_avatar, "field 'mRivAvatar'", RoundedImageView.class);
    target.mIvMask = Utils.findRequiredViewAsType(source, R.id.aiv_mask, "field 'mIvMask'", AppCompatImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", EllipseTextView.class);
    target.mTvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'mTvSignature'", AppCompatTextView.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", AppCompatTextView.class);
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", AppCompatTextView.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", AppCompatTextView.class);
    target.mTvFollowNum = Utils.findRequiredViewAsType(source, R.id.tv_follow_num, "field 'mTvFollowNum'", AppCompatTextView.class);
    target.mTvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'mTvFollow'", AppCompatTextView.class);
    target.mTvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'mTvFansNum'", AppCompatTextView.class);
    target.mTvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'mTvFans'", AppCompatTextView.class);
    target.mTvCircleNum = Utils.findRequiredViewAsType(source, R.id.tv_circle_num, "field 'mTvCircleNum'", AppCompatTextView.class);
    target.mTvCircle = Utils.findRequiredViewAsType(source, R.id.tv_circle, "field 'mTvCircle'", AppCompatTextView.class);
    target.mIvAddFollow = Utils.findRequiredViewAsType(source, R.id.iv_follow, "field 'mIvAddFollow'", AppCompatImageView.class);
    target.mBtnChat = Utils.findRequiredViewAsType(source, R.id.btn_chat, "field 'mBtnChat'", KYImageButton.class);
    target.mBtnEdit = Utils.findRequiredViewAsType(source, R.id.btn_edit, "field 'mBtnEdit'", KYImageButton.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    // Reads and clears the target first, so a double unbind is caught before any field is touched.
    PersonalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each nulled field stops the activity from holding its views after unbind.
    target.mFakeToolBar = null;
    target.mSmartRefreshLayout = null;
    target.mViewPager = null;
    target.mMagicIndicator = null;
    target.mAppBarLayout = null;
    target.mLayPersonalTop = null;
    target.mRivAvatar = null;
    target.mIvMask = null;
    target.mTvName = null;
    target.mTvSignature = null;
    target.mTvSex = null;
    target.mTvAge = null;
    target.mTvCity = null;
    target.mTvFollowNum = null;
    target.mTvFollow = null;
    target.mTvFansNum = null;
    target.mTvFans = null;
    target.mTvCircleNum = null;
    target.mTvCircle = null;
    target.mIvAddFollow = null;
    target.mBtnChat = null;
    target.mBtnEdit = null;
    target.mTvCount = null;

    // Calls the base class after its own fields are cleared, mirroring the constructor's order.
    super.unbind();
  }
}
