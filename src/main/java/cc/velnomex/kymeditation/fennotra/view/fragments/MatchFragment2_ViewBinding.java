/*
 * Connects a MatchFragment2 to the views of its inflated layout: the constructor looks up each
 * required view by resource id, casts it to the field's type and stores it on the fragment, then
 * gives three containers debounced click listeners that all call the fragment's single
 * onViewClicked handler. The binding keeps the fragment and those three raw views so that unbind
 * can null every field and detach each listener. Construct it once after inflation and call unbind
 * once when the view is torn down, since a second unbind throws.
 */
package cc.velnomex.kymeditation.fennotra.view.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;

import com.airbnb.lottie.LottieAnimationView;
import com.haohaohu.autoscrolltextview.AutoScrollTextView;

public class MatchFragment2_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the fragment's fields; null after unbind, which marks the binding as
   * cleared.
   */
  private MatchFragment2 target;

  /**
   * Held apart from target.llRemindBtn because unbind nulls the fragment's fields before it
   * removes listeners, so it needs its own reference to this view.
   */
  private View llRemindBtnView;

  private View llQSuView;

  private View llMatchView;

  /**
   * Each required lookup fails with an exception whose message uses the quoted description, so a
   * layout that lacks an id stops binding at that field.
   */
  public MatchFragment2_ViewBinding(final MatchFragment2 target, View source) {
    this.target = target;

    // Reused for each clickable view, since those need the raw View both for the cast and for
    // keeping a reference for unbind.
    View view;
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", AppCompatImageView.class);
    target.ivMoon = Utils.findRequiredViewAsType(source, R.id.ivMoon, "field 'ivMoon'", AppCompatImageView.class);
    target.ivMoonGif = Utils.findRequiredViewAsType(source, R.id.ivMoonGif, "field 'ivMoonGif'", AppCompatImageView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.ivHeader, "field 'ivHeader'", ImageView.class);
    target.tvPop = Utils.findRequiredViewAsType(source, R.id.tvPop, "field 'tvPop'", AutoScrollTextView.class);
    target.llToast = Utils.findRequiredViewAsType(source, R.id.llToast, "field 'llToast'", LinearLayout.class);
    target.ivMatch = Utils.findRequiredViewAsType(source, R.id.ivMatch, "field 'ivMatch'", ImageView.class);
    target.tvMatch = Utils.findRequiredViewAsType(source, R.id.tvMatch, "field 'tvMatch'", TextView.class);
    target.ivQsu = Utils.findRequiredViewAsType(source, R.id.ivQsu, "field 'ivQsu'", ImageView.class);
    target.tvQsu = Utils.findRequiredViewAsType(source, R.id.tvQsu, "field 'tvQsu'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.ivRemind = Utils.findRequiredViewAsType(source, R.id.ivRemind, "field 'ivRemind'", AppCompatImageView.class);
    // Lookup and cast are split here so the uncast View can be saved; the description names both
    // the field and the handler for any error message.
    view = Utils.findRequiredView(source, R.id.llRemindBtn, "field 'llRemindBtn' and method 'onViewClicked'");
    target.llRemindBtn = Utils.castView(view, R.id.llRemindBtn, "field 'llRemindBtn'", LinearLayout.class);
    llRemindBtnView = view;
    // The debouncing listener ignores a click that arrives before the previous one is released, so
    // a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so the one handler can tell the three containers
        // apart.
        target.onViewClicked(p0);
      }
    });
    target.rlRemind = Utils.findRequiredViewAsType(source, R.id.rlRemind, "field 'rlRemind'", RelativeLayout.class);
    target.ivRemindBg = Utils.findRequiredViewAsType(source, R.id.ivRemindBg, "field 'ivRemindBg'", ImageView.class);
    target.llFrame = Utils.findRequiredViewAsType(source, R.id.llFrame, "field 'llFrame'", LinearLayout.class);
    target.rlPop = Utils.findRequiredViewAsType(source, R.id.rlPop, "field 'rlPop'", RelativeLayout.class);
    target.lottieBg = Utils.findRequiredViewAsType(source, R.id.lottieBg, "field 'lottieBg'", LottieAnimationView.class);
    view = Utils.findRequiredView(source, R.id.llQSu, "field 'llQSu' and method 'onViewClicked'");
    target.llQSu = Utils.castView(view, R.id.llQSu, "field 'llQSu'", LinearLayout.class);
    llQSuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMatch, "field 'llMatch' and method 'onViewClicked'");
    target.llMatch = Utils.castView(view, R.id.llMatch, "field 'llMatch'", LinearLayout.class);
    llMatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.flAnim = Utils.findRequiredViewAsType(source, R.id.flAnim, "field 'flAnim'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // Copied into a local so the field can be cleared before the fragment's references are
    // dropped.
    MatchFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing first makes any later unbind hit the guard above.
    this.target = null;

    target.bg = null;
    target.ivMoon = null;
    target.ivMoonGif = null;
    target.tvHint = null;
    target.ivHeader = null;
    target.tvPop = null;
    target.llToast = null;
    target.ivMatch = null;
    target.tvMatch = null;
    target.ivQsu = null;
    target.tvQsu = null;
    target.tvTime = null;
    target.ivRemind = null;
    target.llRemindBtn = null;
    target.rlRemind = null;
    target.ivRemindBg = null;
    target.llFrame = null;
    target.rlPop = null;
    target.lottieBg = null;
    target.llQSu = null;
    target.llMatch = null;
    target.llContent = null;
    target.flAnim = null;

    // The anonymous listeners capture the fragment, so removing them stops these views from
    // keeping it reachable after unbind.
    llRemindBtnView.setOnClickListener(null);
    llRemindBtnView = null;
    llQSuView.setOnClickListener(null);
    llQSuView = null;
    llMatchView.setOnClickListener(null);
    llMatchView = null;
  }
}
