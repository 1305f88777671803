/*
 * Binds CompanyInfoAct's view fields by id after the CBaseAct base binding and clears them on
 * unbind. Every lookup is required, so a missing id or a wrong view type fails during binding.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.company;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;
import cc.velnomex.kymeditation.fennotra.widgets.CCompanyView;

public class CompanyInfoAct_ViewBinding extends CBaseAct_ViewBinding {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as cleared.
   */
  private CompanyInfoAct target;

  /**
   * Looks up views under the window's decor view, so the activity's layout must already be set.
   */
  public CompanyInfoAct_ViewBinding(CompanyInfoAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompanyInfoAct_ViewBinding(CompanyInfoAct target, View source) {
    super(target, source);

    this.target = target;

    // The quoted field text only appears in the error raised when the view is absent or not of the
    // stated class.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", AppCompatImageView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.ivStatus, "field 'ivStatus'", AppCompatImageView.class);
    target.vMeditation = Utils.findRequiredViewAsType(source, R.id.vMeditation, "field 'vMeditation'", CCompanyView.class);
    target.vEdit = Utils.findRequiredViewAsType(source, R.id.vEdit, "field 'vEdit'", CCompanyView.class);
    target.vExercise = Utils.findRequiredViewAsType(source, R.id.vExercise, "field 'vExercise'", CCompanyView.class);
    target.vChat = Utils.findRequiredViewAsType(source, R.id.vChat, "field 'vChat'", CCompanyView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
    target.tvBtn = Utils.findRequiredViewAsType(source, R.id.tvBtn, "field 'tvBtn'", TextView.class);
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.llBtn, "field 'llBtn'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CompanyInfoAct target = this.target;
    // A second unbind throws instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.ivStatus = null;
    target.vMeditation = null;
    target.vEdit = null;
    target.vExercise = null;
    target.vChat = null;
    target.tvName = null;
    target.tvTime = null;
    target.llTop = null;
    target.tvBtn = null;
    target.llBtn = null;

    // The base bindings are released after this class's fields.
    super.unbind();
  }
}
