/*
 * Looks up the RecyclerView and SmartRefreshLayout of OrderActivity by id in a source view,
 * assigns them to its fields, and nulls them on unbind before handing off to the base binding.
 */
package cc.velnomex.kymeditation.business.consult.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OrderActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  private OrderActivity target;

  public OrderActivity_ViewBinding(OrderActivity target) {
    // With no explicit source, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public OrderActivity_ViewBinding(OrderActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent or the view has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OrderActivity target = this.target;
    // Unbinding twice throws; the target reference is cleared before its fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;

    super.unbind();
  }
}
