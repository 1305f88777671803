/*
 * Binds a SubjectTagFragment's list view and refresh layout from its inflated root, and clears
 * them again. The constructor runs the base binding first and then looks up each view by id and
 * type. unbind nulls the two fields before delegating to the base class.
 */
package cc.velnomex.kymeditation.business.topic;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseFragment_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SubjectTagFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SubjectTagFragment target;

  public SubjectTagFragment_ViewBinding(SubjectTagFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SubjectTagFragment target = this.target;
    // A second unbind finds target already null and throws, so unbind may be called at most once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;

    super.unbind();
  }
}
