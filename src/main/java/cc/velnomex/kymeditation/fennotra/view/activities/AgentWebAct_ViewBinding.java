/*
 * Binds AgentWebAct's ll container by id and clears it on unbind.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;

public class AgentWebAct_ViewBinding extends CBaseAct_ViewBinding {
  private AgentWebAct target;

  /**
   * Uses the window's decor view as the lookup root.
   */
  public AgentWebAct_ViewBinding(AgentWebAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgentWebAct_ViewBinding(AgentWebAct target, View source) {
    super(target, source);

    this.target = target;

    // A required lookup: a missing id or another view type makes binding fail.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AgentWebAct target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll = null;

    super.unbind();
  }
}
