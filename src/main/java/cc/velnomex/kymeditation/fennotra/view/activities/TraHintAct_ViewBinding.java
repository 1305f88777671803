/*
 * Binds all eight view fields of TraHintAct under a root view, and gives llClose, tvBtn and ll
 * click listeners that each forward the clicked view to onViewClicked. Each clickable view is also
 * kept in its own field so unbind can remove its listener. unbind nulls the activity's fields,
 * detaches the three listeners and then calls the parent's unbind. A second unbind throws because
 * target is already null.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;

public class TraHintAct_ViewBinding extends CBaseAct_ViewBinding {
  private TraHintAct target;

  /**
   * Held only so unbind can reach this view again and clear its listener.
   */
  private View llCloseView;

  private View tvBtnView;

  private View llView;

  public TraHintAct_ViewBinding(TraHintAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners below capture it.
   */
  public TraHintAct_ViewBinding(final TraHintAct target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", AppCompatImageView.class);
    // Clickable views are looked up with findRequiredView and then castView, so the untyped view
    // stays available for setOnClickListener. The description names both the field and the method,
    // so a missing view is reported against both.
    view = Utils.findRequiredView(source, R.id.llClose, "field 'llClose' and method 'onViewClicked'");
    target.llClose = Utils.castView(view, R.id.llClose, "field 'llClose'", LinearLayout.class);
    llCloseView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still being
    // handled, so a fast double tap does not call onBackPressed twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Non-clickable views use findRequiredViewAsType directly because no listener has to be
    // attached.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", AppCompatImageView.class);
    target.tvSub = Utils.findRequiredViewAsType(source, R.id.tvSub, "field 'tvSub'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvBtn, "field 'tvBtn' and method 'onViewClicked'");
    target.tvBtn = Utils.castView(view, R.id.tvBtn, "field 'tvBtn'", TextView.class);
    tvBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll, "field 'll' and method 'onViewClicked'");
    target.ll = Utils.castView(view, R.id.ll, "field 'll'", LinearLayout.class);
    llView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TraHintAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.llClose = null;
    target.tv = null;
    target.iv = null;
    target.tvSub = null;
    target.tvTitle = null;
    target.tvBtn = null;
    target.ll = null;

    // Removing the listeners drops their captured reference to the activity, as well as clearing
    // the held views.
    llCloseView.setOnClickListener(null);
    llCloseView = null;
    tvBtnView.setOnClickListener(null);
    tvBtnView = null;
    llView.setOnClickListener(null);
    llView = null;

    super.unbind();
  }
}
