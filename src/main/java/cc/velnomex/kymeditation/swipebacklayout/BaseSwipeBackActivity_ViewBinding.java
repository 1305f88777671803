/*
 * Looks up the web view and toolbar in the activity's view tree and stores them in its fields
 * after the parent binding runs; unbind clears them again.
 */
package cc.velnomex.kymeditation.swipebacklayout;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseWebView;
import cc.velnomex.kymeditation.fennotra.router.RouterActivity_ViewBinding;
import cc.velnomex.kymeditation.widgets.KYToolbar;

public class BaseSwipeBackActivity_ViewBinding extends RouterActivity_ViewBinding {
  private BaseSwipeBackActivity target;

  @UiThread public BaseSwipeBackActivity_ViewBinding(BaseSwipeBackActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseSwipeBackActivity_ViewBinding(BaseSwipeBackActivity target, View source) {
    super(target, source);
    this.target = target;

    // Optional lookups leave a field null instead of failing when the id is missing.
    target.mWebView = Utils.findOptionalViewAsType(source, R.id.webView, "field 'mWebView'", BaseWebView.class);
    target.mToolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'mToolbar'", KYToolbar.class);
  }

  @Override public void unbind() {
    BaseSwipeBackActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mToolbar = null;

    super.unbind();
  }
}
