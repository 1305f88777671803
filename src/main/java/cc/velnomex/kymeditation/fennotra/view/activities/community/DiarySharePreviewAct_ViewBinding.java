/*
 * Connects the preview activity's annotated view fields to the views carrying their ids, and
 * clears them again on unbind. The one-argument constructor searches the activity's window decor
 * view. The two-argument one first lets the base binding handle the parent class's views, then
 * looks up each field of this class. unbind runs in reverse: it nulls this class's fields before
 * the base binding clears its own.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.community;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;
import cc.velnomex.kymeditation.view.KYInsetsFrameLayout;

public class DiarySharePreviewAct_ViewBinding extends CBaseAct_ViewBinding {
  /**
   * Holds the bound activity until unbind; a null value marks the binding as already released.
   */
  private DiarySharePreviewAct target;

  @UiThread
  public DiarySharePreviewAct_ViewBinding(DiarySharePreviewAct target) {
    // Uses the decor view as the search root, so every id must exist somewhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiarySharePreviewAct_ViewBinding(DiarySharePreviewAct target, View source) {
    // The base binding runs first so the parent class's fields are set before this class's views
    // are looked up.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class; the first
    // failure stops the constructor and leaves the later fields unassigned.
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tvWeek, "field 'tvWeek'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tvDay, "field 'tvDay'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTxt = Utils.findRequiredViewAsType(source, R.id.tvTxt, "field 'tvTxt'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    // The layout must declare this view as KYInsetsFrameLayout or a subclass, otherwise the typed
    // lookup fails.
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", KYInsetsFrameLayout.class);
    target.llSave = Utils.findRequiredViewAsType(source, R.id.llSave, "field 'llSave'", LinearLayout.class);
    target.ivUserHeader = Utils.findRequiredViewAsType(source, R.id.ivUserHeader, "field 'ivUserHeader'", AppCompatImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", AppCompatImageView.class);
    target.ivQR = Utils.findRequiredViewAsType(source, R.id.ivQR, "field 'ivQR'", AppCompatImageView.class);
    target.ivSave = Utils.findRequiredViewAsType(source, R.id.ivSave, "field 'ivSave'", AppCompatImageView.class);
    target.llSaveBtn = Utils.findRequiredViewAsType(source, R.id.llSaveBtn, "field 'llSaveBtn'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DiarySharePreviewAct target = this.target;
    // A second unbind throws instead of silently doing nothing, because target was cleared by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind hit the check above.
    this.target = null;

    target.tvWeek = null;
    target.tvDay = null;
    target.tvTime = null;
    target.tvTitle = null;
    target.tvTxt = null;
    target.iv = null;
    target.scrollView = null;
    target.llBottom = null;
    target.fl = null;
    target.llSave = null;
    target.ivUserHeader = null;
    target.tvUserName = null;
    target.ivIcon = null;
    target.ivQR = null;
    target.ivSave = null;
    target.llSaveBtn = null;

    // The base binding clears its fields last, mirroring the constructor, where it bound them
    // first.
    super.unbind();
  }
}
