/*
 * ButterKnife view binding for MineCommunityNewActivity. The constructor finds the indicator,
 * pager and count label by id in the given root and stores them in the activity's fields. unbind
 * sets those fields back to null, and the activity's null check on mTvCount depends on that.
 */
package cc.velnomex.kymeditation.business.profile;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 我的社区：发帖、回帖、收藏、话题
 */
public class MineCommunityNewActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
    private MineCommunityNewActivity target;

    public MineCommunityNewActivity_ViewBinding(MineCommunityNewActivity target) {
        // With no root given, the search covers the activity window's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    public MineCommunityNewActivity_ViewBinding(MineCommunityNewActivity target, View source) {
        super(target, source);

        this.target = target;

        // A missing or mistyped view throws at bind time, and the message names the field.
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        MineCommunityNewActivity target = this.target;
        // Unbinding twice throws because target is cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.magicIndicator = null;
        target.viewPager = null;
        target.mTvCount = null;

        super.unbind();
    }
}
