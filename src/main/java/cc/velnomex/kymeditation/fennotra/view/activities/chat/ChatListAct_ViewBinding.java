/*
 * Binds ChatListAct's list, background image and container fields to views found by id under a
 * source view, then sets them back to null on unbind. One instance is tied to one target until it
 * is unbound.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;
import cc.velnomex.kymeditation.fennotra.widgets.wraprecyclerview.WrapRecyclerView;

public class ChatListAct_ViewBinding extends CBaseAct_ViewBinding {
  private ChatListAct target;

  public ChatListAct_ViewBinding(ChatListAct target) {
    // Without an explicit source view, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ChatListAct_ViewBinding(ChatListAct target, View source) {
    super(target, source);

    this.target = target;

    target.wrv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'wrv'", WrapRecyclerView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", ImageView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChatListAct target = this.target;
    // Calling unbind a second time throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wrv = null;
    target.bg = null;
    target.ll = null;

    super.unbind();
  }
}
