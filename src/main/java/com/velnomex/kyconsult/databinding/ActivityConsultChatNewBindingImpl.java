/*
 * Looks up the views of activity_consult_chat_new with one mapBindings walk that fills a 16-slot
 * array, then passes them to ActivityConsultChatNewBinding's constructor. sViewsWithIds gives
 * slots 1 to 15 to views with ids, and slot 0 is the root, which becomes ccLayout. No variables or
 * observed fields exist here, so the rebind cycle only manages mDirtyFlags: invalidateAll marks
 * it, executeBindings clears it, and hasPendingBindings checks it.
 */
package com.velnomex.kyconsult.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velnomex.kyconsult.R;

public class ActivityConsultChatNewBindingImpl extends ActivityConsultChatNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot. The root has no entry because it always takes slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topView, 1);
        sViewsWithIds.put(R.id.layoutRefresh, 2);
        sViewsWithIds.put(R.id.chatRecycler, 3);
        sViewsWithIds.put(R.id.tvOrderStatus, 4);
        sViewsWithIds.put(R.id.layoutHasNews, 5);
        sViewsWithIds.put(R.id.tvStatus, 6);
        sViewsWithIds.put(R.id.consultChatBottomInput, 7);
        sViewsWithIds.put(R.id.layoutOperationView, 8);
        sViewsWithIds.put(R.id.layoutWordsContainer, 9);
        sViewsWithIds.put(R.id.layoutChooseImgAndOther, 10);
        sViewsWithIds.put(R.id.layoutImage, 11);
        sViewsWithIds.put(R.id.layoutCommonUseWords, 12);
        sViewsWithIds.put(R.id.layoutVoice, 13);
        sViewsWithIds.put(R.id.layoutGiveMsg, 14);
        sViewsWithIds.put(R.id.tvQueryQuote, 15);
    }

    public ActivityConsultChatNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 16 is the 15 id slots plus root slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * Slots are cast to match the base parameters, which are in name order. For example,
     * chatRecycler comes from slot 3 and layoutRefresh from slot 2.
     */
    private ActivityConsultChatNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.kotlin.ui.widget.voice.CommonChatInputView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (com.kotlin.ui.widget.FitTextView) bindings[6]
            );
        // ccLayout is the root, so its tag is cleared first, and setRootTag then records this
        // binding on it. Swapping the two calls would lose the binding tag.
        this.ccLayout.setTag(null);
        setRootTag(root);
        // Queues the first binding pass for the flag set below.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there are no variables to track separately.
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
        // Accepts any id and reports true without keeping the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed when the local field count is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view is updated, so the pass only resets the flags so that hasPendingBindings turns
        // false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, which counts as pending. The constructor's invalidateAll then
     * narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
