/*
 * Looks up rv, reLayout and llDel by id in the source view and stores them in the activity's
 * fields; the source is the window's decor view by default. unbind nulls these fields and then
 * lets the base binding clear its own.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;

/**
 * Binds TopicList2Act's own views on top of the views bound by CBaseAct_ViewBinding.
 */
public class TopicList2Act_ViewBinding extends CBaseAct_ViewBinding {
  private TopicList2Act target;

  public TopicList2Act_ViewBinding(TopicList2Act target) {
    this(target, target.getWindow().getDecorView());
  }

  public TopicList2Act_ViewBinding(TopicList2Act target, View source) {
    super(target, source);

    this.target = target;

    // A missing id makes findRequiredViewAsType throw, with the quoted field text in the message.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", MRecyclerView.class);
    target.reLayout = Utils.findRequiredViewAsType(source, R.id.reLayout, "field 'reLayout'", MRefreshLayout.class);
    target.llDel = Utils.findRequiredViewAsType(source, R.id.llDel, "field 'llDel'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TopicList2Act target = this.target;
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.reLayout = null;
    target.llDel = null;

    super.unbind();
  }
}
