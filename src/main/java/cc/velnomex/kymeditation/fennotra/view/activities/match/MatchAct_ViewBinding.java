/*
 * Connects MatchAct's layout views to its fields and click handler, and undoes all of it in
 * unbind. The constructor finds each required view by id under the source view and casts it to the
 * field's type. For llBack, llLabel and llHint it also keeps the view and attaches a debouncing
 * listener that forwards to onViewClicked. unbind may run only once: it nulls the target's fields,
 * detaches the three listeners and then lets the base class clear its own bindings.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.match;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseActivity_ViewBinding;

public class MatchAct_ViewBinding extends CBaseActivity_ViewBinding {
  /**
   * The bound activity; unbind sets it to null, which is how a second unbind is detected.
   */
  private MatchAct target;

  /**
   * Held only so unbind can remove the click listener; same for the two views below.
   */
  private View llBackView;

  private View llLabelView;

  private View llHintView;

  public MatchAct_ViewBinding(MatchAct target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public MatchAct_ViewBinding(MatchAct target, View source) {
    // The base class binds its own views before this class binds MatchAct's.
    super(target, source);

    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.llBack, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.llBack, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The debouncing listener drops a click that arrives before the previous click's debounce has
    // reset, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivLabel = Utils.findRequiredViewAsType(source, R.id.ivLabel, "field 'ivLabel'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.llLabel, "field 'llLabel' and method 'onViewClicked'");
    target.llLabel = Utils.castView(view, R.id.llLabel, "field 'llLabel'", LinearLayout.class);
    llLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHint = Utils.findRequiredViewAsType(source, R.id.ivHint, "field 'ivHint'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.llHint, "field 'llHint' and method 'onViewClicked'");
    target.llHint = Utils.castView(view, R.id.llHint, "field 'llHint'", LinearLayout.class);
    llHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.llHeader, "field 'llHeader'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MatchAct target = this.target;
    // A second unbind fails loudly instead of clearing already-cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl = null;
    target.ivBack = null;
    target.llBack = null;
    target.ivLabel = null;
    target.llLabel = null;
    target.ivHint = null;
    target.llHint = null;
    target.llHeader = null;

    // Detaching the listeners drops their references to the target so the activity is not held
    // after unbind.
    llBackView.setOnClickListener(null);
    llBackView = null;
    llLabelView.setOnClickListener(null);
    llLabelView = null;
    llHintView.setOnClickListener(null);
    llHintView = null;

    // The base class is unbound last, after this class's own state is cleared.
    super.unbind();
  }
}
