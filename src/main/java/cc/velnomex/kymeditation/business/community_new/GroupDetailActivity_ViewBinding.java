/*
 * Connects the views of the group detail screen to fields of GroupDetailActivity, and later
 * releases them. The base toolbar binding runs first. Each field here is then found by id under
 * one root view and checked against its declared class. unbind works in the reverse order: it
 * nulls these fields, then lets the base class release its own. A binding object serves one target
 * once; after unbind it keeps no target, and a second unbind fails.
 */
package cc.velnomex.kymeditation.business.community_new;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity_ViewBinding;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import cc.velnomex.kymeditation.widgets.KYFakeToolbar;

import com.google.android.material.appbar.AppBarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GroupDetailActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  /**
   * Activity whose fields are filled in. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private GroupDetailActivity target;

  @UiThread
  public GroupDetailActivity_ViewBinding(GroupDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupDetailActivity_ViewBinding(GroupDetailActivity target, View source) {
    // The base binding fills the fields it owns before this class fills the group-specific ones.
    super(target, source);

    this.target = target;

    // Each required lookup fails with a message naming the field if the id is absent under source
    // or the view is not an instance of the given class. A layout that drops any of these ids
    // therefore breaks the screen at binding time.
    target.mFakeToolBar = Utils.findRequiredViewAsType(source, R.id.fake_toolbar, "field 'mFakeToolBar'", KYFakeToolbar.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mLayGroupTop = Utils.findRequiredViewAsType(source, R.id.ll_group_top, "field 'mLayGroupTop'", LinearLayout.class);
    target.mTvGroupTitle = Utils.findRequiredViewAsType(source, R.id.tv_group_title, "field 'mTvGroupTitle'", TextView.class);
    target.mTvGroupMember = Utils.findRequiredViewAsType(source, R.id.tv_group_member, "field 'mTvGroupMember'", TextView.class);
    target.mTvTopicNum = Utils.findRequiredViewAsType(source, R.id.tv_topic_number, "field 'mTvTopicNum'", TextView.class);
    target.mTvGroupDesc = Utils.findRequiredViewAsType(source, R.id.tv_group_desc, "field 'mTvGroupDesc'", TextView.class);
    // Bound as a plain View with no class check, so any view type may carry this id.
    target.mLayIndicator = Utils.findRequiredView(source, R.id.view_arc, "field 'mLayIndicator'");
    target.mIvPublish = Utils.findRequiredViewAsType(source, R.id.aiv_publish, "field 'mIvPublish'", AppCompatImageView.class);
    target.mIvMask = Utils.findRequiredViewAsType(source, R.id.aiv_mask, "field 'mIvMask'", AppCompatImageView.class);
    target.mTvAppbarAddFollow = Utils.findRequiredViewAsType(source, R.id.tv_appbar_add_follow, "field 'mTvAppbarAddFollow'", AppCompatTextView.class);
    target.mRivGroupImage = Utils.findRequiredViewAsType(source, R.id.riv_avatar, "field 'mRivGroupImage'", RoundedImageView.class);
  }

  @Override
  public void unbind() {
    GroupDetailActivity target = this.target;
    // A second unbind on the same object ends here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a later call always reaches the check above.
    this.target = null;

    target.mFakeToolBar = null;
    target.mSmartRefreshLayout = null;
    target.mViewPager = null;
    target.mMagicIndicator = null;
    target.mAppBarLayout = null;
    target.mLayGroupTop = null;
    target.mTvGroupTitle = null;
    target.mTvGroupMember = null;
    target.mTvTopicNum = null;
    target.mTvGroupDesc = null;
    target.mLayIndicator = null;
    target.mIvPublish = null;
    target.mIvMask = null;
    target.mTvAppbarAddFollow = null;
    target.mRivGroupImage = null;

    // Called last so the base class releases its fields after the ones declared here.
    super.unbind();
  }
}
