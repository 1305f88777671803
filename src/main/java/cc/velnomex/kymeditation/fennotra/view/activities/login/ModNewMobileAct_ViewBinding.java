/*
 * Connects ModNewMobileAct's tvCodeBtn, etMobile and tvNext fields to views under a root view, and
 * sends clicks on tvCodeBtn and tvNext to onViewClicked. unbind reverses this and throws if called
 * again.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseActivity_ViewBinding;

public class ModNewMobileAct_ViewBinding extends CBaseActivity_ViewBinding {
  private ModNewMobileAct target;

  /**
   * These hold the two clickable views so unbind can detach their listeners.
   */
  private View view7f0906a4;

  private View view7f0906ec;

  public ModNewMobileAct_ViewBinding(ModNewMobileAct target) {
    // The window's decor view is the root, so the activity's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ModNewMobileAct_ViewBinding(final ModNewMobileAct target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvCodeBtn, "field 'tvCodeBtn' and method 'onViewClicked'");
    target.tvCodeBtn = Utils.castView(view, R.id.tvCodeBtn, "field 'tvCodeBtn'", TextView.class);
    view7f0906a4 = view;
    // Debouncing keeps a quick double tap from opening the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etMobile gets no click listener; its text changes are handled by the watcher the activity
    // adds.
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.etMobile, "field 'etMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
    view7f0906ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModNewMobileAct target = this.target;
    // A second unbind fails here rather than on the nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCodeBtn = null;
    target.etMobile = null;
    target.tvNext = null;

    // Detaching listeners stops the views from holding references to the activity.
    view7f0906a4.setOnClickListener(null);
    view7f0906a4 = null;
    view7f0906ec.setOnClickListener(null);
    view7f0906ec = null;

    super.unbind();
  }
}
