/*
 * Finds the fragment's RecyclerView and SmartRefreshLayout in the inflated view and assigns them
 * to its fields, after the base binding has run. unbind clears those fields and then the base
 * bindings.
 */
package cc.velnomex.kymeditation.business.community_new;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseFragment_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FollowFragment_ViewBinding extends BaseFragment_ViewBinding {
  private FollowFragment target;

  public FollowFragment_ViewBinding(FollowFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has another type, and the quoted field
    // name appears in that error message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FollowFragment target = this.target;
    // The target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;

    // The base class is unbound last, after this class has cleared its own fields.
    super.unbind();
  }
}
