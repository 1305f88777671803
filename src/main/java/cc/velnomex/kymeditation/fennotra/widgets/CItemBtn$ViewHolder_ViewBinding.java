/*
 * Binds the three views of CItemBtn.ViewHolder by id from a source view and clears them again on
 * unbind. findRequiredView throws when an id is absent. Because the first unbind nulls target, a
 * second unbind throws IllegalStateException.
 */
package cc.velnomex.kymeditation.fennotra.widgets;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;

public class CItemBtn$ViewHolder_ViewBinding implements Unbinder {
  private CItemBtn.ViewHolder target;

  public CItemBtn$ViewHolder_ViewBinding(CItemBtn.ViewHolder target, View source) {
    this.target = target;

    target.vColor = Utils.findRequiredView(source, R.id.vColor, "field 'vColor'");
    target.tvStr = Utils.findRequiredViewAsType(source, R.id.tvStr, "field 'tvStr'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CItemBtn.ViewHolder target = this.target;
    // Guards against a double unbind: after the first call, target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vColor = null;
    target.tvStr = null;
    target.ll = null;
  }
}
