/*
 * Binds the notice-settings activity's five switch views, after the superclass binds the base
 * views. The one-argument constructor searches the window's decor view. unbind() nulls the five
 * fields, then calls the superclass's unbind, and can run only once.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.view.View;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;
import cc.velnomex.kymeditation.fennotra.widgets.CSwitchViewNew;

public class NoticeSettingAct_ViewBinding extends CBaseAct_ViewBinding {
  /**
   * Set to null by unbind(), which marks the binding as cleared.
   */
  private NoticeSettingAct target;

  public NoticeSettingAct_ViewBinding(NoticeSettingAct target) {
    // Uses the whole window as the root, so each switch id must be in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public NoticeSettingAct_ViewBinding(NoticeSettingAct target, View source) {
    // The superclass binds its own fields first, from the same source view.
    super(target, source);

    this.target = target;

    // Throws if the csvAll id is missing or is not a CSwitchViewNew; the same holds for each
    // lookup below.
    target.csvAll = Utils.findRequiredViewAsType(source, R.id.csvAll, "field 'csvAll'", CSwitchViewNew.class);
    target.csvStar = Utils.findRequiredViewAsType(source, R.id.csvStar, "field 'csvStar'", CSwitchViewNew.class);
    target.csvFollow = Utils.findRequiredViewAsType(source, R.id.csvFollow, "field 'csvFollow'", CSwitchViewNew.class);
    target.csvComment = Utils.findRequiredViewAsType(source, R.id.csvComment, "field 'csvComment'", CSwitchViewNew.class);
    target.csvConsultSound = Utils.findRequiredViewAsType(source, R.id.csvConsultSound, "field 'csvConsultSound'", CSwitchViewNew.class);
  }

  @Override
  public void unbind() {
    NoticeSettingAct target = this.target;
    // A second unbind() call fails here before any field or superclass binding is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.csvAll = null;
    target.csvStar = null;
    target.csvFollow = null;
    target.csvComment = null;
    target.csvConsultSound = null;

    // Runs after this class's fields are nulled, so base fields are cleared last.
    super.unbind();
  }
}
