/*
 * Binds the views of the mood detail screen to fields of a MoodDetailActivity and clears them
 * again. The one-argument constructor uses the window's decor view as the root, so it can only
 * work once the activity's content view is set. The two-argument constructor first lets the base
 * binding bind its own views, then looks up each id below the given root and stores the cast view
 * in the activity's field. unbind nulls each field set here, marks the binding as cleared, and
 * finally lets the base class clear its own fields.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.community;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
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

public class MoodDetailActivity_ViewBinding extends CBaseAct_ViewBinding {
  /**
   * Holds the bound activity until unbind; a null value here is what marks the binding as already
   * cleared.
   */
  private MoodDetailActivity target;

  public MoodDetailActivity_ViewBinding(MoodDetailActivity target) {
    // The decor view is the window's top view, so every id in the activity's layout can be found
    // from it; called before the content view is set, the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public MoodDetailActivity_ViewBinding(MoodDetailActivity target, View source) {
    // The base binding runs first, so the fields it owns are set before any lookup in this class.
    super(target, source);

    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, when the id is absent
    // below source or the view is not of the given class. A layout that lacks any of these ids
    // therefore fails here at bind time instead of leaving a null field.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", WrapRecyclerView.class);
    target.rvTop = Utils.findRequiredViewAsType(source, R.id.rvTop, "field 'rvTop'", MRecyclerView.class);
    target.tvCommentTop = Utils.findRequiredViewAsType(source, R.id.tvCommentTop, "field 'tvCommentTop'", TextView.class);
    target.tvCommentAll = Utils.findRequiredViewAsType(source, R.id.tvCommentAll, "field 'tvCommentAll'", TextView.class);
    target.reLayout = Utils.findRequiredViewAsType(source, R.id.reLayout, "field 'reLayout'", MRefreshLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.tvSum, "field 'tvSum'", TextView.class);
    target.tvCommentBtn = Utils.findRequiredViewAsType(source, R.id.tvCommentBtn, "field 'tvCommentBtn'", TextView.class);
    target.llCommentBtn = Utils.findRequiredViewAsType(source, R.id.llCommentBtn, "field 'llCommentBtn'", LinearLayout.class);

    target.ivPraise = Utils.findRequiredViewAsType(source, R.id.ivPraise,
        "field 'ivPraise'", AppCompatImageView.class);
    target.tvPraise = Utils.findRequiredViewAsType(source, R.id.tvPraise,
        "field 'tvPraise'", TextView.class);
    target.llPraise = Utils.findRequiredViewAsType(source, R.id.llPraise,
        "field 'llPraise'", LinearLayout.class);

    target.ivCommentBottom = Utils.findRequiredViewAsType(source, R.id.ivCommentBottom,
        "field 'ivCommentBottom'", AppCompatImageView.class);
    target.tvCommentBottom = Utils.findRequiredViewAsType(source, R.id.tvCommentBottom,
        "field 'tvCommentBottom'", TextView.class);
    target.llCommentBottom = Utils.findRequiredViewAsType(source, R.id.llCommentBottom,
        "field 'llCommentBottom'", LinearLayout.class);
    target.ivShareBottom = Utils.findRequiredViewAsType(source, R.id.ivShareBottom,
        "field 'ivShareBottom'", AppCompatImageView.class);
    target.tvShareBottom = Utils.findRequiredViewAsType(source, R.id.tvShareBottom,
        "field 'tvShareBottom'", TextView.class);
    target.llShareBottom = Utils.findRequiredViewAsType(source, R.id.llShareBottom,
        "field 'llShareBottom'", LinearLayout.class);

    // The field aitEditText is filled from the id edit, not from an id of the same name; the
    // quoted text only appears in the error message.
    target.aitEditText = Utils.findRequiredViewAsType(source, R.id.edit, "field 'aitEditText'", AitEditText.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", AppCompatImageView.class);
    target.llPicBtn = Utils.findRequiredViewAsType(source, R.id.llPicBtn, "field 'llPicBtn'", LinearLayout.class);
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.llEdit, "field 'llEdit'", LinearLayout.class);

    // view, vAnchor and vBottom are bound as plain View, so any widget type with those ids is
    // accepted.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", NestedScrollView.class);

    target.llHeaderAll = Utils.findRequiredViewAsType(source, R.id.llHeaderAll, "field 'llHeaderAll'", ConstraintLayout.class);
    target.vAnchor = Utils.findRequiredView(source, R.id.vAnchor, "field 'vAnchor'");
    target.ivTitleHead = Utils.findRequiredViewAsType(source, R.id.ivTitleHead, "field 'ivTitleHead'", CHeaderView.class);
    target.tvTitleHeadName = Utils.findRequiredViewAsType(source, R.id.tvTitleHeadName, "field 'tvTitleHeadName'", TextView.class);
    target.vFollowHead = Utils.findRequiredViewAsType(source, R.id.vFollowHead, "field 'vFollowHead'", CAddFollowView.class);
    target.llTitleHeadBtn = Utils.findRequiredViewAsType(source, R.id.llTitleHeadBtn, "field 'llTitleHeadBtn'", LinearLayout.class);
    target.llTitleHead = Utils.findRequiredViewAsType(source, R.id.llTitleHead, "field 'llTitleHead'", LinearLayout.class);

    // The two sets tvNew/tvHot and tvNew2/tvHot2 have separate ids, and both sets must be present
    // in the layout.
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
    // Copied to a local so the field can be nulled first while the activity's fields are still
    // reachable.
    MoodDetailActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views, so they are not held past
    // unbind.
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
    target.vAnchor = null;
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

    // The base class is cleared last, the reverse of the constructor's order.
    super.unbind();
  }
}
