/*
 * ButterKnife binding for CCircleShadowBtn.ViewHolder: the constructor finds iv and bg in the
 * source view and assigns them to the holder, and unbind nulls them and forbids a second unbind.
 */
package cc.velnomex.kymeditation.fennotra.widgets;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;

public class CCircleShadowBtn$ViewHolder_ViewBinding implements Unbinder {
  private CCircleShadowBtn.ViewHolder target;

  public CCircleShadowBtn$ViewHolder_ViewBinding(CCircleShadowBtn.ViewHolder target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing, or if iv is not an AppCompatImageView.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", AppCompatImageView.class);
    target.bg = Utils.findRequiredView(source, R.id.bg, "field 'bg'");
  }

  @Override
  public void unbind() {
    CCircleShadowBtn.ViewHolder target = this.target;
    // Throws on a second call, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.bg = null;
  }
}
