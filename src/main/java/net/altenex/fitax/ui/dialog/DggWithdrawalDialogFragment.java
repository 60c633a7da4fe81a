/*
 * Dialog fragment subclass whose only member supplies its layout resource id.
 */
package net.altenex.fitax.ui.dialog;

import net.altenex.fitax.base.BaseDialogFragment;

public class DggWithdrawalDialogFragment extends BaseDialogFragment {
    @Override
    protected int setLayoutId() {
        return 0;
    }

}
