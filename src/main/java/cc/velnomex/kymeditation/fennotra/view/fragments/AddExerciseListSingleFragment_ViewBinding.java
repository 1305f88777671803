/*
 * Binds the fragment's recycler view and refresh layout from the inflated layout by id, and clears
 * both fields again on unbind.
 */
package cc.velnomex.kymeditation.fennotra.view.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;

public class AddExerciseListSingleFragment_ViewBinding implements Unbinder {
  private AddExerciseListSingleFragment target;

  public AddExerciseListSingleFragment_ViewBinding(AddExerciseListSingleFragment target,
      View source) {
    this.target = target;

    // ButterKnife's required lookup fails if the id is missing or the view is of another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", MRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", MRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AddExerciseListSingleFragment target = this.target;
    // Unbinding works only once; because `target` is cleared on the next line, a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
  }
}
