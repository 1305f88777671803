/*
 * Binds the five views of the tea party dialog's view holder by id from an inflated layout, and
 * clears them again on unbind.
 */
package cc.velnomex.kymeditation.dialogs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AddTeaPartyDialog$ViewHolder_ViewBinding implements Unbinder {
  private AddTeaPartyDialog.ViewHolder target;

  public AddTeaPartyDialog$ViewHolder_ViewBinding(AddTeaPartyDialog.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at construction if the id is missing from source or the view has a
    // different type, and the error message names the quoted field.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", AppCompatImageView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.teaViewPager = Utils.findRequiredViewAsType(source, R.id.teaViewPager, "field 'teaViewPager'", ViewPager2.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tvFinish, "field 'tvFinish'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddTeaPartyDialog.ViewHolder target = this.target;
    // unbind may run only once; a second call finds target null and throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.magicIndicator = null;
    target.teaViewPager = null;
    target.tvFinish = null;
    target.ll = null;
  }
}
