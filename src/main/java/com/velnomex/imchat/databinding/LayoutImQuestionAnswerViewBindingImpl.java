/*
 * Binds the answer layout. mapBindings walks the tree and fills a 14-slot array from the ids in
 * sViewsWithIds, with the root LinearLayout at slot 0, and the constructor casts thirteen slots
 * into the parent's fields. No variables or observables exist, so executeBindings and
 * hasPendingBindings only work on one dirty flag.
 */
package com.velnomex.imchat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velnomex.imchat.R;

public class LayoutImQuestionAnswerViewBindingImpl extends LayoutImQuestionAnswerViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.textAnswerView, 1);
        sViewsWithIds.put(R.id.answerText, 2);
        sViewsWithIds.put(R.id.mbtianswerText, 3);
        sViewsWithIds.put(R.id.soundAnswerView, 4);
        sViewsWithIds.put(R.id.answerdVoiceView1, 5);
        sViewsWithIds.put(R.id.lottie1, 6);
        sViewsWithIds.put(R.id.answerdVoiceTime1, 7);
        sViewsWithIds.put(R.id.answerdVoiceView2, 8);
        sViewsWithIds.put(R.id.lottie2, 9);
        sViewsWithIds.put(R.id.answerdVoiceTime2, 10);
        sViewsWithIds.put(R.id.answerdVoiceView3, 11);
        sViewsWithIds.put(R.id.lottie3, 12);
        sViewsWithIds.put(R.id.answerdVoiceTime3, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public LayoutImQuestionAnswerViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LayoutImQuestionAnswerViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The mapping follows the triples, so for example answerdVoiceView2 gets bindings[8],
        // lottie2 bindings[9] and answerdVoiceTime2 bindings[10].
        super(bindingComponent, root, 0
            , (com.kotlin.ui.widget.FitTextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (com.kotlin.ui.widget.roundview.RoundLinearLayout) bindings[5]
            , (com.kotlin.ui.widget.roundview.RoundLinearLayout) bindings[8]
            , (com.kotlin.ui.widget.roundview.RoundLinearLayout) bindings[11]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[9]
            , (com.airbnb.lottie.LottieAnimationView) bindings[12]
            , (com.dalnotra.kotlin.widget.ExpandableTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            );
        // The layout's top element must be a LinearLayout, or this cast throws ClassCastException.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0, so hasPendingBindings turns true until the scheduled executeBindings
                // runs.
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
        // With a local field count of 0 no observable is registered, so this always declines a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, because no expression feeds any of the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
