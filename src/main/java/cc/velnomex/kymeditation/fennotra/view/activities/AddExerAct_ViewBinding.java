/*
 * Binds AddExerAct's indicator and content frame by id, and clears both on unbind.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AddExerAct_ViewBinding extends CBaseAct_ViewBinding {
  private AddExerAct target;

  /**
   * Uses the window's decor view as the root for the lookups.
   */
  public AddExerAct_ViewBinding(AddExerAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddExerAct_ViewBinding(AddExerAct target, View source) {
    super(target, source);

    this.target = target;

    // Both lookups are required: a missing id or a view of another type makes binding fail instead
    // of leaving the field null.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.flContent, "field 'flContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    AddExerAct target = this.target;
    // A second unbind throws, because target is cleared on the first call, and own fields are
    // nulled before the superclass unbinds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.flContent = null;

    super.unbind();
  }
}
