/*
 * Sets NewsFragment's pager, indicator and "more" icon fields from the inflated view after the
 * base binding runs, and clears them again on unbind. Each lookup requires a view with that id and
 * type to exist, and the field name is passed along for the error message.
 */
package cc.velnomex.kymeditation.business.news;

import android.view.View;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseFragment_ViewBinding;
import cc.velnomex.kymeditation.view.FontImageView;
import cc.velnomex.kymeditation.widgets.ChildViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class NewsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private NewsFragment target;

  public NewsFragment_ViewBinding(NewsFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ChildViewPager.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mFontMore = Utils.findRequiredViewAsType(source, R.id.font_skill_more, "field 'mFontMore'", FontImageView.class);
  }

  @Override
  public void unbind() {
    NewsFragment target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mMagicIndicator = null;
    target.mFontMore = null;

    // This class's fields are nulled before the base class releases its own bindings.
    super.unbind();
  }
}
