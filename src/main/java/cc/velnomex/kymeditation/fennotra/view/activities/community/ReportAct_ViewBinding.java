/*
 * Finds ReportAct's views by id, assigns them to its fields, and clears them again on unbind. The
 * one-argument constructor searches the window's decor view. The other lets CBaseAct_ViewBinding
 * bind the base fields from the given root first.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.community;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;
import cc.velnomex.kymeditation.fennotra.widgets.LoadingButton;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;

public class ReportAct_ViewBinding extends CBaseAct_ViewBinding {
  private ReportAct target;

  public ReportAct_ViewBinding(ReportAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReportAct_ViewBinding(ReportAct target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails when an id is missing or its view has another type, so
    // act_report must keep these ids and classes.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", MRecyclerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.tvEditSum = Utils.findRequiredViewAsType(source, R.id.tvEditSum, "field 'tvEditSum'", TextView.class);
    target.llStandard = Utils.findRequiredViewAsType(source, R.id.llStandard, "field 'llStandard'", LinearLayout.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
    target.sureBtn = Utils.findRequiredViewAsType(source, R.id.sure, "field 'sureBtn'", LoadingButton.class);
  }

  @Override
  public void unbind() {
    // unbind works only once: the target is taken and nulled first, and a second call throws
    // IllegalStateException.
    ReportAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field bound in the constructor, then lets the base class clear its own fields.
    target.rv = null;
    target.tvName = null;
    target.et = null;
    target.tvEditSum = null;
    target.llStandard = null;
    target.llTitle = null;
    target.sureBtn = null;

    super.unbind();
  }
}
