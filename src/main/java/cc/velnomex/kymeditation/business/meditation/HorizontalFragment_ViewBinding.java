/*
 * Connects HorizontalFragment's pager and indicator fields to views in the given layout on top of
 * the base binding, and clears them again on unbind.
 */
package cc.velnomex.kymeditation.business.meditation;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseFragment_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HorizontalFragment_ViewBinding extends BaseFragment_ViewBinding {

    private HorizontalFragment target;

    public HorizontalFragment_ViewBinding(HorizontalFragment target, View view) {
        super(target, view);
        this.target = target;

        // Each lookup is by id and checks the view's type; the quoted field name is used in the
        // error message if that check fails.
        target.mViewPager = Utils.findRequiredViewAsType(view, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mMagicIndicator = Utils.findRequiredViewAsType(view, R.id.magic_indicator, "field 'mMagicIndicator'",
                MagicIndicator.class);
    }

    @Override
    public void unbind() {
        HorizontalFragment target = this.target;
        // A second unbind throws because target was nulled on the first call; this class's fields
        // are cleared before the base class unbinds.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mViewPager = null;
        target.mMagicIndicator = null;

        super.unbind();
    }
}
