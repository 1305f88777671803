/*
 * Connects the three view fields of MineFansActivity to the views with ids appbar, recycler_view
 * and srl, and clears them on unbind. The one-argument constructor uses the window's decor view as
 * the place to search. The base binding runs first when binding and last when unbinding.
 * findRequiredViewAsType fails when a view is missing or has another type.
 */
package cc.velnomex.kymeditation.business.msg.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

public class MineFansActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  /**
   * Held until unbind; null means the bindings are already cleared.
   */
  private MineFansActivity target;

  public MineFansActivity_ViewBinding(MineFansActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineFansActivity_ViewBinding(MineFansActivity target, View source) {
    // The base class binds its own fields before this class binds the activity's fields.
    super(target, source);

    this.target = target;

    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MineFansActivity target = this.target;
    // A second unbind throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppBarLayout = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;

    // The base fields are cleared after this class's own fields.
    super.unbind();
  }
}
