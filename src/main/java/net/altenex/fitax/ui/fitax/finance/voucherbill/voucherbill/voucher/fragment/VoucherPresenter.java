/*
 * Backs one voucher page's list. getAdapter lazily builds a multi-type adapter over a held item
 * list and registers a binder for voucher items. loadData switches the view to normal, appends the
 * items and refreshes the list.
 */
package net.altenex.fitax.ui.fitax.finance.voucherbill.voucherbill.voucher.fragment;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import net.altenex.fitax.ui.fitax.data.resp.VoucherCoverResp;
import net.altenex.fitax.ui.fitax.finance.voucherbill.billlist.fragment.vb.Bill;
import net.altenex.fitax.ui.fitax.finance.voucherbill.voucherbill.voucher.vb.VoucherViewBinder;

public class VoucherPresenter extends VoucherContract.Presenter {

    private Items items = new Items();

    private MultiTypeAdapter adapter;
    @Override
    public RecyclerView.Adapter getAdapter() {
        // Built once, so repeated calls return the same adapter over the same items.
        if (adapter == null) {
            adapter = new MultiTypeAdapter(items);
            adapter.register(VoucherCoverResp.AccountingVoucherVOS.AccountingVoucherItems.class, new VoucherViewBinder());
        }
        return adapter;
    }

    @Override
    public void loadData(ArrayList<VoucherCoverResp.AccountingVoucherVOS.AccountingVoucherItems>
                                 accountingVoucherItems) {
        getView().showNormal();
        // Items are appended, not replaced, and getAdapter must have run first or adapter is null.
        items.addAll(accountingVoucherItems);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(Bill bill) {

    }
}
