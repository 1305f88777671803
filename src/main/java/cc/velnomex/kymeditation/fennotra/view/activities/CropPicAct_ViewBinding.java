/*
 * Binding that ButterKnife uses for CropPicAct: it looks up the three views by id, assigns them
 * into the activity, and clears them again on unbind.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;
import cc.velnomex.kymeditation.fennotra.widgets.cropper.CropImageView;

public class CropPicAct_ViewBinding extends CBaseAct_ViewBinding {
  private CropPicAct target;

  public CropPicAct_ViewBinding(CropPicAct target) {
    // Takes the window's decor view as the root, so lookups cover the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  public CropPicAct_ViewBinding(CropPicAct target, View source) {
    super(target, source);

    this.target = target;

    // A missing id or a view of another type makes the lookup throw, with the field named in the
    // message.
    target.tvBtn = Utils.findRequiredViewAsType(source, R.id.tvBtn, "field 'tvBtn'", TextView.class);
    target.cropImageView = Utils.findRequiredViewAsType(source, R.id.cropImageView, "field 'cropImageView'", CropImageView.class);
    target.cropImageView2 = Utils.findRequiredViewAsType(source, R.id.cropImageView2, "field 'cropImageView2'", CropImageView.class);
  }

  @Override
  public void unbind() {
    CropPicAct target = this.target;
    // Calling unbind twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBtn = null;
    target.cropImageView = null;
    target.cropImageView2 = null;

    super.unbind();
  }
}
