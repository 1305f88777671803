/*
 * Maps the TopicTitleView ID and the root LinearLayout into a two-slot array and passes the view
 * to the parent. With no variables, the only state is a dirty flag, which is set on construction
 * and cleared by executeBindings.
 */
package cc.velnomex.ky.databinding;

import android.view.View;

import cc.velnomex.ky.R;

public class LayoutCommunityTopicTitleBindingImpl extends LayoutCommunityTopicTitleBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The only mapped ID takes slot 1; slot 0 is the root.
        sViewsWithIds.put(R.id.topicTitleView, 1);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutCommunityTopicTitleBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Two slots: one for the root and one for the single ID.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutCommunityTopicTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] must be a TopicTitleView, or the cast throws a ClassCastException.
        super(bindingComponent, root, 0
            , (cc.velnomex.ky.mvp.ui.activity.community.view.widget.TopicTitleView) bindings[1]
            );
        // The root LinearLayout at slot 0 is kept in a private field. Its tag is cleared before
        // setRootTag attaches this binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first pass last, after all fields are assigned.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under the lock, then requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
