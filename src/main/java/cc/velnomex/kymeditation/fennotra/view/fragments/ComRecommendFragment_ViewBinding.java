/*
 * Connects the list, refresh layout and frame container of the recommended-topics fragment to
 * views found by ID in the source view. `unbind` works once per binding: it clears the target and
 * nulls those three fields, and a second call throws.
 */
package cc.velnomex.kymeditation.fennotra.view.fragments;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;

public class ComRecommendFragment_ViewBinding implements Unbinder {
  private ComRecommendFragment target;

  public ComRecommendFragment_ViewBinding(ComRecommendFragment target, View source) {
    this.target = target;

    // `findRequiredViewAsType` fails at once if an ID is missing or of another type, instead of
    // leaving a null field.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", MRecyclerView.class);
    target.reLayout = Utils.findRequiredViewAsType(source, R.id.reLayout, "field 'reLayout'", MRefreshLayout.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ComRecommendFragment target = this.target;
    // `target` is cleared before the fields are nulled, so a repeated call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.reLayout = null;
    target.fl = null;
  }
}
