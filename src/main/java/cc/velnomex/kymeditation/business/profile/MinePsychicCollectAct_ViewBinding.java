/*
 * Finds MinePsychicCollectAct's nav tab, back icon and view pager by ID in a root view and assigns
 * them to its fields, after the base toolbar bindings are made. unbind clears the same fields.
 */
package cc.velnomex.kymeditation.business.profile;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity_ViewBinding;

import com.velnomex.kyconsult.common.widgets.KYCommonNavTab;

public class MinePsychicCollectAct_ViewBinding extends BaseToolbarActivity_ViewBinding {
  private MinePsychicCollectAct target;

  public MinePsychicCollectAct_ViewBinding(MinePsychicCollectAct target) {
    // Without an explicit root, views are searched in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MinePsychicCollectAct_ViewBinding(MinePsychicCollectAct target, View source) {
    super(target, source);

    this.target = target;

    // Required lookups throw if the ID is missing or the view has another type; the quoted text
    // names the field in that error.
    target.navTab = Utils.findRequiredViewAsType(source, R.id.navTab, "field 'navTab'", KYCommonNavTab.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivBack'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MinePsychicCollectAct target = this.target;
    // unbind may run only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navTab = null;
    target.ivBack = null;
    target.viewPager = null;

    super.unbind();
  }
}
