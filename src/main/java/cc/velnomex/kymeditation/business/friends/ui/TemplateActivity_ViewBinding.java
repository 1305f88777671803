/*
 * Fills the activity's seven bound view fields by id from a root view and clears them on unbind,
 * after the base binding has handled the toolbar-level fields.
 */
package cc.velnomex.kymeditation.business.friends.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity_ViewBinding;
import cc.velnomex.kymeditation.view.FontImageView;

public class TemplateActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  private TemplateActivity target;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole window.
   */
  public TemplateActivity_ViewBinding(TemplateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The base binding runs first. findRequiredViewAsType throws if an id is missing or the view has
   * the wrong type, so the layout must contain all seven views.
   */
  public TemplateActivity_ViewBinding(TemplateActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mNestScrollView = Utils.findRequiredViewAsType(source, R.id.nest_scroll_view, "field 'mNestScrollView'", NestedScrollView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerViewRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'mRecyclerViewRecommend'", RecyclerView.class);
    target.mTvMineQuestion = Utils.findRequiredViewAsType(source, R.id.tv_mine_question, "field 'mTvMineQuestion'", AppCompatTextView.class);
    target.mImgSort = Utils.findRequiredViewAsType(source, R.id.iv_sort, "field 'mImgSort'", AppCompatImageView.class);
    target.mFontAddQuestion = Utils.findRequiredViewAsType(source, R.id.font_add_question, "field 'mFontAddQuestion'", FontImageView.class);
    target.mLayAddQuestion = Utils.findRequiredViewAsType(source, R.id.ll_add_question, "field 'mLayAddQuestion'", LinearLayout.class);
  }

  /**
   * Works only once: a second call throws, because target has already been set to null. The fields
   * are nulled before the base class unbinds its own.
   */
  @Override
  public void unbind() {
    TemplateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNestScrollView = null;
    target.mRecyclerView = null;
    target.mRecyclerViewRecommend = null;
    target.mTvMineQuestion = null;
    target.mImgSort = null;
    target.mFontAddQuestion = null;
    target.mLayAddQuestion = null;

    super.unbind();
  }
}
