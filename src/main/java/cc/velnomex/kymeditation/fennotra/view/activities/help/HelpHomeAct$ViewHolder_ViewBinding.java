/*
 * Fills the seven view fields of a HelpHomeAct.ViewHolder by looking up each id under a given root
 * view, and clears them again on unbind. The constructor must run first. After that, unbind can
 * run only once, because it nulls the stored holder.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.help;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;

public class HelpHomeAct$ViewHolder_ViewBinding implements Unbinder {
  private HelpHomeAct.ViewHolder target;

  public HelpHomeAct$ViewHolder_ViewBinding(HelpHomeAct.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the root or the view is not of the requested
    // type, so a layout mismatch shows up at binding time rather than later.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", ImageView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tvLabel, "field 'tvLabel'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvSub = Utils.findRequiredViewAsType(source, R.id.tvSub, "field 'tvSub'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    HelpHomeAct.ViewHolder target = this.target;
    // The holder is nulled before its fields are cleared, so a second unbind hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvLabel = null;
    target.tvType = null;
    target.tvSub = null;
    target.tvTime = null;
    target.tvCount = null;
    target.tvStatus = null;
  }
}
