/*
 * Connects the dialog body's views to an AddVoteItemDialog.ViewHolder, following the same pattern
 * as the row binding. The constructor fills eleven holder fields from the source view, and unbind
 * sets the same eleven fields back to null. Because the holder is only usable after construction,
 * any field added to ViewHolder needs a matching lookup here and a matching reset in unbind.
 */
package cc.velnomex.kymeditation.dialogs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;

import com.dalnotra.kotlin.widget.MaxHeightNestedScrollView;

public class AddVoteItemDialog$ViewHolder_ViewBinding implements Unbinder {

  private AddVoteItemDialog.ViewHolder target;

  /**
   * Each lookup requires the id to exist under source with the given type; otherwise ButterKnife
   * throws, and the quoted field description appears in that exception.
   */
  public AddVoteItemDialog$ViewHolder_ViewBinding(AddVoteItemDialog.ViewHolder target, View source) {
    this.target = target;
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", AppCompatImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tvFinish, "field 'tvFinish'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.llItem, "field 'llItem'", LinearLayout.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.ivAdd, "field 'ivAdd'", AppCompatImageView.class);
    target.ivTime = Utils.findRequiredViewAsType(source, R.id.ivTime, "field 'ivTime'", AppCompatImageView.class);
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.llAdd, "field 'llAdd'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvTimeStr = Utils.findRequiredViewAsType(source, R.id.tvTimeStr, "field 'tvTimeStr'", TextView.class);
    target.ivVoteDel = Utils.findRequiredViewAsType(source, R.id.ivVoteDel, "field 'ivVoteDel'", AppCompatImageView.class);
    // sv is bound as the library's MaxHeightNestedScrollView, so the layout's view with id sv has
    // to be that class or a subclass.
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", MaxHeightNestedScrollView.class);
  }

  @Override
  public void unbind() {
    AddVoteItemDialog.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the view fields, so a later unbind hits the guard above even if the
    // holder is still referenced elsewhere.
    this.target = null;
    target.ivClose = null;
    target.tvTitle = null;
    target.tvFinish = null;
    target.llItem = null;
    target.ivAdd = null;
    target.ivTime = null;
    target.llAdd = null;
    target.tvTime = null;
    target.tvTimeStr = null;
    target.ivVoteDel = null;
    target.sv = null;
  }
}
