/*
 * Binds the nickname EditText of NickNameActivity from its layout, on top of the toolbar bindings
 * of the base binding class, and nulls it again on unbind.
 */
package cc.velnomex.kymeditation.business.profile;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity_ViewBinding;

public class NickNameActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  private NickNameActivity target;

  public NickNameActivity_ViewBinding(NickNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NickNameActivity_ViewBinding(NickNameActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mEtNickName = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'mEtNickName'", EditText.class);
  }

  @Override
  public void unbind() {
    NickNameActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtNickName = null;

    super.unbind();
  }
}
