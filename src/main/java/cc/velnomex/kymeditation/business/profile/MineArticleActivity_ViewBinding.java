/*
 * Finds MineArticleActivity's tab indicator, pager and count label by id in a view tree and
 * assigns them to its fields, then clears them on unbind. The one-argument constructor searches
 * the activity's window decor view.
 */
package cc.velnomex.kymeditation.business.profile;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MineArticleActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  private MineArticleActivity target;

  public MineArticleActivity_ViewBinding(MineArticleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineArticleActivity_ViewBinding(MineArticleActivity target, View source) {
    super(target, source);

    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    // Each lookup throws if the id is absent or the view is of another class, so a layout mismatch
    // fails as soon as the binding is built.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    MineArticleActivity target = this.target;
    // Unbinding works only once, because target is cleared next and a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
    // After this, the activity's null check in doUpdateUI stops any further count updates from
    // touching the label.
    target.mTvCount = null;

    super.unbind();
  }
}
