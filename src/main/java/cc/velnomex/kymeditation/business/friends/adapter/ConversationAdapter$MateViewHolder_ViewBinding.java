/*
 * Wires a MateViewHolder to its row: the constructor finds ll and tv by id and stores them in the
 * holder, and unbind nulls both.
 */
package cc.velnomex.kymeditation.business.friends.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;

public class ConversationAdapter$MateViewHolder_ViewBinding implements Unbinder {
  private ConversationAdapter.MateViewHolder target;

  public ConversationAdapter$MateViewHolder_ViewBinding(ConversationAdapter.MateViewHolder target,
      View source) {
    this.target = target;

    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    ConversationAdapter.MateViewHolder target = this.target;
    // Clearing target before the fields makes any later unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll = null;
    target.tv = null;
  }
}
