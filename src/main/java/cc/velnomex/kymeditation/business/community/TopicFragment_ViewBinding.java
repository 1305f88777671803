/*
 * Binds TopicFragment's rv, reLayout and tvNull fields to views looked up in the given source
 * view, and clears them again in unbind().
 */
package cc.velnomex.kymeditation.business.community;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;

import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;

public class TopicFragment_ViewBinding implements Unbinder {
  private TopicFragment target;

  public TopicFragment_ViewBinding(TopicFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing or the view has a different type,
    // so a layout change breaks construction immediately.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", MRecyclerView.class);
    target.reLayout = Utils.findRequiredViewAsType(source, R.id.reLayout, "field 'reLayout'", MRefreshLayout.class);
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tvNull, "field 'tvNull'", TextView.class);
  }

  @Override
  public void unbind() {
    TopicFragment target = this.target;
    // The target is nulled before the fields, so a second unbind() call hits this check instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.reLayout = null;
    target.tvNull = null;
  }
}
