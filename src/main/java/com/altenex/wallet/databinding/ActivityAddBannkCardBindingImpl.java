/*
 * Concrete binding for the add-bank-card layout. A static table assigns each id'd view a slot in
 * the bindings array, the constructor casts those slots into the base class's fields, and slot 0
 * holds the root LinearLayout. The layout has no variables or observable fields, so the binding
 * only tracks a dirty flag and never writes to any view.
 */
package com.altenex.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.altenex.wallet.R;

public class ActivityAddBannkCardBindingImpl extends ActivityAddBannkCardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers index the bindings array; slot 0 is reserved for the root, so ids start at
        // 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.msv, 2);
        sViewsWithIds.put(R.id.rce_hold_name, 3);
        sViewsWithIds.put(R.id.rce_id_card, 4);
        sViewsWithIds.put(R.id.rce_phone, 5);
        sViewsWithIds.put(R.id.rl_bank, 6);
        sViewsWithIds.put(R.id.tv_bank_address_title, 7);
        sViewsWithIds.put(R.id.rce_bank_name, 8);
        sViewsWithIds.put(R.id.iv_ri, 9);
        sViewsWithIds.put(R.id.ll_choose_city, 10);
        sViewsWithIds.put(R.id.tv_city, 11);
        sViewsWithIds.put(R.id.ll_add_bank_address, 12);
        sViewsWithIds.put(R.id.tv_bank, 13);
        sViewsWithIds.put(R.id.rce_bank_address, 14);
        sViewsWithIds.put(R.id.rr, 15);
        sViewsWithIds.put(R.id.tv_next, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAddBannkCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 17 is the root slot plus the 16 id'd views, so it must exceed the highest
        // slot number in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityAddBannkCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because no observable fields exist. The casts must follow the
        // base constructor's parameter order, e.g. bindings[9] (iv_ri) goes first and becomes
        // ivRi.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (net.altenex.fitax.widgets.MultiStateView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (com.altenex.wallet.widget.RightCusEdiText) bindings[4]
            , (com.altenex.wallet.widget.RightCusEdiText) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[15]
            , (com.altenex.wallet.widget.WalletTitleBar) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root layout now that mapBindings has located the views.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, which here only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0; the flag mapping below shows that bit stands for no real
                // variable.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId without storing anything, since the layout declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so no field change is ever handled and the result is
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the lock; no view updates follow because the layout
            // has no binding expressions.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
