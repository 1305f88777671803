/*
 * Connects the fragment's rv, reLayout and emptyView fields to the views with ids rv, reLayout and
 * layoutEmpty under the root passed in, and resets those fields to null on unbind. A missing or
 * wrongly typed view makes binding throw. Unbinding twice throws, because the first call clears
 * the target reference.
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

import com.kotlin.ui.widget.common.empty.EmptyPageView;

public class ArticleCollectFragment_ViewBinding implements Unbinder {
  private ArticleCollectFragment target;

  @UiThread
  public ArticleCollectFragment_ViewBinding(ArticleCollectFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", MRecyclerView.class);
    target.reLayout = Utils.findRequiredViewAsType(source, R.id.reLayout, "field 'reLayout'", MRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.layoutEmpty, "field 'emptyView'", EmptyPageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleCollectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.reLayout = null;
    target.emptyView = null;
  }
}
