/*
 * Concrete binding for fragment_user_detail. Its static id map numbers eleven views from 1 to 11,
 * mapBindings fills a twelve-element array with the root ConstraintLayout at slot 0, and the
 * private constructor casts each slot to its declared type before passing it to the base
 * constructor. It then clears the root's tag, registers itself on the root and marks itself dirty,
 * which schedules a rebind. With no variables or observed fields, that rebind only zeroes the
 * dirty flag.
 */
package cc.velnomex.kymeditation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cc.velnomex.kymeditation.R;

public class FragmentUserDetailBindingImpl extends FragmentUserDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Example: the view with id user_detail_top_BG_avatar takes slot 1, and bindings[1]
        // becomes userDetailTopBGAvatar, the eleventh base-constructor argument.
        sViewsWithIds.put(R.id.user_detail_top_BG_avatar, 1);
        sViewsWithIds.put(R.id.user_detail_appBar, 2);
        sViewsWithIds.put(R.id.user_detail_collapse_header, 3);
        sViewsWithIds.put(R.id.user_detail_sub_header, 4);
        sViewsWithIds.put(R.id.user_detail_tool_bar, 5);
        sViewsWithIds.put(R.id.user_detail_refresh_layout, 6);
        sViewsWithIds.put(R.id.user_detail_body, 7);
        sViewsWithIds.put(R.id.user_detail_scroll_tab, 8);
        sViewsWithIds.put(R.id.user_detail_viewPager, 9);
        sViewsWithIds.put(R.id.user_detail_add_dynamic, 10);
        sViewsWithIds.put(R.id.user_detail_add_dynamic_dialog, 11);
    }

    private long mDirtyFlags = -1L;
    public FragmentUserDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots for the root plus eleven ids; a slot number at or above this count would
        // not fit the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentUserDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast throws ClassCastException if the view in that slot is of another class, so
        // construction fails rather than exposing a mistyped field.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (cc.velnomex.kymeditation.fennotra.view.activities.community.userDetail.view.widgets.UserDetailAddDialogView) bindings[11]
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (cc.velnomex.kymeditation.fennotra.view.activities.community.userDetail.view.widgets.UserDetailCollapseHeader) bindings[3]
            , (com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (cc.velnomex.kymeditation.fennotra.view.activities.community.userDetail.view.widgets.UserDetailTabView) bindings[8]
            , (cc.velnomex.kymeditation.fennotra.view.activities.community.userDetail.view.widgets.UserDetailSubHeaderView) bindings[4]
            , (cc.velnomex.kymeditation.fennotra.view.activities.community.userDetail.view.widgets.UserDetailToolBarView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[9]
            );
        this.userDetailRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used; any non-zero value means a rebind is pending.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, because no view values are written.
            mDirtyFlags = 0;
        }
    }
}
