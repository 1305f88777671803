/*
 * Wires the fragment's rv, reLayout and ll fields to the views found by id under the given root,
 * and sets them back to null on unbind. Each lookup is required, so a layout missing one of the
 * three ids, or holding the wrong view type, throws at bind time instead of leaving a null field.
 */
package cc.velnomex.kymeditation.fennotra.view.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;

public class AdminListFragment_ViewBinding implements Unbinder {
  private AdminListFragment target;

  @UiThread
  public AdminListFragment_ViewBinding(AdminListFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", MRecyclerView.class);
    target.reLayout = Utils.findRequiredViewAsType(source, R.id.reLayout, "field 'reLayout'", MRefreshLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdminListFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.reLayout = null;
    target.ll = null;
  }
}
