/*
 * Binds the activity_home layout by finding its views once; the layout has no variables or
 * expressions to evaluate. A static table maps each view id to a slot number. The public
 * constructor has mapBindings walk the root view and fill a 34-slot array, and the private
 * constructor casts each slot into the matching field of ActivityHomeBinding. mDirtyFlags, guarded
 * by synchronized(this), records pending work: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package cc.velnomex.kymeditation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.widgets.CMoreLabel;
import cc.velnomex.kymeditation.widgets.CustomTabView;
import cc.velnomex.kymeditation.widgets.ScrollDisableViewPager;

import com.dalnotra.kotlin.widget.media.IjkVideoViewUnSurface;
import com.kotlin.ui.widget.imageview.CircleImageView;

public class ActivityHomeBindingImpl extends ActivityHomeBinding  {

    /**
     * sIncludes is null, so no included layouts are mapped. sViewsWithIds maps view ids to slots 1
     * to 33, which leaves slot 0 for the root view.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl, 1);
        sViewsWithIds.put(R.id.audioView, 2);
        sViewsWithIds.put(R.id.vPush, 3);
        sViewsWithIds.put(R.id.sdvp, 4);
        sViewsWithIds.put(R.id.fl_fragment_container, 5);
        sViewsWithIds.put(R.id.ll_bottom_navigation, 6);
        sViewsWithIds.put(R.id.style_divider_hor, 7);
        sViewsWithIds.put(R.id.custom_tab_container, 8);
        sViewsWithIds.put(R.id.bg, 9);
        sViewsWithIds.put(R.id.newTabbg, 10);
        sViewsWithIds.put(R.id.vTabMaskView, 11);
        sViewsWithIds.put(R.id.btn, 12);
        sViewsWithIds.put(R.id.cMoreLabel, 13);
        sViewsWithIds.put(R.id.loading, 14);
        sViewsWithIds.put(R.id.vBlackBg, 15);
        sViewsWithIds.put(R.id.llTopicHint, 16);
        sViewsWithIds.put(R.id.labelBg, 17);
        sViewsWithIds.put(R.id.layer, 18);
        sViewsWithIds.put(R.id.drawer_icon, 19);
        sViewsWithIds.put(R.id.drawer_name, 20);
        sViewsWithIds.put(R.id.drawer_no, 21);
        sViewsWithIds.put(R.id.drawer_ll_follow, 22);
        sViewsWithIds.put(R.id.drawer_follow, 23);
        sViewsWithIds.put(R.id.drawer_ll_dynamic, 24);
        sViewsWithIds.put(R.id.drawer_dynamic, 25);
        sViewsWithIds.put(R.id.drawer_ll_fans, 26);
        sViewsWithIds.put(R.id.drawer_fans, 27);
        sViewsWithIds.put(R.id.drawer_tv_fan, 28);
        sViewsWithIds.put(R.id.drawer_rv, 29);
        sViewsWithIds.put(R.id.drawer_cl, 30);
        sViewsWithIds.put(R.id.drawer_ll_switch, 31);
        sViewsWithIds.put(R.id.drawer_ll_setting, 32);
        sViewsWithIds.put(R.id.drawer_ll_kefu, 33);
    }

    public ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 34 slots hold the root plus the 33 id-mapped views; the count must cover every index the
        // private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched. Each cast must match
        // the view type at that slot in the table above: for example, slot 2 (R.id.audioView)
        // becomes audioView, and slot 0, the root, becomes drawer.
        super(bindingComponent, root, 0
            , (IjkVideoViewUnSurface) bindings[2]
            , (View) bindings[9]
            , (Button) bindings[12]
            , (CMoreLabel) bindings[13]
            , (CustomTabView) bindings[8]
            , (DrawerLayout) bindings[0]
            , (ConstraintLayout) bindings[30]
            , (TextView) bindings[25]
            , (TextView) bindings[27]
            , (TextView) bindings[23]
            , (CircleImageView) bindings[19]
            , (LinearLayout) bindings[24]
            , (LinearLayout) bindings[26]
            , (LinearLayout) bindings[22]
            , (LinearLayout) bindings[33]
            , (LinearLayout) bindings[32]
            , (LinearLayout) bindings[31]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            , (RecyclerView) bindings[29]
            , (TextView) bindings[28]
            , (FrameLayout) bindings[1]
            , (FrameLayout) bindings[5]
            , (View) bindings[17]
            , (Layer) bindings[18]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[16]
            , (AppCompatImageView) bindings[14]
            , (View) bindings[10]
            , (ScrollDisableViewPager) bindings[4]
            , (View) bindings[7]
            , (View) bindings[15]
            , (View) bindings[3]
            , (View) bindings[11]
            );
        // Clears the tag on the root view, then setRootTag associates the root view with this
        // binding.
        this.drawer.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 is the only flag used, so setting it marks the whole binding dirty.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not yet run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Every variable id is reported as accepted, although nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flags are reset, because there are no binding expressions to evaluate.
            mDirtyFlags = 0;
        }
    }

    /**
     * The all-ones initial value is assigned after the super constructor returns and before the
     * constructor body runs, so the body's invalidateAll call replaces it with 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
