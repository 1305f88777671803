/*
 * Binds HelpSettingAct's seven layout fields after the base activity's bindings, and releases them
 * on unbind, its own fields first and then the base class's. The one-argument constructor searches
 * from the window's decor view. Unbind may run only once.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.help;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseActivity_ViewBinding;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;

public class HelpSettingAct_ViewBinding extends CBaseActivity_ViewBinding {
  private HelpSettingAct target;

  public HelpSettingAct_ViewBinding(HelpSettingAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public HelpSettingAct_ViewBinding(HelpSettingAct target, View source) {
    super(target, source);

    this.target = target;

    // The reLayout field is bound to the view whose id is refreshLayout, not to an id with the
    // field's own name.
    target.reLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'reLayout'", MRefreshLayout.class);
    target.tvSub = Utils.findRequiredViewAsType(source, R.id.tvSub, "field 'tvSub'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvCountLeft = Utils.findRequiredViewAsType(source, R.id.tvCountLeft, "field 'tvCountLeft'", TextView.class);
    target.tvCountRight = Utils.findRequiredViewAsType(source, R.id.tvCountRight, "field 'tvCountRight'", TextView.class);
    // In this layout rv must be an MRecyclerView, not the WrapRecyclerView that HelpHomeAct uses.
    // Any other type fails the cast check at bind time.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", MRecyclerView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HelpSettingAct target = this.target;
    // A second call fails here, because the first call nulls target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reLayout = null;
    target.tvSub = null;
    target.tvTitle = null;
    target.tvCountLeft = null;
    target.tvCountRight = null;
    target.rv = null;
    target.ll = null;

    // The base class releases its fields after these.
    super.unbind();
  }
}
