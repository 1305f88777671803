/*
 * Assigns every view field of BaseCommentAct from a source view by id and clears them again on
 * unbind. The superclass binding runs first, so inherited fields are set before these. The
 * one-argument constructor searches the activity window's decor view, and unbind may be called
 * only once.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.base;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public class BaseCommentAct_ViewBinding extends CBaseAct_ViewBinding {
  /**
   * Kept until unbind; null marks the bindings as already cleared.
   */
  private BaseCommentAct target;

  public BaseCommentAct_ViewBinding(BaseCommentAct target) {
    // Uses the decor view, so the lookup covers the window's whole view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public BaseCommentAct_ViewBinding(BaseCommentAct target, View source) {
    // The parent binding is set up first, then this class's own fields.
    super(target, source);

    this.target = target;

    // Each lookup is required, so a missing id or a view of the wrong type throws while binding,
    // before any later use could fail with a null.
    target.star1 = Utils.findRequiredViewAsType(source, R.id.star1, "field 'star1'", AppCompatImageView.class);
    target.star2 = Utils.findRequiredViewAsType(source, R.id.star2, "field 'star2'", AppCompatImageView.class);
    target.star3 = Utils.findRequiredViewAsType(source, R.id.star3, "field 'star3'", AppCompatImageView.class);
    target.star4 = Utils.findRequiredViewAsType(source, R.id.star4, "field 'star4'", AppCompatImageView.class);
    target.star5 = Utils.findRequiredViewAsType(source, R.id.star5, "field 'star5'", AppCompatImageView.class);
    target.lot1 = Utils.findRequiredViewAsType(source, R.id.lot1, "field 'lot1'", LottieAnimationView.class);
    target.lot2 = Utils.findRequiredViewAsType(source, R.id.lot2, "field 'lot2'", LottieAnimationView.class);
    target.lot3 = Utils.findRequiredViewAsType(source, R.id.lot3, "field 'lot3'", LottieAnimationView.class);
    target.lot4 = Utils.findRequiredViewAsType(source, R.id.lot4, "field 'lot4'", LottieAnimationView.class);
    target.lot5 = Utils.findRequiredViewAsType(source, R.id.lot5, "field 'lot5'", LottieAnimationView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvPracticeTips = Utils.findRequiredViewAsType(source, R.id.tv_practice_tips, "field 'tvPracticeTips'", TextView.class);
    target.btnOK = Utils.findRequiredViewAsType(source, R.id.btnOK, "field 'btnOK'", Button.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.cbSyncCommunity = Utils.findRequiredViewAsType(source, R.id.cb_sync_community, "field 'cbSyncCommunity'", CheckBox.class);
  }

  @Override
  public void unbind() {
    BaseCommentAct target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity no longer holds references to the views once it is
    // unbound.
    target.star1 = null;
    target.star2 = null;
    target.star3 = null;
    target.star4 = null;
    target.star5 = null;
    target.lot1 = null;
    target.lot2 = null;
    target.lot3 = null;
    target.lot4 = null;
    target.lot5 = null;
    target.tvTitle = null;
    target.tvPracticeTips = null;
    target.btnOK = null;
    target.tvHint = null;
    target.tvNum = null;
    target.et = null;
    target.cbSyncCommunity = null;

    // The parent's fields are released last, in the reverse order of binding.
    super.unbind();
  }
}
