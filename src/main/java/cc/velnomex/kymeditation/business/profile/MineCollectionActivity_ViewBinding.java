/*
 * Binds MineCollectionActivity's tab strip and pager fields to the views with ids magic_indicator
 * and view_pager, after the base binding has run, and clears them on unbind. Without a source
 * view, the window's decor view is searched.
 */
package cc.velnomex.kymeditation.business.profile;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MineCollectionActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  private MineCollectionActivity target;

  public MineCollectionActivity_ViewBinding(MineCollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineCollectionActivity_ViewBinding(MineCollectionActivity target, View source) {
    super(target, source);

    this.target = target;

    // The required lookup fails, naming the field, if the id is absent or the view has another
    // type.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MineCollectionActivity target = this.target;
    // A second unbind throws because target was cleared by the first. The fields are nulled before
    // the base class unbinds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;

    super.unbind();
  }
}
