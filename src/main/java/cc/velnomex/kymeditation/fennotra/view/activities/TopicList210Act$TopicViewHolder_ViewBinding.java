/*
 * Binds the label field of TopicList210Act.TopicViewHolder to the R.id.label TagTextView of a row
 * view, and clears it in unbind.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import com.dalnotra.kotlin.widget.TagView.TagTextView;

/**
 * Binds and clears the views of TopicList210Act.TopicViewHolder.
 */
public class TopicList210Act$TopicViewHolder_ViewBinding implements Unbinder {
  private TopicList210Act.TopicViewHolder target;

  public TopicList210Act$TopicViewHolder_ViewBinding(TopicList210Act.TopicViewHolder target, View source) {
    this.target = target;

    // Throws when the row has no R.id.label view or when that view is not a TagTextView.
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TagTextView.class);
  }

  @Override
  public void unbind() {
    TopicList210Act.TopicViewHolder target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.label = null;
  }
}
