/*
 * Looks up each view that a DynamicDetailAct uses under one root view and stores it in the
 * matching activity field, then sets every one of those fields back to null on unbind. Each lookup
 * uses an id and, for most fields, a required class. The CBaseAct_ViewBinding parent binds first
 * in the constructor and unbinds last in unbind, so its bindings are in place before these fields
 * are set and are released only after they are cleared. A binding can be unbound once; a second
 * unbind throws.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.community;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;
import cc.velnomex.kymeditation.fennotra.widgets.CAddFollowView;
import cc.velnomex.kymeditation.fennotra.widgets.CHeaderView;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import cc.velnomex.kymeditation.fennotra.widgets.wraprecyclerview.WrapRecyclerView;

import com.dalnotra.kotlin.widget.MediumBoldTextView;
import com.kotlin.ui.widget.ait.AitEditText;

public class DynamicDetailAct_ViewBinding extends CBaseAct_ViewBinding {
  /**
   * Held only so unbind can reach the activity; set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  private DynamicDetailAct target;

  /**
   * Uses the window's decor view as the search root, so the layout must already be in the window
   * or the required lookups below fail.
   */
  public DynamicDetailAct_ViewBinding(DynamicDetailAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The parent binding runs first so the base class's views are bound before this class's fields.
   */
  public DynamicDetailAct_ViewBinding(DynamicDetailAct target, View source) {
    super(target, source);

    this.target = target;

    // Each call finds the id under source and checks it against the given class; the quoted text
    // names the field in the exception thrown when the view is missing or has a different type.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", WrapRecyclerView.class);
    target.rvTop = Utils.findRequiredViewAsType(source, R.id.rvTop, "field 'rvTop'", MRecyclerView.class);
    target.tvCommentTop = Utils.findRequiredViewAsType(source, R.id.tvCommentTop, "field 'tvCommentTop'", TextView.class);
    target.tvCommentAll = Utils.findRequiredViewAsType(source, R.id.tvCommentAll, "field 'tvCommentAll'", TextView.class);
    target.reLayout = Utils.findRequiredViewAsType(source, R.id.reLayout, "field 'reLayout'", MRefreshLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.tvSum, "field 'tvSum'", TextView.class);
    target.tvCommentBtn = Utils.findRequiredViewAsType(source, R.id.tvCommentBtn, "field 'tvCommentBtn'", TextView.class);
    target.llCommentBtn = Utils.findRequiredViewAsType(source, R.id.llCommentBtn, "field 'llCommentBtn'", LinearLayout.class);
    target.ivPraise = Utils.findRequiredViewAsType(source, R.id.ivPraise, "field 'ivPraise'", AppCompatImageView.class);
    target.tvPraise = Utils.findRequiredViewAsType(source, R.id.tvPraise, "field 'tvPraise'", TextView.class);
    target.llPraise = Utils.findRequiredViewAsType(source, R.id.llPraise, "field 'llPraise'", LinearLayout.class);
    target.ivCommentBottom = Utils.findRequiredViewAsType(source, R.id.ivCommentBottom, "field 'ivCommentBottom'", AppCompatImageView.class);
    target.tvCommentBottom = Utils.findRequiredViewAsType(source, R.id.tvCommentBottom, "field 'tvCommentBottom'", TextView.class);
    target.llCommentBottom = Utils.findRequiredViewAsType(source, R.id.llCommentBottom, "field 'llCommentBottom'", LinearLayout.class);
    target.ivShareBottom = Utils.findRequiredViewAsType(source, R.id.ivShareBottom, "field 'ivShareBottom'", AppCompatImageView.class);
    target.tvShareBottom = Utils.findRequiredViewAsType(source, R.id.tvShareBottom, "field 'tvShareBottom'", TextView.class);
    target.llShareBottom = Utils.findRequiredViewAsType(source, R.id.llShareBottom, "field 'llShareBottom'", LinearLayout.class);
    // The field aitEditText is filled from the layout id edit, so renaming either side must keep
    // this pairing.
    target.aitEditText = Utils.findRequiredViewAsType(source, R.id.edit, "field 'aitEditText'", AitEditText.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", AppCompatImageView.class);
    target.llPicBtn = Utils.findRequiredViewAsType(source, R.id.llPicBtn, "field 'llPicBtn'", LinearLayout.class);
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.llEdit, "field 'llEdit'", LinearLayout.class);
    // view, vAnchor and vBottom are taken as plain View with no class check, so any view type with
    // these ids is accepted.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", NestedScrollView.class);
    target.llHeaderAll = Utils.findRequiredViewAsType(source, R.id.llHeaderAll, "field 'llHeaderAll'", LinearLayout.class);
    target.llHint = Utils.findRequiredViewAsType(source, R.id.llHint, "field 'llHint'", LinearLayout.class);
    target.vAnchor = Utils.findRequiredView(source, R.id.vAnchor, "field 'vAnchor'");
    target.llEntranceType = Utils.findRequiredViewAsType(source, R.id.llEntranceType, "field 'llEntranceType'", LinearLayout.class);
    target.ivTitleHead = Utils.findRequiredViewAsType(source, R.id.ivTitleHead, "field 'ivTitleHead'", CHeaderView.class);
    target.tvTitleHeadName = Utils.findRequiredViewAsType(source, R.id.tvTitleHeadName, "field 'tvTitleHeadName'", TextView.class);
    target.vFollowHead = Utils.findRequiredViewAsType(source, R.id.vFollowHead, "field 'vFollowHead'", CAddFollowView.class);
    target.llTitleHeadBtn = Utils.findRequiredViewAsType(source, R.id.llTitleHeadBtn, "field 'llTitleHeadBtn'", LinearLayout.class);
    target.llTitleHead = Utils.findRequiredViewAsType(source, R.id.llTitleHead, "field 'llTitleHead'", LinearLayout.class);
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tvNew, "field 'tvNew'", MediumBoldTextView.class);
    target.tvHot = Utils.findRequiredViewAsType(source, R.id.tvHot, "field 'tvHot'", MediumBoldTextView.class);
    target.llItem2 = Utils.findRequiredViewAsType(source, R.id.llItem2, "field 'llItem2'", LinearLayout.class);
    target.tvNew2 = Utils.findRequiredViewAsType(source, R.id.tvNew2, "field 'tvNew2'", MediumBoldTextView.class);
    target.tvHot2 = Utils.findRequiredViewAsType(source, R.id.tvHot2, "field 'tvHot2'", MediumBoldTextView.class);
    target.tvComment2 = Utils.findRequiredViewAsType(source, R.id.tvComment2, "field 'tvComment2'", TextView.class);
    target.llSend = Utils.findRequiredViewAsType(source, R.id.llSend, "field 'llSend'", LinearLayout.class);
    target.vBottom = Utils.findRequiredView(source, R.id.vBottom, "field 'vBottom'");
  }

  @Override
  public void unbind() {
    DynamicDetailAct target = this.target;
    // Guards against a second unbind, where the fields were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind on this object hits the guard above.
    this.target = null;

    // Every field set in the constructor is nulled here, so adding a binding above needs a
    // matching line in this block.
    target.rv = null;
    target.rvTop = null;
    target.tvCommentTop = null;
    target.tvCommentAll = null;
    target.reLayout = null;
    target.ll = null;
    target.tvSum = null;
    target.tvCommentBtn = null;
    target.llCommentBtn = null;
    target.ivPraise = null;
    target.tvPraise = null;
    target.llPraise = null;
    target.ivCommentBottom = null;
    target.tvCommentBottom = null;
    target.llCommentBottom = null;
    target.ivShareBottom = null;
    target.tvShareBottom = null;
    target.llShareBottom = null;
    target.aitEditText = null;
    target.ivPic = null;
    target.llPicBtn = null;
    target.llEdit = null;
    target.view = null;
    target.sv = null;
    target.llHeaderAll = null;
    target.llHint = null;
    target.vAnchor = null;
    target.llEntranceType = null;
    target.ivTitleHead = null;
    target.tvTitleHeadName = null;
    target.vFollowHead = null;
    target.llTitleHeadBtn = null;
    target.llTitleHead = null;
    target.tvNew = null;
    target.tvHot = null;
    target.llItem2 = null;
    target.tvNew2 = null;
    target.tvHot2 = null;
    target.tvComment2 = null;
    target.llSend = null;
    target.vBottom = null;

    // Parent unbind runs last, mirroring the constructor order.
    super.unbind();
  }
}
