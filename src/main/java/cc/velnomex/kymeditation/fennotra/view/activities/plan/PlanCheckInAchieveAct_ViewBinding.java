/*
 * Binds PlanCheckInAchieveAct's layout by looking up each required view under a source view and
 * assigning it to the activity's field of the same name. No click listeners are attached here; the
 * activity sets its own in initListener. unbind nulls the fields and then hands off to the base
 * binding. It may run only once, and a second call throws because target is already cleared.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.plan;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;
import cc.velnomex.kymeditation.fennotra.widgets.CHeaderView;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public class PlanCheckInAchieveAct_ViewBinding extends CBaseAct_ViewBinding {
  /**
   * Holds the activity until the first unbind, then becomes null to mark the binding as cleared.
   */
  private PlanCheckInAchieveAct target;

  @UiThread
  public PlanCheckInAchieveAct_ViewBinding(PlanCheckInAchieveAct target) {
    // Looks up views under the window's decor view, so the activity's layout must already be
    // inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlanCheckInAchieveAct_ViewBinding(PlanCheckInAchieveAct target, View source) {
    // The base-class binding is created before any of this class's fields.
    super(target, source);

    this.target = target;

    // A missing id or a view of the wrong class makes these lookups throw IllegalStateException
    // with the quoted field description.
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tvFinish, "field 'tvFinish'", BLTextView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.ivHeader, "field 'ivHeader'", CHeaderView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tvDay, "field 'tvDay'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tvYear, "field 'tvYear'", TextView.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tvWeek, "field 'tvWeek'", TextView.class);
    target.tvPlanName = Utils.findRequiredViewAsType(source, R.id.tvPlanName, "field 'tvPlanName'", TextView.class);
    target.tvPlanSub = Utils.findRequiredViewAsType(source, R.id.tvPlanSub, "field 'tvPlanSub'", TextView.class);
    target.llSavePic = Utils.findRequiredViewAsType(source, R.id.llSavePic, "field 'llSavePic'", LinearLayout.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tvSave, "field 'tvSave'", BLTextView.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.llShare, "field 'llShare'", BLLinearLayout.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tvSummary, "field 'tvSummary'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    // sv is the ScrollView that savePic captures when saving or sharing the image.
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
  }

  @Override
  public void unbind() {
    PlanCheckInAchieveAct target = this.target;
    // The guard makes a repeated unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFinish = null;
    target.ivHeader = null;
    target.tvName = null;
    target.tvDay = null;
    target.tvYear = null;
    target.tvWeek = null;
    target.tvPlanName = null;
    target.tvPlanSub = null;
    target.llSavePic = null;
    target.tvSave = null;
    target.llShare = null;
    target.rl = null;
    target.tvHint = null;
    target.tvSummary = null;
    target.llContent = null;
    target.sv = null;

    // Runs after this class's fields are cleared, the reverse of the binding order.
    super.unbind();
  }
}
