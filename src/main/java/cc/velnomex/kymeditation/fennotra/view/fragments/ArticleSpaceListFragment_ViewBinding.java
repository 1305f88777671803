/*
 * Finds this fragment's two views in the inflated layout and writes them into its fields, then
 * clears them on unbind. findRequiredViewAsType fails if an id is missing or the view has another
 * type. unbind throws once the target has been cleared, so it may run only once per binding.
 */
package cc.velnomex.kymeditation.fennotra.view.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;

import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;

public class ArticleSpaceListFragment_ViewBinding implements Unbinder {
  private ArticleSpaceListFragment target;

  @UiThread
  public ArticleSpaceListFragment_ViewBinding(ArticleSpaceListFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", MRecyclerView.class);
    target.reLayout = Utils.findRequiredViewAsType(source, R.id.reLayout, "field 'reLayout'", MRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleSpaceListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.reLayout = null;
  }
}
