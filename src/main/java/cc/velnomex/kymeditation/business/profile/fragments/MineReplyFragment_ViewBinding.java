/*
 * Binds and releases MineReplyFragment's two view fields. The constructor finds R.id.recycler_view
 * as a RecyclerView and R.id.srl as a SmartRefreshLayout in the source view and assigns them.
 * unbind clears both fields before calling the base binding's unbind. Calling unbind a second time
 * throws IllegalStateException because target is already null.
 */
package cc.velnomex.kymeditation.business.profile.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseFragment_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MineReplyFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MineReplyFragment target;

  public MineReplyFragment_ViewBinding(MineReplyFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MineReplyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;

    super.unbind();
  }
}
