/*
 * Connects BoxHistoryCollectAct's view fields to the views in its layout. The constructor looks up
 * each id under the given root, the window decor view by default, and findRequiredViewAsType
 * throws if a view is missing or has the wrong type. unbind clears the same fields, and the
 * superclass binds and clears CBaseAct's own views.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.plan;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;
import cc.velnomex.kymeditation.fennotra.view.activities.pour.widget.PourIndicator;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;

import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import com.kotlin.ui.widget.common.empty.EmptyPageView;
import com.kotlin.ui.widget.toolbar.CommonToolBar;

public class BoxHistoryCollectAct_ViewBinding extends CBaseAct_ViewBinding {
  private BoxHistoryCollectAct target;

  public BoxHistoryCollectAct_ViewBinding(BoxHistoryCollectAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public BoxHistoryCollectAct_ViewBinding(BoxHistoryCollectAct target, View source) {
    super(target, source);

    this.target = target;

    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layoutEmpty, "field 'layoutEmpty'", EmptyPageView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", MRecyclerView.class);
    target.reLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'reLayout'", MRefreshLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.commonToolBar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolBar'", CommonToolBar.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", PourIndicator.class);
  }

  @Override
  public void unbind() {
    BoxHistoryCollectAct target = this.target;
    // unbind may run only once, since a second call finds target already cleared and throws;
    // nulling the fields drops this binder's references to the activity's views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutEmpty = null;
    target.rv = null;
    target.reLayout = null;
    target.ll = null;
    target.commonToolBar = null;
    target.mIndicator = null;

    super.unbind();
  }
}
