/*
 * Connects SearchUserFragment's rv and reLayout fields to the views with matching ids under a
 * given root view, and clears them again on unbind.
 */
package cc.velnomex.kymeditation.business.search.fragment;

import android.view.View;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseFragment_ViewBinding;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;

public class SearchUserFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SearchUserFragment target;

  public SearchUserFragment_ViewBinding(SearchUserFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup requires the view to exist with the stated type; the quoted field name is used
    // to describe a failure.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", MRecyclerView.class);
    target.reLayout = Utils.findRequiredViewAsType(source, R.id.reLayout, "field 'reLayout'", MRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SearchUserFragment target = this.target;
    // unbind may run only once, because a second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.reLayout = null;

    super.unbind();
  }
}
