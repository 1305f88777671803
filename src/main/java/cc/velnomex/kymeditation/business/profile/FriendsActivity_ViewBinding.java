/*
 * Binds FriendsActivity's RecyclerView and SmartRefreshLayout fields by id through ButterKnife's
 * utilities, after the toolbar base binding has run, and nulls them in unbind before the base
 * binding is released. A missing id or a mismatched view type makes the constructor throw, and a
 * second unbind throws IllegalStateException.
 */
package cc.velnomex.kymeditation.business.profile;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FriendsActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  private FriendsActivity target;

  public FriendsActivity_ViewBinding(FriendsActivity target) {
    // Searches the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FriendsActivity_ViewBinding(FriendsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FriendsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;

    super.unbind();
  }
}
