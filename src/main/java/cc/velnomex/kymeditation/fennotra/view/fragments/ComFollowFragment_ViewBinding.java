/*
 * Connects the list, refresh layout, entry text and empty-state views of the followed-topics
 * fragment to their layout IDs, and disconnects them on `unbind`. The fragment builds this binding
 * through `ButterKnife.bind` in `onCreateView` and calls `unbind` in `onDestroyView`.
 */
package cc.velnomex.kymeditation.fennotra.view.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;

public class ComFollowFragment_ViewBinding implements Unbinder {
  private ComFollowFragment target;

  public ComFollowFragment_ViewBinding(ComFollowFragment target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing from `source` or has another view type. The quoted
    // name appears only in that error.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", MRecyclerView.class);
    target.reLayout = Utils.findRequiredViewAsType(source, R.id.reLayout, "field 'reLayout'", MRefreshLayout.class);
    target.tvInto = Utils.findRequiredViewAsType(source, R.id.tvInto, "field 'tvInto'", TextView.class);
    target.rlNull = Utils.findRequiredViewAsType(source, R.id.rlNull, "field 'rlNull'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ComFollowFragment target = this.target;
    // A second `unbind` throws here, because `target` was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The nulled fields are what the fragment's delayed callbacks check before they touch the
    // views.
    target.rv = null;
    target.reLayout = null;
    target.tvInto = null;
    target.rlNull = null;
  }
}
