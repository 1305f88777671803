/*
 * Binds the fragment's recycler view and refresh layout by id from the inflated layout, and clears
 * both fields on unbind. A missing or mistyped view fails the lookup, and calling unbind a second
 * time throws, because `target` is cleared during the first call.
 */
package cc.velnomex.kymeditation.fennotra.view.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;

public class AddMedListFragment_ViewBinding implements Unbinder {
  private AddMedListFragment target;

  public AddMedListFragment_ViewBinding(AddMedListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", MRecyclerView.class);
    target.reLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'reLayout'", MRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AddMedListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.reLayout = null;
  }
}
