/*
 * Binds the header fields of CommentDetailAct.ViewHolder to views found by id under a root view,
 * and clears them again when unbound. The constructor fills each field in turn. unbind nulls the
 * same fields and drops the target, so a binding can be cleared only once.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.community;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.widgets.CHeaderView;
import cc.velnomex.kymeditation.widgets.KYRichTextView;

import com.airbnb.lottie.LottieAnimationView;
import com.dalnotra.kotlin.widget.MediumBoldTextView;

public class CommentDetailAct$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value afterwards marks the binding as already cleared.
   */
  private CommentDetailAct.ViewHolder target;

  @UiThread
  public CommentDetailAct$ViewHolder_ViewBinding(CommentDetailAct.ViewHolder target, View source) {
    this.target = target;

    // Each lookup requires the id to exist under source and casts the view to the field's type.
    // The quoted field name is used in the error Butterknife raises when a view is missing.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.ivHeader, "field 'ivHeader'", CHeaderView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", MediumBoldTextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvSub = Utils.findRequiredViewAsType(source, R.id.tvSub, "field 'tvSub'", KYRichTextView.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.llHeader, "field 'llHeader'", LinearLayout.class);
    target.ivPraise = Utils.findRequiredViewAsType(source, R.id.ivPraise, "field 'ivPraise'", AppCompatImageView.class);
    target.ivPraiseLot = Utils.findRequiredViewAsType(source, R.id.ivPraiseLot, "field 'ivPraiseLot'", LottieAnimationView.class);
    target.tvPraise = Utils.findRequiredViewAsType(source, R.id.tvPraise, "field 'tvPraise'", TextView.class);
    target.llPraise = Utils.findRequiredViewAsType(source, R.id.llPraise, "field 'llPraise'", LinearLayout.class);
    target.llPic = Utils.findRequiredViewAsType(source, R.id.llPic, "field 'llPic'", LinearLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.tvReplySum = Utils.findRequiredViewAsType(source, R.id.tvReplySum, "field 'tvReplySum'", TextView.class);
    // Looked up without a cast, because the target field is declared as a plain View.
    target.vTxtAnchor = Utils.findRequiredView(source, R.id.vTxtAnchor, "field 'vTxtAnchor'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is nulled before any clearing, so a second
    // call finds null and throws instead of clearing twice.
    CommentDetailAct.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the holder's references to the header views after unbind.
    target.ivHeader = null;
    target.tvName = null;
    target.tvDate = null;
    target.tvSub = null;
    target.llHeader = null;
    target.ivPraise = null;
    target.ivPraiseLot = null;
    target.tvPraise = null;
    target.llPraise = null;
    target.llPic = null;
    target.ll = null;
    target.tvReplySum = null;
    target.vTxtAnchor = null;
  }
}
