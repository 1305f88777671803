/*
 * Binds the eight views of one meditation log row into the fields of
 * `AddMedListFragment.ViewHolder`, looking each one up by id in the row's root view. Seven fields
 * are cast to their declared widget type, while `topPadding` is kept as a plain View. `unbind`
 * nulls every field and may run only once.
 */
package cc.velnomex.kymeditation.fennotra.view.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;

public class AddMedListFragment$ViewHolder_ViewBinding implements Unbinder {
  private AddMedListFragment.ViewHolder target;

  public AddMedListFragment$ViewHolder_ViewBinding(AddMedListFragment.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup fails if its id is missing from the row layout or the view has another
    // type.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", AppCompatImageView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tvSub = Utils.findRequiredViewAsType(source, R.id.tvSub, "field 'tvSub'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.ivTime = Utils.findRequiredViewAsType(source, R.id.ivTime, "field 'ivTime'", AppCompatImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    // Uses the untyped lookup because the field is declared as a plain View.
    target.topPadding = Utils.findRequiredView(source, R.id.topPadding, "field 'topPadding'");
  }

  @Override
  public void unbind() {
    AddMedListFragment.ViewHolder target = this.target;
    // A second unbind throws, because `target` is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.tv = null;
    target.tvSub = null;
    target.tvType = null;
    target.ivTime = null;
    target.tvTime = null;
    target.ll = null;
    target.topPadding = null;
  }
}
