/*
 * Gives layout_post_activity's views to its binding. mapBindings fills a 15-slot array: slot 0 is
 * the root FrameLayout and slots 1–14 are the ids listed below. The constructor hands those slots
 * to the superclass constructor and then calls invalidateAll. With no variables, a rebind only
 * clears mDirtyFlags. hasPendingBindings reports whether that flag is still set.
 */
package cc.velnomex.kymeditation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cc.velnomex.kymeditation.R;

/**
 * Binding for layout_post_activity with no variables. It only maps ids to views, and a rebind just
 * clears the dirty flag.
 */
public class LayoutPostActivityBindingImpl extends LayoutPostActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each number is an index into the bindings array that the private constructor reads. For
        // example, R.id.pager is put at 8, and bindings[8] is the slot cast to ViewPager below. If
        // an id's number changes here, the matching cast below must change with it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.checkView, 2);
        sViewsWithIds.put(R.id.postBlurImage, 3);
        sViewsWithIds.put(R.id.postImage, 4);
        sViewsWithIds.put(R.id.postImageView, 5);
        sViewsWithIds.put(R.id.postImageViewError, 6);
        sViewsWithIds.put(R.id.shareView, 7);
        sViewsWithIds.put(R.id.pager, 8);
        sViewsWithIds.put(R.id.indicatorParent, 9);
        sViewsWithIds.put(R.id.shareItem1, 10);
        sViewsWithIds.put(R.id.shareItem2, 11);
        sViewsWithIds.put(R.id.shareItem3, 12);
        sViewsWithIds.put(R.id.shadow, 13);
        sViewsWithIds.put(R.id.loading, 14);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public LayoutPostActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array size: the root's slot 0 plus the 14 slots mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private LayoutPostActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are positional, and the casts do not follow slot order: checkView (2)
        // comes first, then indicatorParent (9), loading (14) and pager (8). Each cast has to line
        // up with the view type the superclass expects at that position. The leading 0 is the
        // local field count; there are no observed fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.view.View) bindings[13]
            , (cc.velnomex.share.view.ShareItemView) bindings[10]
            , (cc.velnomex.share.view.ShareItemView) bindings[11]
            , (cc.velnomex.share.view.ShareItemView) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (com.kotlin.ui.widget.AppTitleBar) bindings[1]
            );
        // Slot 0 holds the layout's root view, kept in mboundView0. setRootTag then ties this
        // binding to the root view.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind. Until executeBindings runs,
        // hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables. Any nonzero value makes
                // hasPendingBindings true.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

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
        // Takes any id and value but stores nothing, and always reports the variable as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Cleared under the same lock that invalidateAll uses to set it, so hasPendingBindings
        // never sees a half-done update.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
