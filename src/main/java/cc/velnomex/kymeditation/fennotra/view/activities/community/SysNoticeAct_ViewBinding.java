/*
 * Binds SysNoticeAct's three @BindView fields to views under the given root, after the base
 * binding has done its own fields. unbind clears these fields, and a second unbind throws.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.community;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseActivity_ViewBinding;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import cc.velnomex.kymeditation.fennotra.widgets.wraprecyclerview.WrapRecyclerView;

public class SysNoticeAct_ViewBinding extends CBaseActivity_ViewBinding {
  private SysNoticeAct target;

  public SysNoticeAct_ViewBinding(SysNoticeAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public SysNoticeAct_ViewBinding(SysNoticeAct target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException if the id is missing or the view has
    // the wrong type.
    target.wrv = Utils.findRequiredViewAsType(source, R.id.wrv, "field 'wrv'", WrapRecyclerView.class);
    target.reLayout = Utils.findRequiredViewAsType(source, R.id.reLayout, "field 'reLayout'", MRefreshLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SysNoticeAct target = this.target;
    // Throws on a second call because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wrv = null;
    target.reLayout = null;
    target.ll = null;

    super.unbind();
  }
}
