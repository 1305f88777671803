/*
 * ButterKnife binding for PlanRemindDayAct. It looks up the single list view on creation and
 * clears it on unbind.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.view.View;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;

public class PlanRemindDayAct_ViewBinding extends CBaseAct_ViewBinding {
  private PlanRemindDayAct target;

  public PlanRemindDayAct_ViewBinding(PlanRemindDayAct target) {
    // This constructor looks the view up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PlanRemindDayAct_ViewBinding(PlanRemindDayAct target, View source) {
    super(target, source);

    this.target = target;

    // The lookup is required, so a layout without this id, or with a view of a different type,
    // fails here.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", MRecyclerView.class);
  }

  @Override
  public void unbind() {
    PlanRemindDayAct target = this.target;
    // Unbinding twice is an error, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;

    super.unbind();
  }
}
