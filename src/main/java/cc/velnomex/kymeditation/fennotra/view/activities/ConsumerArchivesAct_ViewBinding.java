/*
 * Connects ConsumerArchivesAct's view fields and its onViewClicked handler to the views under a
 * root view. The constructor looks up each required id, casts it to its widget type and assigns it
 * into the activity field. The six selectable rows also get a debouncing click listener that
 * forwards to onViewClicked, and they are kept so unbind can detach those listeners. unbind nulls
 * every field and listener and may run only once.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;
import cc.velnomex.kymeditation.fennotra.widgets.CClickView;
import cc.velnomex.kymeditation.fennotra.widgets.CEditView;
import cc.velnomex.kymeditation.fennotra.widgets.COkView;
import cc.velnomex.kymeditation.fennotra.widgets.CSelectArchivesMulView;
import cc.velnomex.kymeditation.fennotra.widgets.CSelectYesNoView;
import cc.velnomex.kymeditation.fennotra.widgets.MScrollView;

public class ConsumerArchivesAct_ViewBinding extends CBaseAct_ViewBinding {
  /**
   * Holds the bound activity until unbind; null means the bindings are already cleared.
   */
  private ConsumerArchivesAct target;

  /**
   * The six views that received click listeners, kept only so unbind can remove those listeners.
   */
  private View cityClickView;
  private View dateClickView;
  private View educationClickView;
  private View sexClickView;
  private View sexOrientationClickView;
  private View emotionalStateClickView;

  public ConsumerArchivesAct_ViewBinding(ConsumerArchivesAct target) {
    // Uses the window's decor view as the root, so every lookup searches the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public ConsumerArchivesAct_ViewBinding(final ConsumerArchivesAct target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The description string is used in the exception ButterKnife raises when the id is missing or
    // the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.csvCity, "field 'csvCity' and method 'onViewClicked'");
    target.csvCity = Utils.castView(view, R.id.csvCity, "field 'csvCity'", CClickView.class);
    cityClickView = view;
    // ButterKnife's DebouncingOnClickListener drops repeat clicks that arrive before it re-enables
    // itself, on top of the activity's own shake check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.csvDate, "field 'csvDate' and method 'onViewClicked'");
    target.csvDate = Utils.castView(view, R.id.csvDate, "field 'csvDate'", CClickView.class);
    dateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.csvEducation, "field 'csvEducation' and method 'onViewClicked'");
    target.csvEducation = Utils.castView(view, R.id.csvEducation, "field 'csvEducation'", CClickView.class);
    educationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.csvSex, "field 'csvSex' and method 'onViewClicked'");
    target.csvSex = Utils.castView(view, R.id.csvSex, "field 'csvSex'", CClickView.class);
    sexClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.csvSexOrientation, "field 'csvSexOrientation' and method 'onViewClicked'");
    target.csvSexOrientation = Utils.castView(view, R.id.csvSexOrientation, "field 'csvSexOrientation'", CClickView.class);
    sexOrientationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.csvEmotionalState, "field 'csvEmotionalState' and method 'onViewClicked'");
    target.csvEmotionalState = Utils.castView(view, R.id.csvEmotionalState, "field 'csvEmotionalState'", CClickView.class);
    emotionalStateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views get no listener, so unbind only has to null their fields.
    target.csvCareer = Utils.findRequiredViewAsType(source, R.id.csvCareer, "field 'csvCareer'", CEditView.class);
    target.csynv = Utils.findRequiredViewAsType(source, R.id.csynv, "field 'csynv'", CSelectYesNoView.class);
    target.ccv = Utils.findRequiredViewAsType(source, R.id.ccv, "field 'ccv'", CSelectArchivesMulView.class);
    target.btnOK = Utils.findRequiredViewAsType(source, R.id.btnOK, "field 'btnOK'", COkView.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", MScrollView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.llInfo, "field 'llInfo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ConsumerArchivesAct target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.csvCity = null;
    target.csvDate = null;
    target.csvEducation = null;
    target.csvSex = null;
    target.csvSexOrientation = null;
    target.csvEmotionalState = null;
    target.csvCareer = null;
    target.csynv = null;
    target.ccv = null;
    target.btnOK = null;
    target.sv = null;
    target.llInfo = null;

    // Listeners are removed through the retained views because the activity fields were already
    // nulled above.
    cityClickView.setOnClickListener(null);
    cityClickView = null;
    dateClickView.setOnClickListener(null);
    dateClickView = null;
    educationClickView.setOnClickListener(null);
    educationClickView = null;
    sexClickView.setOnClickListener(null);
    sexClickView = null;
    sexOrientationClickView.setOnClickListener(null);
    sexOrientationClickView = null;
    emotionalStateClickView.setOnClickListener(null);
    emotionalStateClickView = null;

    // The base binding is cleared last, after this class's own fields and listeners.
    super.unbind();
  }
}
