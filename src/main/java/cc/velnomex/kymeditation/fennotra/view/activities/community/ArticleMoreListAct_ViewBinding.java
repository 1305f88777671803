/*
 * Binds the three views that ArticleMoreListAct declares with @BindView, after the superclass has
 * bound its own, and clears them again on unbind. The views are found under the window's decor
 * view, or under a given source view. A missing id or a wrong type throws IllegalStateException.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.community;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;

public class ArticleMoreListAct_ViewBinding extends CBaseAct_ViewBinding {
  /**
   * Null after unbind; a second call fails on that null.
   */
  private ArticleMoreListAct target;

  public ArticleMoreListAct_ViewBinding(ArticleMoreListAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public ArticleMoreListAct_ViewBinding(ArticleMoreListAct target, View source) {
    super(target, source);

    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", MRecyclerView.class);
    // reLayout must be an MRefreshLayout, and rv must be an MRecyclerView.
    target.reLayout = Utils.findRequiredViewAsType(source, R.id.reLayout, "field 'reLayout'", MRefreshLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ArticleMoreListAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the guard above catches any repeated call.
    this.target = null;

    target.rv = null;
    target.reLayout = null;
    target.ll = null;

    // Runs last, undoing the superclass bindings after this class's own.
    super.unbind();
  }
}
