/*
 * Connects the fragment's six view fields to their views by id in the inflated layout, and nulls
 * each of them on unbind.
 */
package cc.velnomex.kymeditation.fennotra.view.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;

public class UserSendDynamicFragment_ViewBinding implements Unbinder {
  private UserSendDynamicFragment target;

  public UserSendDynamicFragment_ViewBinding(UserSendDynamicFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing or the view has another type, so
    // the layout must contain all six ids.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", MRecyclerView.class);
    target.llNullBtn = Utils.findRequiredViewAsType(source, R.id.llNullBtn, "field 'llNullBtn'", LinearLayout.class);
    target.tvNullBtn = Utils.findRequiredViewAsType(source, R.id.tvNullBtn, "field 'tvNullBtn'", TextView.class);
    target.llNull = Utils.findRequiredViewAsType(source, R.id.llNull, "field 'llNull'", LinearLayout.class);
    target.tvNullHint = Utils.findRequiredViewAsType(source, R.id.tvNullHint, "field 'tvNullHint'", TextView.class);
    target.ivNull = Utils.findRequiredViewAsType(source, R.id.ivNull, "field 'ivNull'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    UserSendDynamicFragment target = this.target;
    // Guards against a second unbind; the fragment calls unbind once in each onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the fragment no longer holds the destroyed views, and any later use
    // of them fails with NullPointerException.
    target.rv = null;
    target.llNullBtn = null;
    target.tvNullBtn = null;
    target.llNull = null;
    target.tvNullHint = null;
    target.ivNull = null;
  }
}
