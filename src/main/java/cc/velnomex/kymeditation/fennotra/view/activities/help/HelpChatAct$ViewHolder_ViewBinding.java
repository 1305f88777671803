/*
 * Binds and unbinds the seven views of a HelpChatAct.ViewHolder. The constructor looks up each
 * view by id inside the given source view and stores it on the holder, and unbind clears them
 * again. Each binding can be unbound only once.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.help;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;

public class HelpChatAct$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, which is how a second unbind call is detected.
   */
  private HelpChatAct.ViewHolder target;

  public HelpChatAct$ViewHolder_ViewBinding(HelpChatAct.ViewHolder target, View source) {
    this.target = target;

    // Each lookup passes the quoted field name so that an error for a missing or mistyped view
    // names the field.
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
    HelpChatAct.ViewHolder target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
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
