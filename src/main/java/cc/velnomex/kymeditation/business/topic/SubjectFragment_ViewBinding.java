/*
 * Binds the layout's view_pager and magic_indicator views onto the fragment's mViewPager and
 * mMagicIndicator, after the base class binds its views. findRequiredViewAsType throws if either
 * view is missing or has the wrong type. unbind nulls both fields, then calls the base unbind, and
 * throws IllegalStateException if called a second time.
 */
package cc.velnomex.kymeditation.business.topic;

import android.view.View;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseFragment_ViewBinding;
import cc.velnomex.kymeditation.widgets.ChildViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SubjectFragment_ViewBinding extends BaseFragment_ViewBinding {
    private SubjectFragment target;

    public SubjectFragment_ViewBinding(SubjectFragment target, View source) {
        super(target, source);

        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ChildViewPager.class);
        target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    }

    @Override
    public void unbind() {
        SubjectFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mMagicIndicator = null;

        super.unbind();
    }
}
