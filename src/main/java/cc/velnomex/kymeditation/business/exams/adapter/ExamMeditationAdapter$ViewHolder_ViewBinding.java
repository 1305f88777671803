/*
 * Connects the meditation adapter's ButterKnife view holder to its row. The constructor looks up
 * each annotated view by id and assigns it to the matching field, and unbind clears them again.
 * Each lookup requires the view to exist with the stated type; otherwise ButterKnife throws,
 * naming the field from the description text.
 */
package cc.velnomex.kymeditation.business.exams.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;

public class ExamMeditationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExamMeditationAdapter.ViewHolder target;

  public ExamMeditationAdapter$ViewHolder_ViewBinding(ExamMeditationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", AppCompatImageView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.label, "field 'tv'", TextView.class);
    target.tvSub = Utils.findRequiredViewAsType(source, R.id.desc, "field 'tvSub'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.content, "field 'll'", LinearLayout.class);
    target.tvSerials = Utils.findRequiredViewAsType(source, R.id.tvSerials, "field 'tvSerials'", TextView.class);
    target.llDel = Utils.findRequiredViewAsType(source, R.id.llDel, "field 'llDel'", LinearLayout.class);
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tvFrom, "field 'tvFrom'", TextView.class);
  }

  @Override
  public void unbind() {
    ExamMeditationAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call nulls the target before clearing its fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.tv = null;
    target.tvSub = null;
    target.tvTime = null;
    target.ll = null;
    target.tvSerials = null;
    target.llDel = null;
    target.tvFrom = null;
  }
}
