/*
 * Wraps an inflated community list option layout with two parallel rows of share, comment and like
 * controls. It resolves twenty views by ID, plus the root LinearLayout, into one array and hands
 * them, cast to their widget types, to the parent binding's constructor. The layout has no binding
 * variables, so a dirty flag is its only state. Construction marks the flag dirty and asks for a
 * rebind, executeBindings just clears it, and setVariable stores nothing.
 */
package cc.velnomex.ky.databinding;

import android.view.View;

import cc.velnomex.ky.R;

public class LayoutCommunityListDynamicOptionBindingImpl extends LayoutCommunityListDynamicOptionBinding {

    /**
     * There are no included sub-layouts, so mapBindings gets null here and resolves only plain
     * views.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view ID to its index in the bindings array, with slot 0 reserved for the root.
        // For example, R.id.tvShare lands in bindings[4] and R.id.tvLike2 in bindings[20].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottomView, 1);
        sViewsWithIds.put(R.id.llEdit, 2);
        sViewsWithIds.put(R.id.llShare, 3);
        sViewsWithIds.put(R.id.tvShare, 4);
        sViewsWithIds.put(R.id.llComment, 5);
        sViewsWithIds.put(R.id.tvComment, 6);
        sViewsWithIds.put(R.id.llLike, 7);
        sViewsWithIds.put(R.id.animLike, 8);
        sViewsWithIds.put(R.id.ivLike, 9);
        sViewsWithIds.put(R.id.tvLike, 10);
        sViewsWithIds.put(R.id.mbtiBottomView, 11);
        sViewsWithIds.put(R.id.timeText, 12);
        sViewsWithIds.put(R.id.llShare2, 13);
        sViewsWithIds.put(R.id.tvShare2, 14);
        sViewsWithIds.put(R.id.llComment2, 15);
        sViewsWithIds.put(R.id.tvComment2, 16);
        sViewsWithIds.put(R.id.llLike2, 17);
        sViewsWithIds.put(R.id.animLike2, 18);
        sViewsWithIds.put(R.id.ivLike2, 19);
        sViewsWithIds.put(R.id.tvLike2, 20);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutCommunityListDynamicOptionBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Twenty mapped IDs plus the root make 21 slots. The size must stay one above the highest
        // index put in sViewsWithIds, so an index of 21 or more would not fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private LayoutCommunityListDynamicOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local observable fields because nothing in this layout is observed. Each cast
        // must match the widget in the layout: bindings[12], for example, must be a FitTextView,
        // or construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (com.airbnb.lottie.LottieAnimationView) bindings[18]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (com.kotlin.ui.widget.FitTextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (com.kotlin.ui.widget.FitTextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (com.kotlin.ui.widget.FitTextView) bindings[20]
            , (android.widget.TextView) bindings[4]
            , (com.kotlin.ui.widget.FitTextView) bindings[14]
            );
        // The root comes from slot 0 and is kept in a private field rather than exposed.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker tag left on the root once mapping has used it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so a later bind call on the same view finds it instead
        // of mapping again.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass. It comes last, after every view
        // field is assigned.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under the lock, then requestRebind queues executeBindings. 0x1 is
     * the only flag because there are no variables to track separately.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true from construction until executeBindings runs, since the flag starts as all ones
     * and invalidateAll leaves it at 1.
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

    /**
     * The layout declares no variables, so any id is accepted, nothing is stored and true is
     * returned.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observable fields are registered (the local field count is 0), so this never reports a
     * change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the dirty flag to 0, which makes hasPendingBindings false; there are no
     * expressions to push into the views.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
