/*
 * Binds PlanCalendarAct's views by looking each one up under a source view and assigning it to the
 * activity's field. No listeners are attached here, so unbind only nulls the fields before
 * deferring to the base binding. The binding is good for one unbind; a second call throws because
 * target is already cleared.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.plan;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import cc.velnomex.kymeditation.fennotra.widgets.wraprecyclerview.WrapRecyclerView;

import com.dalnotra.kotlin.widget.media.IjkVideoView;
import com.noober.background.view.BLLinearLayout;

public class PlanCalendarAct_ViewBinding extends CBaseAct_ViewBinding {
  /**
   * Non-null only between construction and the first unbind.
   */
  private PlanCalendarAct target;

  @UiThread
  public PlanCalendarAct_ViewBinding(PlanCalendarAct target) {
    // Uses the window's decor view as the lookup root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlanCalendarAct_ViewBinding(PlanCalendarAct target, View source) {
    // The base binding must be in place before the subclass fields are filled.
    super(target, source);

    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is absent or the view is
    // not of the given class.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", WrapRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", MRefreshLayout.class);
    target.sBar = Utils.findRequiredViewAsType(source, R.id.sBar, "field 'sBar'", SeekBar.class);
    // The ids differ from the field names: tvVideoStart and tvVideoEnd come from R.id.tvStart and
    // R.id.tvEnd.
    target.tvVideoStart = Utils.findRequiredViewAsType(source, R.id.tvStart, "field 'tvVideoStart'", TextView.class);
    target.tvVideoEnd = Utils.findRequiredViewAsType(source, R.id.tvEnd, "field 'tvVideoEnd'", TextView.class);
    target.ivVideoClose = Utils.findRequiredViewAsType(source, R.id.ivVideoClose, "field 'ivVideoClose'", AppCompatImageView.class);
    target.llVideoClose = Utils.findRequiredViewAsType(source, R.id.llVideoClose, "field 'llVideoClose'", LinearLayout.class);
    target.llVideo = Utils.findRequiredViewAsType(source, R.id.llVideo, "field 'llVideo'", LinearLayout.class);
    target.ivVideoStart = Utils.findRequiredViewAsType(source, R.id.ivVideoStart, "field 'ivVideoStart'", AppCompatImageView.class);
    target.llVideoStart = Utils.findRequiredViewAsType(source, R.id.llVideoStart, "field 'llVideoStart'", BLLinearLayout.class);
    // The audioView field is filled from the R.id.video_view view as an IjkVideoView.
    target.audioView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'audioView'", IjkVideoView.class);
    target.tvVideoName = Utils.findRequiredViewAsType(source, R.id.tvVideoName, "field 'tvVideoName'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PlanCalendarAct target = this.target;
    // Guards against a second unbind after the stored target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.refreshLayout = null;
    target.sBar = null;
    target.tvVideoStart = null;
    target.tvVideoEnd = null;
    target.ivVideoClose = null;
    target.llVideoClose = null;
    target.llVideo = null;
    target.ivVideoStart = null;
    target.llVideoStart = null;
    target.audioView = null;
    target.tvVideoName = null;
    target.ll = null;

    // Base-class views are released after this class's, mirroring the constructor.
    super.unbind();
  }
}
