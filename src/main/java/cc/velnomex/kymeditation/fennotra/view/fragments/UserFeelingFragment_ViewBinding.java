/*
 * Connects the fragment's rv and mEmptyPageView fields to their views by id, and nulls them again
 * on unbind.
 */
package cc.velnomex.kymeditation.fennotra.view.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;

import com.kotlin.ui.widget.common.empty.EmptyPageView;

public class UserFeelingFragment_ViewBinding implements Unbinder {
  private UserFeelingFragment target;

  public UserFeelingFragment_ViewBinding(UserFeelingFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing from the layout or the view has
    // another type.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", MRecyclerView.class);
    target.mEmptyPageView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyPageView'", EmptyPageView.class);
  }

  @Override
  public void unbind() {
    UserFeelingFragment target = this.target;
    // A second unbind throws; the fragment calls unbind once in each onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.mEmptyPageView = null;
  }
}
