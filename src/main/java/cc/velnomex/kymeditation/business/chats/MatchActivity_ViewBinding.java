/*
 * Binds MatchActivity's view fields to views found in its layout and clears them again on unbind,
 * on top of the base toolbar binding. The constructor lets the superclass bind first and then
 * assigns each field. unbind nulls the fields and then hands off to the superclass.
 */
package cc.velnomex.kymeditation.business.chats;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity_ViewBinding;

public class MatchActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  private MatchActivity target;

  public MatchActivity_ViewBinding(MatchActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public MatchActivity_ViewBinding(MatchActivity target, View source) {
    super(target, source);

    this.target = target;

    // Required lookups throw when the id is missing or the view has the wrong type. The
    // description string names the field in that error.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.ivLoading, "field 'ivLoading'", ImageView.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.llLoading, "field 'llLoading'", LinearLayout.class);
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tvChange, "field 'tvChange'", TextView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'ivBg'", ImageView.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    // These last three are optional, so a missing view leaves the field null instead of throwing.
    target.ivLeft = Utils.findOptionalViewAsType(source, R.id.ivLeft, "field 'ivLeft'", AppCompatImageView.class);
    target.llLeft = Utils.findOptionalViewAsType(source, R.id.llLeft, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MatchActivity target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.ivLoading = null;
    target.llLoading = null;
    target.tvChange = null;
    target.ivBg = null;
    target.fl = null;
    target.ivLeft = null;
    target.llLeft = null;
    target.tvTitle = null;

    super.unbind();
  }
}
