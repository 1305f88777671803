/*
 * Binds the five views that TeaPartyClockActivity declares with @BindView, after the base binding
 * has run. Each is looked up by id in the given source view, which is the window's decor view when
 * only the activity is passed. unbind sets them back to null.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.teaparty;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;
import cc.velnomex.kymeditation.fennotra.widgets.common.CommonToolBar;

public class TeaPartyClockActivity_ViewBinding extends CBaseAct_ViewBinding {
  private TeaPartyClockActivity target;

  public TeaPartyClockActivity_ViewBinding(TeaPartyClockActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeaPartyClockActivity_ViewBinding(TeaPartyClockActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must contain all five views.
    target.mCommonToolBar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mCommonToolBar'", CommonToolBar.class);
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parentView'", LinearLayout.class);
    target.themeImg = Utils.findRequiredViewAsType(source, R.id.theme_image, "field 'themeImg'", ImageView.class);
    target.themeTxt = Utils.findRequiredViewAsType(source, R.id.tv_theme_title, "field 'themeTxt'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    TeaPartyClockActivity target = this.target;
    // A second unbind call throws; target is cleared first so that such a repeat is caught.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonToolBar = null;
    target.parentView = null;
    target.themeImg = null;
    target.themeTxt = null;
    target.tvTime = null;

    // This class's fields are cleared before the base binding is released.
    super.unbind();
  }
}
