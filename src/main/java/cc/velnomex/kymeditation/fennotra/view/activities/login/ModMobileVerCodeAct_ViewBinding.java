/*
 * Connects ModMobileVerCodeAct's annotated fields to views found under a root view, and routes
 * clicks on tvCodeHint, tvNext and llReSend to onViewClicked. The constructor fills the fields and
 * attaches the listeners; unbind nulls the fields, detaches the listeners and rejects a second
 * call.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseActivity_ViewBinding;

public class ModMobileVerCodeAct_ViewBinding extends CBaseActivity_ViewBinding {
  /**
   * Null after unbind, which is what marks the bindings as cleared.
   */
  private ModMobileVerCodeAct target;

  /**
   * Each clickable view is kept here so unbind can remove its listener even after the target's
   * fields are nulled.
   */
  private View view7f0906a5;

  private View view7f0906ec;

  private View view7f090407;

  public ModMobileVerCodeAct_ViewBinding(ModMobileVerCodeAct target) {
    // Using the window's decor view as the root means the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public ModMobileVerCodeAct_ViewBinding(final ModMobileVerCodeAct target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes this fail with an exception rather than
    // leaving the field null.
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.etMobile, "field 'etMobile'", EditText.class);
    target.tvReSend = Utils.findRequiredViewAsType(source, R.id.tvReSend, "field 'tvReSend'", TextView.class);
    target.llMobile = Utils.findRequiredViewAsType(source, R.id.llMobile, "field 'llMobile'", LinearLayout.class);
    // The view is looked up once and used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.tvCodeHint, "field 'tvCodeHint' and method 'onViewClicked'");
    target.tvCodeHint = Utils.castView(view, R.id.tvCodeHint, "field 'tvCodeHint'", TextView.class);
    view7f0906a5 = view;
    // The debouncing listener drops rapid repeat clicks, so one tap cannot fire onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
    view7f0906ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llReSend, "field 'llReSend' and method 'onViewClicked'");
    target.llReSend = Utils.castView(view, R.id.llReSend, "field 'llReSend'", LinearLayout.class);
    view7f090407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModMobileVerCodeAct target = this.target;
    // Calling unbind twice throws here instead of failing on the already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHint = null;
    target.etMobile = null;
    target.tvReSend = null;
    target.llMobile = null;
    target.tvCodeHint = null;
    target.tvNext = null;
    target.llReSend = null;

    // Removing listeners stops the views from keeping the activity reachable through their
    // anonymous listeners.
    view7f0906a5.setOnClickListener(null);
    view7f0906a5 = null;
    view7f0906ec.setOnClickListener(null);
    view7f0906ec = null;
    view7f090407.setOnClickListener(null);
    view7f090407 = null;

    // The superclass clears its own bindings last, after this class's fields.
    super.unbind();
  }
}
