/*
 * Connects EvaluateActivity's view fields to views by id using ButterKnife's helpers, and clears
 * them again on unbind. The one-argument constructor binds against the window's decor view. The
 * base binding fills the toolbar fields first, then each of the eight fields here is looked up and
 * cast to its declared type. unbind drops the stored target before clearing the fields, so a
 * second unbind throws.
 */
package cc.velnomex.kymeditation.business.consult.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity_ViewBinding;
import cc.velnomex.kymeditation.ratingbar.RotationRatingBar;
import cc.velnomex.kymeditation.view.FeelsLayout;
import cc.velnomex.kymeditation.view.ScrollLinearLayout;

public class EvaluateActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  private EvaluateActivity target;

  public EvaluateActivity_ViewBinding(EvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * super runs first, so the base activity's fields are bound before these.
   */
  public EvaluateActivity_ViewBinding(EvaluateActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the id is missing or the view
    // is of another type.
    target.mRatingBarOne = Utils.findRequiredViewAsType(source, R.id.rb_feel_one, "field 'mRatingBarOne'", RotationRatingBar.class);
    target.mRatingBarTwo = Utils.findRequiredViewAsType(source, R.id.rb_feel_two, "field 'mRatingBarTwo'", RotationRatingBar.class);
    target.mRatingBarThr = Utils.findRequiredViewAsType(source, R.id.rb_feel_thr, "field 'mRatingBarThr'", RotationRatingBar.class);
    target.mFeelLayout = Utils.findRequiredViewAsType(source, R.id.feel_layout, "field 'mFeelLayout'", FeelsLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", AppCompatTextView.class);
    target.mScrollLinearLayout = Utils.findRequiredViewAsType(source, R.id.scroll_linear_layuot, "field 'mScrollLinearLayout'", ScrollLinearLayout.class);
    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_evaluate_content, "field 'mEtInput'", AppCompatEditText.class);
    target.mNestScrollView = Utils.findRequiredViewAsType(source, R.id.nest_scroll_view, "field 'mNestScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    EvaluateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRatingBarOne = null;
    target.mRatingBarTwo = null;
    target.mRatingBarThr = null;
    target.mFeelLayout = null;
    target.mTvTitle = null;
    target.mScrollLinearLayout = null;
    target.mEtInput = null;
    target.mNestScrollView = null;

    // The base fields are cleared last, the reverse of the binding order.
    super.unbind();
  }
}
