/*
 * Fills VoteListAct's rv, reLayout and tvNull from the source view once the base binding has bound
 * its own; the source is the decor view by default. unbind nulls these fields before the base
 * unbind.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;

import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;

public class VoteListAct_ViewBinding extends CBaseAct_ViewBinding {
  private VoteListAct target;

  public VoteListAct_ViewBinding(VoteListAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public VoteListAct_ViewBinding(VoteListAct target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is not in source; the quoted text names the field in
    // that message.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", MRecyclerView.class);
    target.reLayout = Utils.findRequiredViewAsType(source, R.id.reLayout, "field 'reLayout'", MRefreshLayout.class);
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tvNull, "field 'tvNull'", TextView.class);
  }

  @Override
  public void unbind() {
    VoteListAct target = this.target;
    // Throws on a second unbind, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.reLayout = null;
    target.tvNull = null;

    super.unbind();
  }
}
