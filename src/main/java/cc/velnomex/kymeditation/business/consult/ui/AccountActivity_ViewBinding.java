/*
 * Looks up the four views of AccountActivity by id in a source view, assigns them to its fields,
 * and nulls them again on unbind before handing off to the base binding.
 */
package cc.velnomex.kymeditation.business.consult.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity_ViewBinding;

public class AccountActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  private AccountActivity target;

  public AccountActivity_ViewBinding(AccountActivity target) {
    // With no explicit source, the window's decor view is searched, since it contains the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  public AccountActivity_ViewBinding(AccountActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // without these ids fails at bind time.
    target.mTvCoinRemain = Utils.findRequiredViewAsType(source, R.id.tv_coin_remain, "field 'mTvCoinRemain'", AppCompatTextView.class);
    target.mTvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'mTvQuestion'", AppCompatTextView.class);
    target.mIvAliPay = Utils.findRequiredViewAsType(source, R.id.iv_ali_pay, "field 'mIvAliPay'", AppCompatImageView.class);
    target.mIvWeChatPay = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'mIvWeChatPay'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    AccountActivity target = this.target;
    // A second unbind is rejected with an exception; the target reference is cleared first so the
    // fields are dropped exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCoinRemain = null;
    target.mTvQuestion = null;
    target.mIvAliPay = null;
    target.mIvWeChatPay = null;

    super.unbind();
  }
}
