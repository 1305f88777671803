/*
 * Binds the eight privacy switches of PrivacyActivity from its layout on construction and nulls
 * them on unbind, on top of the toolbar bindings the base class handles. The one-argument
 * constructor uses the window's decor view as the lookup root, so it must run after the activity's
 * content view is set.
 */
package cc.velnomex.kymeditation.business.profile;

import android.view.View;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity_ViewBinding;
import com.kyleduo.switchbutton.SwitchButton;

public class PrivacyActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  private PrivacyActivity target;

  public PrivacyActivity_ViewBinding(PrivacyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrivacyActivity_ViewBinding(PrivacyActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view is not a SwitchButton, naming the field
    // in the message.
    target.sbTest = Utils.findRequiredViewAsType(source, R.id.sb_test, "field 'sbTest'", SwitchButton.class);
    target.sbAge = Utils.findRequiredViewAsType(source, R.id.sb_age, "field 'sbAge'", SwitchButton.class);
    target.sbSex = Utils.findRequiredViewAsType(source, R.id.sb_sex, "field 'sbSex'", SwitchButton.class);
    target.sbSexualOrientation = Utils.findRequiredViewAsType(source, R.id.sb_sexual_orientation, "field 'sbSexualOrientation'", SwitchButton.class);
    target.sbGroup = Utils.findRequiredViewAsType(source, R.id.sb_group, "field 'sbGroup'", SwitchButton.class);
    target.sbCity = Utils.findRequiredViewAsType(source, R.id.sb_city, "field 'sbCity'", SwitchButton.class);
    target.sbCourse = Utils.findRequiredViewAsType(source, R.id.sb_meditation, "field 'sbCourse'", SwitchButton.class);
    target.sbTopics = Utils.findRequiredViewAsType(source, R.id.sb_topics, "field 'sbTopics'", SwitchButton.class);
  }

  @Override
  public void unbind() {
    PrivacyActivity target = this.target;
    // Nulling target first makes a repeated unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sbTest = null;
    target.sbAge = null;
    target.sbSex = null;
    target.sbSexualOrientation = null;
    target.sbGroup = null;
    target.sbCity = null;
    target.sbCourse = null;
    target.sbTopics = null;

    super.unbind();
  }
}
