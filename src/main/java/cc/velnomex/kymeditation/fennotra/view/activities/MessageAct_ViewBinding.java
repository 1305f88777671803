/*
 * Binds MessageAct's view pager field from the layout id sdvp and clears it on unbind. A second
 * unbind() throws, because target is set to null by the first.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.view.View;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseActivity_ViewBinding;
import cc.velnomex.kymeditation.widgets.ScrollDisableViewPager;

public class MessageAct_ViewBinding extends BaseActivity_ViewBinding {
  private MessageAct target;

  public MessageAct_ViewBinding(MessageAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageAct_ViewBinding(MessageAct target, View source) {
    super(target, source);

    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.sdvp, "field 'mViewPager'", ScrollDisableViewPager.class);
  }

  @Override
  public void unbind() {
    MessageAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;

    super.unbind();
  }
}
