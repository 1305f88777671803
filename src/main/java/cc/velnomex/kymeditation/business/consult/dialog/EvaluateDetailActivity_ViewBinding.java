/*
 * Copies the views of EvaluateDetailActivity's layout into the activity's fields and clears them
 * again later. The one-argument constructor searches from the window's decor view. The
 * two-argument constructor lets the base binding fill the toolbar fields first, then resolves each
 * id here. unbind may run only once per binding: it clears these fields before the base class
 * clears its own, and a second call throws.
 */
package cc.velnomex.kymeditation.business.consult.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity_ViewBinding;
import cc.velnomex.kymeditation.ratingbar.BaseRatingBar;
import com.makeramen.roundedimageview.RoundedImageView;
import cc.velnomex.kymeditation.view.EllipseTextView;

public class EvaluateDetailActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  private EvaluateDetailActivity target;

  public EvaluateDetailActivity_ViewBinding(EvaluateDetailActivity target) {
    // Needs the activity's content view to be set already, because every lookup searches the decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public EvaluateDetailActivity_ViewBinding(EvaluateDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if an id is absent or its view is not of the given class, so
    // each of these ids must exist in the layout with a matching type. Some ids differ from the
    // field names, such as tv_order_tag filling mTvFeel.
    target.mTvOrderTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_title, "field 'mTvOrderTitle'", AppCompatTextView.class);
    target.mTvEvaluateContent = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_content, "field 'mTvEvaluateContent'", AppCompatTextView.class);
    target.mRatingBarOne = Utils.findRequiredViewAsType(source, R.id.rb_feel_one, "field 'mRatingBarOne'", BaseRatingBar.class);
    target.mRatingBarTwo = Utils.findRequiredViewAsType(source, R.id.rb_feel_two, "field 'mRatingBarTwo'", BaseRatingBar.class);
    target.mRatingBarThr = Utils.findRequiredViewAsType(source, R.id.rb_feel_thr, "field 'mRatingBarThr'", BaseRatingBar.class);
    target.mRivAcatar = Utils.findRequiredViewAsType(source, R.id.riv_avatar, "field 'mRivAcatar'", RoundedImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", EllipseTextView.class);
    target.mTvFeel = Utils.findRequiredViewAsType(source, R.id.tv_order_tag, "field 'mTvFeel'", AppCompatTextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", AppCompatTextView.class);
    target.mLayUser = Utils.findRequiredViewAsType(source, R.id.cl_user, "field 'mLayUser'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    EvaluateDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the check above.
    this.target = null;

    target.mTvOrderTitle = null;
    target.mTvEvaluateContent = null;
    target.mRatingBarOne = null;
    target.mRatingBarTwo = null;
    target.mRatingBarThr = null;
    target.mRivAcatar = null;
    target.mTvName = null;
    target.mTvFeel = null;
    target.mTvTime = null;
    target.mLayUser = null;

    super.unbind();
  }
}
