/*
 * Finds the ten views of ManagerActivity in a view tree by id and assigns them to its fields, then
 * sets them back to null on unbind. The one-argument constructor searches the activity's window
 * decor view, which covers the whole content of the screen.
 */
package cc.velnomex.kymeditation.business.profile;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity_ViewBinding;
import cc.velnomex.kymeditation.fennotra.widgets.CSwitchView;
import cc.velnomex.kymeditation.view.FontImageView;

public class ManagerActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  private ManagerActivity target;

  public ManagerActivity_ViewBinding(ManagerActivity target) {
    // The decor view is the root of the window, so every id in the activity's layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  public ManagerActivity_ViewBinding(ManagerActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws if its id is missing from the source tree or the view is not of
    // the requested class. A layout mismatch therefore fails here, at construction, and does not
    // leave a field null.
    target.mTvPersonalInfo = Utils.findRequiredViewAsType(source, R.id.tv_personal_info, "field 'mTvPersonalInfo'", AppCompatTextView.class);
    target.mTvPersonalInfoDesc = Utils.findRequiredViewAsType(source, R.id.tv_personal_info_desc, "field 'mTvPersonalInfoDesc'", AppCompatTextView.class);
    target.mFonrArrPersonal = Utils.findRequiredViewAsType(source, R.id.font_arr_personal_info, "field 'mFonrArrPersonal'", FontImageView.class);
    target.mTvBlack = Utils.findRequiredViewAsType(source, R.id.tv_black_manager, "field 'mTvBlack'", AppCompatTextView.class);
    target.mTvBlackDesc = Utils.findRequiredViewAsType(source, R.id.tv_black_desc, "field 'mTvBlackDesc'", AppCompatTextView.class);
    target.mFontBlackArr = Utils.findRequiredViewAsType(source, R.id.font_arr_black, "field 'mFontBlackArr'", FontImageView.class);
    target.fivShield = Utils.findRequiredViewAsType(source, R.id.fivShield, "field 'fivShield'", FontImageView.class);
    target.llShield = Utils.findRequiredViewAsType(source, R.id.llShield, "field 'llShield'", LinearLayout.class);
    target.csvAll = Utils.findRequiredViewAsType(source, R.id.csvAll, "field 'csvAll'", CSwitchView.class);
    target.csvRecommend = Utils.findRequiredViewAsType(source, R.id.csvRecommend, "field 'csvRecommend'", CSwitchView.class);
  }

  @Override
  public void unbind() {
    ManagerActivity target = this.target;
    // Guards against a second unbind: the first call clears target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPersonalInfo = null;
    target.mTvPersonalInfoDesc = null;
    target.mFonrArrPersonal = null;
    target.mTvBlack = null;
    target.mTvBlackDesc = null;
    target.mFontBlackArr = null;
    target.fivShield = null;
    target.llShield = null;
    target.csvAll = null;
    target.csvRecommend = null;

    // The base class unbinds its own views only after this class has cleared its own fields.
    super.unbind();
  }
}
