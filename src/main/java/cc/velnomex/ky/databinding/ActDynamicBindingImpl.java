/*
 * Locates the views of act_dynamic in a single pass and hands them to ActDynamicBinding. The
 * static table gives each id-bearing view an array slot. mapBindings fills an array of matching
 * size from the inflated root, and the private constructor casts each slot to its field type. The
 * layout declares no variables and observes no fields. The dirty flag only records whether a
 * rebind is pending, and executeBindings clears it without touching any view.
 */
package cc.velnomex.ky.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cc.velnomex.ky.R;

public class ActDynamicBindingImpl extends ActDynamicBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, and the thirty-three ids take slots 1 to 33. For example,
        // titleBarView is 1 and likeView is 33.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBarView, 1);
        sViewsWithIds.put(R.id.backImg, 2);
        sViewsWithIds.put(R.id.titleText, 3);
        sViewsWithIds.put(R.id.moreImg, 4);
        sViewsWithIds.put(R.id.centerUserInfoTitle, 5);
        sViewsWithIds.put(R.id.centerHeader, 6);
        sViewsWithIds.put(R.id.centerNickName, 7);
        sViewsWithIds.put(R.id.refreshView, 8);
        sViewsWithIds.put(R.id.myScrollView, 9);
        sViewsWithIds.put(R.id.communityContentView, 10);
        sViewsWithIds.put(R.id.timeText, 11);
        sViewsWithIds.put(R.id.unLikeView, 12);
        sViewsWithIds.put(R.id.bottomTabView, 13);
        sViewsWithIds.put(R.id.shareDynamicBtn, 14);
        sViewsWithIds.put(R.id.shareDynamicText, 15);
        sViewsWithIds.put(R.id.shareDynamicCount, 16);
        sViewsWithIds.put(R.id.commentBtn, 17);
        sViewsWithIds.put(R.id.commentText, 18);
        sViewsWithIds.put(R.id.commentCount, 19);
        sViewsWithIds.put(R.id.likeBtn, 20);
        sViewsWithIds.put(R.id.likeText, 21);
        sViewsWithIds.put(R.id.likeCount, 22);
        sViewsWithIds.put(R.id.sortGroupView, 23);
        sViewsWithIds.put(R.id.sortText, 24);
        sViewsWithIds.put(R.id.sortImg, 25);
        sViewsWithIds.put(R.id.bottomRecycler, 26);
        sViewsWithIds.put(R.id.emptyText, 27);
        sViewsWithIds.put(R.id.endText, 28);
        sViewsWithIds.put(R.id.bottomView, 29);
        sViewsWithIds.put(R.id.commonInputView, 30);
        sViewsWithIds.put(R.id.shareView, 31);
        sViewsWithIds.put(R.id.commentView, 32);
        sViewsWithIds.put(R.id.likeView, 33);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActDynamicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 34 sizes the bindings array: the root plus the 33 mapped ids. It must grow along
        // with the table, or the highest slot would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private ActDynamicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parameter order of ActDynamicBinding, not slot order.
        // R.id.commentView was put at slot 32, so bindings[32] is cast to CommonChatButtonView and
        // passed eleventh, as commentView.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[29]
            , (com.dalnotra.kotlin.view.CHeaderView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (com.kotlin.ui.widget.voice.CommonChatButtonView) bindings[32]
            , (com.kotlin.ui.widget.voice.CommonChatInputView) bindings[30]
            , (cc.velnomex.ky.mvp.ui.activity.community.view.widget.CommunityContentView) bindings[10]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (com.kotlin.ui.widget.voice.CommonChatButtonView) bindings[33]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.dalnotra.kotlin.widget.MyScrollView) bindings[9]
            , (com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (com.kotlin.ui.widget.voice.CommonChatButtonView) bindings[31]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            );
        // The root has no entry in the id table, so it is reached only through slot 0 and is kept
        // here rather than in the parent.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the plain tag the root carried after inflation. setRootTag then registers this
        // binding on the root so it can be found from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One flag bit is enough because nothing else is bound. requestRebind schedules
                // executeBindings rather than running it at once.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings take.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as handled, although nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change callback never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind: no view property is set from this binding.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
