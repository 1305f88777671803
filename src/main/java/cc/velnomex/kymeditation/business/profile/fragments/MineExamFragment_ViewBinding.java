/*
 * Looks up seven views of the exam fragment's layout by id and assigns them to MineExamFragment's
 * fields after the base binding has done its own work. findRequiredViewAsType casts each view to
 * the given class and fails if the id is missing or has the wrong type, so the layout must contain
 * all seven. unbind reverses this once: it clears this class's fields first, then lets the base
 * class release its own.
 */
package cc.velnomex.kymeditation.business.profile.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseFragment_ViewBinding;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;

public class MineExamFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MineExamFragment target;

  @UiThread
  public MineExamFragment_ViewBinding(MineExamFragment target, View source) {
    // The base binding runs first, so its bindings are already in place when the fields below are
    // assigned.
    super(target, source);

    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", MRecyclerView.class);
    target.reLayout = Utils.findRequiredViewAsType(source, R.id.reLayout, "field 'reLayout'", MRefreshLayout.class);
    target.ivNull = Utils.findRequiredViewAsType(source, R.id.ivNull, "field 'ivNull'", AppCompatImageView.class);
    target.tvNullHint = Utils.findRequiredViewAsType(source, R.id.tvNullHint, "field 'tvNullHint'", TextView.class);
    target.tvNullBtn = Utils.findRequiredViewAsType(source, R.id.tvNullBtn, "field 'tvNullBtn'", TextView.class);
    target.llNullBtn = Utils.findRequiredViewAsType(source, R.id.llNullBtn, "field 'llNullBtn'", LinearLayout.class);
    target.llNull = Utils.findRequiredViewAsType(source, R.id.llNull, "field 'llNull'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MineExamFragment target = this.target;
    // target doubles as the "still bound" flag, so a second unbind call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.reLayout = null;
    target.ivNull = null;
    target.tvNullHint = null;
    target.tvNullBtn = null;
    target.llNullBtn = null;
    target.llNull = null;

    // The base class is released last, after this subclass's fields.
    super.unbind();
  }
}
