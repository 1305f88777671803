/*
 * Fills the three view fields of a SubjectFragment.HolderTopicItem from a source view when
 * constructed, and nulls them again on unbind. The target is held until unbind clears it, so a
 * second unbind call throws IllegalStateException.
 */
package cc.velnomex.kymeditation.fennotra.view.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import qa.R;

public class SubjectFragment$HolderTopicItem_ViewBinding implements Unbinder {
  private SubjectFragment.HolderTopicItem target;

  @UiThread
  public SubjectFragment$HolderTopicItem_ViewBinding(SubjectFragment.HolderTopicItem target,
      View source) {
    this.target = target;

    // Each lookup searches under source for the id and fails at once if the view is missing or has
    // another type; the quoted text names the field in that failure message.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, cc.velnomex.kymeditation.R.id.ll, "field 'll'", LinearLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, cc.velnomex.kymeditation.R.id.iv, "field 'iv'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectFragment.HolderTopicItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContent = null;
    target.ll = null;
    target.iv = null;
  }
}
