/*
 * Binds RechargeAct's four view fields by id from a source view; the one-argument constructor uses
 * the window's decor view as that source. unbind nulls the fields, then hands off to
 * CBaseAct_ViewBinding.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;

import com.kotlin.ui.widget.common.number.KYNumberView;

public class RechargeAct_ViewBinding extends CBaseAct_ViewBinding {
  private RechargeAct target;

  public RechargeAct_ViewBinding(RechargeAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public RechargeAct_ViewBinding(RechargeAct target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MRecyclerView.class);
    target.numberViewMoonCoin = Utils.findRequiredViewAsType(source, R.id.numberViewMoonCoin, "field 'numberViewMoonCoin'", KYNumberView.class);
    target.tvZFB = Utils.findRequiredViewAsType(source, R.id.tvZFB, "field 'tvZFB'", TextView.class);
    target.tvWX = Utils.findRequiredViewAsType(source, R.id.tvWX, "field 'tvWX'", TextView.class);
  }

  @Override
  public void unbind() {
    RechargeAct target = this.target;
    // A null target marks an earlier unbind, so a second call fails here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.numberViewMoonCoin = null;
    target.tvZFB = null;
    target.tvWX = null;

    super.unbind();
  }
}
