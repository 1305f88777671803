/*
 * Looks up the two pay icons and the question text of RechargeActivity by id in a source view,
 * assigns them to its fields, and nulls them on unbind before handing off to the base binding.
 */
package cc.velnomex.kymeditation.business.consult.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity_ViewBinding;

public class RechargeActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  private RechargeActivity target;

  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // With no explicit source, the window's decor view is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public RechargeActivity_ViewBinding(RechargeActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so the shared layout
    // must contain all three.
    target.mIvAliPay = Utils.findRequiredViewAsType(source, R.id.iv_ali_pay, "field 'mIvAliPay'", AppCompatImageView.class);
    target.mIvWeChatPay = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'mIvWeChatPay'", AppCompatImageView.class);
    target.mTvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'mTvQuestion'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    // A second unbind throws; the target reference is cleared before its fields are nulled, so
    // they are dropped exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAliPay = null;
    target.mIvWeChatPay = null;
    target.mTvQuestion = null;

    super.unbind();
  }
}
