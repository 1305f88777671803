/*
 * Connects a CertAct to its layout. The constructor finds each view id under the source view,
 * checks its type and assigns it to the matching CertAct field. For llClose, ivSave, ivCommunity,
 * ivWXC and ivWX, it also installs debouncing click listeners that call CertAct.onViewClicked.
 * Those five views are kept here as well so unbind can remove their listeners; unbind clears every
 * field, detaches the listeners and then runs the superclass unbind.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.plan;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;

public class CertAct_ViewBinding extends CBaseAct_ViewBinding {
  /**
   * Null after unbind; the guard in unbind relies on this.
   */
  private CertAct target;

  private View llCloseView;

  private View ivSaveView;

  private View ivCommunityView;

  private View ivWXCView;

  private View ivWXView;

  @UiThread
  public CertAct_ViewBinding(CertAct target) {
    // Searches the window's decor view, so the content view must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertAct_ViewBinding(final CertAct target, View source) {
    // The superclass binds its own views from the same source first.
    super(target, source);

    this.target = target;

    View view;
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", AppCompatImageView.class);
    // A view that is both a field and a click target is fetched once, cast with castView and then
    // given a listener; a missing id or a wrong class throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.llClose, "field 'llClose' and method 'onViewClicked'");
    target.llClose = Utils.castView(view, R.id.llClose, "field 'llClose'", LinearLayout.class);
    llCloseView = view;
    // The debouncing listener drops a tap that arrives while an earlier one is still pending, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same onViewClicked, which branches on the view's id.
        target.onViewClicked(p0);
      }
    });
    // Plain fields are found and type-checked in one step; a missing view or the wrong class
    // throws.
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", AppCompatImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvSub = Utils.findRequiredViewAsType(source, R.id.tvSub, "field 'tvSub'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivSave, "field 'ivSave' and method 'onViewClicked'");
    target.ivSave = Utils.castView(view, R.id.ivSave, "field 'ivSave'", ImageView.class);
    ivSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCommunity, "field 'ivCommunity' and method 'onViewClicked'");
    target.ivCommunity = Utils.castView(view, R.id.ivCommunity, "field 'ivCommunity'", ImageView.class);
    ivCommunityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivWXC, "field 'ivWXC' and method 'onViewClicked'");
    target.ivWXC = Utils.castView(view, R.id.ivWXC, "field 'ivWXC'", ImageView.class);
    ivWXCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivWX, "field 'ivWX' and method 'onViewClicked'");
    target.ivWX = Utils.castView(view, R.id.ivWX, "field 'ivWX'", ImageView.class);
    ivWXView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
    target.llMore = Utils.findRequiredViewAsType(source, R.id.llMore, "field 'llMore'", LinearLayout.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rlBottom, "field 'rlBottom'", RelativeLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CertAct target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any repeat call hits the guard above.
    this.target = null;

    target.ivClose = null;
    target.llClose = null;
    target.bg = null;
    target.tvName = null;
    target.tvSub = null;
    target.tvDate = null;
    target.ivSave = null;
    target.ivCommunity = null;
    target.ivWXC = null;
    target.ivWX = null;
    target.rl = null;
    target.sv = null;
    target.llMore = null;
    target.rlBottom = null;
    target.ll = null;

    // Listeners are removed so taps after unbind cannot reach the released activity.
    llCloseView.setOnClickListener(null);
    llCloseView = null;
    ivSaveView.setOnClickListener(null);
    ivSaveView = null;
    ivCommunityView.setOnClickListener(null);
    ivCommunityView = null;
    ivWXCView.setOnClickListener(null);
    ivWXCView = null;
    ivWXView.setOnClickListener(null);
    ivWXView = null;

    // The superclass bindings are released last.
    super.unbind();
  }
}
