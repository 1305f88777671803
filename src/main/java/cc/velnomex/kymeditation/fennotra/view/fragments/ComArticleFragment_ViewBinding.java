/*
 * Looks up the seven views of the article feed layout by id, checks each one's class and stores it
 * in the fragment's fields, then nulls them all on unbind. findRequiredViewAsType fails at bind
 * time if an id is missing or the view has another type. unbind drops its target first and throws
 * if called again, so each binding is released once; the fragment calls it from onDestroyView.
 */
package cc.velnomex.kymeditation.fennotra.view.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import cc.velnomex.kymeditation.fennotra.widgets.wraprecyclerview.WrapRecyclerView;

public class ComArticleFragment_ViewBinding implements Unbinder {
  private ComArticleFragment target;

  @UiThread
  public ComArticleFragment_ViewBinding(ComArticleFragment target, View source) {
    this.target = target;

    // rv must be a WrapRecyclerView here, which is the type that gives the fragment its
    // addFooterView call.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", WrapRecyclerView.class);
    target.reLayout = Utils.findRequiredViewAsType(source, R.id.reLayout, "field 'reLayout'", MRefreshLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.llMore = Utils.findRequiredViewAsType(source, R.id.llMore, "field 'llMore'", LinearLayout.class);
    target.rvLabel = Utils.findRequiredViewAsType(source, R.id.rvLabel, "field 'rvLabel'", MRecyclerView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.ivMore, "field 'ivMore'", AppCompatImageView.class);
    target.llLabel = Utils.findRequiredViewAsType(source, R.id.llLabel, "field 'llLabel'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComArticleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.reLayout = null;
    target.ll = null;
    target.llMore = null;
    target.rvLabel = null;
    target.ivMore = null;
    target.llLabel = null;
  }
}
