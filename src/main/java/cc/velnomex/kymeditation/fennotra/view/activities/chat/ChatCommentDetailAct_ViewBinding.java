/*
 * Fills ChatCommentDetailAct's bound view fields from its layout and clears them on unbind. The
 * superclass binding is applied first when binding and released last when unbinding. The
 * one-argument constructor searches the activity window's decor view. Each lookup uses
 * findRequiredViewAsType, which fails with the quoted field name when the id is missing or the
 * view is of another class, such as tvStatus not being a BLTextView.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.chat;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;
import cc.velnomex.kymeditation.fennotra.widgets.CHeaderView;
import cc.velnomex.kymeditation.fennotra.widgets.CStarCheckView;

import com.noober.background.view.BLTextView;

public class ChatCommentDetailAct_ViewBinding extends CBaseAct_ViewBinding {
  /**
   * Null once unbind has run, which is how a repeated unbind is recognised.
   */
  private ChatCommentDetailAct target;

  @UiThread
  public ChatCommentDetailAct_ViewBinding(ChatCommentDetailAct target) {
    // The decor view covers the whole window, so ids are searched across all of the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatCommentDetailAct_ViewBinding(ChatCommentDetailAct target, View source) {
    // The base class binds its own views before this class's fields are looked up.
    super(target, source);

    this.target = target;

    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.ivHeader, "field 'ivHeader'", CHeaderView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", BLTextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.cscv1 = Utils.findRequiredViewAsType(source, R.id.cscv1, "field 'cscv1'", CStarCheckView.class);
    target.cscv2 = Utils.findRequiredViewAsType(source, R.id.cscv2, "field 'cscv2'", CStarCheckView.class);
    target.cscv3 = Utils.findRequiredViewAsType(source, R.id.cscv3, "field 'cscv3'", CStarCheckView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    ChatCommentDetailAct target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity reference is cleared before its fields are nulled.
    this.target = null;

    target.ivHeader = null;
    target.tvName = null;
    target.tvStatus = null;
    target.tvDate = null;
    target.cscv1 = null;
    target.cscv2 = null;
    target.cscv3 = null;
    target.tvContent = null;
    target.ll = null;
    target.llContent = null;
    target.ivBack = null;

    // The base class's fields are released after this class's own fields.
    super.unbind();
  }
}
