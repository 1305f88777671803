/*
 * Butter Knife binding for the clock-day holder. The constructor finds the day label and the line
 * view in the given source view and stores them in the holder. unbind clears both fields and
 * throws if it is called a second time.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.community;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;

public class TopicDetailAct$ViewClockHolder_ViewBinding implements Unbinder {
  private TopicDetailAct.ViewClockHolder target;

  public TopicDetailAct$ViewClockHolder_ViewBinding(TopicDetailAct.ViewClockHolder target, View source) {
    this.target = target;

    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tvDay, "field 'tvDay'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  public void unbind() {
    TopicDetailAct.ViewClockHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDay = null;
    target.line = null;
  }
}
