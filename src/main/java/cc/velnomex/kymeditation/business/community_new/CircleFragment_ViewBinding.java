/*
 * Finds each view the fragment needs by its id in the inflated layout and assigns it to the
 * matching field, then clears those fields on unbind. Each lookup throws if the id is absent or
 * the view has a different type, and the message names the field.
 */
package cc.velnomex.kymeditation.business.community_new;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseFragment_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CircleFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Held until unbind; setting it to null marks the binding as released.
   */
  private CircleFragment target;

  @UiThread
  public CircleFragment_ViewBinding(CircleFragment target, View source) {
    // The superclass binds its own fields first.
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mHeaderRecyclerView = Utils.findRequiredViewAsType(source, R.id.circle_recycler_view, "field 'mHeaderRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mNestScrollView = Utils.findRequiredViewAsType(source, R.id.nest_scroll_view, "field 'mNestScrollView'", NestedScrollView.class);
    target.mLayNoLogin = Utils.findRequiredViewAsType(source, R.id.fl_no_login, "field 'mLayNoLogin'", FrameLayout.class);
    target.mLayNoCircle = Utils.findRequiredViewAsType(source, R.id.fl_no_circle, "field 'mLayNoCircle'", LinearLayout.class);
    target.mLayMineCircle = Utils.findRequiredViewAsType(source, R.id.fl_mine_circle, "field 'mLayMineCircle'", LinearLayout.class);
    target.mTvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'mTvLogin'", TextView.class);
  }

  @Override
  public void unbind() {
    CircleFragment target = this.target;
    // A second unbind fails at once instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mHeaderRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.mNestScrollView = null;
    target.mLayNoLogin = null;
    target.mLayNoCircle = null;
    target.mLayMineCircle = null;
    target.mTvLogin = null;

    // The superclass releases its bindings after this class's fields are cleared.
    super.unbind();
  }
}
