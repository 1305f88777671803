/*
 * Binds FansActivity's RecyclerView and SmartRefreshLayout by id, after the base binder's own
 * bindings, and nulls them again on unbind. The one-argument constructor binds against the
 * window's decor view. A required view that is missing makes binding fail. unbind throws on a
 * second call because target is cleared the first time.
 */
package cc.velnomex.kymeditation.business.profile;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FansActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  private FansActivity target;

  public FansActivity_ViewBinding(FansActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FansActivity_ViewBinding(FansActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FansActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;

    super.unbind();
  }
}
