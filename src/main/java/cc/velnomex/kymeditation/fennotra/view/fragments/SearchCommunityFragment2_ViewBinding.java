/*
 * Binds SearchCommunityFragment2's rv and reLayout fields to views in the inflated layout, failing
 * if a view is missing or has the wrong type. unbind nulls both fields and clears the target.
 */
package cc.velnomex.kymeditation.fennotra.view.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;

public class SearchCommunityFragment2_ViewBinding implements Unbinder {
  private SearchCommunityFragment2 target;

  public SearchCommunityFragment2_ViewBinding(SearchCommunityFragment2 target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", MRecyclerView.class);
    target.reLayout = Utils.findRequiredViewAsType(source, R.id.reLayout, "field 'reLayout'", MRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SearchCommunityFragment2 target = this.target;
    // Clearing target makes unbind single-use; a second call throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.reLayout = null;
  }
}
