/*
 * Lazily builds the card adapter and its backing Items in getAdapter, then appends a finance card
 * and a tax card in init. init uses both objects, so getAdapter must be called first.
 */
package net.altenex.fitax.ui.fitax.finance.condition;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import net.altenex.fitax.ui.fitax.data.resp.FinanceResp;
import net.altenex.fitax.ui.fitax.finance.condition.vb.FinanceConditionMonitor;
import net.altenex.fitax.ui.fitax.finance.condition.vb.FinanceConditionMonitorViewBinder;

class FinanceConditionPresenter extends FinanceConditionContract.Presenter {
    private Items items;
    private MultiTypeAdapter mAdapter;

    public FinanceConditionPresenter(FinanceConditionActivity context) {

    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        if (mAdapter == null) {
            mAdapter = new MultiTypeAdapter(items = new Items());
            mAdapter.register(FinanceConditionMonitor.class, new FinanceConditionMonitorViewBinder());
        }
        return mAdapter;
    }

    @Override
    public void init(FinanceResp financeResp) {
        // 80 is the fallback: a missing VO or an empty tag ignores the score, so tag "" with score
        // 55 still gives 80.
        int financeScore = 80;
        int taxScore = 80;
        if (financeResp != null && financeResp.financeVO != null && !TextUtils.isEmpty(financeResp.financeVO.tag))
            financeScore = financeResp.financeVO.score;
        if (financeResp != null && financeResp.taxationVO != null && !TextUtils.isEmpty(financeResp.taxationVO.tag))
            taxScore = financeResp.taxationVO.score;
        // Finance goes to position 0 and tax to 1, the two positions the activity's snap logic
        // moves between. Each init call appends two more cards.
        items.add(new FinanceConditionMonitor(financeScore));
        items.add(new FinanceConditionMonitor(taxScore));
        mAdapter.notifyDataSetChanged();

    }
}
