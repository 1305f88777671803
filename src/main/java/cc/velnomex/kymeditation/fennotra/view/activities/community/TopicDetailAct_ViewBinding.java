/*
 * Looks up thirty-five views by resource id under a given root and stores each into a field of the
 * target activity, after the base binding has bound its own fields. Most lookups check the view's
 * type, while two (bg and introduceMore) keep plain View references. Several field names differ
 * from their resource ids, so the id used in each lookup decides which view is bound. unbind nulls
 * the same fields in the same order and then calls the base unbind; it may run only once.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.community;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;

import com.dalnotra.kotlin.widget.ExpandableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.kotlin.ui.widget.common.number.KYNumberView;
import com.kotlin.ui.widget.indicator.MIndicator;

public class TopicDetailAct_ViewBinding extends CBaseAct_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind clears it to mark the bindings as released.
   */
  private TopicDetailAct target;

  public TopicDetailAct_ViewBinding(TopicDetailAct target) {
    // The decor view is the search root here, so the layout must be set on the activity before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public TopicDetailAct_ViewBinding(TopicDetailAct target, View source) {
    // The base class binds its fields first; a missing view there fails before any of this class's
    // fields are set.
    super(target, source);

    this.target = target;

    // A missing id or a view of another class throws at once, naming the field in the message, so
    // a layout change that drops or retypes a view fails here rather than later.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", AppCompatImageView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", AppCompatImageView.class);
    target.subShare = Utils.findRequiredViewAsType(source, R.id.subShare, "field 'subShare'", AppCompatImageView.class);
    target.llFollowSub = Utils.findRequiredViewAsType(source, R.id.llFollowSub, "field 'llFollowSub'", LinearLayout.class);
    target.llBar = Utils.findRequiredViewAsType(source, R.id.llBar, "field 'llBar'", LinearLayout.class);
    target.subBar = Utils.findRequiredViewAsType(source, R.id.subBar, "field 'subBar'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.topicName = Utils.findRequiredViewAsType(source, R.id.topicName, "field 'topicName'", TextView.class);
    target.kyNumberTopic = Utils.findRequiredViewAsType(source, R.id.kyNumberTopic, "field 'kyNumberTopic'", KYNumberView.class);
    target.kyNumberRead = Utils.findRequiredViewAsType(source, R.id.kyNumberRead, "field 'kyNumberRead'", KYNumberView.class);
    // The resource id is collapsing_toolbar, while the field is collapsingToolbar.
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    // Bound from R.id.refreshLayout, not from an id named reLayout, so renaming that layout id
    // must also change this line.
    target.reLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'reLayout'", MRefreshLayout.class);
    target.llH = Utils.findRequiredViewAsType(source, R.id.llH, "field 'llH'", LinearLayout.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tvFollow, "field 'tvFollow'", TextView.class);
    target.tvFollowSub = Utils.findRequiredViewAsType(source, R.id.tvFollowSub, "field 'tvFollowSub'", TextView.class);
    target.spaceName = Utils.findRequiredViewAsType(source, R.id.spaceName, "field 'spaceName'", TextView.class);
    target.ivFollowAdd = Utils.findRequiredViewAsType(source, R.id.ivFollowAdd, "field 'ivFollowAdd'", AppCompatImageView.class);
    target.ivFollowAddSub = Utils.findRequiredViewAsType(source, R.id.ivFollowAddSub, "field 'ivFollowAddSub'", AppCompatImageView.class);
    target.llFollow = Utils.findRequiredViewAsType(source, R.id.llFollow, "field 'llFollow'", LinearLayout.class);
    target.spacell = Utils.findRequiredViewAsType(source, R.id.spacell, "field 'spacell'", LinearLayout.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.ivEdit, "field 'ivEdit'", AppCompatImageView.class);
    target.spaceImg = Utils.findRequiredViewAsType(source, R.id.spaceImg, "field 'spaceImg'", AppCompatImageView.class);
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.llEdit, "field 'llEdit'", LinearLayout.class);
    // Untyped lookup: the field gets whatever View has this id, with no class check.
    target.bg = Utils.findRequiredView(source, R.id.bg, "field 'bg'");
    target.bgColor = Utils.findRequiredViewAsType(source, R.id.bgColor, "field 'bgColor'", ConstraintLayout.class);
    target.introduceText = Utils.findRequiredViewAsType(source, R.id.introduceText, "field 'introduceText'", ExpandableTextView.class);
    // Also untyped, so any view class may carry this id.
    target.introduceMore = Utils.findRequiredView(source, R.id.introduceMore, "field 'introduceMore'");
    target.showIntroduce = Utils.findRequiredViewAsType(source, R.id.showIntroduce, "field 'showIntroduce'", RelativeLayout.class);
    // The field flPageContent is filled from R.id.flContent, and that view must be a ViewPager in
    // this layout.
    target.flPageContent = Utils.findRequiredViewAsType(source, R.id.flContent, "field 'flPageContent'", ViewPager.class);
    // The indicator field subIndicator is filled from R.id.magicIndicator2, whose parent layout is
    // bound separately on the next line.
    target.subIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator2, "field 'subIndicator'", MIndicator.class);
    target.magicIndicator2Parent = Utils.findRequiredViewAsType(source, R.id.magicIndicator2Parent, "field 'magicIndicator2Parent'", LinearLayout.class);
    target.subBarTitleParent = Utils.findRequiredViewAsType(source, R.id.subBarTitleParent, "field 'subBarTitleParent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TopicDetailAct target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding drops its reference even though the
    // nulling below still uses a local copy.
    this.target = null;

    // Every field set in the constructor is nulled here so the activity stops holding view
    // references after unbind.
    target.ivBack = null;
    target.back = null;
    target.share = null;
    target.subShare = null;
    target.llFollowSub = null;
    target.llBar = null;
    target.subBar = null;
    target.tvTitle = null;
    target.topicName = null;
    target.kyNumberTopic = null;
    target.kyNumberRead = null;
    target.collapsingToolbar = null;
    target.appBar = null;
    target.coordinator = null;
    target.reLayout = null;
    target.llH = null;
    target.tvFollow = null;
    target.tvFollowSub = null;
    target.spaceName = null;
    target.ivFollowAdd = null;
    target.ivFollowAddSub = null;
    target.llFollow = null;
    target.spacell = null;
    target.ivEdit = null;
    target.spaceImg = null;
    target.llEdit = null;
    target.bg = null;
    target.bgColor = null;
    target.introduceText = null;
    target.introduceMore = null;
    target.showIntroduce = null;
    target.flPageContent = null;
    target.subIndicator = null;
    target.magicIndicator2Parent = null;
    target.subBarTitleParent = null;

    // The base class clears its own fields last, after this class's fields.
    super.unbind();
  }
}
