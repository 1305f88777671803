/*
 * Binds the fragment's one recycler field to the view with id rv and nulls it on unbind, which may
 * run only once.
 */
package cc.velnomex.kymeditation.fennotra.view.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;

public class MedListFragment_ViewBinding implements Unbinder {
  private MedListFragment target;

  public MedListFragment_ViewBinding(MedListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", MRecyclerView.class);
  }

  @Override
  public void unbind() {
    MedListFragment target = this.target;
    // Throws on a second unbind because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
