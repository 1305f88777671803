/*
 * Binds BaseActivity's optional toolbar and content container by id and later clears them. The
 * one-argument constructor searches the window's decor view, the two-argument one any given root,
 * and the parent binding runs first. unbind may run only once: a second call throws
 * IllegalStateException, and this class nulls its fields before the parent unbinds.
 */
package cc.velnomex.kymeditation.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.router.RouterActivity_ViewBinding;
import cc.velnomex.kymeditation.widgets.KYToolbar;

public class BaseActivity_ViewBinding extends RouterActivity_ViewBinding {
  private BaseActivity target;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    super(target, source);

    this.target = target;

    // findOptionalViewAsType returns null for a missing id instead of throwing, which matches the
    // @Nullable fields.
    target.mToolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'mToolbar'", KYToolbar.class);
    target.mLayContent = Utils.findOptionalViewAsType(source, R.id.lay_content, "field 'mLayContent'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    BaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mLayContent = null;

    super.unbind();
  }
}
