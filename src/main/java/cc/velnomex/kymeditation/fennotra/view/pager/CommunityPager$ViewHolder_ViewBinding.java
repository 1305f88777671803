/*
 * Binds each annotated field of CommunityPager.ViewHolder to its view in an inflated layout, and
 * clears those fields again on unbind. The constructor looks up every id under source and casts
 * the view to the field's type. The description string names the field in the exception raised
 * when a view is absent or of another type. unbind nulls the same fields and drops the target
 * reference, so the pair works as a one-shot bind/unbind cycle.
 */
package cc.velnomex.kymeditation.fennotra.view.pager;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.widgets.CCircleBtnShadowView;
import cc.velnomex.kymeditation.view.KYCoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CommunityPager$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set to null by unbind, which is how a second unbind is detected.
   */
  private CommunityPager.ViewHolder target;

  /**
   * Runs all lookups eagerly, so a layout missing any of these sixteen ids fails here rather than
   * on first use of the field.
   */
  public CommunityPager$ViewHolder_ViewBinding(CommunityPager.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType searches the source tree by id and checks the type in one step; the
    // field name in the description only serves error messages.
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.ivSearch, "field 'ivSearch'", AppCompatImageView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.magicIndicator2 = Utils.findRequiredViewAsType(source, R.id.magicIndicator2, "field 'magicIndicator2'", MagicIndicator.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.kyCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.kyCoordinatorLayout, "field 'kyCoordinatorLayout'", KYCoordinatorLayout.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.ivEdit, "field 'ivEdit'", AppCompatImageView.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.llEdit, "field 'llEdit'", LinearLayout.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
    target.btnMatch = Utils.findRequiredViewAsType(source, R.id.btnMatch, "field 'btnMatch'", CCircleBtnShadowView.class);
    target.btnMsg = Utils.findRequiredViewAsType(source, R.id.btnMsg, "field 'btnMsg'", CCircleBtnShadowView.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CollapsingToolbarLayout.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btnSearch, "field 'btnSearch'", CCircleBtnShadowView.class);
    target.llHint = Utils.findRequiredViewAsType(source, R.id.llHint, "field 'llHint'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CommunityPager.ViewHolder target = this.target;
    // A null target means unbind already ran; repeating it is treated as an error rather than
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer holds the holder even if a later line
    // threw.
    this.target = null;

    target.ivSearch = null;
    target.magicIndicator = null;
    target.magicIndicator2 = null;
    target.appBar = null;
    target.viewPager = null;
    target.kyCoordinatorLayout = null;
    target.ivEdit = null;
    target.fl = null;
    target.llEdit = null;
    target.llSearch = null;
    target.btnMatch = null;
    target.btnMsg = null;
    target.coordinator = null;
    target.llTitle = null;
    target.btnSearch = null;
    target.llHint = null;
  }
}
