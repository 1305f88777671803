/*
 * Connects the three list and refresh views of a MeditationAudioFragment to its fields by id, and
 * clears those fields again in unbind(). Each lookup fails with an exception if its view is
 * missing or has the wrong type.
 */
package cc.velnomex.kymeditation.fennotra.view.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;

public class MeditationAudioFragment_ViewBinding implements Unbinder {
  private MeditationAudioFragment target;

  public MeditationAudioFragment_ViewBinding(MeditationAudioFragment target, View source) {
    this.target = target;

    target.rvSort = Utils.findRequiredViewAsType(source, R.id.rvSort, "field 'rvSort'", MRecyclerView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", MRecyclerView.class);
    target.reLayout = Utils.findRequiredViewAsType(source, R.id.reLayout, "field 'reLayout'", MRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MeditationAudioFragment target = this.target;
    // The binding is single-use: target is nulled first, so a repeated unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSort = null;
    target.rv = null;
    target.reLayout = null;
  }
}
