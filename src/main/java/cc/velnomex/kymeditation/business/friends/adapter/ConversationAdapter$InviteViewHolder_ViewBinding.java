/*
 * Wires an InviteViewHolder to its row: the constructor finds tv, tvInvite and ll by id and stores
 * them in the holder, and unbind nulls them again.
 */
package cc.velnomex.kymeditation.business.friends.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;

public class ConversationAdapter$InviteViewHolder_ViewBinding implements Unbinder {
  private ConversationAdapter.InviteViewHolder target;

  public ConversationAdapter$InviteViewHolder_ViewBinding(ConversationAdapter.InviteViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // class, so the row layout must carry all three ids.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tvInvite = Utils.findRequiredViewAsType(source, R.id.tvInvite, "field 'tvInvite'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ConversationAdapter.InviteViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
    target.tvInvite = null;
    target.ll = null;
  }
}
