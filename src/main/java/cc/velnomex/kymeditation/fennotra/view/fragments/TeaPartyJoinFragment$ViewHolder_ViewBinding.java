/*
 * Binds the three views of TeaPartyJoinFragment.ViewHolder when ButterKnife.bind runs in the
 * holder's constructor, and unbind hands them back. The binding keeps the holder only from its
 * constructor until the first unbind.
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

/**
 * Fills rv, refreshLayout and llNull from the fragment root. findRequiredViewAsType throws if any
 * id is missing or has another type, so fragment_tea_party_join must contain all three.
 */
public class TeaPartyJoinFragment$ViewHolder_ViewBinding implements Unbinder {
  private TeaPartyJoinFragment.ViewHolder target;

  @UiThread
  public TeaPartyJoinFragment$ViewHolder_ViewBinding(TeaPartyJoinFragment.ViewHolder target,
      View source) {
    this.target = target;

    // Each string names the field in the exception message when the view is missing or has the
    // wrong type.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", MRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", MRefreshLayout.class);
    target.llNull = Utils.findRequiredViewAsType(source, R.id.llNull, "field 'llNull'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeaPartyJoinFragment.ViewHolder target = this.target;
    // Unbind works only once: the target is cleared at the next line, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the holder with no view references after unbinding.
    target.rv = null;
    target.refreshLayout = null;
    target.llNull = null;
  }
}
