/*
 * Binds SignatureActivity's edit box and counter to their views and clears both again on unbind,
 * passing the rest on to the toolbar base binding.
 */
package cc.velnomex.kymeditation.business.profile;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity_ViewBinding;

public class SignatureActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  private SignatureActivity target;

  public SignatureActivity_ViewBinding(SignatureActivity target) {
    // The window's decor view is the search root, so both ids must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public SignatureActivity_ViewBinding(SignatureActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails when an id is missing or the view has another type, so layout
    // edits must keep these ids and types.
    target.mEtSignature = Utils.findRequiredViewAsType(source, R.id.et_signature, "field 'mEtSignature'", AppCompatEditText.class);
    target.mTvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'mTvSignature'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    SignatureActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSignature = null;
    target.mTvSignature = null;

    super.unbind();
  }
}
