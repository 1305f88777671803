/*
 * Connects the invite-send row holder to its layout: the constructor finds the required text,
 * invite button and container views in the row by id, checks their types and stores them in the
 * holder's fields; unbind() drops the holder reference and nulls those fields so the views can be
 * released.
 */
package cc.velnomex.kymeditation.business.friends.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;

public class PrivateChatAdapter$InviteSendViewHolder_ViewBinding implements Unbinder {
  private PrivateChatAdapter.InviteSendViewHolder target;

  public PrivateChatAdapter$InviteSendViewHolder_ViewBinding(PrivateChatAdapter.InviteSendViewHolder target,
      View source) {
    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tvInvite = Utils.findRequiredViewAsType(source, R.id.tvInvite, "field 'tvInvite'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PrivateChatAdapter.InviteSendViewHolder target = this.target;
    // A second unbind() call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
    target.tvInvite = null;
    target.ll = null;
  }
}
