/*
 * Assigns MeditationActivity's indicator and pager fields from its views after the base toolbar
 * binding has run, and clears them again on unbind.
 */
package cc.velnomex.kymeditation.business.meditation;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MeditationActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
    private MeditationActivity target;

    public MeditationActivity_ViewBinding(MeditationActivity target) {
        // With no root given, lookups search the window's decor view, so the content view has to
        // be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public MeditationActivity_ViewBinding(MeditationActivity target, View source) {
        super(target, source);
        this.target = target;

        // Finds each view by id and checks its type; the quoted field name goes into the error if
        // the view is absent or of another type.
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'",
                MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'",
                ViewPager.class);
    }

    @Override
    public void unbind() {
        MeditationActivity target = this.target;
        // Unbinding twice throws because target is nulled on the first call; this class's fields
        // are cleared before the base unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.magicIndicator = null;
        target.viewPager = null;

        super.unbind();
    }
}
