/*
 * Binds the six widget fields of a MeditationPager.ViewHolder to views found by id in a source
 * view, and sets them back to null on unbind; each binding object serves one holder for one bind
 * and unbind cycle.
 */
package cc.velnomex.kymeditation.fennotra.view.pager;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.widgets.CCircleShadowBtn;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MeditationPager$ViewHolder_ViewBinding implements Unbinder {
  private MeditationPager.ViewHolder target;

  public MeditationPager$ViewHolder_ViewBinding(MeditationPager.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: if the id is not found or the view is not of the given class, the
    // call throws an exception that names the field from the description string.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btnRight, "field 'btnRight'", CCircleShadowBtn.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btnSearch, "field 'btnSearch'", CCircleShadowBtn.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewMeditationPager, "field 'viewPager'", ViewPager.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MeditationPager.ViewHolder target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.btnRight = null;
    target.btnSearch = null;
    target.viewPager = null;
    target.fl = null;
    target.ll = null;
  }
}
