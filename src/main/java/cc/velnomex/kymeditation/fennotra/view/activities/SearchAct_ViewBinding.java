/*
 * Connects SearchAct's annotated fields to the views of its layout and routes clicks on the
 * clear-text, cancel and clear-history views to onViewClicked. unbind undoes this and can run only
 * once.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;
import com.dalnotra.kotlin.widget.XCFlowLayout;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;

public class SearchAct_ViewBinding extends CBaseAct_ViewBinding {
  private SearchAct target;

  private View llDelView;

  private View tvCancelView;

  private View llHistoryDelView;

  public SearchAct_ViewBinding(SearchAct target) {
    // Uses the window's decor view as the root to search, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public SearchAct_ViewBinding(final SearchAct target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type.
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.ivSearch, "field 'ivSearch'", AppCompatImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.ivDel, "field 'ivDel'", AppCompatImageView.class);
    // The three clickable views are also kept in fields so unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.llDel, "field 'llDel' and method 'onViewClicked'");
    target.llDel = Utils.castView(view, R.id.llDel, "field 'llDel'", LinearLayout.class);
    llDelView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the next frame, so
    // onViewClicked is not run twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHistoryDel = Utils.findRequiredViewAsType(source, R.id.ivHistoryDel, "field 'ivHistoryDel'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.llHistoryDel, "field 'llHistoryDel' and method 'onViewClicked'");
    target.llHistoryDel = Utils.castView(view, R.id.llHistoryDel, "field 'llHistoryDel'", LinearLayout.class);
    llHistoryDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", XCFlowLayout.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.llHistory, "field 'llHistory'", LinearLayout.class);
    target.tvSearchResultTitle = Utils.findRequiredViewAsType(source, R.id.tvSearchResultTitle, "field 'tvSearchResultTitle'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", MRecyclerView.class);
    target.flNull = Utils.findRequiredViewAsType(source, R.id.flNull, "field 'flNull'", FrameLayout.class);
    target.reLayout = Utils.findRequiredViewAsType(source, R.id.reLayout, "field 'reLayout'", MRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SearchAct target = this.target;
    // A second call fails here because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSearch = null;
    target.etSearch = null;
    target.ivDel = null;
    target.llDel = null;
    target.tvCancel = null;
    target.ivHistoryDel = null;
    target.llHistoryDel = null;
    target.label = null;
    target.llHistory = null;
    target.tvSearchResultTitle = null;
    target.rv = null;
    target.flNull = null;
    target.reLayout = null;

    // Detaching the listeners drops the anonymous classes' references to the activity.
    llDelView.setOnClickListener(null);
    llDelView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    llHistoryDelView.setOnClickListener(null);
    llHistoryDelView = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
