/*
 * ButterKnife binding for ExamMeditationFragment: the constructor looks up the empty view, list
 * and refresh layout under the given root and stores them in the fragment, and unbind sets all
 * three back to null.
 */
package cc.velnomex.kymeditation.business.exams;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;

import com.kotlin.ui.widget.common.empty.EmptyPageView;

public class ExamMeditationFragment_ViewBinding implements Unbinder {
  private ExamMeditationFragment target;

  public ExamMeditationFragment_ViewBinding(ExamMeditationFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type.
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layoutEmpty, "field 'layoutEmpty'", EmptyPageView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", MRecyclerView.class);
    target.reLayout = Utils.findRequiredViewAsType(source, R.id.reLayout, "field 'reLayout'", MRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ExamMeditationFragment target = this.target;
    // Bindings can be cleared once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutEmpty = null;
    target.rv = null;
    target.reLayout = null;
  }
}
