/*
 * ButterKnife-style binder for CSelView.ViewHolder. The constructor looks up each view by id
 * inside source and assigns it to the matching holder field, and unbind later sets those fields
 * back to null. Utils.findRequiredViewAsType throws when a view is missing or has the wrong type,
 * so the inflated layout must contain all six ids. llContent is resolved through qa.R, while every
 * other id comes from the app's own R class.
 */
package cc.velnomex.kymeditation.fennotra.widgets;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import qa.R;

public class CSelView$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null afterwards marks the bindings as cleared.
   */
  private CSelView.ViewHolder target;

  public CSelView$ViewHolder_ViewBinding(CSelView.ViewHolder target, View source) {
    this.target = target;

    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.tvVote = Utils.findRequiredViewAsType(source, cc.velnomex.kymeditation.R.id.tvVote, "field 'tvVote'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, cc.velnomex.kymeditation.R.id.ll, "field 'll'", LinearLayout.class);
    target.tvVoteType = Utils.findRequiredViewAsType(source, cc.velnomex.kymeditation.R.id.tvVoteType, "field 'tvVoteType'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, cc.velnomex.kymeditation.R.id.tvHint, "field 'tvHint'", TextView.class);
    target.ivIcVote = Utils.findRequiredViewAsType(source, cc.velnomex.kymeditation.R.id.ivIcVote, "field 'ivIcVote'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    CSelView.ViewHolder target = this.target;
    // A second unbind call fails here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContent = null;
    target.tvVote = null;
    target.ll = null;
    target.tvVoteType = null;
    target.tvHint = null;
    target.ivIcVote = null;
  }
}
