/*
 * Looks up the scene screen's background image, list and header views under a root view and stores
 * them in the activity's fields, then nulls those fields on unbind. The base binding runs first
 * when binding and last when unbinding, so its own views are bound before these and released after
 * them.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.meditation;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;

public class MeditationSceneAct_ViewBinding extends CBaseAct_ViewBinding {
  private MeditationSceneAct target;

  /**
   * The root is the window's decor view, so the activity layout must already be set here or a
   * required lookup fails.
   */
  public MeditationSceneAct_ViewBinding(MeditationSceneAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public MeditationSceneAct_ViewBinding(MeditationSceneAct target, View source) {
    super(target, source);

    this.target = target;

    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", AppCompatImageView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", MRecyclerView.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.llHead, "field 'llHead'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MeditationSceneAct target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bg = null;
    target.rv = null;
    target.llHead = null;

    super.unbind();
  }
}
