/*
 * Binds the recycler_view found under the given root into HomeMineReplyFragment after the base
 * binding; unbind clears that field before the base unbind.
 */
package cc.velnomex.kymeditation.business.profile;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseFragment_ViewBinding;

public class HomeMineReplyFragment_ViewBinding extends BaseFragment_ViewBinding {
  private HomeMineReplyFragment target;

  @UiThread
  public HomeMineReplyFragment_ViewBinding(HomeMineReplyFragment target, View source) {
    super(target, source);
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeMineReplyFragment target = this.target;
    // Nulling the target here makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
