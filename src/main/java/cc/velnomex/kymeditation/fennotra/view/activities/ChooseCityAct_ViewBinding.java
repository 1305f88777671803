/*
 * Fills ChooseCityAct's list and side-bar fields from views with matching ids under a root view,
 * and clears them on unbind. The lookups are required ones and are cast to the declared types, so
 * a missing or mismatched view fails when binding.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.view.View;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;
import cc.velnomex.kymeditation.fennotra.widgets.WaveSideBar;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;

public class ChooseCityAct_ViewBinding extends CBaseAct_ViewBinding {
  private ChooseCityAct target;

  public ChooseCityAct_ViewBinding(ChooseCityAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseCityAct_ViewBinding(ChooseCityAct target, View source) {
    super(target, source);

    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", MRecyclerView.class);
    target.waveSideBar = Utils.findRequiredViewAsType(source, R.id.waveSideBar, "field 'waveSideBar'", WaveSideBar.class);
  }

  @Override
  public void unbind() {
    ChooseCityAct target = this.target;
    // Unbinding twice throws. The fields are nulled before the parent unbind, so no view
    // references remain afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.waveSideBar = null;

    super.unbind();
  }
}
