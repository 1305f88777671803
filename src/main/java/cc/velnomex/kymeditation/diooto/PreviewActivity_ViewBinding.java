/*
 * Connects PreviewActivity's view fields to its layout. The constructor finds viewPager and
 * indicatorLayout in the source view, which is the window's decor view by default, and assigns
 * them to the target. It fails if either view is missing or of the wrong type. unbind nulls those
 * fields before the base class clears its own.
 */
package cc.velnomex.kymeditation.diooto;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseActivity_ViewBinding;

public class PreviewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PreviewActivity target;

  public PreviewActivity_ViewBinding(PreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PreviewActivity_ViewBinding(PreviewActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.indicatorLayout = Utils.findRequiredViewAsType(source, R.id.indicatorLayout, "field 'indicatorLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    PreviewActivity target = this.target;
    // A second unbind call throws, because the target reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.indicatorLayout = null;

    super.unbind();
  }
}
