/*
 * Fills MatchRecommendAct's view fields by looking up each id under a root view, and routes clicks
 * on tvLabel, ivHeader and tvChange to its onViewClicked. The base class binds its own views first
 * through super. unbind reverses this, clearing every field and listener, and it may run only
 * once.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.match;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;
import cc.velnomex.kymeditation.fennotra.widgets.CHeaderView;
import cc.velnomex.kymeditation.fennotra.widgets.LabelLayout;

public class MatchRecommendAct_ViewBinding extends CBaseAct_ViewBinding {
  /**
   * Held until unbind; unbind sets it to null, and a second unbind call fails on that null check.
   */
  private MatchRecommendAct target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners.
   */
  private View tvLabelView;

  private View ivHeaderView;

  private View tvChangeView;

  /**
   * Without an explicit root, binding searches the activity window's decor view.
   */
  public MatchRecommendAct_ViewBinding(MatchRecommendAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public MatchRecommendAct_ViewBinding(final MatchRecommendAct target, View source) {
    super(target, source);

    this.target = target;

    // The required lookups throw when an id is missing from the layout or the view has a different
    // type, so a layout change that drops one of these views fails at bind time.
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", AppCompatImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvLabel, "field 'tvLabel' and method 'onViewClicked'");
    target.tvLabel = Utils.castView(view, R.id.tvLabel, "field 'tvLabel'", TextView.class);
    tvLabelView = view;
    // The debouncing listener suppresses clicks that arrive in quick succession before forwarding
    // the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.ivLoading, "field 'ivLoading'", ImageView.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.llLoading, "field 'llLoading'", LinearLayout.class);
    target.tvMatchPro = Utils.findRequiredViewAsType(source, R.id.tvMatchPro, "field 'tvMatchPro'", TextView.class);
    target.pro = Utils.findRequiredViewAsType(source, R.id.pro, "field 'pro'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.ivHeader, "field 'ivHeader' and method 'onViewClicked'");
    target.ivHeader = Utils.castView(view, R.id.ivHeader, "field 'ivHeader'", CHeaderView.class);
    ivHeaderView = view;
    // Clicks on the avatar go to the same handler, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.llLabel = Utils.findRequiredViewAsType(source, R.id.llLabel, "field 'llLabel'", LabelLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, qa.R.id.llContent, "field 'llContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvChange, "field 'tvChange' and method 'onViewClicked'");
    target.tvChange = Utils.castView(view, R.id.tvChange, "field 'tvChange'", TextView.class);
    tvChangeView = view;
    // Change-button clicks are forwarded here, and onViewClicked also disables the button while a
    // new result loads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tvLoading, "field 'tvLoading'", TextView.class);
  }

  /**
   * Nulls the target's fields and detaches the three click listeners, so the views stop calling
   * into the activity.
   */
  @Override
  public void unbind() {
    MatchRecommendAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRight = null;
    target.tvLabel = null;
    target.tvTitle = null;
    target.ivLoading = null;
    target.llLoading = null;
    target.tvMatchPro = null;
    target.pro = null;
    target.ivHeader = null;
    target.tvName = null;
    target.llLabel = null;
    target.llContent = null;
    target.tvChange = null;
    target.tvLoading = null;

    tvLabelView.setOnClickListener(null);
    tvLabelView = null;
    ivHeaderView.setOnClickListener(null);
    ivHeaderView = null;
    tvChangeView.setOnClickListener(null);
    tvChangeView = null;

    // The base bindings are released last, after this class has cleared its own fields.
    super.unbind();
  }
}
