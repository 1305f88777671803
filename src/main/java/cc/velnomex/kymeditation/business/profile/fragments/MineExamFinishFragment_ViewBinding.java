/*
 * Fills and clears the seven view fields of MineExamFinishFragment in the form ButterKnife uses
 * for @BindView. The constructor looks up each id in the source view and checks its type, so a
 * missing or wrongly typed view fails at bind time. unbind nulls the same fields and then lets the
 * base class release its own bindings.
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

public class MineExamFinishFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Nulled by unbind, which marks this binding as used up.
   */
  private MineExamFinishFragment target;

  @UiThread
  public MineExamFinishFragment_ViewBinding(MineExamFinishFragment target, View source) {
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
    MineExamFinishFragment target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.reLayout = null;
    target.ivNull = null;
    target.tvNullHint = null;
    target.tvNullBtn = null;
    target.llNullBtn = null;
    target.llNull = null;

    // The base-class bindings are released after this class's own fields.
    super.unbind();
  }
}
