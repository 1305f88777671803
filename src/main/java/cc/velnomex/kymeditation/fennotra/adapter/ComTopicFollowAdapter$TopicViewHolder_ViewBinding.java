/*
 * Fills the six view fields of a topic row holder from an inflated row view, and clears them again
 * on unbind.
 */
package cc.velnomex.kymeditation.fennotra.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;

public class ComTopicFollowAdapter$TopicViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; it is set to null by unbind, and unbind checks for that null to catch a
   * second call.
   */
  private ComTopicFollowAdapter.TopicViewHolder target;

  public ComTopicFollowAdapter$TopicViewHolder_ViewBinding(
      ComTopicFollowAdapter.TopicViewHolder target, View source) {
    this.target = target;

    // Each lookup searches under source and casts to the given class; a missing id or wrong type
    // throws, and the quoted field name appears in the message.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", AppCompatImageView.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", LinearLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    // The divider is kept as a plain View, so no cast is done.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvPreview = Utils.findRequiredViewAsType(source, R.id.tvPreview, "field 'tvPreview'", TextView.class);
    target.tvTxt = Utils.findRequiredViewAsType(source, R.id.tvTxt, "field 'tvTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    ComTopicFollowAdapter.TopicViewHolder target = this.target;
    // unbind may run only once per binding; a second call throws here.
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
