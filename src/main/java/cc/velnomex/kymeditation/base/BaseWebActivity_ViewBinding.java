/*
 * Fills BaseWebActivity's view fields from a view tree and clears them again, chaining to the
 * parent binding for inherited fields.
 */
package cc.velnomex.kymeditation.base;

import android.view.View;
import android.view.ViewGroup;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.swipebacklayout.BaseSwipeBackActivity_ViewBinding;
import cc.velnomex.kymeditation.widgets.progressbar.NumberProgressBar;

public class BaseWebActivity_ViewBinding extends BaseSwipeBackActivity_ViewBinding {
  private BaseWebActivity target;

  public BaseWebActivity_ViewBinding(BaseWebActivity target) {
    // Without an explicit source, the activity's whole decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public BaseWebActivity_ViewBinding(BaseWebActivity target, View source) {
    super(target, source);

    this.target = target;

    // lay_content is optional and may be left null; mWebView and pb_number are required, and a
    // missing or mistyped view makes the lookup throw.
    target.mLayContent = Utils.findOptionalViewAsType(source, R.id.lay_content, "field 'mLayContent'", ViewGroup.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", BaseWebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_number, "field 'mProgressBar'", NumberProgressBar.class);
  }

  @Override
  public void unbind() {
    BaseWebActivity target = this.target;
    // A second unbind is rejected, since the target reference is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayContent = null;
    target.mWebView = null;
    target.mProgressBar = null;

    super.unbind();
  }
}
