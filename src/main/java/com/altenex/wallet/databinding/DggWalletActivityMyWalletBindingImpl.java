/*
 * Finds every view of the my-wallet layout in one pass over the view tree, hands them to the
 * abstract parent, and tracks whether a rebind is pending. sViewsWithIds maps view ids to slots in
 * the array mapBindings fills, and the private constructor casts each slot to the type the parent
 * expects at that position. Pending state is mDirtyFlags, guarded by synchronizing on this:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it.
 */
package com.altenex.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.altenex.wallet.R;

public class DggWalletActivityMyWalletBindingImpl extends DggWalletActivityMyWalletBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 and 1 are not listed; they hold mboundView0 and mboundView1, which the
        // constructor reads straight from the array and whose tags it then clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.msv, 3);
        sViewsWithIds.put(R.id.rl_notice, 4);
        sViewsWithIds.put(R.id.iv_voice, 5);
        sViewsWithIds.put(R.id.tv_notice, 6);
        sViewsWithIds.put(R.id.tv_all_money, 7);
        sViewsWithIds.put(R.id.tv_money, 8);
        sViewsWithIds.put(R.id.rl_waiting_money, 9);
        sViewsWithIds.put(R.id.ll_waiting_money, 10);
        sViewsWithIds.put(R.id.tv_enter_account, 11);
        sViewsWithIds.put(R.id.rl_withdrawal, 12);
        sViewsWithIds.put(R.id.ll_canuse_money, 13);
        sViewsWithIds.put(R.id.tv_avail, 14);
        sViewsWithIds.put(R.id.rl_frozen_capital, 15);
        sViewsWithIds.put(R.id.ll_freeze_money, 16);
        sViewsWithIds.put(R.id.tv_freeze, 17);
        sViewsWithIds.put(R.id.rl_my_bill, 18);
        sViewsWithIds.put(R.id.rl_bank, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public DggWalletActivityMyWalletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 19 is the highest index, hence an array of 20. Each view found under root lands at
        // the slot its id maps to, for example R.id.iv_voice in slot 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private DggWalletActivityMyWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not slot order, so slot 5 becomes ivVoice
        // and slot 13 becomes llCanuseMoney. A wrong index fails with ClassCastException, or for a
        // same-typed view binds the wrong one. The 0 means no observable fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[10]
            , (net.altenex.fitax.widgets.MultiStateView) bindings[3]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[12]
            , (com.altenex.wallet.widget.WalletTitleBar) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind only after every field is
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value counts as pending, so bit 0 alone is enough.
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
        // With a local field count of 0 there is no observed field, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means an invalidateAll that arrives after this point sets
            // the flags again and is not lost.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
