/*
 * Connects the RecyclerView of TopicListFragment's layout to its field, and releases it on unbind.
 * The base fragment binding runs first in both directions. The recycler_view id is required, so
 * the layout must contain a RecyclerView there.
 */
package cc.velnomex.kymeditation.business.community_new;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseFragment_ViewBinding;

public class TopicListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private TopicListFragment target;

  @UiThread
  public TopicListFragment_ViewBinding(TopicListFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TopicListFragment target = this.target;
    // A second unbind on the same object fails here. Clearing target just after makes every later
    // call reach this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    // Base class releases its fields after this one.
    super.unbind();
  }
}
