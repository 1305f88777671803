/*
 * Binds the views of the MBTI fragment layout to typed references. A static table gives each view
 * id a slot, the public constructor has the view tree walked into a 38-slot array, and the private
 * constructor passes each slot, cast to its widget class, to the superclass. Nothing is bound to
 * data, so the rebind cycle only sets and clears one dirty flag. invalidateAll marks the flag and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports it. Each read and
 * write of the flag holds the instance lock.
 */
package cc.velnomex.kymeditation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cc.velnomex.kymeditation.R;

/**
 * Concrete subclass that fills the abstract binding's view fields and keeps no bound variables of
 * its own.
 */
public class LayoutMbtiFragmentBindingImpl extends LayoutMbtiFragmentBinding {

    /**
     * No included layouts are given to mapBindings, so every slot holds a plain view rather than a
     * nested binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the ids
     * take slots 1 through 37.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, R.id.scrollView lands in slot 1, and the private constructor casts that
        // slot to MyScrollView.
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.bgColorImg, 2);
        sViewsWithIds.put(R.id.mbtiBgImg, 3);
        sViewsWithIds.put(R.id.mbtiTopView, 4);
        sViewsWithIds.put(R.id.titleBar, 5);
        sViewsWithIds.put(R.id.backImg, 6);
        sViewsWithIds.put(R.id.anotherNickName, 7);
        sViewsWithIds.put(R.id.statusBtn, 8);
        sViewsWithIds.put(R.id.mbtigroup, 9);
        sViewsWithIds.put(R.id.mbtiPersonBg, 10);
        sViewsWithIds.put(R.id.mbtiLoveBg, 11);
        sViewsWithIds.put(R.id.mbtiProfessionBg, 12);
        sViewsWithIds.put(R.id.mbtiPerson, 13);
        sViewsWithIds.put(R.id.mbtiPersonClickView, 14);
        sViewsWithIds.put(R.id.mbtiLove, 15);
        sViewsWithIds.put(R.id.mbtiLoveClickView, 16);
        sViewsWithIds.put(R.id.mbtiProfession, 17);
        sViewsWithIds.put(R.id.mbtiProfessionClickView, 18);
        sViewsWithIds.put(R.id.mbtiSelectedImg, 19);
        sViewsWithIds.put(R.id.webViewGroup, 20);
        sViewsWithIds.put(R.id.mbtiTitleView, 21);
        sViewsWithIds.put(R.id.mbtiTypeView, 22);
        sViewsWithIds.put(R.id.mbtiType, 23);
        sViewsWithIds.put(R.id.mbtiTypeMore, 24);
        sViewsWithIds.put(R.id.mbtiName, 25);
        sViewsWithIds.put(R.id.shareIcon, 26);
        sViewsWithIds.put(R.id.emptyMbtiImg, 27);
        sViewsWithIds.put(R.id.userInfo2View, 28);
        sViewsWithIds.put(R.id.topMbtiTitleView, 29);
        sViewsWithIds.put(R.id.mbtiTypeView2, 30);
        sViewsWithIds.put(R.id.mbtiType2, 31);
        sViewsWithIds.put(R.id.mbtiTypeMore2, 32);
        sViewsWithIds.put(R.id.mbtiName2, 33);
        sViewsWithIds.put(R.id.shareIcon2, 34);
        sViewsWithIds.put(R.id.bottomBannerView, 35);
        sViewsWithIds.put(R.id.notloveBanner2Parent, 36);
        // The highest slot is 37. With the root at 0, that gives the 38 slots requested from
        // mapBindings.
        sViewsWithIds.put(R.id.banner2, 37);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Walks the tree under root once, putting the root in slot 0 and each view whose id appears in
     * sViewsWithIds in its slot, then hands the array on. The count 38 must cover the highest slot
     * used.
     */
    public LayoutMbtiFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private LayoutMbtiFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. The arguments follow the superclass
        // parameter order, not slot order: the first is slot 7 (anotherNickName) and the second is
        // slot 6 (backImg). Each cast must match the widget declared for that id.
        super(bindingComponent, root, 0
            , (com.kotlin.ui.widget.FitTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.kotlin.ui.widget.banner.SearchTextBanner) bindings[37]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[35]
            , (com.kotlin.ui.widget.roundview.RoundedImageView) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.view.View) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.view.View) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[4]
            , (com.kotlin.ui.widget.FitTextView) bindings[23]
            , (com.kotlin.ui.widget.FitTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[36]
            , (com.dalnotra.kotlin.widget.MyScrollView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[34]
            , (com.kotlin.ui.widget.stauts.StatusBtn) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.FrameLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[20]
            );
        // Slot 0 is the layout root, held privately as a RelativeLayout.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag, which served only for the mapping. setRootTag then records this
        // binding on root so that a later bind on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags rather than OR-ing into them. Bit 0 is the only bit in use
                // because no variables are tracked.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it now. The flag stays set until that pass
        // clears it.
        requestRebind();
    }

    /**
     * True from construction until executeBindings runs. The flag starts with every bit set, and
     * invalidateAll leaves bit 0 set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value, stores nothing and requests no rebind, yet reports true for
        // every call.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever makes the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so a pass only clears the flags.
        // hasPendingBindings then returns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
