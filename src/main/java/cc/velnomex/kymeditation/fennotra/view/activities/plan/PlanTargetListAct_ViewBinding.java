/*
 * Finds the recycler list, the refresh layout and the tab indicator of a PlanTargetListAct in its
 * view tree and stores them in the activity's fields, once the base binding has done its own
 * views. unbind clears these three fields and then hands over to the base unbind, in reverse order
 * of binding. Calling unbind a second time throws, because the first call drops the target.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.plan;

import android.view.View;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;
import cc.velnomex.kymeditation.fennotra.view.activities.pour.widget.PourIndicator;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;

public class PlanTargetListAct_ViewBinding extends CBaseAct_ViewBinding {
  private PlanTargetListAct target;

  public PlanTargetListAct_ViewBinding(PlanTargetListAct target) {
    // Using the decor view as the root means the search covers the whole window, so the content
    // must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PlanTargetListAct_ViewBinding(PlanTargetListAct target, View source) {
    super(target, source);

    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", MRecyclerView.class);
    target.reLayout = Utils.findRequiredViewAsType(source, R.id.reLayout, "field 'reLayout'", MRefreshLayout.class);
    // The field is named mIndicator, but the view id it is bound from is R.id.indicator.
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", PourIndicator.class);
  }

  @Override
  public void unbind() {
    PlanTargetListAct target = this.target;
    // After the first unbind target is null, so a repeated call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.reLayout = null;
    target.mIndicator = null;

    super.unbind();
  }
}
