/*
 * ButterKnife binding for PlanRemindAct. It fills the activity's seven view fields from the layout
 * when created, and clears them on unbind.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;
import cc.velnomex.kymeditation.fennotra.widgets.CSwitchView;

public class PlanRemindAct_ViewBinding extends CBaseAct_ViewBinding {
  private PlanRemindAct target;

  public PlanRemindAct_ViewBinding(PlanRemindAct target) {
    // This constructor looks the views up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PlanRemindAct_ViewBinding(PlanRemindAct target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required: an id missing from the layout, or a view of the wrong type, fails
    // here, and the text names the field.
    target.dayInto = Utils.findRequiredViewAsType(source, R.id.dayInto, "field 'dayInto'", AppCompatImageView.class);
    target.timeInto = Utils.findRequiredViewAsType(source, R.id.timeInto, "field 'timeInto'", AppCompatImageView.class);
    target.llDayInto = Utils.findRequiredViewAsType(source, R.id.llDayInto, "field 'llDayInto'", LinearLayout.class);
    target.llTimeInto = Utils.findRequiredViewAsType(source, R.id.llTimeInto, "field 'llTimeInto'", LinearLayout.class);
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tvRemind, "field 'tvRemind'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.csv = Utils.findRequiredViewAsType(source, R.id.csv, "field 'csv'", CSwitchView.class);
  }

  @Override
  public void unbind() {
    PlanRemindAct target = this.target;
    // Unbinding twice is an error, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dayInto = null;
    target.timeInto = null;
    target.llDayInto = null;
    target.llTimeInto = null;
    target.tvRemind = null;
    target.tvTime = null;
    target.csv = null;

    // The base class is unbound last, after this class's own fields are cleared.
    super.unbind();
  }
}
