/*
 * Holds the voucher item list and a MultiTypeAdapter created on demand, which renders each
 * VoucherItemVOS through VoucherSummaryViewBinder. The fragment calls getAdapter once to attach
 * it, then loadData to fill it.
 */
package net.altenex.fitax.ui.fitax.finance.voucherbill.voucherbill.voucher.fragment;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import net.altenex.fitax.ui.fitax.data.resp.VoucherResp;
import net.altenex.fitax.ui.fitax.finance.voucherbill.billlist.fragment.vb.Bill;
import net.altenex.fitax.ui.fitax.finance.voucherbill.voucherbill.voucher.vb.VoucherSummaryViewBinder;

public class VoucherSummaryPresenter extends VoucherSummaryContract.Presenter {
    private MultiTypeAdapter adapter;
    /**
     * Shared by reference with the adapter, which reads rows straight from this list.
     */
    private Items items = new Items();

    @Override
    public RecyclerView.Adapter getAdapter() {
        if (adapter == null) {
            adapter = new MultiTypeAdapter(items);
            adapter.register(VoucherResp.VoucherAggregateVO.VoucherItemVOS.class, new VoucherSummaryViewBinder());
        }
        return adapter;
    }

    @Override
    public void loadData(ArrayList<VoucherResp.VoucherAggregateVO.VoucherItemVOS> voucherItemVOS) {
        getView().showNormal();
        // Appends rather than replaces, so a second call shows the rows twice; a null list makes
        // addAll throw.
        items.addAll(voucherItemVOS);
        // Relies on getAdapter having run first; otherwise adapter is still null.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(Bill item) {

    }
}
