/*
 * Binds and releases MinePlanFragment's view field. The constructor finds R.id.rv in the source
 * view as a WrapRecyclerView and assigns it to rv. unbind clears rv before the base binding
 * releases its own views. A second unbind throws IllegalStateException because target is already
 * null.
 */
package cc.velnomex.kymeditation.business.profile.fragments;

import android.view.View;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseFragment_ViewBinding;
import cc.velnomex.kymeditation.fennotra.widgets.wraprecyclerview.WrapRecyclerView;

public class MinePlanFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MinePlanFragment target;

  public MinePlanFragment_ViewBinding(MinePlanFragment target, View source) {
    super(target, source);

    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", WrapRecyclerView.class);
  }

  @Override
  public void unbind() {
    MinePlanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;

    super.unbind();
  }
}
