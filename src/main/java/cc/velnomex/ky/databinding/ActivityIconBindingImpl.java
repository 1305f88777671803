/*
 * Fills ActivityIconBinding's nineteen fields by mapping the inflated hierarchy into a 19-slot
 * array and casting each slot in superclass parameter order. It then runs the ViewDataBinding
 * rebind cycle with nothing to bind. Slot 0, the layout root, becomes the rootView field, so no
 * extra root reference is kept. mDirtyFlags is shared by invalidateAll, hasPendingBindings and
 * executeBindings, each under the object's lock.
 */
package cc.velnomex.ky.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cc.velnomex.ky.R;

public class ActivityIconBindingImpl extends ActivityIconBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 18 follow the order of the ids below. Slot 0 is kept for the layout root by
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.firstTitlebar, 1);
        sViewsWithIds.put(R.id.topBar, 2);
        sViewsWithIds.put(R.id.sure1, 3);
        sViewsWithIds.put(R.id.scrollview, 4);
        sViewsWithIds.put(R.id.userInfoView, 5);
        sViewsWithIds.put(R.id.headView1, 6);
        sViewsWithIds.put(R.id.nickName1, 7);
        sViewsWithIds.put(R.id.iconCount1, 8);
        sViewsWithIds.put(R.id.flGetIcons, 9);
        sViewsWithIds.put(R.id.getRecyclerView, 10);
        sViewsWithIds.put(R.id.flunGetIcons, 11);
        sViewsWithIds.put(R.id.ungetRecyclerView, 12);
        // The underscored id not_scroll_title still lands in slot 13 and becomes the
        // notScrollTitle field.
        sViewsWithIds.put(R.id.not_scroll_title, 13);
        sViewsWithIds.put(R.id.backImg2, 14);
        sViewsWithIds.put(R.id.headView2, 15);
        sViewsWithIds.put(R.id.nickName2, 16);
        sViewsWithIds.put(R.id.iconCount2, 17);
        sViewsWithIds.put(R.id.sure2, 18);
    }

    public ActivityIconBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 covers the root plus the eighteen listed ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityIconBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts run in superclass parameter order: slot 14 comes first as backImg2, and slot 0
        // becomes rootView. A slot left null because its id is absent from the hierarchy would
        // still be stored.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.kotlin.ui.widget.imageview.CircleImageView) bindings[6]
            , (com.kotlin.ui.widget.imageview.CircleImageView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dalnotra.kotlin.widget.MyScrollView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (com.bralevex.biz_kit.common.views.KYTopBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.LinearLayout) bindings[5]
            );
        // The root's binding-lookup tag is cleared before setRootTag stores this binding on root.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only bit 0 makes hasPendingBindings true, and requestRebind schedules
                // executeBindings, which clears it.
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
        // Returns true for any id without storing anything, as no variable fields exist here.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields, no change report can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to evaluate, so a rebind only clears the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
