/*
 * Fills ChatFragment's annotated view fields from a view tree and clears them again. The
 * constructor lets the parent binding handle its fields first, then looks up each id in source and
 * casts the view to the field's type. unbind nulls the same fields before the parent clears its
 * own, and may run only once.
 */
package cc.velnomex.kymeditation.business.profile.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseFragment_ViewBinding;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;

public class ChatFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ChatFragment target;

  public ChatFragment_ViewBinding(ChatFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails at bind time if the id is missing or the view has another type. The quoted
    // field name is used in that error.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", MRecyclerView.class);
    target.reLayout = Utils.findRequiredViewAsType(source, R.id.reLayout, "field 'reLayout'", MRefreshLayout.class);
    target.ivNull = Utils.findRequiredViewAsType(source, R.id.ivNull, "field 'ivNull'", AppCompatImageView.class);
    target.tvNullHint = Utils.findRequiredViewAsType(source, R.id.tvNullHint, "field 'tvNullHint'", TextView.class);
    target.tvNullBtn = Utils.findRequiredViewAsType(source, R.id.tvNullBtn, "field 'tvNullBtn'", TextView.class);
    target.llNullBtn = Utils.findRequiredViewAsType(source, R.id.llNullBtn, "field 'llNullBtn'", LinearLayout.class);
    target.llNull = Utils.findRequiredViewAsType(source, R.id.llNull, "field 'llNull'", LinearLayout.class);
    target.ivNullTxtIcon = Utils.findRequiredViewAsType(source, R.id.ivNullTxtIcon, "field 'ivNullTxtIcon'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    ChatFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.reLayout = null;
    target.ivNull = null;
    target.tvNullHint = null;
    target.tvNullBtn = null;
    target.llNullBtn = null;
    target.llNull = null;
    target.ivNullTxtIcon = null;

    super.unbind();
  }
}
