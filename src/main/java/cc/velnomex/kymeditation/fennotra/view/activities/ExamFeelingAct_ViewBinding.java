/*
 * Wires ExamFeelingAct's list and refresh layout fields by view ID. It searches the activity's
 * decor view unless another root is given, and fails if an ID is absent or has another type.
 * unbind clears both fields, throws if called a second time, and then lets the base binding clear
 * its own fields.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;

public class ExamFeelingAct_ViewBinding extends CBaseAct_ViewBinding {
  private ExamFeelingAct target;

  @UiThread
  public ExamFeelingAct_ViewBinding(ExamFeelingAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamFeelingAct_ViewBinding(ExamFeelingAct target, View source) {
    super(target, source);

    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", MRecyclerView.class);
    target.reLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'reLayout'", MRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ExamFeelingAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.reLayout = null;

    super.unbind();
  }
}
