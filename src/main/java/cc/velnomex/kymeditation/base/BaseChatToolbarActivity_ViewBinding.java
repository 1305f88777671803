/*
 * Binds BaseChatToolbarActivity's optional chat toolbar, empty-view container, content container
 * and number progress bar by id, and clears them again. The one-argument constructor searches the
 * window's decor view and the two-argument one any given root, with the parent binding set up
 * first. A missing id leaves its field null instead of failing. unbind may run only once: a second
 * call throws IllegalStateException, and this class clears its four fields before the parent
 * unbinds.
 */
package cc.velnomex.kymeditation.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.swipebacklayout.BaseSwipeBackActivity_ViewBinding;
import cc.velnomex.kymeditation.widgets.KYChatToolbar;
import cc.velnomex.kymeditation.widgets.progressbar.NumberProgressBar;

public class BaseChatToolbarActivity_ViewBinding extends BaseSwipeBackActivity_ViewBinding {
  private BaseChatToolbarActivity target;

  @UiThread
  public BaseChatToolbarActivity_ViewBinding(BaseChatToolbarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseChatToolbarActivity_ViewBinding(BaseChatToolbarActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mToolbar = Utils.findOptionalViewAsType(source, R.id.chatToolBar, "field 'mToolbar'", KYChatToolbar.class);
    target.mLayEmptyContent = Utils.findOptionalViewAsType(source, R.id.lay_empty_content, "field 'mLayEmptyContent'", ViewGroup.class);
    target.mLayContent = Utils.findOptionalViewAsType(source, R.id.lay_content, "field 'mLayContent'", ViewGroup.class);
    // Direct assignment works because mProgressBar is package-private and this class is in the
    // same package.
    target.mProgressBar = Utils.findOptionalViewAsType(source, R.id.pb_number, "field 'mProgressBar'", NumberProgressBar.class);
  }

  @Override
  public void unbind() {
    BaseChatToolbarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mLayEmptyContent = null;
    target.mLayContent = null;
    target.mProgressBar = null;

    super.unbind();
  }
}
