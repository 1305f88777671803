/*
 * Finds the six views of MainExamActivity by id under a root view and stores them in its fields,
 * after the base binding has done its own lookups. unbind reverses this: it nulls those fields and
 * then lets the base clear its own.
 */
package cc.velnomex.kymeditation.business.exams;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity_ViewBinding;
import cc.velnomex.kymeditation.view.FontImageView;
import cc.velnomex.kymeditation.widgets.ChildViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MainExamActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  private MainExamActivity target;

  @UiThread
  public MainExamActivity_ViewBinding(MainExamActivity target) {
    // With no explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainExamActivity_ViewBinding(MainExamActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails if the id is missing or the view has another type; the quoted field name
    // is used in that error message.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ChildViewPager.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mFontMore = Utils.findRequiredViewAsType(source, R.id.font_skill_more, "field 'mFontMore'", FontImageView.class);
    target.mFontArr = Utils.findRequiredViewAsType(source, R.id.font_arr, "field 'mFontArr'", AppCompatImageView.class);
    target.mTvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'mTvSort'", AppCompatTextView.class);
    target.mTvExamCount = Utils.findRequiredViewAsType(source, R.id.tv_exam_count, "field 'mTvExamCount'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    MainExamActivity target = this.target;
    // Bindings can be cleared only once; a second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mMagicIndicator = null;
    target.mFontMore = null;
    target.mFontArr = null;
    target.mTvSort = null;
    target.mTvExamCount = null;

    // The base class is unbound after this class's own fields are cleared.
    super.unbind();
  }
}
