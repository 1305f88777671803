/*
 * Assigns seven views from the follow-list layout to MinePlanFollowFragment's fields, casting each
 * one and failing if any id is missing or has the wrong type. The object serves as the fragment's
 * Unbinder. Its unbind clears the same fields once, and it has no base binding to call.
 */
package cc.velnomex.kymeditation.business.profile.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;

public class MinePlanFollowFragment_ViewBinding implements Unbinder {
  private MinePlanFollowFragment target;

  @UiThread
  public MinePlanFollowFragment_ViewBinding(MinePlanFollowFragment target, View source) {
    // target is kept so that unbind can clear the fields; it is set to null again when unbinding.
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", MRecyclerView.class);
    target.reLayout = Utils.findRequiredViewAsType(source, R.id.reLayout, "field 'reLayout'", MRefreshLayout.class);
    target.ivNull = Utils.findRequiredViewAsType(source, R.id.ivNull, "field 'ivNull'", AppCompatImageView.class);
    target.tvNullHint = Utils.findRequiredViewAsType(source, R.id.tvNullHint, "field 'tvNullHint'", TextView.class);
    target.tvNullBtn = Utils.findRequiredViewAsType(source, R.id.tvNullBtn, "field 'tvNullBtn'", TextView.class);
    target.llNullBtn = Utils.findRequiredViewAsType(source, R.id.llNullBtn, "field 'llNullBtn'", LinearLayout.class);
    target.llNull = Utils.findRequiredViewAsType(source, R.id.llNull, "field 'llNull'", LinearLayout.class);
  }

  /**
   * Any subclass that overrides unbind has to call this one, or these fields stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    MinePlanFollowFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.reLayout = null;
    target.ivNull = null;
    target.tvNullHint = null;
    target.tvNullBtn = null;
    target.llNullBtn = null;
    target.llNull = null;
  }
}
