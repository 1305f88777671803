/*
 * Binds the views of the collection screen onto its annotated fields and clears them again, adding
 * to the bindings made by CBaseAct_ViewBinding. The one-argument constructor uses the window's
 * decor view as the source. Each id is looked up as a required view of the given type, so a
 * missing or mistyped view fails at bind time. unbind nulls every field, drops the target and then
 * lets the superclass clear its own bindings.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.meditation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;
import cc.velnomex.kymeditation.fennotra.widgets.SlideRecyclerView;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;

public class MeditationCollectAct_ViewBinding extends CBaseAct_ViewBinding {
  private MeditationCollectAct target;

  @UiThread
  public MeditationCollectAct_ViewBinding(MeditationCollectAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeditationCollectAct_ViewBinding(MeditationCollectAct target, View source) {
    super(target, source);

    this.target = target;

    target.ivNull = Utils.findRequiredViewAsType(source, R.id.ivNull, "field 'ivNull'", AppCompatImageView.class);
    target.tvNullHint = Utils.findRequiredViewAsType(source, R.id.tvNullHint, "field 'tvNullHint'", TextView.class);
    target.tvNullBtn = Utils.findRequiredViewAsType(source, R.id.tvNullBtn, "field 'tvNullBtn'", TextView.class);
    target.llNullBtn = Utils.findRequiredViewAsType(source, R.id.llNullBtn, "field 'llNullBtn'", LinearLayout.class);
    target.llNull = Utils.findRequiredViewAsType(source, R.id.llNull, "field 'llNull'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", SlideRecyclerView.class);
    // The layout id refreshLayout is bound to the field named reLayout.
    target.reLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'reLayout'", MRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MeditationCollectAct target = this.target;
    // A second unbind throws, because the target was cleared by the first.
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
