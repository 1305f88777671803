/*
 * Connects the mate row holder to its layout: the constructor finds the required container and
 * text views by id, checks their types and stores them on the holder; unbind() clears the holder
 * reference first, so a second call throws, then nulls both fields.
 */
package cc.velnomex.kymeditation.business.friends.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;

public class PrivateChatAdapter$MateViewHolder_ViewBinding implements Unbinder {
  private PrivateChatAdapter.MateViewHolder target;

  public PrivateChatAdapter$MateViewHolder_ViewBinding(PrivateChatAdapter.MateViewHolder target,
      View source) {
    this.target = target;

    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    PrivateChatAdapter.MateViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll = null;
    target.tv = null;
  }
}
