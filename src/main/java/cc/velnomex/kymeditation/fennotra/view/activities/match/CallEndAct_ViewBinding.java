/*
 * Binds CallEndAct's layout: sixteen views are looked up under a root view and stored in the
 * activity's fields, and three views (tvReport, tvUser and ivHeader) forward debounced clicks to
 * onViewClicked. unbind clears those fields, removes the three listeners and then calls the base
 * unbind; it can run only once.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.match;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseActivity_ViewBinding;
import cc.velnomex.kymeditation.fennotra.widgets.CHeaderView;

import com.dd.ShadowLayout;

public class CallEndAct_ViewBinding extends CBaseActivity_ViewBinding {
  private CallEndAct target;

  /**
   * Kept only so unbind can detach the click listener after the target's fields are gone.
   */
  private View tvReportView;

  private View tvUserView;

  private View ivHeaderView;

  public CallEndAct_ViewBinding(CallEndAct target) {
    // Uses the decor view, so lookups cover the whole window and need the content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  public CallEndAct_ViewBinding(final CallEndAct target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvReport, "field 'tvReport' and method 'onViewClicked'");
    target.tvReport = Utils.castView(view, R.id.tvReport, "field 'tvReport'", TextView.class);
    tvReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivMinimize and llMinimize get no listener here; CallEndAct sets its own on ivMinimize in
    // initListener.
    target.ivMinimize = Utils.findRequiredViewAsType(source, R.id.ivMinimize, "field 'ivMinimize'", ImageView.class);
    target.llMinimize = Utils.findRequiredViewAsType(source, R.id.llMinimize, "field 'llMinimize'", LinearLayout.class);
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.ivUser, "field 'ivUser'", CHeaderView.class);
    view = Utils.findRequiredView(source, R.id.tvUser, "field 'tvUser' and method 'onViewClicked'");
    target.tvUser = Utils.castView(view, R.id.tvUser, "field 'tvUser'", TextView.class);
    tvUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
    target.llBottomBtn = Utils.findRequiredViewAsType(source, R.id.llBottomBtn, "field 'llBottomBtn'", LinearLayout.class);
    target.ivBlue = Utils.findRequiredViewAsType(source, R.id.ivBlue, "field 'ivBlue'", AppCompatImageView.class);
    target.ivYellow = Utils.findRequiredViewAsType(source, R.id.ivYellow, "field 'ivYellow'", AppCompatImageView.class);
    target.ivPink = Utils.findRequiredViewAsType(source, R.id.ivPink, "field 'ivPink'", AppCompatImageView.class);
    target.tvPoBingSub = Utils.findRequiredViewAsType(source, R.id.tvPoBingSub, "field 'tvPoBingSub'", TextView.class);
    target.tvMatch = Utils.findRequiredViewAsType(source, R.id.tvMatch, "field 'tvMatch'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tvShare, "field 'tvShare'", TextView.class);
    target.btnFollow = Utils.findRequiredViewAsType(source, R.id.btnFollow, "field 'btnFollow'", ShadowLayout.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tvFollow, "field 'tvFollow'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // ivHeader is required and clickable but has no activity field, so only the raw view is kept,
    // for unbind.
    view = Utils.findRequiredView(source, R.id.ivHeader, "method 'onViewClicked'");
    ivHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CallEndAct target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReport = null;
    target.ivMinimize = null;
    target.llMinimize = null;
    target.ivUser = null;
    target.tvUser = null;
    target.rlTitle = null;
    target.llBottomBtn = null;
    target.ivBlue = null;
    target.ivYellow = null;
    target.ivPink = null;
    target.tvPoBingSub = null;
    target.tvMatch = null;
    target.tvShare = null;
    target.btnFollow = null;
    target.tvFollow = null;
    target.tvTitle = null;

    // Detaching the listeners drops the views' references to the captured target.
    tvReportView.setOnClickListener(null);
    tvReportView = null;
    tvUserView.setOnClickListener(null);
    tvUserView = null;
    ivHeaderView.setOnClickListener(null);
    ivHeaderView = null;

    // Base bindings are cleared last, mirroring the constructor, which made them first.
    super.unbind();
  }
}
