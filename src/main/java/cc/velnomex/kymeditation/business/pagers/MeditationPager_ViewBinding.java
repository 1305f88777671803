/*
 * Fills MeditationPager's indicator and view pager from a view tree and clears them on unbind.
 * Unlike the activity binding, it has no base binding to chain to.
 */
package cc.velnomex.kymeditation.business.pagers;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MeditationPager_ViewBinding implements Unbinder {
    private MeditationPager target;

    /**
     * Throws if either id is missing or points to a view of the wrong type.
     */
    public MeditationPager_ViewBinding(MeditationPager target, View source) {
        this.target = target;

        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    /**
     * A second call throws, since target is nulled on the first call.
     */
    @Override
    public void unbind() {
        MeditationPager target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.magicIndicator = null;
        target.viewPager = null;
    }
}
