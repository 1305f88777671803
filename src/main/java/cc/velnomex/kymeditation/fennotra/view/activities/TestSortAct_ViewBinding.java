/*
 * Connects TestSortAct's two lists and its refresh layout to their views and clears them again.
 * The one-argument constructor searches the activity window's decor view, and each lookup fails if
 * the view is missing or of another type. unbind nulls the fields before the base binding clears
 * its part, and a second call throws IllegalStateException.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.view.View;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;

public class TestSortAct_ViewBinding extends CBaseAct_ViewBinding {
  private TestSortAct target;

  public TestSortAct_ViewBinding(TestSortAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public TestSortAct_ViewBinding(TestSortAct target, View source) {
    super(target, source);

    this.target = target;

    target.rvSort = Utils.findRequiredViewAsType(source, R.id.rvSort, "field 'rvSort'", MRecyclerView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", MRecyclerView.class);
    target.reLayout = Utils.findRequiredViewAsType(source, R.id.reLayout, "field 'reLayout'", MRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TestSortAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSort = null;
    target.rv = null;
    target.reLayout = null;

    super.unbind();
  }
}
