/*
 * Fills NoticeAct's view fields from its layout and clears them again; ButterKnife finds this
 * class by the name NoticeAct plus _ViewBinding. The second constructor lets
 * CBaseActivity_ViewBinding bind the base activity's fields first and then looks up each id under
 * the given root. unbind nulls the same fields and then hands back to the base unbind.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.community;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseActivity_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class NoticeAct_ViewBinding extends CBaseActivity_ViewBinding {
  private NoticeAct target;

  /**
   * Uses the window's decor view as the root, so the ids are searched across the whole window
   * hierarchy.
   */
  public NoticeAct_ViewBinding(NoticeAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoticeAct_ViewBinding(NoticeAct target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws an IllegalStateException naming the quoted field if the id is absent or
    // the view has another type. A layout change that drops or retypes one of these views
    // therefore fails at bind time, not later.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.ivChat = Utils.findRequiredViewAsType(source, R.id.ivChat, "field 'ivChat'", AppCompatImageView.class);
    target.tvMsgPoint = Utils.findRequiredViewAsType(source, R.id.tvMsgPoint, "field 'tvMsgPoint'", TextView.class);
    target.tvCommunityPoint = Utils.findRequiredViewAsType(source, R.id.tvCommunityPoint, "field 'tvCommunityPoint'", TextView.class);
    target.tvSysPoint = Utils.findRequiredViewAsType(source, R.id.tvSysPoint, "field 'tvSysPoint'", TextView.class);
    target.tvSetPush = Utils.findRequiredViewAsType(source, R.id.tvSetPush, "field 'tvSetPush'", TextView.class);
    target.llSetPush = Utils.findRequiredViewAsType(source, R.id.llSetPush, "field 'llSetPush'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NoticeAct target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.magicIndicator = null;
    target.ivChat = null;
    target.tvMsgPoint = null;
    target.tvCommunityPoint = null;
    target.tvSysPoint = null;
    target.tvSetPush = null;
    target.llSetPush = null;

    super.unbind();
  }
}
