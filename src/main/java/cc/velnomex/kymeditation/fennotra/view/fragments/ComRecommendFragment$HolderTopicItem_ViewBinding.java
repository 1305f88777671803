/*
 * Looks up six required views under a source view by resource id and stores them in a
 * HolderTopicItem's fields, casting each to its declared type except the plain View for line, and
 * unbind later nulls those fields and drops the holder.
 */
package cc.velnomex.kymeditation.fennotra.view.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;

public class ComRecommendFragment$HolderTopicItem_ViewBinding implements Unbinder {
  private ComRecommendFragment.HolderTopicItem target;

  /**
   * Each lookup fails if its id is missing from source, so a layout without any of these six views
   * cannot be bound.
   */
  public ComRecommendFragment$HolderTopicItem_ViewBinding(
      ComRecommendFragment.HolderTopicItem target, View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", AppCompatImageView.class);
    target.tvTxt = Utils.findRequiredViewAsType(source, R.id.tvTxt, "field 'tvTxt'", TextView.class);
    target.tvPreview = Utils.findRequiredViewAsType(source, R.id.tvPreview, "field 'tvPreview'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.labelLayout = Utils.findRequiredViewAsType(source, R.id.labelLayout, "field 'labelLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ComRecommendFragment.HolderTopicItem target = this.target;
    // Nulling target first means a second unbind finds it empty and throws, so each binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.tvTxt = null;
    target.tvPreview = null;
    target.line = null;
    target.ll = null;
    target.labelLayout = null;
  }
}
