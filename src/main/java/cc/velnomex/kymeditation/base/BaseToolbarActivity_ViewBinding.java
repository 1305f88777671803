/*
 * Finds BaseToolbarActivity's four optional views under a root view and nulls them again on
 * unbind. The single-argument constructor uses the window's decor view as that root. The
 * superclass binding runs first when binding and last when unbinding.
 */
package cc.velnomex.kymeditation.base;

import android.view.View;
import android.view.ViewGroup;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.swipebacklayout.BaseSwipeBackActivity_ViewBinding;
import cc.velnomex.kymeditation.widgets.KYToolbar;
import cc.velnomex.kymeditation.widgets.progressbar.NumberProgressBar;

public class BaseToolbarActivity_ViewBinding extends BaseSwipeBackActivity_ViewBinding {
  private BaseToolbarActivity target;

  public BaseToolbarActivity_ViewBinding(BaseToolbarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseToolbarActivity_ViewBinding(BaseToolbarActivity target, View source) {
    super(target, source);

    this.target = target;

    // Optional lookups leave a field null instead of throwing when the layout lacks that id.
    target.mToolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'mToolbar'", KYToolbar.class);
    target.mLayEmptyContent = Utils.findOptionalViewAsType(source, R.id.lay_empty_content, "field 'mLayEmptyContent'", ViewGroup.class);
    target.mLayContent = Utils.findOptionalViewAsType(source, R.id.lay_content, "field 'mLayContent'", ViewGroup.class);
    target.mProgressBar = Utils.findOptionalViewAsType(source, R.id.pb_number, "field 'mProgressBar'", NumberProgressBar.class);
  }

  @Override
  public void unbind() {
    BaseToolbarActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mLayEmptyContent = null;
    target.mLayContent = null;
    target.mProgressBar = null;

    super.unbind();
  }
}
