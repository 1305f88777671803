/*
 * ButterKnife view binding for MineCourseActivity. It finds the indicator and pager by id in the
 * given root and assigns them to the activity's fields, and unbind nulls them again.
 */
package cc.velnomex.kymeditation.business.profile;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 我的冥想：已收藏、已获得
 */
public class MineCourseActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
    private MineCourseActivity target;

    public MineCourseActivity_ViewBinding(MineCourseActivity target) {
        // With no explicit root, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public MineCourseActivity_ViewBinding(MineCourseActivity target, View source) {
        super(target, source);

        this.target = target;

        // A missing id or wrong view type throws at bind time, and the message names the field.
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MineCourseActivity target = this.target;
        // A second unbind throws, since target is cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.magicIndicator = null;
        target.viewPager = null;

        super.unbind();
    }
}
