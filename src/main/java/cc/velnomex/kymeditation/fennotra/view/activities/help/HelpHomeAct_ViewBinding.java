/*
 * Binds HelpHomeAct's six layout fields after the base activity's own bindings, and releases them
 * on unbind. Its own fields are released first, then the base class's. The one-argument
 * constructor uses the window's decor view as the search root, so the activity's content must
 * already be set. Unbind may run only once.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.help;

import android.view.View;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.banners.AdLayout;
import cc.velnomex.kymeditation.fennotra.view.CBaseActivity_ViewBinding;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import cc.velnomex.kymeditation.fennotra.widgets.wraprecyclerview.WrapRecyclerView;
import cc.velnomex.kymeditation.view.KYCoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class HelpHomeAct_ViewBinding extends CBaseActivity_ViewBinding {
  private HelpHomeAct target;

  public HelpHomeAct_ViewBinding(HelpHomeAct target) {
    // The decor view is the window's top view, so every id in the content layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  public HelpHomeAct_ViewBinding(HelpHomeAct target, View source) {
    // The base class binds its fields first, from the same root.
    super(target, source);

    this.target = target;

    target.adLayout = Utils.findRequiredViewAsType(source, R.id.adLayout, "field 'adLayout'", AdLayout.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", WrapRecyclerView.class);
    target.kyCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.kyCoordinatorLayout, "field 'kyCoordinatorLayout'", KYCoordinatorLayout.class);
    target.reLayout = Utils.findRequiredViewAsType(source, R.id.reLayout, "field 'reLayout'", MRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HelpHomeAct target = this.target;
    // A second unbind fails here, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adLayout = null;
    target.coordinator = null;
    target.appBar = null;
    target.rv = null;
    target.kyCoordinatorLayout = null;
    target.reLayout = null;

    // Base class fields are released last, after this class's own.
    super.unbind();
  }
}
