/*
 * Concrete binding for view_pay. The constructor collects the root and the 21 views with ids into
 * a 22-slot array through mapBindings and sViewsWithIds, then hands slots 1 to 21 to
 * ViewPayBinding in field order. The layout binds no variables or observable fields, so the rebind
 * cycle only tracks a dirty flag: invalidateAll sets it and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports whether it is set. The methods read and write
 * mDirtyFlags only inside synchronized(this).
 */
package cc.velnomex.pay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cc.velnomex.pay.R;

public class ViewPayBindingImpl extends ViewPayBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id gets a fixed slot, and slot 0 is left for the root. These numbers must match the
        // bindings indexes cast in the constructor.
        sViewsWithIds.put(R.id.consultH5, 1);
        sViewsWithIds.put(R.id.ivCounponArrow, 2);
        sViewsWithIds.put(R.id.ivSwitchAli, 3);
        sViewsWithIds.put(R.id.ivSwitchCard, 4);
        sViewsWithIds.put(R.id.ivSwitchMoon, 5);
        sViewsWithIds.put(R.id.ivSwitchWechat, 6);
        sViewsWithIds.put(R.id.ivTermSwitch, 7);
        sViewsWithIds.put(R.id.layoutAliPay, 8);
        sViewsWithIds.put(R.id.layoutDiscount, 9);
        sViewsWithIds.put(R.id.layoutDiscount2, 10);
        sViewsWithIds.put(R.id.layoutPayMethodCard, 11);
        sViewsWithIds.put(R.id.layoutPayMethodMoon, 12);
        sViewsWithIds.put(R.id.layoutTerm, 13);
        sViewsWithIds.put(R.id.layoutTotalPrice, 14);
        sViewsWithIds.put(R.id.layoutWechatPay, 15);
        sViewsWithIds.put(R.id.numberViewPayPrice, 16);
        sViewsWithIds.put(R.id.tvCounponInfo, 17);
        sViewsWithIds.put(R.id.tvPayBtn, 18);
        sViewsWithIds.put(R.id.tvPayPrice, 19);
        sViewsWithIds.put(R.id.tvUserCardMoney, 20);
        sViewsWithIds.put(R.id.tvUserMoonCoin, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the array length: 21 mapped views plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ViewPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are watched, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (com.kotlin.ui.widget.common.number.KYNumberView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag has served the lookup and is cleared; setRootTag then attaches
        // this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so a rebind is requested right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, and it replaces the all-ones starting value.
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
        // Any variable id reports success, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so clearing the flags is all a rebind does.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
