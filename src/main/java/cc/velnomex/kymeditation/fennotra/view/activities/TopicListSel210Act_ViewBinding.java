/*
 * Extends the parent list binding with the two rows this picker hides, llLabel and llSearch. The
 * parent views are bound first. unbind nulls these two fields before the parent unbind clears the
 * rest, and a second unbind call throws.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;

public class TopicListSel210Act_ViewBinding extends TopicList210Act_ViewBinding {
  /**
   * Null after unbind, which marks the bindings as already cleared.
   */
  private TopicListSel210Act target;

  @UiThread
  public TopicListSel210Act_ViewBinding(TopicListSel210Act target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicListSel210Act_ViewBinding(TopicListSel210Act target, View source) {
    super(target, source);

    this.target = target;

    target.llLabel = Utils.findRequiredViewAsType(source, R.id.llLabel, "field 'llLabel'", LinearLayout.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TopicListSel210Act target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLabel = null;
    target.llSearch = null;

    super.unbind();
  }
}
