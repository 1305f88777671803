/*
 * Hands the views of an inflated detail layout to the binding's fields and keeps two nested title
 * bar bindings in step with this one. The static tables tell mapBindings where each view goes in a
 * 59-slot array. Slots 0 to 2 are tagged layout views, slots 3 and 4 hold the bindings of the two
 * included title bars, and slots 5 to 58 come from view ids. The constructor passes that array to
 * the superclass and then registers the two title bars as contained bindings. One dirty bitmask
 * records which title bar changed, or whether everything must rebind, and it is read and written
 * only under this object's lock. executeBindings clears the mask and runs the nested bindings,
 * since this binding sets no view values itself.
 */
package cc.velnomex.ky.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cc.velnomex.ky.BR;
import cc.velnomex.ky.R;

public class ActivityMbtiDetailBindingImpl extends ActivityMbtiDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 59 matches the slot count given to mapBindings, and only slots 1 and 2 carry
        // includes.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(59);
        // The RelativeLayout in slot 1 (mboundView1) holds one include of layout_app_title_bar,
        // and its binding lands in slot 3. The FrameLayout in slot 2 does the same into slot 4.
        // The constructor passes slots 3 and 4 on as the two LayoutAppTitleBarBinding arguments.
        sIncludes.setIncludes(1, 
            new String[] {"layout_app_title_bar"},
            new int[] {3},
            new int[] {com.kotlin.ui.R.layout.layout_app_title_bar});
        sIncludes.setIncludes(2, 
            new String[] {"layout_app_title_bar"},
            new int[] {4},
            new int[] {com.kotlin.ui.R.layout.layout_app_title_bar});
        // Each id maps to a fixed slot from 5 through 58, and the constructor's casts read those
        // same slots. Renumbering an entry here without changing the matching cast hands the wrong
        // view to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(R.id.rootParent, 6);
        sViewsWithIds.put(R.id.topView, 7);
        sViewsWithIds.put(R.id.tv_topic, 8);
        sViewsWithIds.put(R.id.tv_speculate, 9);
        sViewsWithIds.put(R.id.tv_character, 10);
        sViewsWithIds.put(R.id.iv_question, 11);
        sViewsWithIds.put(R.id.iv_icon, 12);
        sViewsWithIds.put(R.id.et_intro, 13);
        sViewsWithIds.put(R.id.tv_info, 14);
        sViewsWithIds.put(R.id.cl_mbti, 15);
        sViewsWithIds.put(R.id.tv_per_1, 16);
        sViewsWithIds.put(R.id.tv_per_2, 17);
        sViewsWithIds.put(R.id.tv_per_3, 18);
        sViewsWithIds.put(R.id.tv_per_4, 19);
        sViewsWithIds.put(R.id.tv_letter_1, 20);
        sViewsWithIds.put(R.id.tv_letter_2, 21);
        sViewsWithIds.put(R.id.tv_letter_3, 22);
        sViewsWithIds.put(R.id.tv_letter_4, 23);
        sViewsWithIds.put(R.id.tv_content_1, 24);
        sViewsWithIds.put(R.id.tv_content_2, 25);
        sViewsWithIds.put(R.id.tv_content_3, 26);
        sViewsWithIds.put(R.id.tv_content_4, 27);
        sViewsWithIds.put(R.id.tv_type_1, 28);
        sViewsWithIds.put(R.id.tv_type_2, 29);
        sViewsWithIds.put(R.id.tv_type_3, 30);
        sViewsWithIds.put(R.id.tv_type_4, 31);
        sViewsWithIds.put(R.id.cl_vote, 32);
        sViewsWithIds.put(R.id.vote_1, 33);
        sViewsWithIds.put(R.id.voteDesc1, 34);
        sViewsWithIds.put(R.id.voteCount1, 35);
        sViewsWithIds.put(R.id.pb_1, 36);
        sViewsWithIds.put(R.id.vote_2, 37);
        sViewsWithIds.put(R.id.voteDesc2, 38);
        sViewsWithIds.put(R.id.voteCount2, 39);
        sViewsWithIds.put(R.id.pb_2, 40);
        sViewsWithIds.put(R.id.vote_3, 41);
        sViewsWithIds.put(R.id.voteDesc3, 42);
        sViewsWithIds.put(R.id.voteCount3, 43);
        sViewsWithIds.put(R.id.pb_3, 44);
        sViewsWithIds.put(R.id.mbtiVoteView, 45);
        sViewsWithIds.put(R.id.llVoteCountParent, 46);
        sViewsWithIds.put(R.id.totalCountText, 47);
        sViewsWithIds.put(R.id.tabGroup, 48);
        sViewsWithIds.put(R.id.hotTabText, 49);
        sViewsWithIds.put(R.id.newTabText, 50);
        sViewsWithIds.put(R.id.fragmentContainer, 51);
        sViewsWithIds.put(R.id.bottomMbtiView, 52);
        sViewsWithIds.put(R.id.hepanBtn, 53);
        sViewsWithIds.put(R.id.mbtiSendFamousTopic, 54);
        sViewsWithIds.put(R.id.llVoteCountParent2, 55);
        sViewsWithIds.put(R.id.totalCountText2, 56);
        sViewsWithIds.put(R.id.hotTabText2, 57);
        sViewsWithIds.put(R.id.newTabText2, 58);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    /**
     * mapBindings walks the inflated tree once and fills the 59-slot array using both tables, and
     * the private constructor then reads the views out of that array.
     */
    public ActivityMbtiDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 59, sIncludes, sViewsWithIds));
    }
    /**
     * The 2 passed to the superclass is the count of observed local fields, one per included title
     * bar, matching the two cases handled in onFieldChange.
     */
    private ActivityMbtiDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[52]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (com.dalnotra.kotlin.widget.ExpandableTextView) bindings[13]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[51]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[53]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[57]
            , (com.kotlin.ui.widget.imageview.CircleImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[55]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[54]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[58]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[40]
            , (android.view.View) bindings[44]
            , (com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.dalnotra.kotlin.widget.MyScrollView) bindings[5]
            , (android.widget.LinearLayout) bindings[48]
            , (com.kotlin.ui.databinding.LayoutAppTitleBarBinding) bindings[3]
            , (com.kotlin.ui.databinding.LayoutAppTitleBarBinding) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.kotlin.ui.widget.FitTextView) bindings[47]
            , (com.kotlin.ui.widget.FitTextView) bindings[56]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (com.kotlin.ui.widget.FitTextView) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (com.kotlin.ui.widget.FitTextView) bindings[16]
            , (com.kotlin.ui.widget.FitTextView) bindings[17]
            , (com.kotlin.ui.widget.FitTextView) bindings[18]
            , (com.kotlin.ui.widget.FitTextView) bindings[19]
            , (com.kotlin.ui.widget.FitTextView) bindings[9]
            , (com.kotlin.ui.widget.FitTextView) bindings[8]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[42]
            );
        // Clears the lookup tags that let mapBindings place these tagged views in their slots.
        this.fltitleBar2.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.refreshLayout.setTag(null);
        // Marks this binding as the container of each title bar binding, so both are tied to this
        // binding's rebind cycle.
        setContainedBinding(this.titleBar);
        setContainedBinding(this.titleBar2);
        // Tags the root view with this binding so that a later lookup on the same view finds it.
        setRootTag(root);
        // Replaces the all-ones starting mask with 0x4 and schedules the first bind.
        invalidateAll();
    }

    /**
     * Flag 0x4 stands for the binding as a whole. The children are invalidated directly rather
     * than through bits 0x1 and 0x2, and requestRebind then schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        titleBar2.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this mask is non-zero or if either title bar has its own pending work. The
     * lock is released before the child checks, so it guards only this binding's mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (titleBar2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * This binding holds no variables, so it stores nothing and returns true for every variableId.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Passes the same owner down so the included title bars observe it too.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
        titleBar2.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId 0 is titleBar2 and localFieldId 1 is titleBar, matching bits 0x1 and 0x2. Any
     * other id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar2((com.kotlin.ui.databinding.LayoutAppTitleBarBinding) object, fieldId);
            case 1 :
                return onChangeTitleBar((com.kotlin.ui.databinding.LayoutAppTitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-binding change (BR._all) sets a bit here. For example, from a mask of 0, a
     * BR._all notice from titleBar2 makes the mask 0x1 and returns true. Any other fieldId leaves
     * the mask alone and returns false.
     */
    private boolean onChangeTitleBar2(com.kotlin.ui.databinding.LayoutAppTitleBarBinding TitleBar2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Works the same way using bit 0x2. For example, if titleBar2 has already reported and the
     * mask is 0x1, a BR._all notice from titleBar makes it 0x3.
     */
    private boolean onChangeTitleBar(com.kotlin.ui.databinding.LayoutAppTitleBarBinding TitleBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears the whole mask first, under the lock, so a change reported while the children run
     * sets a fresh bit for the next pass. It then runs titleBar before titleBar2.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
        executeBindingsOn(titleBar2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar2
        flag 1 (0x2L): titleBar
        flag 2 (0x4L): null
    flag mapping end*/
}
