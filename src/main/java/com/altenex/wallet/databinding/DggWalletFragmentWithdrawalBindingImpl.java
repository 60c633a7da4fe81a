package com.altenex.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.altenex.wallet.R;

/**
 * Builds the views for dgg_wallet_fragment_withdrawal; the layout has no binding variables, so only the view lookup
 * and the dirty flag bookkeeping do anything.
 */
public class DggWalletFragmentWithdrawalBindingImpl extends DggWalletFragmentWithdrawalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because this layout has no include tags to bind.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root, so ids start at
        // 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_pwd, 1);
        sViewsWithIds.put(R.id.rl_close, 2);
        sViewsWithIds.put(R.id.tv_charge, 3);
        sViewsWithIds.put(R.id.tv_money, 4);
        sViewsWithIds.put(R.id.tv_withdrawal, 5);
        sViewsWithIds.put(R.id.view_keyboard, 6);
    }
    // views
    @NonNull
    private final android.view.View mboundView0;

    public DggWalletFragmentWithdrawalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots are the root plus the 6 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    /**
     * Each cast index must equal the slot assigned to that id in sViewsWithIds.
     */
    private DggWalletFragmentWithdrawalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields; slot 6 must be the XNumberKeyboardView widget.
        super(bindingComponent, root, 0
            , (net.altenex.dialog.widget.NumPwdEditText) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.altenex.wallet.widget.numberkeyboard.XNumberKeyboardView) bindings[6]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        // Clears the root tag so it is not taken for a bound view on the next scan.
        this.mboundView0.setTag(null);
        // Ties this binding to the root view, so the root can lead back to its binding.
        setRootTag(root);
        // Marks everything dirty once so the first pending bind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The field starts as all ones, but the constructor's call here narrows it to 0x1 at once.
        synchronized(this) {
                // Only flag 0 exists, since there are no variables.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock, so the rebind request never runs while holding this binding's
        // monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings write under.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables; every id is reported as accepted, as the generated
        // code of a variable-free layout does.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the flags and resets them under the lock; there is nothing to bind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
