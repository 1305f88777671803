/*
 * Connects a MatchFragment to the views of its layout: the constructor finds each required view by
 * resource id, casts it (a custom LabelLayout among them) and assigns it to the fragment. It also
 * gives six views debounced click listeners that all call the fragment's onViewClicked. The
 * binding keeps the fragment plus the raw clickable views so unbind can null every field and
 * remove each listener. Bind once per inflated view and unbind once on teardown, because a second
 * unbind throws.
 */
package cc.velnomex.kymeditation.fennotra.view.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.widgets.LabelLayout;

public class MatchFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private MatchFragment target;

  /**
   * The six raw-view fields exist only so unbind can detach listeners after the fragment's own
   * fields are nulled.
   */
  private View tvLabelView;

  private View ivPicView;

  private View llFollowView;

  private View llChatView;

  private View tvKnowView;

  private View bg1View;

  /**
   * Any missing id raises an exception naming the field from its description string, so a partial
   * layout never binds halfway silently.
   */
  public MatchFragment_ViewBinding(final MatchFragment target, View source) {
    this.target = target;

    // Shared holder for each clickable view between lookup, cast and listener setup.
    View view;
    target.ivLabel = Utils.findRequiredViewAsType(source, R.id.ivLabel, "field 'ivLabel'", AppCompatImageView.class);
    // Text view used as a button: looked up uncast first so the plain View can be kept for unbind.
    view = Utils.findRequiredView(source, R.id.tvLabel, "field 'tvLabel' and method 'onViewClicked'");
    target.tvLabel = Utils.castView(view, R.id.tvLabel, "field 'tvLabel'", TextView.class);
    tvLabelView = view;
    // Debounced so a rapid second tap before release is dropped and onViewClicked runs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view routes here, so the handler must branch on the passed view's id.
        target.onViewClicked(p0);
      }
    });
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.ivLoading, "field 'ivLoading'", AppCompatImageView.class);
    target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tvLoading, "field 'tvLoading'", TextView.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ivPic, "field 'ivPic' and method 'onViewClicked'");
    target.ivPic = Utils.castView(view, R.id.ivPic, "field 'ivPic'", AppCompatImageView.class);
    ivPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvMatchPro = Utils.findRequiredViewAsType(source, R.id.tvMatchPro, "field 'tvMatchPro'", TextView.class);
    // Cast to the app's own LabelLayout; a layout that declares a different type at this id makes
    // the cast fail.
    target.llLabel = Utils.findRequiredViewAsType(source, R.id.llLabel, "field 'llLabel'", LabelLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.ivFollow = Utils.findRequiredViewAsType(source, R.id.ivFollow, "field 'ivFollow'", AppCompatImageView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tvFollow, "field 'tvFollow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llFollow, "field 'llFollow' and method 'onViewClicked'");
    target.llFollow = Utils.castView(view, R.id.llFollow, "field 'llFollow'", LinearLayout.class);
    llFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivChangeOval = Utils.findRequiredViewAsType(source, R.id.ivChangeOval, "field 'ivChangeOval'", AppCompatImageView.class);
    target.llChangeOval = Utils.findRequiredViewAsType(source, R.id.llChangeOval, "field 'llChangeOval'", LinearLayout.class);
    target.tvChangeOval = Utils.findRequiredViewAsType(source, R.id.tvChangeOval, "field 'tvChangeOval'", TextView.class);
    target.ivChat = Utils.findRequiredViewAsType(source, R.id.ivChat, "field 'ivChat'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.llChat, "field 'llChat' and method 'onViewClicked'");
    target.llChat = Utils.castView(view, R.id.llChat, "field 'llChat'", LinearLayout.class);
    llChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvChat = Utils.findRequiredViewAsType(source, R.id.tvChat, "field 'tvChat'", TextView.class);
    target.ivLv = Utils.findRequiredViewAsType(source, R.id.ivLv, "field 'ivLv'", ImageView.class);
    target.flPop = Utils.findRequiredViewAsType(source, R.id.flPop, "field 'flPop'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tvKnow, "field 'tvKnow' and method 'onViewClicked'");
    target.tvKnow = Utils.castView(view, R.id.tvKnow, "field 'tvKnow'", TextView.class);
    tvKnowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike the others, bg1 is stored as a plain View with no cast, so any view type at this id
    // is accepted.
    view = Utils.findRequiredView(source, R.id.bg1, "field 'bg1' and method 'onViewClicked'");
    target.bg1 = view;
    bg1View = view;
    // Clicks on this view reach the same handler as the buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'ivBg'", ImageView.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Local copy lets the field be cleared before the view fields are dropped.
    MatchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing here makes any second unbind throw at the guard above.
    this.target = null;

    target.ivLabel = null;
    target.tvLabel = null;
    target.ivLoading = null;
    target.tvLoading = null;
    target.rlLoading = null;
    target.ivPic = null;
    target.tvName = null;
    target.tvMatchPro = null;
    target.llLabel = null;
    target.llContent = null;
    target.ivFollow = null;
    target.tvFollow = null;
    target.llFollow = null;
    target.ivChangeOval = null;
    target.llChangeOval = null;
    target.tvChangeOval = null;
    target.ivChat = null;
    target.llChat = null;
    target.tvChat = null;
    target.ivLv = null;
    target.flPop = null;
    target.tvKnow = null;
    target.bg1 = null;
    target.ivBg = null;
    target.sv = null;
    target.ll = null;

    // The anonymous listeners capture the fragment, so detaching them keeps these views from
    // holding it after unbind.
    tvLabelView.setOnClickListener(null);
    tvLabelView = null;
    ivPicView.setOnClickListener(null);
    ivPicView = null;
    llFollowView.setOnClickListener(null);
    llFollowView = null;
    llChatView.setOnClickListener(null);
    llChatView = null;
    tvKnowView.setOnClickListener(null);
    tvKnowView = null;
    bg1View.setOnClickListener(null);
    bg1View = null;
  }
}
