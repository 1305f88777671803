/*
 * Connects LogoutHintAct's web view and two buttons to their IDs in the given root. Clicks on both
 * buttons go to the single onViewClicked method, which tells them apart by ID. unbind may run only
 * once: it clears the fields, detaches both listeners and then lets the base binding clean up.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;
import cc.velnomex.kymeditation.fennotra.widgets.jsbridge.BridgeWebView;

public class LogoutHintAct_ViewBinding extends CBaseAct_ViewBinding {
  private LogoutHintAct target;

  /**
   * Kept apart from the target's fields so unbind can still reach the view and detach its listener
   * after those fields are nulled.
   */
  private View tvAgreeView;

  private View tvCancelView;

  @UiThread
  public LogoutHintAct_ViewBinding(LogoutHintAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogoutHintAct_ViewBinding(final LogoutHintAct target, View source) {
    super(target, source);

    this.target = target;

    target.wv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'wv'", BridgeWebView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvAgree, "field 'tvAgree' and method 'onViewClicked'");
    target.tvAgree = Utils.castView(view, R.id.tvAgree, "field 'tvAgree'", TextView.class);
    tvAgreeView = view;
    // ButterKnife's debouncing listener ignores further clicks until the posted one has been
    // handled, so a fast double tap does not open the verification screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LogoutHintAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wv = null;
    target.tvAgree = null;
    target.tvCancel = null;

    // Detaching the listeners removes the views' reference back to the activity through this
    // binding.
    tvAgreeView.setOnClickListener(null);
    tvAgreeView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;

    super.unbind();
  }
}
