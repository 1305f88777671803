/*
 * Binds the activity's app bar, recycler view and refresh layout fields to views found by id, and
 * clears them again on unbind. The one-argument constructor uses the window's decor view as the
 * root for the lookup. Each lookup must find a view of the given type, and the quoted field name
 * labels the failure if it does not. unbind works only once: it nulls the target's fields and then
 * lets the base binding clear its own.
 */
package cc.velnomex.kymeditation.business.msg.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

public class MinePraiseActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  private MinePraiseActivity target;

  public MinePraiseActivity_ViewBinding(MinePraiseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MinePraiseActivity_ViewBinding(MinePraiseActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MinePraiseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppBarLayout = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;

    super.unbind();
  }
}
