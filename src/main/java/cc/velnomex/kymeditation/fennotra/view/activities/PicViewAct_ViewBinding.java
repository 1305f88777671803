/*
 * Connects PicViewAct's annotated view fields to views found by id in a source view, the window's
 * decor view by default, after the parent binding has set up its own fields. unbind nulls the same
 * fields and then lets the parent clear its own.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;
import cc.velnomex.kymeditation.fennotra.widgets.ExtendedViewPager;

public class PicViewAct_ViewBinding extends CBaseAct_ViewBinding {
  private PicViewAct target;

  public PicViewAct_ViewBinding(PicViewAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public PicViewAct_ViewBinding(PicViewAct target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if a view is missing or of the
    // wrong type, so the layout must contain all five ids.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ExtendedViewPager.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
    target.ivDelBtn = Utils.findRequiredViewAsType(source, R.id.ivDelBtn, "field 'ivDelBtn'", AppCompatImageView.class);
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rlHeader, "field 'rlHeader'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PicViewAct target = this.target;
    // Clearing target first makes a second unbind fail instead of silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tv = null;
    target.ivBack = null;
    target.ivDelBtn = null;
    target.rlHeader = null;

    super.unbind();
  }
}
