/*
 * Binds the views of UserRecommendListAct: after the base binding runs, rv and refreshLayout are
 * found by id in the source view and assigned to the activity's fields, and unbind clears them
 * again.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.view.View;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;

public class UserRecommendListAct_ViewBinding extends CBaseAct_ViewBinding {
  private UserRecommendListAct target;

  public UserRecommendListAct_ViewBinding(UserRecommendListAct target) {
    // With no source view given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public UserRecommendListAct_ViewBinding(UserRecommendListAct target, View source) {
    super(target, source);

    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", MRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", MRefreshLayout.class);
  }

  @Override
  public void unbind() {
    UserRecommendListAct target = this.target;
    // unbind works only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.refreshLayout = null;

    super.unbind();
  }
}
