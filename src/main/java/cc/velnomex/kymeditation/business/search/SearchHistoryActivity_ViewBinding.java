/*
 * Looks up the six annotated views of SearchHistoryActivity in the layout after the base class
 * binds its own views, and sets those fields back to null on unbind.
 */
package cc.velnomex.kymeditation.business.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity_ViewBinding;
import com.dalnotra.kotlin.widget.XCFlowLayout;

public class SearchHistoryActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  private SearchHistoryActivity target;

  public SearchHistoryActivity_ViewBinding(SearchHistoryActivity target) {
    // The one-argument form searches the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SearchHistoryActivity_ViewBinding(SearchHistoryActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted string names the field in that error.
    target.mFlowLayoutHistory = Utils.findRequiredViewAsType(source, R.id.flow_layout_history, "field 'mFlowLayoutHistory'", XCFlowLayout.class);
    target.mFlowLayoutHot = Utils.findRequiredViewAsType(source, R.id.flow_layout_hot, "field 'mFlowLayoutHot'", XCFlowLayout.class);
    target.mFontEdit = Utils.findRequiredViewAsType(source, R.id.font_edit, "field 'mFontEdit'", AppCompatImageView.class);
    target.mTxtDone = Utils.findRequiredViewAsType(source, R.id.tv_done, "field 'mTxtDone'", TextView.class);
    target.mLayHistory = Utils.findRequiredViewAsType(source, R.id.ll_search_history, "field 'mLayHistory'", LinearLayout.class);
    target.mLayHotSearch = Utils.findRequiredViewAsType(source, R.id.ll_hot_search, "field 'mLayHotSearch'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchHistoryActivity target = this.target;
    // The target is set to null after the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlowLayoutHistory = null;
    target.mFlowLayoutHot = null;
    target.mFontEdit = null;
    target.mTxtDone = null;
    target.mLayHistory = null;
    target.mLayHotSearch = null;

    // The base class releases its bindings after this class clears its own fields.
    super.unbind();
  }
}
