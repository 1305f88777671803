/*
 * Finds MeditationFeelingAct's recycler view and refresh layout by id in a root view after the
 * superclass has bound, and nulls both on unbind before the superclass unbinds. A second unbind
 * throws because target is already null.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.meditation;

import android.view.View;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;

public class MeditationFeelingAct_ViewBinding extends CBaseAct_ViewBinding {
  private MeditationFeelingAct target;

  public MeditationFeelingAct_ViewBinding(MeditationFeelingAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public MeditationFeelingAct_ViewBinding(MeditationFeelingAct target, View source) {
    super(target, source);

    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", MRecyclerView.class);
    // The id refreshLayout fills the field reLayout; a missing id or a different view type throws
    // here.
    target.reLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'reLayout'", MRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MeditationFeelingAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.reLayout = null;

    super.unbind();
  }
}
