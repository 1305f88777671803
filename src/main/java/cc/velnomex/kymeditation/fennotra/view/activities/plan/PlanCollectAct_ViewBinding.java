/*
 * Looks up each view field of PlanCollectAct by its ID in a source view and assigns it, then
 * clears those fields again on unbind. The base binding is run first in the constructor and last
 * in unbind, so inherited fields are handled around these.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.plan;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;
import cc.velnomex.kymeditation.fennotra.view.activities.pour.widget.PourIndicator;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;

import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;

public class PlanCollectAct_ViewBinding extends CBaseAct_ViewBinding {
  private PlanCollectAct target;

  public PlanCollectAct_ViewBinding(PlanCollectAct target) {
    // Without an explicit source, the window's decor view is searched, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public PlanCollectAct_ViewBinding(PlanCollectAct target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when an ID is missing or has the wrong type, and the quoted
    // field name goes into the message.
    target.ivNull = Utils.findRequiredViewAsType(source, R.id.ivNull, "field 'ivNull'", AppCompatImageView.class);
    target.tvNullHint = Utils.findRequiredViewAsType(source, R.id.tvNullHint, "field 'tvNullHint'", TextView.class);
    target.tvNullBtn = Utils.findRequiredViewAsType(source, R.id.tvNullBtn, "field 'tvNullBtn'", TextView.class);
    target.llNullBtn = Utils.findRequiredViewAsType(source, R.id.llNullBtn, "field 'llNullBtn'", LinearLayout.class);
    target.llNull = Utils.findRequiredViewAsType(source, R.id.llNull, "field 'llNull'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", MRecyclerView.class);
    target.reLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'reLayout'", MRefreshLayout.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", PourIndicator.class);
  }

  @Override
  public void unbind() {
    PlanCollectAct target = this.target;
    // Because target is nulled on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNull = null;
    target.tvNullHint = null;
    target.tvNullBtn = null;
    target.llNullBtn = null;
    target.llNull = null;
    target.rv = null;
    target.reLayout = null;
    target.mIndicator = null;

    super.unbind();
  }
}
