/*
 * Finds the four header views of a MoodDetailActivity.ViewHolder inside a given view and puts them
 * in the holder's fields, then clears those fields again on unbind. Each lookup is required, so a
 * missing id or a view of another type fails at construction. The stored target records whether
 * the bindings are still live.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.community;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.widgets.CAddFollowView;

public class MoodDetailActivity$ViewHolder_ViewBinding implements Unbinder {
  private MoodDetailActivity.ViewHolder target;

  public MoodDetailActivity$ViewHolder_ViewBinding(MoodDetailActivity.ViewHolder target,
      View source) {
    this.target = target;

    target.vFollow = Utils.findRequiredViewAsType(source, R.id.vFollow, "field 'vFollow'", CAddFollowView.class);
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tvNull, "field 'tvNull'", TextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.llComment, "field 'llComment'", LinearLayout.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", TextView.class);
  }

  @Override
  public void unbind() {
    MoodDetailActivity.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so unbinding works once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vFollow = null;
    target.tvNull = null;
    target.llComment = null;
    target.tvComment = null;
  }
}
