/*
 * Binds TopicList210Act's five views by id after the superclass has bound CBaseAct's views. unbind
 * clears them in reverse: its own fields first, then super.unbind().
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;

/**
 * Binds TopicList210Act's own views on top of the views bound by CBaseAct_ViewBinding.
 */
public class TopicList210Act_ViewBinding extends CBaseAct_ViewBinding {
  private TopicList210Act target;

  public TopicList210Act_ViewBinding(TopicList210Act target) {
    // With only the activity given, the window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TopicList210Act_ViewBinding(TopicList210Act target, View source) {
    // super runs first, so the base-class views are in place before these.
    super(target, source);

    this.target = target;

    // Each lookup throws when the layout lacks the id or the view has another type.
    target.rvSort = Utils.findRequiredViewAsType(source, R.id.rvSort, "field 'rvSort'", MRecyclerView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", MRecyclerView.class);
    target.reLayout = Utils.findRequiredViewAsType(source, R.id.reLayout, "field 'reLayout'", MRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.llBack, "field 'llBack'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TopicList210Act target = this.target;
    // A second unbind throws, because the first one nulls target before clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSort = null;
    target.rv = null;
    target.reLayout = null;
    target.etSearch = null;
    target.llBack = null;

    super.unbind();
  }
}
