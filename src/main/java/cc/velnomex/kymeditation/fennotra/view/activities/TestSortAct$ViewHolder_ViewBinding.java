/*
 * Connects the eight fields of TestSortAct.ViewHolder to views inside one exam row and clears them
 * again. The constructor takes the row's root view, so it is used through ButterKnife.bind(this,
 * view) inside that holder's constructor, which runs on every row bind. Only line is looked up as
 * a plain View, and each of the other seven lookups also checks the view's type. unbind drops the
 * target and nulls every field, and a second unbind throws IllegalStateException.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;

public class TestSortAct$ViewHolder_ViewBinding implements Unbinder {
  private TestSortAct.ViewHolder target;

  public TestSortAct$ViewHolder_ViewBinding(TestSortAct.ViewHolder target, View source) {
    this.target = target;

    // line needs no cast because the holder only toggles its visibility.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.labelLayout = Utils.findRequiredViewAsType(source, R.id.labelLayout, "field 'labelLayout'", LinearLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", AppCompatTextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", AppCompatTextView.class);
    target.tvNumbers = Utils.findRequiredViewAsType(source, R.id.tv_numbers, "field 'tvNumbers'", AppCompatTextView.class);
    target.clExamItem = Utils.findRequiredViewAsType(source, R.id.cl_exam_item, "field 'clExamItem'", ConstraintLayout.class);
    target.tvCompanyLabel = Utils.findRequiredViewAsType(source, R.id.tvCompanyLabel, "field 'tvCompanyLabel'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    TestSortAct.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a repeated unbind fails at the check instead of
    // clearing fields twice.
    this.target = null;

    target.line = null;
    target.labelLayout = null;
    target.tvDesc = null;
    target.tvPrice = null;
    target.tvNumbers = null;
    target.clExamItem = null;
    target.tvCompanyLabel = null;
    target.iv = null;
  }
}
