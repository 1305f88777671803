/*
 * Fills the optional views of CBaseActivity from a root view after the RouterActivity binding has
 * run, and clears those views again in unbind.
 */
package cc.velnomex.kymeditation.fennotra.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.router.RouterActivity_ViewBinding;
import cc.velnomex.kymeditation.widgets.KYToolbar;

public class CBaseActivity_ViewBinding extends RouterActivity_ViewBinding {
  private CBaseActivity target;

  public CBaseActivity_ViewBinding(CBaseActivity target) {
    // The one-argument form searches the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CBaseActivity_ViewBinding(CBaseActivity target, View source) {
    super(target, source);

    this.target = target;

    // Optional lookups return null instead of throwing when an id is missing, so layouts without
    // these views still bind.
    target.ivLeft = Utils.findOptionalViewAsType(source, R.id.ivLeft, "field 'ivLeft'", AppCompatImageView.class);
    target.llLeft = Utils.findOptionalViewAsType(source, R.id.llLeft, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mToolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'mToolbar'", KYToolbar.class);
    target.mLayContent = Utils.findOptionalViewAsType(source, R.id.lay_content, "field 'mLayContent'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    CBaseActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.mToolbar = null;
    target.mLayContent = null;

    // The parent's bindings are released only after this level's fields are cleared.
    super.unbind();
  }
}
