/*
 * Binds the views of a TopicListSearchAct by looking up each required id under a root view and
 * storing it in the activity's matching field, after the base binding has bound its own fields.
 * The one-argument constructor uses the window's decor view as that root. Each lookup goes through
 * findRequiredViewAsType, which fails with a message naming the field if the id is absent or of
 * the wrong type. unbind reverses the work by nulling every field this class set, then hands off
 * to the base unbind.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;

import com.dalnotra.kotlin.widget.CTabView;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;

public class TopicListSearchAct_ViewBinding extends CBaseAct_ViewBinding {
  /**
   * Non-null from construction until the first unbind, and null afterwards, which is how a second
   * unbind is detected.
   */
  private TopicListSearchAct target;

  @UiThread
  public TopicListSearchAct_ViewBinding(TopicListSearchAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicListSearchAct_ViewBinding(TopicListSearchAct target, View source) {
    super(target, source);

    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.ivDel, "field 'ivDel'", AppCompatImageView.class);
    // The field name and the layout id differ here (vPager from viewPager, and below cTabView from
    // tabView), so renaming one side alone breaks the lookup.
    target.vPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'vPager'", ViewPager2.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.reLayout = Utils.findRequiredViewAsType(source, R.id.reLayout, "field 'reLayout'", MRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", MRecyclerView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.cTabView = Utils.findRequiredViewAsType(source, R.id.tabView, "field 'cTabView'", CTabView.class);
  }

  @Override
  public void unbind() {
    TopicListSearchAct target = this.target;
    // A second call fails loudly instead of silently nulling fields on an activity that has
    // already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etSearch = null;
    target.ivDel = null;
    target.vPager = null;
    target.ll = null;
    target.reLayout = null;
    target.tvTitle = null;
    target.rv = null;
    target.coordinatorLayout = null;
    target.cTabView = null;

    // Runs last, so the base class fields are cleared only after this subclass has cleared its
    // own.
    super.unbind();
  }
}
