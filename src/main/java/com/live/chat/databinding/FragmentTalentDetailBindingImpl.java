/*
 * Builds the fragment_talent_detail binding. The base mapBindings walks the view tree and fills an
 * array of 35 slots: slot 0 holds the root FrameLayout and slots 1 to 34 hold the views whose ids
 * appear in sViewsWithIds. The slots are cast and passed to the parent constructor, then the root
 * is untagged and linked to this binding. Nothing is bound to view properties, so mDirtyFlags only
 * records a pending rebind. Every later access to it sits inside synchronized(this).
 */
package com.live.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.chat.R;

public class FragmentTalentDetailBindingImpl extends FragmentTalentDetailBinding {

    /**
     * No include tags to expand in this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot index. For example, R.id.tv_focus maps to 8, so mapBindings
     * stores that view at bindings[8], which later becomes tvFocus.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.srl, 1);
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.cl_head, 3);
        sViewsWithIds.put(R.id.iv_bg, 4);
        sViewsWithIds.put(R.id.iv_icon, 5);
        sViewsWithIds.put(R.id.tv_info, 6);
        sViewsWithIds.put(R.id.tv_info_personal, 7);
        sViewsWithIds.put(R.id.tv_focus, 8);
        sViewsWithIds.put(R.id.tv_subscribe, 9);
        sViewsWithIds.put(R.id.tv_name, 10);
        sViewsWithIds.put(R.id.iv_label, 11);
        sViewsWithIds.put(R.id.tv_service, 12);
        sViewsWithIds.put(R.id.tv_fans, 13);
        sViewsWithIds.put(R.id.tv_praise, 14);
        sViewsWithIds.put(R.id.tv_content, 15);
        sViewsWithIds.put(R.id.tv_introduce, 16);
        sViewsWithIds.put(R.id.settingGroupView, 17);
        sViewsWithIds.put(R.id.editProfileView, 18);
        sViewsWithIds.put(R.id.editImg, 19);
        sViewsWithIds.put(R.id.talentSetting, 20);
        sViewsWithIds.put(R.id.settingImg, 21);
        sViewsWithIds.put(R.id.startLiving, 22);
        sViewsWithIds.put(R.id.startLivingImg, 23);
        sViewsWithIds.put(R.id.tv_title, 24);
        sViewsWithIds.put(R.id.recyclerView, 25);
        sViewsWithIds.put(R.id.ctl, 26);
        sViewsWithIds.put(R.id.vp, 27);
        sViewsWithIds.put(R.id.cl_status, 28);
        sViewsWithIds.put(R.id.iv_back, 29);
        sViewsWithIds.put(R.id.ll_user, 30);
        sViewsWithIds.put(R.id.iv_nav_icon, 31);
        sViewsWithIds.put(R.id.tv_nav_name, 32);
        sViewsWithIds.put(R.id.iv_more, 33);
        sViewsWithIds.put(R.id.tv_do, 34);
    }
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public FragmentTalentDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 is slot 0 for the root plus the 34 ids registered above, and the array must be large
        // enough for every index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private FragmentTalentDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument comes from the slot registered for its id, in the parent's parameter
        // order. For example, app_bar was registered as 2, so bindings[2] becomes appBar. A view
        // of another class at a slot throws ClassCastException, and the 0 means no observable
        // fields are tracked.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (com.flyco.tablayout.CommonTabLayout) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[4]
            , (com.kotlin.ui.widget.imageview.CircleImageView) bindings[5]
            , (com.kotlin.ui.widget.FitTextView) bindings[11]
            , (android.widget.ImageView) bindings[33]
            , (com.kotlin.ui.widget.imageview.CircleImageView) bindings[31]
            , (android.widget.LinearLayout) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (com.kotlin.ui.widget.roundview.RoundLinearLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[20]
            , (com.dalnotra.kotlin.widget.ExpandableTextView) bindings[15]
            , (com.kotlin.ui.widget.FitTextView) bindings[34]
            , (com.kotlin.ui.widget.FitTextView) bindings[13]
            , (com.kotlin.ui.widget.roundview.RoundTextView) bindings[8]
            , (com.kotlin.ui.widget.FitTextView) bindings[6]
            , (com.kotlin.ui.widget.FitTextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (com.kotlin.ui.widget.FitTextView) bindings[10]
            , (com.kotlin.ui.widget.FitTextView) bindings[32]
            , (com.kotlin.ui.widget.FitTextView) bindings[14]
            , (com.kotlin.ui.widget.FitTextView) bindings[12]
            , (com.kotlin.ui.widget.roundview.RoundTextView) bindings[9]
            , (com.kotlin.ui.widget.FitTextView) bindings[24]
            , (androidx.viewpager2.widget.ViewPager2) bindings[27]
            );
        // Slot 0 is the root view itself, which has no entry in sViewsWithIds.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the tag the layout put on the root so the view's tag is free again.
        this.rootLayout.setTag(null);
        // Links root back to this binding so it can later be found from the view, for example
        // through DataBindingUtil.getBinding.
        setRootTag(root);
        // Leaves one pending rebind, so hasPendingBindings reports true until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used, and setting it replaces the all-ones starting
                // value.
                mDirtyFlags = 0x1L;
        }
        // Runs after leaving the lock and arranges for executeBindings to run later rather than
        // now.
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
        // Ignores any variable id and value and still reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind because no view properties are bound.
            // hasPendingBindings then returns false until invalidateAll sets bit 0 again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
