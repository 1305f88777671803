/*
 * Connects the fields of a matching screen to the views in its layout and disconnects them again.
 * The constructor looks up each view by resource ID in a source view and stores it on the target
 * activity. `unbind` nulls those same fields and then lets the base binding release its own.
 * Construction must come first: `unbind` works once per binding and throws on a second call.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.match;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseActivity_ViewBinding;

public class MatchVoiceAct_ViewBinding extends CBaseActivity_ViewBinding {
  private MatchVoiceAct target;

  /**
   * With no source given, the window's decor view is used as the root to search, so every bound ID
   * must be inside the activity's content.
   */
  public MatchVoiceAct_ViewBinding(MatchVoiceAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public MatchVoiceAct_ViewBinding(MatchVoiceAct target, View source) {
    // The base binding binds the fields shared with the base activity before this class binds its
    // own.
    super(target, source);

    this.target = target;

    // `findRequiredViewAsType` throws if the ID is missing or the view is not of the given class;
    // the quoted field name is used in that error message.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'ivBg'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.llHeader, "field 'llHeader'", LinearLayout.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.ivLoading, "field 'ivLoading'", ImageView.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.llLoading, "field 'llLoading'", LinearLayout.class);
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tvChange, "field 'tvChange'", TextView.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MatchVoiceAct target = this.target;
    // Clearing `target` first makes any later `unbind` call fail here, before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.mToolbar = null;
    target.tvTime = null;
    target.llHeader = null;
    target.ivLoading = null;
    target.llLoading = null;
    target.tvChange = null;
    target.fl = null;

    // The parent releases its bindings last, after this class has nulled the fields it owns.
    super.unbind();
  }
}
