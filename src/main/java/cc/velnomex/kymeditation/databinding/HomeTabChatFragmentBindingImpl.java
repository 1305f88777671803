/*
 * Binds home_tab_chat_fragment by finding its views once, storing them in the parent class's
 * fields, and running a binding pass that evaluates nothing. The public constructor has
 * mapBindings walk the view tree into an 18-slot array. Slot 0 is the outermost ConstraintLayout,
 * and slots 1 to 17 are the ids listed in sViewsWithIds. The private constructor casts each slot
 * into the parent constructor. A single dirty flag, guarded by the instance lock, tracks a pending
 * rebind: invalidateAll sets it and schedules a pass, and executeBindings clears it.
 */
package cc.velnomex.kymeditation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cc.velnomex.kymeditation.R;

public class HomeTabChatFragmentBindingImpl extends HomeTabChatFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. These numbers must match the indices
     * cast in the private constructor; for example, R.id.vp maps to 17 and bindings[17] becomes
     * the vp argument.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bgImg, 1);
        sViewsWithIds.put(R.id.rootView, 2);
        sViewsWithIds.put(R.id.topBarView, 3);
        sViewsWithIds.put(R.id.openSlider, 4);
        sViewsWithIds.put(R.id.linearLayoutCompat, 5);
        sViewsWithIds.put(R.id.ivSearch, 6);
        sViewsWithIds.put(R.id.ivKefu, 7);
        sViewsWithIds.put(R.id.ivInstructions, 8);
        sViewsWithIds.put(R.id.refreshLayout, 9);
        sViewsWithIds.put(R.id.liveGroup, 10);
        sViewsWithIds.put(R.id.liveRecycler, 11);
        sViewsWithIds.put(R.id.bannerResLayout, 12);
        sViewsWithIds.put(R.id.askQuestion, 13);
        sViewsWithIds.put(R.id.askQuestionView, 14);
        sViewsWithIds.put(R.id.loopView, 15);
        sViewsWithIds.put(R.id.magicIndicator, 16);
        sViewsWithIds.put(R.id.vp, 17);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 1 straight
     * away.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HomeTabChatFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: one for the root plus the seventeen ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private HomeTabChatFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[13]
            , (com.kotlin.ui.widget.roundview.RoundLinearLayout) bindings[14]
            , (com.dalnotra.kotlin.widget.banners.BannerResLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.kotlin.ui.widget.banner.SearchTextBanner) bindings[15]
            , (com.kotlin.ui.widget.indicator.MIndicator) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[17]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the layout uses to mark the root for mapBindings; mapping is already done
        // at this point.
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so that DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);
        // Marks the binding dirty so that one binding pass runs on a coming frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only inside blocks synchronized on this instance, which
        // keeps the flag consistent across threads.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, or after invalidateAll, until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is the whole pass. hasPendingBindings then returns false until
            // invalidateAll is called again.
            mDirtyFlags = 0;
        }
    }
}
