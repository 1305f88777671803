/*
 * ButterKnife view binding for MineCommunityCollectAct. The constructor looks up the nav tab, back
 * icon and pager in the given root and assigns them to the activity's fields. unbind nulls those
 * fields, so the activity stops referencing its views.
 */
package cc.velnomex.kymeditation.business.profile;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity_ViewBinding;

import com.velnomex.kyconsult.common.widgets.KYCommonNavTab;

public class MineCommunityCollectAct_ViewBinding extends BaseToolbarActivity_ViewBinding {
    private MineCommunityCollectAct target;

    public MineCommunityCollectAct_ViewBinding(MineCommunityCollectAct target) {
        // With no explicit root, the activity window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public MineCommunityCollectAct_ViewBinding(MineCommunityCollectAct target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type, and the message
        // names the field.
        target.navTab = Utils.findRequiredViewAsType(source, R.id.navTab, "field 'navTab'", KYCommonNavTab.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivBack'", ImageView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MineCommunityCollectAct target = this.target;
        // A second unbind throws, since target is cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.navTab = null;
        target.ivBack = null;
        target.viewPager = null;

        super.unbind();
    }
}
