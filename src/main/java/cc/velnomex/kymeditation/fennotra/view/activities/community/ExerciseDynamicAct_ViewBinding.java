/*
 * Finds three ExerciseDynamicAct views by id and type under a root view, assigns them to its
 * fields, and nulls them on unbind. The one-argument constructor searches the window's decor view.
 * The parent binding is set up first and released last. A second unbind throws.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.community;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;

public class ExerciseDynamicAct_ViewBinding extends CBaseAct_ViewBinding {
  private ExerciseDynamicAct target;

  public ExerciseDynamicAct_ViewBinding(ExerciseDynamicAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExerciseDynamicAct_ViewBinding(ExerciseDynamicAct target, View source) {
    super(target, source);

    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", MRecyclerView.class);
    target.reLayout = Utils.findRequiredViewAsType(source, R.id.reLayout, "field 'reLayout'", MRefreshLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ExerciseDynamicAct target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.reLayout = null;
    target.ll = null;

    super.unbind();
  }
}
