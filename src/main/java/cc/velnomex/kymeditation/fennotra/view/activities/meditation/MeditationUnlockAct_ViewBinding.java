/*
 * Binds the unlocked-meditations screen's empty-state views, list and refresh layout from a root
 * view onto the activity. On unbind it nulls them all before the base binding releases its own
 * views. The refresh layout is looked up by the id refreshLayout but stored in the field reLayout,
 * so a rename on either side must keep that pairing.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.meditation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;

public class MeditationUnlockAct_ViewBinding extends CBaseAct_ViewBinding {
  private MeditationUnlockAct target;

  public MeditationUnlockAct_ViewBinding(MeditationUnlockAct target) {
    // The root is the window's decor view, so the activity layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MeditationUnlockAct_ViewBinding(MeditationUnlockAct target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so the layout must
    // provide all seven views.
    target.ivNull = Utils.findRequiredViewAsType(source, R.id.ivNull, "field 'ivNull'", AppCompatImageView.class);
    target.tvNullHint = Utils.findRequiredViewAsType(source, R.id.tvNullHint, "field 'tvNullHint'", TextView.class);
    target.tvNullBtn = Utils.findRequiredViewAsType(source, R.id.tvNullBtn, "field 'tvNullBtn'", TextView.class);
    target.llNullBtn = Utils.findRequiredViewAsType(source, R.id.llNullBtn, "field 'llNullBtn'", LinearLayout.class);
    target.llNull = Utils.findRequiredViewAsType(source, R.id.llNull, "field 'llNull'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", MRecyclerView.class);
    target.reLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'reLayout'", MRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MeditationUnlockAct target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNull = null;
    target.tvNullHint = null;
    target.tvNullBtn = null;
    target.llNullBtn = null;
    target.llNull = null;
    target.rv = null;
    target.reLayout = null;

    super.unbind();
  }
}
