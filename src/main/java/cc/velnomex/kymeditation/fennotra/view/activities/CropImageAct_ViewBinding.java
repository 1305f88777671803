/*
 * Binding that ButterKnife uses for CropImageAct: it finds the three views by id, stores them in
 * the activity's fields, and sets them back to null in unbind.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;
import cc.velnomex.kymeditation.fennotra.widgets.cropper.CropImageView;

public class CropImageAct_ViewBinding extends CBaseAct_ViewBinding {
  private CropImageAct target;

  public CropImageAct_ViewBinding(CropImageAct target) {
    // Uses the window's decor view as the root, so lookups cover the whole content.
    this(target, target.getWindow().getDecorView());
  }

  public CropImageAct_ViewBinding(CropImageAct target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // another type.
    target.tvBtn = Utils.findRequiredViewAsType(source, R.id.tvBtn, "field 'tvBtn'", TextView.class);
    target.cropImageView = Utils.findRequiredViewAsType(source, R.id.cropImageView, "field 'cropImageView'", CropImageView.class);
    target.cropImageView2 = Utils.findRequiredViewAsType(source, R.id.cropImageView2, "field 'cropImageView2'", CropImageView.class);
  }

  @Override
  public void unbind() {
    CropImageAct target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBtn = null;
    target.cropImageView = null;
    target.cropImageView2 = null;

    // Parent bindings are released after this class's own fields.
    super.unbind();
  }
}
