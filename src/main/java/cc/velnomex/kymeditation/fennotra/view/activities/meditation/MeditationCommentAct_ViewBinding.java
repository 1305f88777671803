/*
 * Looks up the rating screen's views by id in a root view and stores them in the fields of
 * MeditationCommentAct, then clears those fields again on unbind. The constructor that takes only
 * the activity uses its window's decor view as the root. The constructor that also takes a root
 * lets the superclass bind its own fields first, then fills the star images, texts, input, button,
 * scroll view and five Lottie views. unbind clears this class's fields before the superclass's; a
 * second call throws because target is already null.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.meditation;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;
import cc.velnomex.kymeditation.fennotra.widgets.CBtnView;

import com.airbnb.lottie.LottieAnimationView;

public class MeditationCommentAct_ViewBinding extends CBaseAct_ViewBinding {
  /**
   * Holds the bound activity until unbind sets it to null, and that null is how a repeated unbind
   * is detected.
   */
  private MeditationCommentAct target;

  public MeditationCommentAct_ViewBinding(MeditationCommentAct target) {
    // The decor view is the lookup root, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MeditationCommentAct_ViewBinding(MeditationCommentAct target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, when the id is not found
    // under source or the view is not of the given class. A layout change can therefore break
    // binding at startup rather than later.
    target.star1 = Utils.findRequiredViewAsType(source, R.id.star1, "field 'star1'", AppCompatImageView.class);
    target.star2 = Utils.findRequiredViewAsType(source, R.id.star2, "field 'star2'", AppCompatImageView.class);
    target.star3 = Utils.findRequiredViewAsType(source, R.id.star3, "field 'star3'", AppCompatImageView.class);
    target.star4 = Utils.findRequiredViewAsType(source, R.id.star4, "field 'star4'", AppCompatImageView.class);
    target.star5 = Utils.findRequiredViewAsType(source, R.id.star5, "field 'star5'", AppCompatImageView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.btnOK = Utils.findRequiredViewAsType(source, R.id.btnOK, "field 'btnOK'", CBtnView.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.lot1 = Utils.findRequiredViewAsType(source, R.id.lot1, "field 'lot1'", LottieAnimationView.class);
    target.lot2 = Utils.findRequiredViewAsType(source, R.id.lot2, "field 'lot2'", LottieAnimationView.class);
    target.lot3 = Utils.findRequiredViewAsType(source, R.id.lot3, "field 'lot3'", LottieAnimationView.class);
    target.lot4 = Utils.findRequiredViewAsType(source, R.id.lot4, "field 'lot4'", LottieAnimationView.class);
    target.lot5 = Utils.findRequiredViewAsType(source, R.id.lot5, "field 'lot5'", LottieAnimationView.class);
  }

  @Override
  public void unbind() {
    MeditationCommentAct target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.star1 = null;
    target.star2 = null;
    target.star3 = null;
    target.star4 = null;
    target.star5 = null;
    target.tvHint = null;
    target.tvNum = null;
    target.et = null;
    target.btnOK = null;
    target.sv = null;
    target.tvTitle = null;
    target.lot1 = null;
    target.lot2 = null;
    target.lot3 = null;
    target.lot4 = null;
    target.lot5 = null;

    // The superclass unbinds last, after this class's own fields are cleared.
    super.unbind();
  }
}
