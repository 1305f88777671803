/*
 * Binds the user-side chat header layout: the static table gives 47 view ids slots 1 to 47,
 * mapBindings walks the view tree into a 48-slot array with the RelativeLayout root at slot 0, and
 * the private constructor casts each slot and passes it to the matching superclass field. No
 * variables or observable fields are bound, so the binding's only state is one dirty flag:
 * construction ends with invalidateAll, which sets the flag and requests a pass, and
 * executeBindings clears it, after which hasPendingBindings reports false.
 */
package com.velnomex.kyconsult.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velnomex.kyconsult.R;

public class LayoutChatTopForUserBindingImpl extends LayoutChatTopForUserBinding  {

    /**
     * Null because this layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each put fixes the slot a view lands in, and the constructor below reads the same index;
        // layoutUnService takes 1, so its argument is bindings[1].
        sViewsWithIds.put(R.id.layoutUnService, 1);
        sViewsWithIds.put(R.id.ivPhotoUnServer, 2);
        sViewsWithIds.put(R.id.ivVipUnServer, 3);
        sViewsWithIds.put(R.id.layoutNameUnServer, 4);
        sViewsWithIds.put(R.id.tvNickNameUnServer, 5);
        sViewsWithIds.put(R.id.vStatusPoint, 6);
        sViewsWithIds.put(R.id.tvStatusUnServer, 7);
        sViewsWithIds.put(R.id.unServiceInput, 8);
        sViewsWithIds.put(R.id.tvServiceCount, 9);
        sViewsWithIds.put(R.id.vTagView, 10);
        sViewsWithIds.put(R.id.line, 11);
        sViewsWithIds.put(R.id.powerPrice, 12);
        sViewsWithIds.put(R.id.chatTextParent, 13);
        // Snake-case ids still feed camel-case fields: tv_des at slot 14 becomes the tvDes
        // argument, and tv_tel at slot 17 becomes tvTel.
        sViewsWithIds.put(R.id.tv_des, 14);
        sViewsWithIds.put(R.id.moneyViewText, 15);
        sViewsWithIds.put(R.id.chatCallParent, 16);
        sViewsWithIds.put(R.id.tv_tel, 17);
        sViewsWithIds.put(R.id.moneyViewCall, 18);
        sViewsWithIds.put(R.id.couponView, 19);
        sViewsWithIds.put(R.id.tvOrderBtn, 20);
        sViewsWithIds.put(R.id.layoutTag, 21);
        sViewsWithIds.put(R.id.title_bar, 22);
        sViewsWithIds.put(R.id.ivBack, 23);
        sViewsWithIds.put(R.id.unReadRoot, 24);
        sViewsWithIds.put(R.id.unReadNum, 25);
        sViewsWithIds.put(R.id.topTitleText, 26);
        sViewsWithIds.put(R.id.ivMore, 27);
        sViewsWithIds.put(R.id.layoutService, 28);
        sViewsWithIds.put(R.id.layoutServer, 29);
        sViewsWithIds.put(R.id.ivPhoto, 30);
        sViewsWithIds.put(R.id.ivVip, 31);
        sViewsWithIds.put(R.id.layoutName, 32);
        sViewsWithIds.put(R.id.tvNickName, 33);
        sViewsWithIds.put(R.id.layoutTopRight, 34);
        sViewsWithIds.put(R.id.tvStatus, 35);
        sViewsWithIds.put(R.id.layoutDownTime, 36);
        sViewsWithIds.put(R.id.tvDownTime, 37);
        sViewsWithIds.put(R.id.tvAddTimeBtn, 38);
        sViewsWithIds.put(R.id.layoutCallService, 39);
        sViewsWithIds.put(R.id.layoutCallServer, 40);
        sViewsWithIds.put(R.id.ivPhotoCall, 41);
        sViewsWithIds.put(R.id.ivVipCall, 42);
        sViewsWithIds.put(R.id.layoutNameCall, 43);
        sViewsWithIds.put(R.id.tvNickNameCall, 44);
        sViewsWithIds.put(R.id.layoutTopRightCall, 45);
        sViewsWithIds.put(R.id.tvStatusCall, 46);
        sViewsWithIds.put(R.id.tvAddTimeBtnCall, 47);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public LayoutChatTopForUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 48 is the 47 mapped ids plus slot 0 for the root; adding an id to the table needs this
        // count raised by one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    private LayoutChatTopForUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: chatCallParent comes
        // first from slot 16 and chatTextParent second from slot 13. The 0 means no local fields
        // are observed.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[13]
            , (cc.velnomex.pay.widgets.CouponView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[41]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[42]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (android.widget.FrameLayout) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.widget.FrameLayout) bindings[28]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[21]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[34]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[45]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[11]
            , (cc.velnomex.pay.widgets.MoneyView) bindings[18]
            , (cc.velnomex.pay.widgets.MoneyView) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[22]
            , (com.kotlin.ui.widget.FitTextView) bindings[26]
            , (com.kotlin.ui.widget.roundview.RoundTextView) bindings[38]
            , (com.kotlin.ui.widget.roundview.RoundTextView) bindings[47]
            , (com.kotlin.ui.widget.FitTextView) bindings[14]
            , (com.kotlin.ui.widget.common.number.KYFontNumberView) bindings[37]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[44]
            , (com.kotlin.ui.widget.FitTextView) bindings[5]
            , (com.kotlin.ui.widget.roundview.RoundTextView) bindings[20]
            , (com.kotlin.ui.widget.FitTextView) bindings[9]
            , (com.kotlin.ui.widget.FitTextView) bindings[35]
            , (com.kotlin.ui.widget.FitTextView) bindings[46]
            , (com.kotlin.ui.widget.FitTextView) bindings[7]
            , (com.kotlin.ui.widget.FitTextView) bindings[17]
            , (com.kotlin.ui.widget.FitTextView) bindings[25]
            , (com.kotlin.ui.widget.roundview.RoundLinearLayout) bindings[24]
            , (com.kotlin.ui.widget.FitTextView) bindings[8]
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            );
        // Slot 0 holds the root view, typed as a RelativeLayout.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag on the root view after mapBindings has read it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so later lookups from that view return it.
        setRootTag(root);
        // Runs last so the first pass is requested only after every view field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value with the single flag 0x1; any nonzero value
                // counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the writers use, so a flag set on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored: every id, known or not, gets true and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change reaches this binding as dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag, as no expressions write to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
