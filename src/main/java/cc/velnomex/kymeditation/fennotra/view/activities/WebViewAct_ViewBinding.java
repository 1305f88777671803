/*
 * Binds the bridge web view, progress bar and linear layout of a WebViewAct to its fields, looking
 * them up under the decor view unless another root is given. Each lookup throws if the id is
 * absent or the view has another type. unbind nulls the three fields and the target, rejects a
 * second call with IllegalStateException, and finishes with the parent unbind.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseActivity_ViewBinding;
import cc.velnomex.kymeditation.fennotra.widgets.jsbridge.BridgeWebView;

public class WebViewAct_ViewBinding extends CBaseActivity_ViewBinding {
  private WebViewAct target;

  public WebViewAct_ViewBinding(WebViewAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewAct_ViewBinding(WebViewAct target, View source) {
    super(target, source);

    this.target = target;

    // The web view is looked up by id webview but stored in the mWebView field.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", BridgeWebView.class);
    target.pro = Utils.findRequiredViewAsType(source, R.id.pro, "field 'pro'", ProgressBar.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WebViewAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.pro = null;
    target.ll = null;

    super.unbind();
  }
}
