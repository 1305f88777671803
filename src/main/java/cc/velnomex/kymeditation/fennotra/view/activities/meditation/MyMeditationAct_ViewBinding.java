/*
 * Assigns MyMeditationAct's seven view fields by resource id and clears them again in unbind. The
 * one-argument constructor searches the activity's decor view, and the two-argument one searches a
 * given root. Both call the base binding first, so base-class views are bound before these.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.meditation;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;
import cc.velnomex.kymeditation.fennotra.widgets.CPlanBtnView;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;

public class MyMeditationAct_ViewBinding extends CBaseAct_ViewBinding {
  private MyMeditationAct target;

  @UiThread
  public MyMeditationAct_ViewBinding(MyMeditationAct target) {
    // With no root given, lookups search the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMeditationAct_ViewBinding(MyMeditationAct target, View source) {
    super(target, source);

    this.target = target;

    // A required lookup fails with an error if the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.vDay = Utils.findRequiredViewAsType(source, R.id.tvDay, "field 'vDay'", TextView.class);
    target.vMinutes = Utils.findRequiredViewAsType(source, R.id.tvMinute, "field 'vMinutes'", TextView.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tvFinish, "field 'tvFinish'", TextView.class);
    target.vRecord = Utils.findRequiredViewAsType(source, R.id.vHis, "field 'vRecord'", CPlanBtnView.class);
    target.vCollect = Utils.findRequiredViewAsType(source, R.id.vCollect, "field 'vCollect'", CPlanBtnView.class);
    target.vUnlock = Utils.findRequiredViewAsType(source, R.id.vUnlock, "field 'vUnlock'", CPlanBtnView.class);
    target.reLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'reLayout'", MRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyMeditationAct target = this.target;
    // A second unbind throws, because the target reference was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity holding no references to these views.
    target.vDay = null;
    target.vMinutes = null;
    target.tvFinish = null;
    target.vRecord = null;
    target.vCollect = null;
    target.vUnlock = null;
    target.reLayout = null;

    super.unbind();
  }
}
