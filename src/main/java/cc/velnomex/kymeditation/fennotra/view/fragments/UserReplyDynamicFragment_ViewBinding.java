/*
 * Binds UserReplyDynamicFragment's rv and rlNull fields to views in the given root and fails at
 * once if either id is missing or has the wrong type. unbind sets them back to null, and a second
 * unbind throws IllegalStateException.
 */
package cc.velnomex.kymeditation.fennotra.view.fragments;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;

public class UserReplyDynamicFragment_ViewBinding implements Unbinder {
  private UserReplyDynamicFragment target;

  public UserReplyDynamicFragment_ViewBinding(UserReplyDynamicFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", MRecyclerView.class);
    target.rlNull = Utils.findRequiredViewAsType(source, R.id.rlNull, "field 'rlNull'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UserReplyDynamicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.rlNull = null;
  }
}
