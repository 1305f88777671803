/*
 * Binds ExerciseListFragment's recycler view to the view with id rv and sets it back to null on
 * unbind. Binding throws if the layout has no matching view of that type.
 */
package cc.velnomex.kymeditation.fennotra.view.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;

public class ExerciseListFragment_ViewBinding implements Unbinder {
  private ExerciseListFragment target;

  public ExerciseListFragment_ViewBinding(ExerciseListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", MRecyclerView.class);
  }

  /**
   * Clears target on the first call, so a second unbind throws IllegalStateException.
   */
  @Override
  public void unbind() {
    ExerciseListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
