/*
 * Fills ChatCommentAct's bound view fields from its layout and clears them again on unbind. The
 * superclass binding is run first when binding and last when unbinding. The one-argument
 * constructor uses the activity window's decor view as the root to search. Each lookup goes
 * through findRequiredViewAsType, which fails with the quoted field name if the id is absent or
 * the view has another type.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;
import cc.velnomex.kymeditation.fennotra.widgets.CStarView;

import com.dd.ShadowLayout;

public class ChatCommentAct_ViewBinding extends CBaseAct_ViewBinding {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private ChatCommentAct target;

  @UiThread
  public ChatCommentAct_ViewBinding(ChatCommentAct target) {
    // Searches the whole window, so every id must exist somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatCommentAct_ViewBinding(ChatCommentAct target, View source) {
    // The base class's bindings are set up before this class's own fields.
    super(target, source);

    this.target = target;

    target.tvUpload = Utils.findRequiredViewAsType(source, R.id.tvUpload, "field 'tvUpload'", TextView.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.tvSatisfaction = Utils.findRequiredViewAsType(source, R.id.tvSatisfaction, "field 'tvSatisfaction'", TextView.class);
    target.tvGeneral = Utils.findRequiredViewAsType(source, R.id.tvGeneral, "field 'tvGeneral'", TextView.class);
    target.tvNoSatisfaction = Utils.findRequiredViewAsType(source, R.id.tvNoSatisfaction, "field 'tvNoSatisfaction'", TextView.class);
    target.csv1 = Utils.findRequiredViewAsType(source, R.id.csv1, "field 'csv1'", CStarView.class);
    target.csv2 = Utils.findRequiredViewAsType(source, R.id.csv2, "field 'csv2'", CStarView.class);
    target.csv3 = Utils.findRequiredViewAsType(source, R.id.csv3, "field 'csv3'", CStarView.class);
    target.slClose = Utils.findRequiredViewAsType(source, R.id.slClose, "field 'slClose'", ShadowLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    ChatCommentAct target = this.target;
    // Calling unbind twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the binding keeps no hold on the
    // activity.
    this.target = null;

    target.tvUpload = null;
    target.et = null;
    target.tvNum = null;
    target.tvSatisfaction = null;
    target.tvGeneral = null;
    target.tvNoSatisfaction = null;
    target.csv1 = null;
    target.csv2 = null;
    target.csv3 = null;
    target.slClose = null;
    target.ivBack = null;

    // The base class's fields are released only after this class's own fields.
    super.unbind();
  }
}
