/*
 * Binds HomeActivity2's views to its fields and releases them again. The constructor looks up each
 * required view by id under a root view and casts it to the field's type; ButterKnife fails at
 * once if a view is missing or has another type. unbind nulls the same fields, so the binding no
 * longer holds the activity's views.
 */
package cc.velnomex.kymeditation.business.home;

import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseActivity_ViewBinding;
import cc.velnomex.kymeditation.fennotra.widgets.CMoreLabel;
import cc.velnomex.kymeditation.widgets.CustomTabView;
import cc.velnomex.kymeditation.widgets.ScrollDisableViewPager;

public class HomeActivity2_ViewBinding extends BaseActivity_ViewBinding {
  private HomeActivity2 target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * before this runs.
   */
  public HomeActivity2_ViewBinding(HomeActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity2_ViewBinding(HomeActivity2 target, View source) {
    super(target, source);

    this.target = target;

    target.mCustomTabView = Utils.findRequiredViewAsType(source, R.id.custom_tab_container, "field 'mCustomTabView'", CustomTabView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.sdvp, "field 'mViewPager'", ScrollDisableViewPager.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", Button.class);
    target.cMoreLabel = Utils.findRequiredViewAsType(source, R.id.cMoreLabel, "field 'cMoreLabel'", CMoreLabel.class);
  }

  @Override
  public void unbind() {
    HomeActivity2 target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCustomTabView = null;
    target.mViewPager = null;
    target.btn = null;
    target.cMoreLabel = null;

    super.unbind();
  }
}
