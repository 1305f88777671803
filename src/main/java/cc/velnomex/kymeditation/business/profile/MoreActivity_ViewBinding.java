/*
 * Finds MoreActivity's five arrow icons and five row layouts by ID in a root view and assigns them
 * to its fields, on top of the base toolbar bindings. The constructor must run before the
 * activity's initView and initListener use these fields. unbind clears the fields and then
 * releases the base bindings.
 */
package cc.velnomex.kymeditation.business.profile;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity_ViewBinding;
import cc.velnomex.kymeditation.view.FontImageView;

public class MoreActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  private MoreActivity target;

  public MoreActivity_ViewBinding(MoreActivity target) {
    // Without an explicit root, views are searched in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MoreActivity_ViewBinding(MoreActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if its ID is absent from the searched views or has another type. The
    // layout therefore has to contain all ten IDs.
    target.mFontFavorite = Utils.findRequiredViewAsType(source, R.id.font_favorite, "field 'mFontFavorite'", FontImageView.class);
    target.mFontFeedback = Utils.findRequiredViewAsType(source, R.id.font_feedback, "field 'mFontFeedback'", FontImageView.class);
    target.mFontTopic = Utils.findRequiredViewAsType(source, R.id.font_topic, "field 'mFontTopic'", FontImageView.class);
    target.mFontSetting = Utils.findRequiredViewAsType(source, R.id.font_setting, "field 'mFontSetting'", FontImageView.class);
    target.mFontProfile = Utils.findRequiredViewAsType(source, R.id.font_profile, "field 'mFontProfile'", FontImageView.class);
    // These are the row containers that initListener attaches click handlers to.
    target.mLayFavorite = Utils.findRequiredViewAsType(source, R.id.cl_favorite, "field 'mLayFavorite'", ConstraintLayout.class);
    target.mLayTopic = Utils.findRequiredViewAsType(source, R.id.cl_topic, "field 'mLayTopic'", ConstraintLayout.class);
    target.mLaySetting = Utils.findRequiredViewAsType(source, R.id.cl_setting, "field 'mLaySetting'", ConstraintLayout.class);
    target.mLayFeedback = Utils.findRequiredViewAsType(source, R.id.cl_feedback, "field 'mLayFeedback'", ConstraintLayout.class);
    target.mLayProfile = Utils.findRequiredViewAsType(source, R.id.cl_profile, "field 'mLayProfile'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    MoreActivity target = this.target;
    // Rejects a second unbind instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call fails at the null check above.
    this.target = null;

    target.mFontFavorite = null;
    target.mFontFeedback = null;
    target.mFontTopic = null;
    target.mFontSetting = null;
    target.mFontProfile = null;
    target.mLayFavorite = null;
    target.mLayTopic = null;
    target.mLaySetting = null;
    target.mLayFeedback = null;
    target.mLayProfile = null;

    // The base class releases its toolbar bindings only after this class's fields are cleared.
    super.unbind();
  }
}
