/*
 * Binds the views of the comment detail screen to CommentDetailAct2's fields in the ButterKnife
 * style, after the CBaseAct base binding has run, and nulls them again in unbind. Every lookup is
 * required, so a layout that lacks any of these ids fails during binding rather than leaving a
 * field null.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.community.mood;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import cc.velnomex.kymeditation.fennotra.widgets.wraprecyclerview.WrapRecyclerView;

import com.kotlin.ui.widget.ait.AitEditText;

/**
 * Holds the activity only from construction until unbind; a null target marks the bindings as
 * already cleared.
 */
public class CommentDetailAct2_ViewBinding extends CBaseAct_ViewBinding {
  private CommentDetailAct2 target;

  /**
   * Searches under the window's decor view, so the activity's content must already be set when
   * this runs.
   */
  public CommentDetailAct2_ViewBinding(CommentDetailAct2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommentDetailAct2_ViewBinding(CommentDetailAct2 target, View source) {
    super(target, source);

    this.target = target;

    // Each call finds the id under source and casts it to the field's type; the quoted text only
    // appears in the error raised when the view is missing or of another class.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", WrapRecyclerView.class);
    target.reLayout = Utils.findRequiredViewAsType(source, R.id.reLayout, "field 'reLayout'", MRefreshLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.aitEditText = Utils.findRequiredViewAsType(source, R.id.edit, "field 'aitEditText'", AitEditText.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", AppCompatImageView.class);
    target.llPicBtn = Utils.findRequiredViewAsType(source, R.id.llPicBtn, "field 'llPicBtn'", LinearLayout.class);
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.llEdit, "field 'llEdit'", LinearLayout.class);
    // view and vBg are bound as plain View objects, with no cast.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.llSend = Utils.findRequiredViewAsType(source, R.id.llSend, "field 'llSend'", LinearLayout.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", AppCompatImageView.class);
    target.vBg = Utils.findRequiredView(source, R.id.vBg, "field 'vBg'");
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.tvSum, "field 'tvSum'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clearing target before the fields makes a second unbind throw IllegalStateException instead
    // of nulling the fields again.
    CommentDetailAct2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.reLayout = null;
    target.ll = null;
    target.aitEditText = null;
    target.ivPic = null;
    target.llPicBtn = null;
    target.llEdit = null;
    target.view = null;
    target.llSend = null;
    target.ivClose = null;
    target.vBg = null;
    target.fl = null;
    target.tvSum = null;

    // The base class's bindings are released last, after this subclass's fields.
    super.unbind();
  }
}
