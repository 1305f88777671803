/*
 * Binds the follow-list activity's list, empty panel, hint text and refresh layout, after the
 * superclass binds the base views. The one-argument constructor uses the window's decor view as
 * the search root. unbind() nulls these four fields, then lets the superclass clear its own, and
 * works only once.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;

public class MyFollowTopicListAct_ViewBinding extends CBaseAct_ViewBinding {
  /**
   * Set to null by unbind(), which marks the binding as cleared.
   */
  private MyFollowTopicListAct target;

  public MyFollowTopicListAct_ViewBinding(MyFollowTopicListAct target) {
    // Searches the whole window, so each id must exist anywhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public MyFollowTopicListAct_ViewBinding(MyFollowTopicListAct target, View source) {
    // The superclass binds its fields first, from the same source view.
    super(target, source);

    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", MRecyclerView.class);
    target.llNull = Utils.findRequiredViewAsType(source, R.id.llNull, "field 'llNull'", LinearLayout.class);
    target.tvNullHint = Utils.findRequiredViewAsType(source, R.id.tvNullHint, "field 'tvNullHint'", TextView.class);
    target.reLayout = Utils.findRequiredViewAsType(source, R.id.reLayout, "field 'reLayout'", MRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyFollowTopicListAct target = this.target;
    // A second unbind() call fails here before any field or superclass binding is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.llNull = null;
    target.tvNullHint = null;
    target.reLayout = null;

    // Runs after this class's fields are nulled, so subclass and base fields are both cleared.
    super.unbind();
  }
}
