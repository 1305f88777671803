/*
 * Binds SearchResultAct's indicator and pager fields from its layout and clears them again on
 * unbind.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SearchResultAct_ViewBinding extends CBaseAct_ViewBinding {
  private SearchResultAct target;

  public SearchResultAct_ViewBinding(SearchResultAct target) {
    // The lookup starts from the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SearchResultAct_ViewBinding(SearchResultAct target, View source) {
    super(target, source);

    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SearchResultAct target = this.target;
    // A second unbind throws because the target reference was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;

    super.unbind();
  }
}
