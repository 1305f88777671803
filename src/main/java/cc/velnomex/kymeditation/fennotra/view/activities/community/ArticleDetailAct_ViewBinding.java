/*
 * Binds the views of the ArticleDetailAct layout to that activity's fields and clears them on
 * unbind. Either constructor ends in the two-argument form. That form lets the superclass bind
 * first, then looks up 40 ids under source; most are cast to a widget type and two stay plain
 * Views. unbind nulls the same 40 fields in the same order and then calls the superclass's unbind.
 * A second unbind throws.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.community;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;
import cc.velnomex.kymeditation.fennotra.widgets.jsbridge.BridgeWebView;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import cc.velnomex.kymeditation.fennotra.widgets.wraprecyclerview.WrapRecyclerView;

import com.dalnotra.kotlin.widget.MediumBoldTextView;
import com.kotlin.ui.widget.ait.AitEditText;

public class ArticleDetailAct_ViewBinding extends CBaseAct_ViewBinding {
  /**
   * Holds the activity from construction until unbind; null afterwards marks the binding as spent.
   */
  private ArticleDetailAct target;

  public ArticleDetailAct_ViewBinding(ArticleDetailAct target) {
    // The search root is the window's decor view, so the content layout must already be inflated,
    // or every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public ArticleDetailAct_ViewBinding(ArticleDetailAct target, View source) {
    // Binding the superclass first means that views declared higher up exist before this class
    // adds its own.
    super(target, source);

    this.target = target;

    // Every lookup throws IllegalStateException if the id is missing or the view is not of the
    // given class. The quoted field name appears in that message, so it must match the field
    // assigned on the same line.
    target.wrv = Utils.findRequiredViewAsType(source, R.id.wrv, "field 'wrv'", WrapRecyclerView.class);
    // The field name and the id differ here: reLayout is looked up under R.id.refreshLayout.
    // Renaming either one needs the other side checked.
    target.reLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'reLayout'", MRefreshLayout.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", TextView.class);
    // The field aitEditText reads the view with id edit, which must be an AitEditText.
    target.aitEditText = Utils.findRequiredViewAsType(source, R.id.edit, "field 'aitEditText'", AitEditText.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", AppCompatImageView.class);
    target.llPicBtn = Utils.findRequiredViewAsType(source, R.id.llPicBtn, "field 'llPicBtn'", LinearLayout.class);
    target.llSend = Utils.findRequiredViewAsType(source, R.id.llSend, "field 'llSend'", LinearLayout.class);
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.llEdit, "field 'llEdit'", LinearLayout.class);
    // findRequiredView does no cast, so the view with id view may be of any View type; only a
    // missing id fails.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    // wv must be the BridgeWebView widget itself, not a plain WebView, or the type check throws.
    target.wv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'wv'", BridgeWebView.class);
    target.tvPraiseSum = Utils.findRequiredViewAsType(source, R.id.tvPraiseSum, "field 'tvPraiseSum'", TextView.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tvSort, "field 'tvSort'", TextView.class);
    target.ivSort = Utils.findRequiredViewAsType(source, R.id.ivSort, "field 'ivSort'", AppCompatImageView.class);
    target.llSort = Utils.findRequiredViewAsType(source, R.id.llSort, "field 'llSort'", LinearLayout.class);
    target.ivPraiseHug = Utils.findRequiredViewAsType(source, R.id.ivPraiseHug, "field 'ivPraiseHug'", AppCompatImageView.class);
    target.tvPraiseHug = Utils.findRequiredViewAsType(source, R.id.tvPraiseHug, "field 'tvPraiseHug'", TextView.class);
    target.ivPraiseHead = Utils.findRequiredViewAsType(source, R.id.ivPraiseHead, "field 'ivPraiseHead'", AppCompatImageView.class);
    target.tvPraiseHead = Utils.findRequiredViewAsType(source, R.id.tvPraiseHead, "field 'tvPraiseHead'", TextView.class);
    target.ivPraiseHands = Utils.findRequiredViewAsType(source, R.id.ivPraiseHands, "field 'ivPraiseHands'", AppCompatImageView.class);
    target.tvPraiseHands = Utils.findRequiredViewAsType(source, R.id.tvPraiseHands, "field 'tvPraiseHands'", TextView.class);
    target.ivPraisePraise = Utils.findRequiredViewAsType(source, R.id.ivPraisePraise, "field 'ivPraisePraise'", AppCompatImageView.class);
    target.tvPraisePraise = Utils.findRequiredViewAsType(source, R.id.tvPraisePraise, "field 'tvPraisePraise'", TextView.class);
    target.llPraiseCount = Utils.findRequiredViewAsType(source, R.id.llPraiseCount, "field 'llPraiseCount'", LinearLayout.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", NestedScrollView.class);
    target.pro = Utils.findRequiredViewAsType(source, R.id.pro, "field 'pro'", ProgressBar.class);
    // tvNew and tvHot must be MediumBoldTextView instances; a plain TextView with these ids fails
    // the cast check.
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tvNew, "field 'tvNew'", MediumBoldTextView.class);
    target.tvHot = Utils.findRequiredViewAsType(source, R.id.tvHot, "field 'tvHot'", MediumBoldTextView.class);
    // Like view above, vBottom is bound without a type check.
    target.vBottom = Utils.findRequiredView(source, R.id.vBottom, "field 'vBottom'");
    target.tvCommentBtn = Utils.findRequiredViewAsType(source, R.id.tvCommentBtn, "field 'tvCommentBtn'", TextView.class);
    target.llCommentBtn = Utils.findRequiredViewAsType(source, R.id.llCommentBtn, "field 'llCommentBtn'", LinearLayout.class);
    target.ivShareBottom = Utils.findRequiredViewAsType(source, R.id.ivShareBottom, "field 'ivShareBottom'", AppCompatImageView.class);
    target.tvShareBottom = Utils.findRequiredViewAsType(source, R.id.tvShareBottom, "field 'tvShareBottom'", TextView.class);
    target.llShareBottom = Utils.findRequiredViewAsType(source, R.id.llShareBottom, "field 'llShareBottom'", LinearLayout.class);
    target.ivCommentBottom = Utils.findRequiredViewAsType(source, R.id.ivCommentBottom, "field 'ivCommentBottom'", AppCompatImageView.class);
    target.tvCommentBottom = Utils.findRequiredViewAsType(source, R.id.tvCommentBottom, "field 'tvCommentBottom'", TextView.class);
    target.llCommentBottom = Utils.findRequiredViewAsType(source, R.id.llCommentBottom, "field 'llCommentBottom'", LinearLayout.class);
    target.ivPraise = Utils.findRequiredViewAsType(source, R.id.ivPraise, "field 'ivPraise'", AppCompatImageView.class);
    target.tvPraise = Utils.findRequiredViewAsType(source, R.id.tvPraise, "field 'tvPraise'", TextView.class);
    target.llPraise = Utils.findRequiredViewAsType(source, R.id.llPraise, "field 'llPraise'", LinearLayout.class);
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.tvSum, "field 'tvSum'", TextView.class);
  }

  @Override
  public void unbind() {
    ArticleDetailAct target = this.target;
    // Rejects a second unbind rather than nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call hits the guard above.
    this.target = null;

    // Every one of the 40 fields set in the constructor is nulled here, so a field added there
    // needs a matching line here.
    target.wrv = null;
    target.reLayout = null;
    target.tvComment = null;
    target.aitEditText = null;
    target.ivPic = null;
    target.llPicBtn = null;
    target.llSend = null;
    target.llEdit = null;
    target.view = null;
    target.wv = null;
    target.tvPraiseSum = null;
    target.tvSort = null;
    target.ivSort = null;
    target.llSort = null;
    target.ivPraiseHug = null;
    target.tvPraiseHug = null;
    target.ivPraiseHead = null;
    target.tvPraiseHead = null;
    target.ivPraiseHands = null;
    target.tvPraiseHands = null;
    target.ivPraisePraise = null;
    target.tvPraisePraise = null;
    target.llPraiseCount = null;
    target.sv = null;
    target.pro = null;
    target.tvNew = null;
    target.tvHot = null;
    target.vBottom = null;
    target.tvCommentBtn = null;
    target.llCommentBtn = null;
    target.ivShareBottom = null;
    target.tvShareBottom = null;
    target.llShareBottom = null;
    target.ivCommentBottom = null;
    target.tvCommentBottom = null;
    target.llCommentBottom = null;
    target.ivPraise = null;
    target.tvPraise = null;
    target.llPraise = null;
    target.tvSum = null;

    // The superclass unbinds after this class's own fields, the reverse of the constructor's
    // order.
    super.unbind();
  }
}
