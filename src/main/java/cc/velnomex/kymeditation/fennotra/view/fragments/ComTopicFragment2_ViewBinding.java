/*
 * Connects ComTopicFragment2's three layout fields to their views and later clears them. The
 * constructor finds each id under the given root and casts it, failing if a view is missing or has
 * the wrong type. unbind sets the fields and the stored target to null, so a second call throws
 * IllegalStateException.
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
import cc.velnomex.kymeditation.fennotra.widgets.wraprecyclerview.WrapRecyclerView;

public class ComTopicFragment2_ViewBinding implements Unbinder {
  private ComTopicFragment2 target;

  @UiThread
  public ComTopicFragment2_ViewBinding(ComTopicFragment2 target, View source) {
    this.target = target;

    target.reLayout = Utils.findRequiredViewAsType(source, R.id.reLayout, "field 'reLayout'", MRefreshLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", WrapRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComTopicFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reLayout = null;
    target.ll = null;
    target.rv = null;
  }
}
