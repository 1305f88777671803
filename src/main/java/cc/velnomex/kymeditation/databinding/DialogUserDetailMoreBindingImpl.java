/*
 * Concrete binding for dialog_user_detail_more. The static id map gives each of the eight views
 * with an id a slot from 1 to 8; mapBindings fills a nine-element array with the root at slot 0,
 * and the constructor casts the slots and hands them to the base class in field order. Rebinding
 * has no variables or observables to apply, so it only clears the dirty flag.
 */
package cc.velnomex.kymeditation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cc.velnomex.kymeditation.R;

public class DialogUserDetailMoreBindingImpl extends DialogUserDetailMoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Example: layoutOne sits in slot 1 and reaches the base constructor as the fifth view
        // argument; ivClose sits in slot 8 and is the second.
        sViewsWithIds.put(R.id.layoutOne, 1);
        sViewsWithIds.put(R.id.layoutTwo, 2);
        sViewsWithIds.put(R.id.layoutThree, 3);
        sViewsWithIds.put(R.id.tvBlackName, 4);
        sViewsWithIds.put(R.id.layoutFour, 5);
        sViewsWithIds.put(R.id.vLine, 6);
        sViewsWithIds.put(R.id.layoutClose, 7);
        sViewsWithIds.put(R.id.ivClose, 8);
    }

    private long mDirtyFlags = -1L;
    public DialogUserDetailMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus eight mapped ids; every value in sViewsWithIds must stay below
        // this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogUserDetailMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[6]
            );
        // fl is the root view, the same object as root; its tag is cleared before setRootTag
        // stores the binding on root.
        this.fl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so a field change never
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
