/*
 * Looks up SubjectCollectionActivity's fragment container by id when bound and sets it back to
 * null on unbind, handing the rest to the toolbar base binding.
 */
package cc.velnomex.kymeditation.business.profile;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity_ViewBinding;

public class SubjectCollectionActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  private SubjectCollectionActivity target;

  public SubjectCollectionActivity_ViewBinding(SubjectCollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubjectCollectionActivity_ViewBinding(SubjectCollectionActivity target, View source) {
    super(target, source);

    this.target = target;

    // Required lookup: a missing lay_fragments id, or a view that is not a FrameLayout, makes
    // binding fail.
    target.mLayFragments = Utils.findRequiredViewAsType(source, R.id.lay_fragments, "field 'mLayFragments'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SubjectCollectionActivity target = this.target;
    // Unbinding twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayFragments = null;

    super.unbind();
  }
}
