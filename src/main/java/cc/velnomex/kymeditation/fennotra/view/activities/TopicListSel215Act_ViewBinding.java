/*
 * Binds the list, refresh layout, back row and empty-text view of a TopicListSel215Act under a
 * root view. The one-argument constructor uses the window's decor view as that root. The base
 * activity binding runs first, and each lookup fails with the field's name if the id is absent or
 * has the wrong type. unbind nulls the four fields, then calls the base unbind, and throws if the
 * bindings were already cleared.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;

import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;

public class TopicListSel215Act_ViewBinding extends CBaseAct_ViewBinding {
  /**
   * Cleared to null by unbind, which is the marker for an already-unbound instance.
   */
  private TopicListSel215Act target;

  @UiThread
  public TopicListSel215Act_ViewBinding(TopicListSel215Act target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicListSel215Act_ViewBinding(TopicListSel215Act target, View source) {
    super(target, source);

    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", MRecyclerView.class);
    target.reLayout = Utils.findRequiredViewAsType(source, R.id.reLayout, "field 'reLayout'", MRefreshLayout.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.llBack, "field 'llBack'", LinearLayout.class);
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tvNull, "field 'tvNull'", TextView.class);
  }

  @Override
  public void unbind() {
    TopicListSel215Act target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.reLayout = null;
    target.llBack = null;
    target.tvNull = null;

    super.unbind();
  }
}
