/*
 * Looks up the child views of one topic row by resource id and stores them in the fields of a
 * TopicListAct.TopicViewHolder. unbind clears them again. unbind drops its own reference to the
 * holder first, so a second call throws instead of running twice, and then nulls all six view
 * fields.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;

public class TopicListAct$TopicViewHolder_ViewBinding implements Unbinder {
  private TopicListAct.TopicViewHolder target;

  public TopicListAct$TopicViewHolder_ViewBinding(TopicListAct.TopicViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the row has no view with that id or the view is not
    // of the given class. So the row layout must contain all six ids.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", AppCompatImageView.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", LinearLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    // This field is a plain View, so no class check is made.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvPreview = Utils.findRequiredViewAsType(source, R.id.tvPreview, "field 'tvPreview'", TextView.class);
    target.tvTxt = Utils.findRequiredViewAsType(source, R.id.tvTxt, "field 'tvTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    TopicListAct.TopicViewHolder target = this.target;
    // Throws if unbind already ran; the holder is not touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.label = null;
    target.ll = null;
    target.line = null;
    target.tvPreview = null;
    target.tvTxt = null;
  }
}
