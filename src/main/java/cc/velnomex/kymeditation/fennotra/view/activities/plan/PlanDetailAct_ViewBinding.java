/*
 * Binds the plan detail screen's views to fields on PlanDetailAct, and releases them in unbind.
 * These cover the collapsing toolbar and app bar, the refresh layout and pager, the three tab
 * labels, the price and action rows, the time row, the toolbar buttons and a progress view. The
 * lookups run in the constructor, before the activity uses any of these fields. unbind nulls each
 * of them exactly once.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.plan;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;
import cc.velnomex.kymeditation.fennotra.widgets.CTPicBTxtView;
import cc.velnomex.kymeditation.fennotra.widgets.CompatCollapsingToolbarLayout;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;

import com.dalnotra.kotlin.widget.TimeTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.velnomex.kyconsult.common.widgets.KYProgressView;

public class PlanDetailAct_ViewBinding extends CBaseAct_ViewBinding {
    private PlanDetailAct target;

    /**
     * Looks views up from the window's decor view, so the layout has to be set before this
     * constructor runs.
     */
    public PlanDetailAct_ViewBinding(PlanDetailAct target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * super binds the base activity's views before this class looks up its own.
     */
    public PlanDetailAct_ViewBinding(PlanDetailAct target, View source) {
        super(target, source);

        this.target = target;

        // The collapsing toolbar sits under the snake-case id collapsing_toolbar. The other ids
        // here match their field names.
        target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CompatCollapsingToolbarLayout.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", AppCompatTextView.class);
        target.tvStatusTip = Utils.findRequiredViewAsType(source, R.id.tvStatusTip, "field 'tvStatusTip'", AppCompatTextView.class);
        target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
        target.tvSub = Utils.findRequiredViewAsType(source, R.id.tvSub, "field 'tvSub'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", MRefreshLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", ImageView.class);
        // Bound as CTPicBTxtView, so the layout element has to be of that class or the lookup
        // fails.
        target.vJoin = Utils.findRequiredViewAsType(source, R.id.vJoin, "field 'vJoin'", CTPicBTxtView.class);
        // The three tab labels are bound in the order 2, 1, 3. Each lookup stands alone, so the
        // order has no effect.
        target.tvTab2 = Utils.findRequiredViewAsType(source, R.id.tvTab2, "field 'tvTab2'", TextView.class);
        target.tvTab1 = Utils.findRequiredViewAsType(source, R.id.tvTab1, "field 'tvTab1'", TextView.class);
        target.tvTab3 = Utils.findRequiredViewAsType(source, R.id.tvTab3, "field 'tvTab3'", TextView.class);
        // The price group and the cancel price group are separate LinearLayouts with their own
        // fields.
        target.llPriceGroup = Utils.findRequiredViewAsType(source, R.id.llPriceGroup, "field 'llPriceGroup'", LinearLayout.class);
        target.cancelPriceGroup = Utils.findRequiredViewAsType(source, R.id.cancelPriceGroup, "field 'cancelPriceGroup'", LinearLayout.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", AppCompatTextView.class);
        target.llNextOriginal = Utils.findRequiredViewAsType(source, R.id.llNextOriginal, "field 'llNextOriginal'", LinearLayout.class);
        target.tvNextOriginal = Utils.findRequiredViewAsType(source, R.id.tvNextOriginal, "field 'tvNextOriginal'", TextView.class);
        target.llNextAct = Utils.findRequiredViewAsType(source, R.id.llNextAct, "field 'llNextAct'", LinearLayout.class);
        target.tvNextAct = Utils.findRequiredViewAsType(source, R.id.tvNextAct, "field 'tvNextAct'", TextView.class);
        target.tvNextSub = Utils.findRequiredViewAsType(source, R.id.tvNextSub, "field 'tvNextSub'", TextView.class);
        target.ivTime = Utils.findRequiredViewAsType(source, R.id.ivTime, "field 'ivTime'", AppCompatImageView.class);
        // Bound as TimeTextView rather than a plain TextView, so the layout has to use that
        // widget.
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TimeTextView.class);
        target.llTime = Utils.findRequiredViewAsType(source, R.id.llTime, "field 'llTime'", LinearLayout.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
        target.backImg = Utils.findRequiredViewAsType(source, R.id.backImg, "field 'backImg'", AppCompatImageView.class);
        target.shareImgBtn = Utils.findRequiredViewAsType(source, R.id.shareImgBtn, "field 'shareImgBtn'", AppCompatImageView.class);
        target.progressView = Utils.findRequiredViewAsType(source, R.id.progressView, "field 'progressView'", KYProgressView.class);
        // Uses findRequiredView without a class argument, so the view is not checked against a
        // type here. A missing id still makes the lookup fail.
        target.planIcon = Utils.findRequiredView(source, R.id.planIcon, "field 'planIcon'");
    }

    @Override
    public void unbind() {
        // The target is taken into a local variable and the field is nulled first. A repeated
        // unbind then throws "Bindings already cleared." instead of clearing twice.
        PlanDetailAct target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clears every field that the constructor set, including planIcon, so no view stays
        // reachable from the activity.
        target.collapsingToolbar = null;
        target.appBar = null;
        target.tvNext = null;
        target.tvStatusTip = null;
        target.coordinator = null;
        target.tvSub = null;
        target.refreshLayout = null;
        target.viewPager = null;
        target.ivPic = null;
        target.vJoin = null;
        target.tvTab2 = null;
        target.tvTab1 = null;
        target.tvTab3 = null;
        target.llPriceGroup = null;
        target.cancelPriceGroup = null;
        target.tvCount = null;
        target.llNextOriginal = null;
        target.tvNextOriginal = null;
        target.llNextAct = null;
        target.tvNextAct = null;
        target.tvNextSub = null;
        target.ivTime = null;
        target.tvTime = null;
        target.llTime = null;
        target.toolbarTitle = null;
        target.backImg = null;
        target.shareImgBtn = null;
        target.progressView = null;
        target.planIcon = null;

        // The superclass clears its own bindings only after this class's fields are released.
        super.unbind();
    }
}
