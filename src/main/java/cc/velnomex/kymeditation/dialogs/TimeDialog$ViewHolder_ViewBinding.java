/*
 * Binds the five view fields of a TimeDialog.ViewHolder (close icon, finish text and the day, hour
 * and minute wheels) to their views by id, and clears them again on unbind.
 */
package cc.velnomex.kymeditation.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.widgets.picker.WheelView;

public class TimeDialog$ViewHolder_ViewBinding implements Unbinder {
  private TimeDialog.ViewHolder target;

  public TimeDialog$ViewHolder_ViewBinding(TimeDialog.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent from the source view or the view is not of the
    // given type; the quoted text names the field in that error.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", AppCompatImageView.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tvFinish, "field 'tvFinish'", TextView.class);
    target.vDay = Utils.findRequiredViewAsType(source, R.id.vDay, "field 'vDay'", WheelView.class);
    target.vHour = Utils.findRequiredViewAsType(source, R.id.vHour, "field 'vHour'", WheelView.class);
    target.vMinute = Utils.findRequiredViewAsType(source, R.id.vMinute, "field 'vMinute'", WheelView.class);
  }

  @Override
  public void unbind() {
    TimeDialog.ViewHolder target = this.target;
    // Works once: after target is cleared, a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvFinish = null;
    target.vDay = null;
    target.vHour = null;
    target.vMinute = null;
  }
}
