/*
 * Binds the search results screen's list and refresh layout from a root view onto the activity,
 * and nulls them on unbind before the base binding releases its own views.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.meditation;

import android.view.View;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;

public class MeditationSearchResultAct_ViewBinding extends CBaseAct_ViewBinding {
  private MeditationSearchResultAct target;

  public MeditationSearchResultAct_ViewBinding(MeditationSearchResultAct target) {
    // The root is the window's decor view, so the activity layout must be set first; a missing
    // view makes the required lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public MeditationSearchResultAct_ViewBinding(MeditationSearchResultAct target, View source) {
    super(target, source);

    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", MRecyclerView.class);
    target.reLayout = Utils.findRequiredViewAsType(source, R.id.reLayout, "field 'reLayout'", MRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MeditationSearchResultAct target = this.target;
    // Unbinding twice throws here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.reLayout = null;

    super.unbind();
  }
}
