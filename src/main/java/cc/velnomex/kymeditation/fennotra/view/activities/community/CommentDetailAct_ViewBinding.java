/*
 * Binds CommentDetailAct's thirteen view fields (list, refresh layout, comment input, image
 * picker, send and close controls, background, counter) to views by resource id, and sets every
 * one back to null on unbind. The parent binding runs first in the constructor and last in unbind.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.community;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import cc.velnomex.kymeditation.fennotra.widgets.wraprecyclerview.WrapRecyclerView;

import com.kotlin.ui.widget.ait.AitEditText;

public class CommentDetailAct_ViewBinding extends CBaseAct_ViewBinding {
  private CommentDetailAct target;

  @UiThread
  public CommentDetailAct_ViewBinding(CommentDetailAct target) {
    // Looks up views under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentDetailAct_ViewBinding(CommentDetailAct target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the requested type, so every
    // one of these views must exist in the layout.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", WrapRecyclerView.class);
    target.reLayout = Utils.findRequiredViewAsType(source, R.id.reLayout, "field 'reLayout'", MRefreshLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    // The field name differs from the resource id here: aitEditText is bound to R.id.edit, and
    // errors report the field name.
    target.aitEditText = Utils.findRequiredViewAsType(source, R.id.edit, "field 'aitEditText'", AitEditText.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", AppCompatImageView.class);
    target.llPicBtn = Utils.findRequiredViewAsType(source, R.id.llPicBtn, "field 'llPicBtn'", LinearLayout.class);
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.llEdit, "field 'llEdit'", LinearLayout.class);
    // view and vBg are looked up as plain View with no type check.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.llSend = Utils.findRequiredViewAsType(source, R.id.llSend, "field 'llSend'", LinearLayout.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", AppCompatImageView.class);
    target.vBg = Utils.findRequiredView(source, R.id.vBg, "field 'vBg'");
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.tvSum, "field 'tvSum'", TextView.class);
  }

  @Override
  public void unbind() {
    CommentDetailAct target = this.target;
    // Guards against a repeated unbind; target is cleared before the fields so a second call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound in the constructor is set back to null here.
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

    super.unbind();
  }
}
