/*
 * Binds the activity's indicator and pager fields to views found by id in the source view, after
 * the base class binds its own views. unbind clears them in the reverse order and throws if the
 * binding was already cleared.
 */
package cc.velnomex.kymeditation.business.search;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeSearchActivity2_ViewBinding extends BaseToolbarActivity_ViewBinding {
    private HomeSearchActivity2 target;

    public HomeSearchActivity2_ViewBinding(HomeSearchActivity2 target) {
        // With no view given, the window's decor view is searched, so the activity's content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public HomeSearchActivity2_ViewBinding(HomeSearchActivity2 target, View source) {
        super(target, source);

        this.target = target;

        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.searchPager = Utils.findRequiredViewAsType(source, R.id.searchPager, "field 'searchPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        HomeSearchActivity2 target = this.target;
        // A second unbind throws, because target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.magicIndicator = null;
        target.searchPager = null;

        super.unbind();
    }
}
