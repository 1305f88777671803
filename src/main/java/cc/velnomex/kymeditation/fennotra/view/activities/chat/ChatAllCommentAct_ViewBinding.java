/*
 * Connects the rv, ll and reLayout fields of ChatAllCommentAct to views in its layout, and sets
 * them back to null on unbind; super runs first in the constructor and last in unbind.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.chat;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseActivity_ViewBinding;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;

public class ChatAllCommentAct_ViewBinding extends CBaseActivity_ViewBinding {
  private ChatAllCommentAct target;

  public ChatAllCommentAct_ViewBinding(ChatAllCommentAct target) {
    // With no explicit root given, the lookups search the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ChatAllCommentAct_ViewBinding(ChatAllCommentAct target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the expected type.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", MRecyclerView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.reLayout = Utils.findRequiredViewAsType(source, R.id.reLayout, "field 'reLayout'", MRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ChatAllCommentAct target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.ll = null;
    target.reLayout = null;

    super.unbind();
  }
}
