/*
 * Connects TopicNewFragment's RecyclerView field to the recycler_view view under the given root,
 * failing if it is missing or of the wrong type. unbind sets the field to null and clears the
 * target.
 */
package cc.velnomex.kymeditation.business.profile;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseFragment_ViewBinding;

public class TopicNewFragment_ViewBinding extends BaseFragment_ViewBinding {
  private TopicNewFragment target;

  public TopicNewFragment_ViewBinding(TopicNewFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TopicNewFragment target = this.target;
    // A second unbind throws because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
