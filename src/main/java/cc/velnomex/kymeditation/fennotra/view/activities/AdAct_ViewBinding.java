/*
 * Binds AdAct's five view fields to views looked up by id, and clears them again on unbind.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;

public class AdAct_ViewBinding extends CBaseAct_ViewBinding {
  private AdAct target;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  public AdAct_ViewBinding(AdAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdAct_ViewBinding(AdAct target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes binding fail instead
    // of leaving a null field.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", AppCompatImageView.class);
    target.llDetailBtn = Utils.findRequiredViewAsType(source, R.id.llDetailBtn, "field 'llDetailBtn'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.llTime, "field 'llTime'", LinearLayout.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tvTag, "field 'tvTag'", TextView.class);
  }

  @Override
  public void unbind() {
    AdAct target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.llDetailBtn = null;
    target.tvTime = null;
    target.llTime = null;
    target.tvTag = null;

    // Own fields are nulled before the superclass unbinds its share.
    super.unbind();
  }
}
