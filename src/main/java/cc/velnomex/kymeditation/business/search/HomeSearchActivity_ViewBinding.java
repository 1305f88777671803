/*
 * Binds the search screen's tab indicator and view pager from its layout to HomeSearchActivity,
 * and clears them again on unbind. The base toolbar binding handles the toolbar part, so each
 * constructor and unbind calls through to it.
 */
package cc.velnomex.kymeditation.business.search;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeSearchActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
    private HomeSearchActivity target;

    /**
     * Uses the window's decor view as the root, so both views are looked up anywhere in the
     * activity's window content.
     */
    public HomeSearchActivity_ViewBinding(HomeSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HomeSearchActivity_ViewBinding(HomeSearchActivity target, View source) {
        super(target, source);

        this.target = target;

        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.searchPager = Utils.findRequiredViewAsType(source, R.id.searchPager, "field 'searchPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        HomeSearchActivity target = this.target;
        // A second unbind throws instead of doing nothing; target is cleared before the fields, so
        // the check holds.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.magicIndicator = null;
        target.searchPager = null;

        super.unbind();
    }
}
