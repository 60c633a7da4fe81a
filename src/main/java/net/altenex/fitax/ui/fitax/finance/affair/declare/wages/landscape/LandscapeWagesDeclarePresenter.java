/*
 * Turns a WageNewResp taken from the intent into three adapter-backed lists: header titles, a flat
 * list of cell strings, and totals. Each getter creates its adapter and item list lazily. refresh
 * writes into those lists and into the content binder, so all three getters must run first, and
 * init must also precede refresh so that data is set.
 */
package net.altenex.fitax.ui.fitax.finance.affair.declare.wages.landscape;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import net.altenex.fitax.ui.fitax.common.callback.OnItemClickListener;
import net.altenex.fitax.ui.fitax.data.resp.WageNewResp;
import net.altenex.fitax.ui.fitax.finance.affair.declare.wages.landscape.vb.LandscapeWagesDeclareItemViewBinder;
import net.altenex.fitax.ui.fitax.finance.affair.declare.wages.landscape.vb.LandscapeWagesDeclareTitleItemViewBinder;
import net.altenex.fitax.ui.fitax.finance.affair.declare.wages.landscape.vb.LandscapeWagesDeclareTotalItemViewBinder;

public class LandscapeWagesDeclarePresenter extends LandscapeWagesDeclareContract.Presenter implements OnItemClickListener {

    private MultiTypeAdapter mAdapter;
    private WageNewResp data;

    private MultiTypeAdapter mTitleAdapter;
    private Items items;
    private Items mTitleItems;
    private MultiTypeAdapter mTotalAdapter;
    private Items mTotalItems;
    private LandscapeWagesDeclareItemViewBinder contentVb;
    /**
     * Defaults only; refresh overwrites both with the header and body sizes.
     */
    private int column = 10;
    private int raw = 10;


    public LandscapeWagesDeclarePresenter() {

    }


    @Override
    public RecyclerView.Adapter getAdapter() {
        if (mAdapter == null) {
            items = new Items();
            mAdapter = new MultiTypeAdapter(items);
            contentVb = new LandscapeWagesDeclareItemViewBinder();
            // Cells are plain strings, so every cell, blank ones included, goes through this one
            // binder.
            mAdapter.register(String.class, contentVb);
        }
        return mAdapter;
    }

    @Override
    public RecyclerView.Adapter getTitleAdapter() {
        if (mTitleAdapter == null) {
            mTitleItems = new Items();
            mTitleAdapter = new MultiTypeAdapter(mTitleItems);
            mTitleAdapter.register(WageNewResp.Header.class, new LandscapeWagesDeclareTitleItemViewBinder());
        }
        return mTitleAdapter;
    }

    @Override
    public void refresh() {

        getView().updateUi(data);

        // Columns come from the header count and rows from the body count, and the same column
        // count sets the grid's span count.
        column = data.header.size();
        raw = data.body.size();
        contentVb.setColumnAndRaw(column, raw);
        getView().showContent(column);
        List<String> keyList = new ArrayList<>();
        // Header order fixes column order: each row is read by these keys in this sequence.
        for (WageNewResp.Header header : data.header) {
            keyList.add(header.key);
        }

        // Flatten the body rows into cells ordered by the header columns
        for (Map<String, String> bodyItem : data.body) {
            for (String key : keyList) {
                String value = bodyItem.get(key);
                // A key missing from a row yields an empty cell, so later cells stay in their
                // columns. Example: keys [name, pay] and rows {name=A, pay=100}, {name=B} give A,
                // 100, B, empty.
                items.add(value == null ? "" : value);
            }
        }

        mTitleItems.addAll(data.header);
        // The totals adapter registers only WageNewResp.Header, so the count entries render
        // through the totals binder as Header objects.
        mTotalItems.addAll(data.count);

        mTitleAdapter.notifyDataSetChanged();
        mAdapter.notifyDataSetChanged();
        mTotalAdapter.notifyDataSetChanged();

        // Called last so the size adjustment measures views after the new data has reached all
        // adapters.
        getView().adjustUi();

    }

    @Override
    public RecyclerView.Adapter getTotalAdapter() {
        if (mTotalAdapter == null) {
            mTotalItems = new Items();
            mTotalAdapter = new MultiTypeAdapter(mTotalItems);
            mTotalAdapter.register(WageNewResp.Header.class, new LandscapeWagesDeclareTotalItemViewBinder());
        }
        return mTotalAdapter;
    }

    @Override
    public void init(Intent intent) {
        data = (WageNewResp) intent.getSerializableExtra("data");

    }

    @Override
    public void onItemClicked(Object item) {
    }
}
