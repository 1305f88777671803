/*
 * Connects the fragment's view fields to the inflated layout: the constructor finds each view by
 * id and assigns it with a type check, so a missing or mistyped view fails at bind time. unbind
 * sets every field to null.
 */
package cc.velnomex.kymeditation.fennotra.view.fragments;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.banners.AdLayout;
import cc.velnomex.kymeditation.fennotra.widgets.CItemTitle;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;

public class MeditationHomeFragment_ViewBinding implements Unbinder {
  private MeditationHomeFragment target;

  public MeditationHomeFragment_ViewBinding(MeditationHomeFragment target, View source) {
    this.target = target;

    target.adLayout = Utils.findRequiredViewAsType(source, R.id.adLayout, "field 'adLayout'", AdLayout.class);
    target.rvGrid = Utils.findRequiredViewAsType(source, R.id.rvGrid, "field 'rvGrid'", MRecyclerView.class);
    target.reLayout = Utils.findRequiredViewAsType(source, R.id.reLayout, "field 'reLayout'", MRefreshLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.vMeditationTitle = Utils.findRequiredViewAsType(source, R.id.vMeditationTitle, "field 'vMeditationTitle'", CItemTitle.class);
  }

  @Override
  public void unbind() {
    MeditationHomeFragment target = this.target;
    // A second unbind call throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, which is how the guard above detects a
    // repeated call.
    this.target = null;

    target.adLayout = null;
    target.rvGrid = null;
    target.reLayout = null;
    target.llContent = null;
    target.vMeditationTitle = null;
  }
}
