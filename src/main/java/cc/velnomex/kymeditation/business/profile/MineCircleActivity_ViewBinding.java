/*
 * Binds MineCircleActivity's list and refresh-layout fields to the views with ids recycler_view
 * and srl, after the base binding has run, and clears them on unbind. Without a source view, the
 * window's decor view is searched.
 */
package cc.velnomex.kymeditation.business.profile;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MineCircleActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  private MineCircleActivity target;

  public MineCircleActivity_ViewBinding(MineCircleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineCircleActivity_ViewBinding(MineCircleActivity target, View source) {
    super(target, source);

    this.target = target;

    // The required lookup fails, naming the field, if the id is absent or the view has another
    // type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MineCircleActivity target = this.target;
    // A second unbind throws because target was cleared by the first. The fields are nulled before
    // the base class unbinds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;

    super.unbind();
  }
}
