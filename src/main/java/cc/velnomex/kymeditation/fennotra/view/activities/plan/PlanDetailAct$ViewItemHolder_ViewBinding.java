/*
 * Binds the seven views of one item view to the fields of a PlanDetailAct.ViewItemHolder and later
 * clears them, so one binding object serves exactly one bind and one unbind.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.plan;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.widgets.CHeaderView;

public class PlanDetailAct$ViewItemHolder_ViewBinding implements Unbinder {
  private PlanDetailAct.ViewItemHolder target;

  public PlanDetailAct$ViewItemHolder_ViewBinding(PlanDetailAct.ViewItemHolder target,
      View source) {
    // The target is kept so that unbind can later clear the same holder's fields.
    this.target = target;

    // Each lookup searches the given source view by id and fails, citing the quoted field name, if
    // the view is absent or of another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.ivHeader, "field 'ivHeader'", CHeaderView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.llHeader, "field 'llHeader'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PlanDetailAct.ViewItemHolder target = this.target;
    // A second unbind has no target left and fails fast instead of silently nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDesc = null;
    target.ivHeader = null;
    target.tvName = null;
    target.tvDate = null;
    target.ll = null;
    target.llHeader = null;
  }
}
