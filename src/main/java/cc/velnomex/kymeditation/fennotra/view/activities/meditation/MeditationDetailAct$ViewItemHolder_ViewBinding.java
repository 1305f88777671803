/*
 * Connects the views of one item layout to the fields of MeditationDetailAct.ViewItemHolder and
 * clears them again on unbind, following ButterKnife's Unbinder contract.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.meditation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.widgets.CHeaderView;

public class MeditationDetailAct$ViewItemHolder_ViewBinding implements Unbinder {
  private MeditationDetailAct.ViewItemHolder target;

  public MeditationDetailAct$ViewItemHolder_ViewBinding(MeditationDetailAct.ViewItemHolder target,
      View source) {
    this.target = target;

    // Each lookup is by resource id inside source and throws, naming the field, if the view is
    // missing or has another type, so the item layout must contain all seven ids.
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
    MeditationDetailAct.ViewItemHolder target = this.target;
    // Unbinding twice throws; the holder reference is dropped before its fields are nulled so its
    // views can be released.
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
