/*
 * Links each @BindView field of SubjectActivity to its view in the layout and clears the fields
 * again on unbind. Binding begins with the base toolbar fields through the superclass and then
 * looks up each of this class's views by id. unbind sets the fields back to null, which is why the
 * activity's refresh methods check for null.
 */
package cc.velnomex.kymeditation.business.topic;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import cc.velnomex.kymeditation.widgets.KYFakeToolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SubjectActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  /**
   * Held only so unbind can reach the activity; it is set to null there so a second unbind can be
   * detected.
   */
  private SubjectActivity target;

  public SubjectActivity_ViewBinding(SubjectActivity target) {
    // With no view given, the activity window's decor view is searched, so every view in the
    // activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public SubjectActivity_ViewBinding(SubjectActivity target, View source) {
    // The base class binds its own toolbar fields first, so this class's views are assigned after
    // them.
    super(target, source);

    this.target = target;

    // Each lookup fails at once if the id is missing from the layout or the view is of another
    // type, instead of leaving the field null.
    target.mFakeToolBar = Utils.findRequiredViewAsType(source, R.id.fake_toolbar, "field 'mFakeToolBar'", KYFakeToolbar.class);
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mLaySubjectTop = Utils.findRequiredViewAsType(source, R.id.cl_subject_top, "field 'mLaySubjectTop'", ConstraintLayout.class);
    target.mTvSubjectTitle = Utils.findRequiredViewAsType(source, R.id.tv_subject_title, "field 'mTvSubjectTitle'", AppCompatTextView.class);
    target.mTvSubjectDesc = Utils.findRequiredViewAsType(source, R.id.tv_subject_descs, "field 'mTvSubjectDesc'", AppCompatTextView.class);
    target.mTvScan = Utils.findRequiredViewAsType(source, R.id.tv_scan_num, "field 'mTvScan'", AppCompatTextView.class);
    target.mLayVotes = Utils.findRequiredViewAsType(source, R.id.ll_votes, "field 'mLayVotes'", LinearLayout.class);
    target.mIvAdd = Utils.findRequiredViewAsType(source, R.id.aiv_publish, "field 'mIvAdd'", AppCompatImageView.class);
    target.mTxtFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'mTxtFollow'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    SubjectActivity target = this.target;
    // A second unbind throws rather than doing nothing, because the target was already cleared the
    // first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFakeToolBar = null;
    target.mCollapsingToolbarLayout = null;
    target.mSmartRefreshLayout = null;
    target.mViewPager = null;
    target.mMagicIndicator = null;
    target.mAppBarLayout = null;
    target.mLaySubjectTop = null;
    target.mTvSubjectTitle = null;
    target.mTvSubjectDesc = null;
    target.mTvScan = null;
    target.mLayVotes = null;
    target.mIvAdd = null;
    target.mTxtFollow = null;

    // The base class fields are cleared last, after this class's own fields.
    super.unbind();
  }
}
