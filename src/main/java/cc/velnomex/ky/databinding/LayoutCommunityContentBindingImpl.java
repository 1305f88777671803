/*
 * Concrete binding for the community content layout: it maps the inflated view tree into an array
 * by slot index, hands the slots to the parent constructor, and relays invalidation,
 * pending-binding checks, the lifecycle owner and each binding pass to the three included layouts.
 * It declares no variables of its own, so a binding pass only clears its dirty bits and runs the
 * included bindings. Dirty state lives in mDirtyFlags, guarded by synchronizing on this, with one
 * bit per included binding and one bit set by invalidateAll. executeBindings, reached after
 * requestRebind, resets it to zero.
 */
package cc.velnomex.ky.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cc.velnomex.ky.BR;
import cc.velnomex.ky.R;

public class LayoutCommunityContentBindingImpl extends LayoutCommunityContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 32 slots cover every indexed view: 0 is the root, 1 and 2 are the two tagged containers
        // holding includes, 3 to 5 are the included bindings, and 6 to 31 are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(32);
        // Slot 1 (userLinearLayout) holds two includes; the three arrays line up by position, so
        // layout_user lands in slot 3 and layout_community_dynamic_more in slot 4, and they must
        // keep the same length and order.
        sIncludes.setIncludes(1, 
            new String[] {"layout_user", "layout_community_dynamic_more"},
            new int[] {3, 4},
            new int[] {R.layout.layout_user,
                R.layout.layout_community_dynamic_more});
        // Slot 2 (userLinearLayout2) holds one include, layout_user2, stored in slot 5.
        sIncludes.setIncludes(2, 
            new String[] {"layout_user2"},
            new int[] {5},
            new int[] {R.layout.layout_user2});
        // Maps each view id to its slot for mapBindings; for example R.id.voteView maps to 31, and
        // bindings[31] becomes the last constructor argument, voteView. The slot numbers here must
        // match the indices used in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll, 6);
        sViewsWithIds.put(R.id.followView, 7);
        sViewsWithIds.put(R.id.followImg, 8);
        sViewsWithIds.put(R.id.followText, 9);
        sViewsWithIds.put(R.id.publishTextAnchor, 10);
        sViewsWithIds.put(R.id.llPublishTextText, 11);
        sViewsWithIds.put(R.id.publishText, 12);
        sViewsWithIds.put(R.id.llContent, 13);
        sViewsWithIds.put(R.id.llPublishUser, 14);
        sViewsWithIds.put(R.id.ivPublishUserHead, 15);
        sViewsWithIds.put(R.id.tvPublishUserName, 16);
        sViewsWithIds.put(R.id.lysIcon, 17);
        sViewsWithIds.put(R.id.tvPublishName, 18);
        sViewsWithIds.put(R.id.mbtiFamousCard, 19);
        sViewsWithIds.put(R.id.topicTitleView, 20);
        sViewsWithIds.put(R.id.dynamicTitle, 21);
        sViewsWithIds.put(R.id.dynamicAnchor, 22);
        sViewsWithIds.put(R.id.llDynamicText, 23);
        sViewsWithIds.put(R.id.dynamicText, 24);
        sViewsWithIds.put(R.id.picShowView, 25);
        sViewsWithIds.put(R.id.teapartyShareView, 26);
        sViewsWithIds.put(R.id.audioGroupView, 27);
        sViewsWithIds.put(R.id.planShareView, 28);
        sViewsWithIds.put(R.id.examShareView, 29);
        sViewsWithIds.put(R.id.mediaShareView, 30);
        sViewsWithIds.put(R.id.voteView, 31);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks root once and returns the 32-slot array that the private constructor
     * consumes.
     */
    public LayoutCommunityContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private LayoutCommunityContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 matches the local field ids 0 to 2 handled in onFieldChange. Each cast picks a slot by
        // index; slots 1 and 2 become userLinearLayout and userLinearLayout2, and slot 0 is kept
        // separately below.
        super(bindingComponent, root, 3
            , (cc.velnomex.ky.mvp.ui.activity.audio.widget.AudioGroupView) bindings[27]
            , (android.view.View) bindings[22]
            , (com.dalnotra.kotlin.widget.ExpandableTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (cc.velnomex.ky.mvp.ui.activity.community.view.widget.ExamShareView) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (cc.velnomex.ky.databinding.LayoutCommunityDynamicMoreBinding) bindings[4]
            , (cc.velnomex.ky.databinding.LayoutUserBinding) bindings[3]
            , (cc.velnomex.ky.databinding.LayoutUser2Binding) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (cc.velnomex.ky.mvp.model.mbti.MbtiFamousCard) bindings[19]
            , (cc.velnomex.ky.mvp.ui.activity.community.view.widget.MediaShareView) bindings[30]
            , (cc.velnomex.ky.mvp.ui.activity.community.view.widget.PicShowView) bindings[25]
            , (cc.velnomex.ky.mvp.ui.activity.community.view.widget.PlanShareView) bindings[28]
            , (com.dalnotra.kotlin.widget.ExpandableTextView) bindings[12]
            , (android.view.View) bindings[10]
            , (cc.velnomex.ky.mvp.ui.activity.community.view.widget.TeapartyShareView) bindings[26]
            , (cc.velnomex.ky.mvp.ui.activity.community.view.widget.TopicTitleView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.dalnotra.kotlin.widget.VoteView) bindings[31]
            );
        // Marks each include as contained in this binding, so a rebind an include requests is
        // forwarded to this one instead of being scheduled on its own.
        setContainedBinding(this.includeMore);
        setContainedBinding(this.includeUser);
        setContainedBinding(this.includeUser2);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that marked these views for mapping; setRootTag then stores this binding
        // on the root view.
        this.mboundView0.setTag(null);
        this.userLinearLayout.setTag(null);
        this.userLinearLayout2.setTag(null);
        setRootTag(root);
        // Runs last, once every field is assigned, because it touches the included bindings and
        // schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3, tied to no field; it only makes mDirtyFlags non-zero so
                // hasPendingBindings reports true until executeBindings runs.
                mDirtyFlags = 0x8L;
        }
        // The includes are invalidated too, so their own state is refreshed along with this
        // binding's next pass.
        includeUser.invalidateAll();
        includeMore.invalidateAll();
        includeUser2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked first, then includeUser, includeMore and includeUser2; the result
        // is false only when all four are clean.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeUser.hasPendingBindings()) {
            return true;
        }
        if (includeMore.hasPendingBindings()) {
            return true;
        }
        if (includeUser2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variableId is accepted and the value ignored, so this always returns true and
        // stores nothing.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is passed down so each included binding follows the same lifecycle as
        // this one.
        super.setLifecycleOwner(lifecycleOwner);
        includeUser.setLifecycleOwner(lifecycleOwner);
        includeMore.setLifecycleOwner(lifecycleOwner);
        includeUser2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects the changed include: 0 is includeUser, 1 includeUser2, 2
        // includeMore; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeUser((cc.velnomex.ky.databinding.LayoutUserBinding) object, fieldId);
            case 1 :
                return onChangeIncludeUser2((cc.velnomex.ky.databinding.LayoutUser2Binding) object, fieldId);
            case 2 :
                return onChangeIncludeMore((cc.velnomex.ky.databinding.LayoutCommunityDynamicMoreBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeUser(cc.velnomex.ky.databinding.LayoutUserBinding IncludeUser, int fieldId) {
        // Only a change to all properties (BR._all) sets bit 0x1 and returns true; a single named
        // property change returns false and leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeUser2(cc.velnomex.ky.databinding.LayoutUser2Binding IncludeUser2, int fieldId) {
        // Same rule as onChangeIncludeUser, using bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeMore(cc.velnomex.ky.databinding.LayoutCommunityDynamicMoreBinding IncludeMore, int fieldId) {
        // Same rule again, using bit 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared under the lock before the work, so a change arriving during the
        // pass sets a bit again and leads to a later pass rather than being lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeUser);
        executeBindingsOn(includeMore);
        executeBindingsOn(includeUser2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include_user
        flag 1 (0x2L): include_user2
        flag 2 (0x4L): include_more
        flag 3 (0x8L): null
    flag mapping end*/
}
