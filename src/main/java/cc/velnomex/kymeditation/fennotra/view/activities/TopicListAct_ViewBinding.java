/*
 * Finds this activity's three @BindView fields in its view tree, after the CBaseAct_ViewBinding
 * constructor has bound the base class's fields. The one-argument constructor uses the window's
 * decor view as the root, so the layout must already be in place or the required lookups throw.
 * unbind clears this class's fields, then calls super.unbind, reversing the constructor's order.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.view.View;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;

public class TopicListAct_ViewBinding extends CBaseAct_ViewBinding {
  private TopicListAct target;

  public TopicListAct_ViewBinding(TopicListAct target) {
    // Searches the whole window rather than a single child view.
    this(target, target.getWindow().getDecorView());
  }

  public TopicListAct_ViewBinding(TopicListAct target, View source) {
    super(target, source);

    this.target = target;

    target.rvSort = Utils.findRequiredViewAsType(source, R.id.rvSort, "field 'rvSort'", MRecyclerView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", MRecyclerView.class);
    target.reLayout = Utils.findRequiredViewAsType(source, R.id.reLayout, "field 'reLayout'", MRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TopicListAct target = this.target;
    // A second unbind throws before the base class is unbound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSort = null;
    target.rv = null;
    target.reLayout = null;

    super.unbind();
  }
}
