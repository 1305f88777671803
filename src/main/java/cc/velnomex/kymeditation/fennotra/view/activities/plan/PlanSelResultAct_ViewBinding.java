/*
 * Looks up the result text, hint text and next button of a PlanSelResultAct in its view tree and
 * stores them in the activity's fields, after the base binding has done its own lookups. unbind
 * works in the reverse order: it clears these three fields and then lets the base class clear its
 * own.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.plan;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;

import com.noober.background.view.BLTextView;

public class PlanSelResultAct_ViewBinding extends CBaseAct_ViewBinding {
  private PlanSelResultAct target;

  public PlanSelResultAct_ViewBinding(PlanSelResultAct target) {
    // With no root view given, lookups start at the window's decor view, so the activity's content
    // must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  public PlanSelResultAct_ViewBinding(PlanSelResultAct target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and uses the
    // quoted field name in the message.
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tvResult, "field 'tvResult'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", BLTextView.class);
  }

  @Override
  public void unbind() {
    PlanSelResultAct target = this.target;
    // Nulling target first makes a second unbind fail here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvResult = null;
    target.tvHint = null;
    target.tvNext = null;

    super.unbind();
  }
}
