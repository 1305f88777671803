/*
 * Finds ManagerActivity2's switch and button in a view tree, assigns them to its fields, and
 * clears them again on unbind. The one-argument constructor searches the activity's window decor
 * view.
 */
package cc.velnomex.kymeditation.business.profile;

import android.view.View;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity_ViewBinding;
import cc.velnomex.kymeditation.fennotra.widgets.CSwitchView;

import com.noober.background.view.BLTextView;

public class ManagerActivity2_ViewBinding extends BaseToolbarActivity_ViewBinding {
  private ManagerActivity2 target;

  public ManagerActivity2_ViewBinding(ManagerActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public ManagerActivity2_ViewBinding(ManagerActivity2 target, View source) {
    super(target, source);

    this.target = target;

    target.csvRecommend = Utils.findRequiredViewAsType(source, R.id.csvRecommend, "field 'csvRecommend'", CSwitchView.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", BLTextView.class);
  }

  @Override
  public void unbind() {
    ManagerActivity2 target = this.target;
    // The binding can be undone only once: a second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so a repeated call stops at the check above.
    this.target = null;

    target.csvRecommend = null;
    target.btn = null;

    super.unbind();
  }
}
