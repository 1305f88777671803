/*
 * Binds the six views of MyExamActivity's layout into its fields when constructed and releases
 * them on unbind, with the base-class bindings handled by CBaseAct_ViewBinding. Construction looks
 * up every view by id and fails fast if one is absent or of the wrong type, and unbind may be
 * called only once.
 */
package cc.velnomex.kymeditation.business.profile;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;
import cc.velnomex.kymeditation.fennotra.widgets.CPlanBtnView;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;

public class MyExamActivity_ViewBinding extends CBaseAct_ViewBinding {
  private MyExamActivity target;

  public MyExamActivity_ViewBinding(MyExamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyExamActivity_ViewBinding(MyExamActivity target, View source) {
    super(target, source);

    this.target = target;

    // Field names do not match the ids here: totalNum comes from tvDay and, below, vRecord from
    // vHis, so renaming either side means updating this mapping.
    target.totalNum = Utils.findRequiredViewAsType(source, R.id.tvDay, "field 'totalNum'", TextView.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tvFinish, "field 'tvFinish'", TextView.class);
    target.vRecord = Utils.findRequiredViewAsType(source, R.id.vHis, "field 'vRecord'", CPlanBtnView.class);
    target.vCollect = Utils.findRequiredViewAsType(source, R.id.vCollect, "field 'vCollect'", CPlanBtnView.class);
    target.vUnlock = Utils.findRequiredViewAsType(source, R.id.vUnlock, "field 'vUnlock'", CPlanBtnView.class);
    target.reLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'reLayout'", MRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyExamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw instead of silently repeating.
    this.target = null;

    target.totalNum = null;
    target.tvFinish = null;
    target.vRecord = null;
    target.vCollect = null;
    target.vUnlock = null;
    target.reLayout = null;

    super.unbind();
  }
}
