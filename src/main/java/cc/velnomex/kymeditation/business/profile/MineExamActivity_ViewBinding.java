/*
 * Binds MineExamActivity's magic_indicator and view_pager views after the toolbar base binding,
 * and unbind clears both before the base unbind. The one-argument constructor searches the
 * window's decor view, so the activity's content must already be set or the required lookups fail.
 */
package cc.velnomex.kymeditation.business.profile;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MineExamActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  private MineExamActivity target;

  @UiThread
  public MineExamActivity_ViewBinding(MineExamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineExamActivity_ViewBinding(MineExamActivity target, View source) {
    super(target, source);
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MineExamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target here makes a second unbind throw instead of running twice.
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;

    super.unbind();
  }
}
