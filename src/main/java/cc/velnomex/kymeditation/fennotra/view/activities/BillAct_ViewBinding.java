/*
 * Fills BillAct's annotated view fields from the views with matching ids under a root view, and
 * clears them again on unbind. The lookups are required ones, so a missing id or a wrong view type
 * fails when binding instead of leaving a null field.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.view.View;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BillAct_ViewBinding extends CBaseAct_ViewBinding {
  private BillAct target;

  public BillAct_ViewBinding(BillAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public BillAct_ViewBinding(BillAct target, View source) {
    super(target, source);

    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", MRecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.mFlEmpty = Utils.findRequiredView(source, R.id.fl_empty, "field 'mFlEmpty'");
  }

  @Override
  public void unbind() {
    BillAct target = this.target;
    // A second unbind throws. The fields are nulled before the parent unbind runs, so the activity
    // keeps no view references afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.srl = null;
    target.mFlEmpty = null;

    super.unbind();
  }
}
