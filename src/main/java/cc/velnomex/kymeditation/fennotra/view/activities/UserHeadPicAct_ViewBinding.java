/*
 * Finds tvBtn and the PhotoView of a UserHeadPicAct under a root view, the window's decor view by
 * default, and stores them in the activity. unbind nulls target, then both fields, then lets the
 * parent release its own bindings. Since target is cleared first, a second unbind throws
 * IllegalStateException.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;
import cc.velnomex.kymeditation.photoview.PhotoView;

public class UserHeadPicAct_ViewBinding extends CBaseAct_ViewBinding {
  private UserHeadPicAct target;

  public UserHeadPicAct_ViewBinding(UserHeadPicAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserHeadPicAct_ViewBinding(UserHeadPicAct target, View source) {
    super(target, source);

    this.target = target;

    target.tvBtn = Utils.findRequiredViewAsType(source, R.id.tvBtn, "field 'tvBtn'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", PhotoView.class);
  }

  @Override
  public void unbind() {
    UserHeadPicAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBtn = null;
    target.imageView = null;

    super.unbind();
  }
}
