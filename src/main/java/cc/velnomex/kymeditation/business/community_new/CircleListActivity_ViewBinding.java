/*
 * Connects CircleListActivity's annotated view fields to the views with the matching ids in the
 * given root view, and clears them again on unbind. Each lookup is a required lookup, so a missing
 * id or a wrong view type fails while binding. The parent class binds and unbinds the
 * toolbar-level fields.
 */
package cc.velnomex.kymeditation.business.community_new;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import cc.velnomex.kymeditation.view.FontImageView;

public class CircleListActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  private CircleListActivity target;

  public CircleListActivity_ViewBinding(CircleListActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CircleListActivity_ViewBinding(CircleListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mFontCircle = Utils.findRequiredViewAsType(source, R.id.font_circle, "field 'mFontCircle'", FontImageView.class);
    target.mTvCircle = Utils.findRequiredViewAsType(source, R.id.tv_selected, "field 'mTvCircle'", AppCompatTextView.class);
    target.mLayNoCircle = Utils.findRequiredViewAsType(source, R.id.cl_no_circle, "field 'mLayNoCircle'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    CircleListActivity target = this.target;
    // Unbinding a second time throws, because target is set to null on the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
    target.mFontCircle = null;
    target.mTvCircle = null;
    target.mLayNoCircle = null;

    // The parent fields are cleared last, after this class has released its own views.
    super.unbind();
  }
}
