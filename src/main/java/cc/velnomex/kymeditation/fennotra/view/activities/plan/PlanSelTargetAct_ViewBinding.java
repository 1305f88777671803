/*
 * Finds the title text, the wrapping recycler list and the next button of a PlanSelTargetAct in
 * its view tree and assigns them to the activity's fields, after the base binding has bound its
 * own views. unbind reverses the steps: it clears these three fields and then calls the base
 * unbind. A second unbind throws.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.plan;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;
import cc.velnomex.kymeditation.fennotra.widgets.wraprecyclerview.WrapRecyclerView;

import com.noober.background.view.BLTextView;

public class PlanSelTargetAct_ViewBinding extends CBaseAct_ViewBinding {
  private PlanSelTargetAct target;

  public PlanSelTargetAct_ViewBinding(PlanSelTargetAct target) {
    // Without an explicit root, the search starts from the window's decor view, so the activity's
    // layout has to be set already.
    this(target, target.getWindow().getDecorView());
  }

  public PlanSelTargetAct_ViewBinding(PlanSelTargetAct target, View source) {
    super(target, source);

    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", WrapRecyclerView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", BLTextView.class);
  }

  @Override
  public void unbind() {
    PlanSelTargetAct target = this.target;
    // target is nulled on the first call, so calling unbind again is reported as an error and does
    // not silently pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rv = null;
    target.tvNext = null;

    super.unbind();
  }
}
