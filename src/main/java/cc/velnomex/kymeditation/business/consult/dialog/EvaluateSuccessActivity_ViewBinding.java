/*
 * Fills the two button text views of EvaluateSuccessActivity after the base toolbar bindings,
 * searching from the decor view when no source is given. unbind clears them before the base
 * fields, and a second unbind throws.
 */
package cc.velnomex.kymeditation.business.consult.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity_ViewBinding;

public class EvaluateSuccessActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  private EvaluateSuccessActivity target;

  public EvaluateSuccessActivity_ViewBinding(EvaluateSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EvaluateSuccessActivity_ViewBinding(EvaluateSuccessActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if its id is missing from the layout or its view is not an
    // AppCompatTextView.
    target.mTvBackHome = Utils.findRequiredViewAsType(source, R.id.tv_back_home, "field 'mTvBackHome'", AppCompatTextView.class);
    target.mTvCheckEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_check_evaluate, "field 'mTvCheckEvaluate'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    EvaluateSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBackHome = null;
    target.mTvCheckEvaluate = null;

    super.unbind();
  }
}
