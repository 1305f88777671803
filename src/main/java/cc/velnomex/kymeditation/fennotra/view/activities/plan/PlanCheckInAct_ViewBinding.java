/*
 * Connects each @BindView field of PlanCheckInAct to its view in the layout and clears those
 * fields again on unbind. The constructor looks up every view by id under a root view. unbind
 * nulls the same fields so the activity no longer holds its views, then lets the base binding
 * clear its own fields.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.plan;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;
import cc.velnomex.kymeditation.fennotra.widgets.CHeaderView;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public class PlanCheckInAct_ViewBinding extends CBaseAct_ViewBinding {
  /**
   * Non-null only while bound; unbind uses it to detect a second call.
   */
  private PlanCheckInAct target;

  public PlanCheckInAct_ViewBinding(PlanCheckInAct target) {
    // Uses the window's decor view as the root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  public PlanCheckInAct_ViewBinding(PlanCheckInAct target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, naming
    // the field in the message.
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tvFinish, "field 'tvFinish'", BLTextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.ivHeader, "field 'ivHeader'", CHeaderView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tvDay, "field 'tvDay'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tvYear, "field 'tvYear'", TextView.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tvWeek, "field 'tvWeek'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.tvPlanName = Utils.findRequiredViewAsType(source, R.id.tvPlanName, "field 'tvPlanName'", TextView.class);
    target.tvPlanSub = Utils.findRequiredViewAsType(source, R.id.tvPlanSub, "field 'tvPlanSub'", TextView.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.llShare, "field 'llShare'", BLLinearLayout.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tvSave, "field 'tvSave'", BLTextView.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
  }

  @Override
  public void unbind() {
    PlanCheckInAct target = this.target;
    // A second unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFinish = null;
    target.iv = null;
    target.ivHeader = null;
    target.tvName = null;
    target.tvDay = null;
    target.tvYear = null;
    target.tvWeek = null;
    target.rl = null;
    target.tvPlanName = null;
    target.tvPlanSub = null;
    target.llShare = null;
    target.tvSave = null;
    target.sv = null;

    // Runs last, so the base class clears its bindings after this class's fields.
    super.unbind();
  }
}
