/*
 * Connects DiaryHomeAct to its layout: ivInto is found, cast to TextView and given a debouncing
 * listener that calls onViewClicked, and the three background images are stored as ImageViews.
 * unbind clears these fields and the listener once, then calls the base unbind.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.community;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;

public class DiaryHomeAct_ViewBinding extends CBaseAct_ViewBinding {
  private DiaryHomeAct target;

  private View ivIntoView;

  public DiaryHomeAct_ViewBinding(DiaryHomeAct target) {
    // Without a source view, the window's decor view is the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public DiaryHomeAct_ViewBinding(final DiaryHomeAct target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Looked up as a plain View first because the same view gets the click listener.
    view = Utils.findRequiredView(source, R.id.ivInto, "field 'ivInto' and method 'onViewClicked'");
    target.ivInto = Utils.castView(view, R.id.ivInto, "field 'ivInto'", TextView.class);
    ivIntoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", ImageView.class);
    target.bg2 = Utils.findRequiredViewAsType(source, R.id.bg2, "field 'bg2'", ImageView.class);
    target.bg3 = Utils.findRequiredViewAsType(source, R.id.bg3, "field 'bg3'", ImageView.class);
  }

  @Override
  public void unbind() {
    DiaryHomeAct target = this.target;
    // Calling unbind a second time throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivInto = null;
    target.bg = null;
    target.bg2 = null;
    target.bg3 = null;

    // Detaching the listener stops the view from keeping this binding alive.
    ivIntoView.setOnClickListener(null);
    ivIntoView = null;

    super.unbind();
  }
}
