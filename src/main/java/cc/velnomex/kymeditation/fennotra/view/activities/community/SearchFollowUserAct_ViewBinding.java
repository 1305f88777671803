/*
 * Looks up ten views by resource id under a given root view and stores each into a field of the
 * target activity, after the base binding has done its own lookups. unbind reverses this: it nulls
 * every one of those fields and then hands off to the base class. The constructor must run before
 * unbind, and unbind may run only once.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.community;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;

/**
 * The target is kept only so unbind can clear its fields; a null target marks the bindings as
 * already released.
 */
public class SearchFollowUserAct_ViewBinding extends CBaseAct_ViewBinding {
  private SearchFollowUserAct target;

  public SearchFollowUserAct_ViewBinding(SearchFollowUserAct target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  public SearchFollowUserAct_ViewBinding(SearchFollowUserAct target, View source) {
    // The base binding runs first so the fields it owns are bound before this subclass adds its
    // own.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent under the root or the view has another type; the
    // quoted text names the field in that error.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", MRecyclerView.class);
    target.reLayout = Utils.findRequiredViewAsType(source, R.id.reLayout, "field 'reLayout'", MRefreshLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.llDel = Utils.findRequiredViewAsType(source, R.id.llDel, "field 'llDel'", LinearLayout.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.llBack, "field 'llBack'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llNull = Utils.findRequiredViewAsType(source, R.id.llNull, "field 'llNull'", LinearLayout.class);
    target.ivSearchTopic = Utils.findRequiredViewAsType(source, R.id.ivSearchTopic, "field 'ivSearchTopic'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    SearchFollowUserAct target = this.target;
    // Guards against a second unbind, which would otherwise null already-cleared fields and unbind
    // the base class twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.reLayout = null;
    target.ll = null;
    target.llDel = null;
    target.tvCancel = null;
    target.llBack = null;
    target.etSearch = null;
    target.tvTitle = null;
    target.llNull = null;
    target.ivSearchTopic = null;

    // Own fields are cleared before the base class clears its fields.
    super.unbind();
  }
}
