/*
 * Fills the fragment's recycler view and refresh layout from the inflated view, using the view ids
 * R.id.recycler_view and R.id.srl. unbind clears both fields again, then calls the base binding's
 * unbind.
 */
package cc.velnomex.kymeditation.business.topic;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseFragment_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MineSubjectFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MineSubjectFragment target;

  public MineSubjectFragment_ViewBinding(MineSubjectFragment target, View source) {
    super(target, source);

    this.target = target;

    // If a view with this id is missing or has the wrong type, ButterKnife throws here, so the
    // layout must contain both views.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MineSubjectFragment target = this.target;
    // Calling unbind a second time throws, because target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;

    super.unbind();
  }
}
