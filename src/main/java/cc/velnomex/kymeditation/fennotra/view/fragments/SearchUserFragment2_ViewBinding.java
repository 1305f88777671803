/*
 * Binds SearchUserFragment2's rv and reLayout fields to views in the inflated layout, failing fast
 * if a view is missing or of another type. unbind nulls both fields and clears the target.
 */
package cc.velnomex.kymeditation.fennotra.view.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;

public class SearchUserFragment2_ViewBinding implements Unbinder {
  private SearchUserFragment2 target;

  public SearchUserFragment2_ViewBinding(SearchUserFragment2 target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", MRecyclerView.class);
    target.reLayout = Utils.findRequiredViewAsType(source, R.id.reLayout, "field 'reLayout'", MRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SearchUserFragment2 target = this.target;
    // Clearing target makes unbind single-use; calling it again throws rather than nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.reLayout = null;
  }
}
