/*
 * Connects SpaceSearchListAct's five @BindView fields to their views and clears them again. The
 * one-argument constructor looks the views up under the activity window's decor view. Each lookup
 * fails if the id is missing or the view has a different type. unbind nulls the fields before
 * passing on to the base binding, and a second call throws IllegalStateException.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;

public class SpaceSearchListAct_ViewBinding extends CBaseAct_ViewBinding {
  private SpaceSearchListAct target;

  public SpaceSearchListAct_ViewBinding(SpaceSearchListAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public SpaceSearchListAct_ViewBinding(SpaceSearchListAct target, View source) {
    super(target, source);

    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", MRecyclerView.class);
    target.reLayout = Utils.findRequiredViewAsType(source, R.id.reLayout, "field 'reLayout'", MRefreshLayout.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SpaceSearchListAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above.
    this.target = null;

    target.rv = null;
    target.reLayout = null;
    target.tvCancel = null;
    target.etSearch = null;
    target.ll = null;

    super.unbind();
  }
}
