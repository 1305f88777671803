/*
 * Binds the settings activity's view fields to their layout ids and releases them again. The
 * constructor looks up each id in the source view, checks its type and assigns the field, on top
 * of the toolbar bindings set by the superclass. unbind nulls the same fields and then lets the
 * superclass clear its own. Every lookup is required, so a layout lacking any of these ids fails
 * at construction rather than leaving a null field.
 */
package cc.velnomex.kymeditation.business.profile;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity_ViewBinding;

public class SettingActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  private SettingActivity target;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the search root, so any id in the whole activity window can
    // be bound.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mLayAccountSafe = Utils.findRequiredViewAsType(source, R.id.rl_account_save, "field 'mLayAccountSafe'", RelativeLayout.class);
    target.mLayFeedback = Utils.findRequiredViewAsType(source, R.id.rl_feedback, "field 'mLayFeedback'", RelativeLayout.class);
    target.mLayNewFature = Utils.findRequiredViewAsType(source, R.id.rl_new_feature, "field 'mLayNewFature'", RelativeLayout.class);
    target.mLayAboutKY = Utils.findRequiredViewAsType(source, R.id.rl_about_ky, "field 'mLayAboutKY'", RelativeLayout.class);
    target.mLayClearCache = Utils.findRequiredViewAsType(source, R.id.rl_clear_cache, "field 'mLayClearCache'", RelativeLayout.class);
    target.mLayPrivateSetting = Utils.findRequiredViewAsType(source, R.id.rl_private_setting, "field 'mLayPrivateSetting'", RelativeLayout.class);
    target.mLayAutoOpen = Utils.findRequiredViewAsType(source, R.id.rl_auto_open, "field 'mLayAutoOpen'", RelativeLayout.class);
    target.mLayMarkting = Utils.findRequiredViewAsType(source, R.id.rl_mark_ky, "field 'mLayMarkting'", RelativeLayout.class);
    target.mLayLogout = Utils.findRequiredViewAsType(source, R.id.rl_logout, "field 'mLayLogout'", RelativeLayout.class);
    target.mLaySwitch = Utils.findRequiredViewAsType(source, R.id.rl_switch, "field 'mLaySwitch'", RelativeLayout.class);
    target.mTxtCacheNum = Utils.findRequiredViewAsType(source, R.id.tv_cache_num, "field 'mTxtCacheNum'", TextView.class);
    target.msgSetting = Utils.findRequiredViewAsType(source, R.id.rl_msg_setting, "field 'msgSetting'", RelativeLayout.class);
    target.rlHelp = Utils.findRequiredViewAsType(source, R.id.rl_help_ky, "field 'rlHelp'", RelativeLayout.class);
    target.rl_update_ky = Utils.findRequiredViewAsType(source, R.id.rl_update_ky, "field 'rl_update_ky'", RelativeLayout.class);
    // updateRedPoint is bound as a plain View, so no type check is made for it.
    target.updateRedPoint = Utils.findRequiredView(source, R.id.updateRedPoint, "field 'updateRedPoint'");
    target.tv_update = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tv_update'", TextView.class);
    target.rl_msg_setting_kefu = Utils.findRequiredViewAsType(source, R.id.rl_msg_setting_kefu, "field 'rl_msg_setting_kefu'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws, because the first one set target to null; the target's fields are
    // cleared before super.unbind runs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayAccountSafe = null;
    target.mLayFeedback = null;
    target.mLayNewFature = null;
    target.mLayAboutKY = null;
    target.mLayClearCache = null;
    target.mLayPrivateSetting = null;
    target.mLayAutoOpen = null;
    target.mLayMarkting = null;
    target.mLayLogout = null;
    target.mLaySwitch = null;
    target.mTxtCacheNum = null;
    target.msgSetting = null;
    target.rlHelp = null;
    target.rl_update_ky = null;
    target.updateRedPoint = null;
    target.tv_update = null;
    target.rl_msg_setting_kefu = null;

    super.unbind();
  }
}
