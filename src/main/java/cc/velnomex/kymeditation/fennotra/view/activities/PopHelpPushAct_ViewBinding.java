/*
 * Binds the close container, message text and join text of a PopHelpPushAct to its fields, and
 * fails at bind time if any of the three ids is missing or has the wrong view type. unbind clears
 * the target reference and the three fields, throws if called a second time, and then calls the
 * parent unbind.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseActivity_ViewBinding;

public class PopHelpPushAct_ViewBinding extends CBaseActivity_ViewBinding {
  private PopHelpPushAct target;

  public PopHelpPushAct_ViewBinding(PopHelpPushAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public PopHelpPushAct_ViewBinding(PopHelpPushAct target, View source) {
    super(target, source);

    this.target = target;

    target.llClose = Utils.findRequiredViewAsType(source, R.id.llClose, "field 'llClose'", LinearLayout.class);
    target.tvStr = Utils.findRequiredViewAsType(source, R.id.tvStr, "field 'tvStr'", TextView.class);
    target.tvInto = Utils.findRequiredViewAsType(source, R.id.tvInto, "field 'tvInto'", TextView.class);
  }

  @Override
  public void unbind() {
    PopHelpPushAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llClose = null;
    target.tvStr = null;
    target.tvInto = null;

    super.unbind();
  }
}
