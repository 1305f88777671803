/*
 * Builds the voice room screen's binding from an inflated view tree. mapBindings fills a 34-slot
 * array by view id, and the constructor casts each slot to a view type and passes them to the
 * superclass in order. Nothing is bound to expressions, so the binding only holds view references.
 * invalidateAll sets the dirty flag, requestRebind schedules executeBindings, and executeBindings
 * clears the flag without touching any view.
 */
package com.live.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.chat.R;

public class ActivityVoiceRoomBindingImpl extends ActivityVoiceRoomBinding  {

    /**
     * Stays null: no included layout needs its own binding, so mapBindings receives none.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // numbers start at 1 and must match the indices the constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backgroundText, 1);
        sViewsWithIds.put(R.id.bgImg, 2);
        sViewsWithIds.put(R.id.blurview, 3);
        sViewsWithIds.put(R.id.chatMsgRecy, 4);
        sViewsWithIds.put(R.id.hostControlBlurView, 5);
        sViewsWithIds.put(R.id.hostMicrophoneHelpView, 6);
        sViewsWithIds.put(R.id.hostMicrophoneUserView, 7);
        sViewsWithIds.put(R.id.imageActionView, 8);
        sViewsWithIds.put(R.id.music, 9);
        sViewsWithIds.put(R.id.musicPlay, 10);
        sViewsWithIds.put(R.id.musicText, 11);
        sViewsWithIds.put(R.id.notice, 12);
        sViewsWithIds.put(R.id.privateChatView, 13);
        sViewsWithIds.put(R.id.privateImg, 14);
        sViewsWithIds.put(R.id.privateParent, 15);
        sViewsWithIds.put(R.id.privateStatusText, 16);
        sViewsWithIds.put(R.id.privateText, 17);
        sViewsWithIds.put(R.id.publicChatView, 18);
        sViewsWithIds.put(R.id.questionActionView, 19);
        sViewsWithIds.put(R.id.questionNowBoradView, 20);
        sViewsWithIds.put(R.id.rootFl, 21);
        sViewsWithIds.put(R.id.rootView, 22);
        sViewsWithIds.put(R.id.serviceIngIcon, 23);
        sViewsWithIds.put(R.id.serviceListBtn, 24);
        sViewsWithIds.put(R.id.spaceView, 25);
        sViewsWithIds.put(R.id.timeText, 26);
        sViewsWithIds.put(R.id.timeTextParent, 27);
        sViewsWithIds.put(R.id.topTitle, 28);
        sViewsWithIds.put(R.id.vipMicrophoneUserView, 29);
        sViewsWithIds.put(R.id.vipSoundAnim, 30);
        sViewsWithIds.put(R.id.vipSoundAnimParent, 31);
        sViewsWithIds.put(R.id.voiceRoomInputView, 32);
        sViewsWithIds.put(R.id.welcomeBtn, 33);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityVoiceRoomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 is the array size: the root plus the 33 ids in sViewsWithIds. Adding an id to that
        // map needs this count raised with it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private ActivityVoiceRoomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. If a view under one of these ids has a
        // different class than its cast, construction fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (net.center.blurview.ShapeBlurView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.live.chat.view.MikeUserView) bindings[6]
            , (com.live.chat.view.HostMikeUserView) bindings[7]
            , (com.live.chat.view.ImportantActionView) bindings[8]
            , (com.kotlin.ui.widget.roundview.RoundLinearLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (com.kotlin.ui.widget.FitTextView) bindings[11]
            , (com.kotlin.ui.widget.roundview.RoundLinearLayout) bindings[12]
            , (com.live.chat.view.SkillItemView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (com.kotlin.ui.widget.FitTextView) bindings[16]
            , (com.kotlin.ui.widget.FitTextView) bindings[17]
            , (com.live.chat.view.SkillItemView) bindings[18]
            , (com.live.chat.view.ImportantActionView) bindings[19]
            , (com.live.chat.view.QuestionNowBoradView) bindings[20]
            , (android.widget.FrameLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (com.live.chat.view.SkillItemView) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (android.view.View) bindings[25]
            , (com.kotlin.ui.widget.FitTextView) bindings[26]
            , (com.kotlin.ui.widget.roundview.RoundFrameLayout) bindings[27]
            , (com.live.chat.view.VoiceRoomTitleView) bindings[28]
            , (com.live.chat.view.VipMikeUserView) bindings[29]
            , (com.live.chat.view.SoundAnimView) bindings[30]
            , (android.widget.LinearLayout) bindings[31]
            , (com.live.chat.view.VoiceRoomInputView) bindings[32]
            , (android.widget.LinearLayout) bindings[33]
            );
        // Slot 0 is the root FrameLayout. Its tag is cleared, and setRootTag then ties this
        // binding to root so later lookups on that view find it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first rebind pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit, since there are no variables needing bits of their
                // own.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag starts as all ones and invalidateAll keeps it non-zero, so this reports
            // true from construction until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and value, stores nothing, and returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
