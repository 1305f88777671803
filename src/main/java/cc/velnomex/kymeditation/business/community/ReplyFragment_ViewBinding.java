/*
 * Binds ReplyFragment's mRecyclerView to the R.id.recyclerView view inside the given root, and
 * clears that field when unbind is called.
 */
package cc.velnomex.kymeditation.business.community;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseFragment_ViewBinding;

public class ReplyFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ReplyFragment target;

  public ReplyFragment_ViewBinding(ReplyFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReplyFragment target = this.target;
    // target is set to null on the first unbind, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
