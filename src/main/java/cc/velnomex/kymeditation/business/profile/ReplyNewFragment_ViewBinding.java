/*
 * Binds the fragment's single RecyclerView from the root view by id after the base fragment
 * bindings and clears it before them on unbind. The view must exist and be a RecyclerView, and a
 * second unbind throws because target was nulled the first time.
 */
package cc.velnomex.kymeditation.business.profile;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseFragment_ViewBinding;

public class ReplyNewFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ReplyNewFragment target;

  public ReplyNewFragment_ViewBinding(ReplyNewFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReplyNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
