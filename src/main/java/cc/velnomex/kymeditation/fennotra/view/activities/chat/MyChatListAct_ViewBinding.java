/*
 * Connects the magicIndicator and viewPager fields of MyChatListAct to the indicator and planPager
 * views in its layout, and sets them to null on unbind; super runs first in the constructor and
 * last in unbind.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.chat;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseActivity_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyChatListAct_ViewBinding extends CBaseActivity_ViewBinding {
  private MyChatListAct target;

  public MyChatListAct_ViewBinding(MyChatListAct target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public MyChatListAct_ViewBinding(MyChatListAct target, View source) {
    super(target, source);

    this.target = target;

    // The lookups throw if an id is missing or a view's type differs, so the layout must contain
    // both views.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.planPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyChatListAct target = this.target;
    // Guards against unbinding twice, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;

    super.unbind();
  }
}
