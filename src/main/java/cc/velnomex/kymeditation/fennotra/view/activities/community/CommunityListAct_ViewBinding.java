/*
 * Binds each view field of CommunityListAct to its view in the layout when constructed, and clears
 * those fields on unbind. The parent class binds its own fields first through super, and unbind
 * clears this class's fields before calling the parent's unbind. Each lookup is required, so a
 * missing id or a view of the wrong type fails at construction.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.community;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;
import cc.velnomex.kymeditation.fennotra.widgets.CHeaderView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CommunityListAct_ViewBinding extends CBaseAct_ViewBinding {
    /**
     * Activity whose fields are bound; set to null on unbind so a second unbind can be detected.
     */
    private CommunityListAct target;

    public CommunityListAct_ViewBinding(CommunityListAct target) {
        // Uses the window's decor view as the root, so every id is searched in the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public CommunityListAct_ViewBinding(CommunityListAct target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType finds the view by id and casts it to the given class; the text
        // names the field in the error raised when the view is missing or has another type.
        target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
        target.ivAdd = Utils.findRequiredViewAsType(source, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
        target.llAdd = Utils.findRequiredViewAsType(source, R.id.llAdd, "field 'llAdd'", LinearLayout.class);
        target.ivHeaderBg = Utils.findRequiredViewAsType(source, R.id.ivHeaderBg, "field 'ivHeaderBg'", AppCompatImageView.class);
        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.ivTitle = Utils.findRequiredViewAsType(source, R.id.ivTitle, "field 'ivTitle'", CHeaderView.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.llTitleHeaderBtn = Utils.findRequiredViewAsType(source, R.id.llTitleHeaderBtn, "field 'llTitleHeaderBtn'", LinearLayout.class);
        target.ivTitleHeaderBtn = Utils.findRequiredViewAsType(source, R.id.ivTitleHeaderBtn, "field 'ivTitleHeaderBtn'", AppCompatImageView.class);
        target.tvTitleHeaderBtn = Utils.findRequiredViewAsType(source, R.id.tvTitleHeaderBtn, "field 'tvTitleHeaderBtn'", TextView.class);
        target.rlMore = Utils.findRequiredViewAsType(source, R.id.rlMore, "field 'rlMore'", RelativeLayout.class);
        target.ivMore = Utils.findRequiredViewAsType(source, R.id.ivMore, "field 'ivMore'", AppCompatImageView.class);
        target.llTitleHeader = Utils.findRequiredViewAsType(source, R.id.llTitleHeader, "field 'llTitleHeader'", LinearLayout.class);
        target.llTab = Utils.findRequiredViewAsType(source, R.id.llTab, "field 'llTab'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CommunityListAct target = this.target;
        // unbind may run only once; a second call finds target null and throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each view field drops the activity's references to the views after unbinding.
        target.fl = null;
        target.ivAdd = null;
        target.llAdd = null;
        target.ivHeaderBg = null;
        target.rlBack = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.ivTitle = null;
        target.magicIndicator = null;
        target.viewPager = null;
        target.llTitleHeaderBtn = null;
        target.ivTitleHeaderBtn = null;
        target.tvTitleHeaderBtn = null;
        target.rlMore = null;
        target.ivMore = null;
        target.llTitleHeader = null;
        target.llTab = null;

        super.unbind();
    }
}
