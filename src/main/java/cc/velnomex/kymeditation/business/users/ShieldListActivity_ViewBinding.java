/*
 * Looks up the recycler view and the refresh layout under a root view and writes them into the
 * activity's bound fields. unbind clears those fields. With the one-argument constructor, the
 * window's decor view is the root. The stored target marks whether unbind has already run, and a
 * second call throws.
 */
package cc.velnomex.kymeditation.business.users;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ShieldListActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  private ShieldListActivity target;

  @UiThread
  public ShieldListActivity_ViewBinding(ShieldListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShieldListActivity_ViewBinding(ShieldListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the id is missing or maps to another view type, and the quoted field name appears
    // in the error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ShieldListActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulled first so that a later unbind call fails at the check above instead of clearing twice.
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;

    super.unbind();
  }
}
