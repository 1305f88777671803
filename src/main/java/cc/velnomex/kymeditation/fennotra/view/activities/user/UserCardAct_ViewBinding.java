/*
 * Wires UserCardAct's views to its fields and its three share rows to onViewClicked, then undoes
 * that wiring in unbind. The constructor looks up each id under source and assigns the view to the
 * matching field. For llSave, llPYQ and llWX it also installs a DebouncingOnClickListener that
 * forwards the tapped view to target.onViewClicked. Those three views are kept in their own fields
 * so unbind can detach their listeners after clearing target's references. The base class binding
 * runs first in the constructor and last in unbind.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.user;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;
import cc.velnomex.kymeditation.fennotra.widgets.CHeaderView;

public class UserCardAct_ViewBinding extends CBaseAct_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind treats null here as a second call.
   */
  private UserCardAct target;

  /**
   * Held only so unbind can remove the click listener installed on this view.
   */
  private View viewLlPYQ;

  private View viewLlWX;

  private View viewLlSave;

  public UserCardAct_ViewBinding(UserCardAct target) {
    // Uses the activity window's decor view as the search root, so every bound id must exist
    // somewhere in the inflated window.
    this(target, target.getWindow().getDecorView());
  }

  public UserCardAct_ViewBinding(final UserCardAct target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws if the id is missing under source or the view is not of
    // the given class. The quoted text names the field in that error.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.ivHeader, "field 'ivHeader'", CHeaderView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.ivSex, "field 'ivSex'", AppCompatImageView.class);
    target.llSex = Utils.findRequiredViewAsType(source, R.id.llSex, "field 'llSex'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    target.tvSub = Utils.findRequiredViewAsType(source, R.id.tvSub, "field 'tvSub'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tvDay, "field 'tvDay'", TextView.class);
    target.ivSave = Utils.findRequiredViewAsType(source, R.id.ivSave, "field 'ivSave'", AppCompatImageView.class);
    // One lookup serves both the field and the click binding. castView checks the type, and
    // viewLlSave keeps the same instance for unbind.
    view = Utils.findRequiredView(source, R.id.llSave, "field 'llSave' and method 'onViewClicked'");
    target.llSave = Utils.castView(view, R.id.llSave, "field 'llSave'", LinearLayout.class);
    viewLlSave = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread re-enables
    // clicks after the previous one, so a quick double tap reaches onViewClicked once. The tapped
    // view is passed on so its id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivPYQ = Utils.findRequiredViewAsType(source, R.id.ivPYQ, "field 'ivPYQ'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.llPYQ, "field 'llPYQ' and method 'onViewClicked'");
    target.llPYQ = Utils.castView(view, R.id.llPYQ, "field 'llPYQ'", LinearLayout.class);
    viewLlPYQ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivWX = Utils.findRequiredViewAsType(source, R.id.ivWX, "field 'ivWX'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.llWX, "field 'llWX' and method 'onViewClicked'");
    target.llWX = Utils.castView(view, R.id.llWX, "field 'llWX'", LinearLayout.class);
    viewLlWX = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'ivBg'", AppCompatImageView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", AppCompatImageView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.ivQR = Utils.findRequiredViewAsType(source, R.id.ivQR, "field 'ivQR'", AppCompatImageView.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    UserCardAct target = this.target;
    // A second unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity no longer holds its views, so any later use of these fields sees
    // null.
    target.ivHeader = null;
    target.ivSex = null;
    target.llSex = null;
    target.tvName = null;
    target.tvInfo = null;
    target.tvSub = null;
    target.tvDay = null;
    target.ivSave = null;
    target.llSave = null;
    target.ivPYQ = null;
    target.llPYQ = null;
    target.ivWX = null;
    target.llWX = null;
    target.tvHint = null;
    target.ivBg = null;
    target.ivIcon = null;
    target.ll = null;
    target.ivQR = null;
    target.fl = null;
    target.scrollView = null;

    // Each anonymous listener captures target, so removing it stops the views from keeping the
    // activity reachable.
    viewLlSave.setOnClickListener(null);
    viewLlSave = null;
    viewLlPYQ.setOnClickListener(null);
    viewLlPYQ = null;
    viewLlWX.setOnClickListener(null);
    viewLlWX = null;

    // Parent bindings are released last, after this class has cleared its own.
    super.unbind();
  }
}
