/*
 * Builds the fixed list of finance entries for the home grid. Each item pairs a
 * FinanceDataItemType constant, a name from the finance_data_item_name array and an icon, matched
 * by position. The list is built once in the constructor, and getItems() returns the same Items
 * instance every time.
 */
package net.altenex.fitax.ui.fitax.finance;

import android.content.Context;

import me.drakeet.multitype.Items;

import net.altenex.fitax.R;
import net.altenex.fitax.ui.fitax.common.constant.FinanceDataItemType;
import net.altenex.fitax.ui.fitax.finance.entity.FinanceDataItem;

class FinanceMainModel {
    private Context context;
    private Items items;

    public FinanceMainModel(Context context) {
        this.context = context;
        init();
    }

    private void init() {
        int[] types = {FinanceDataItemType.FUND_SITUATION, FinanceDataItemType.PROFIT_SITUATION,
                FinanceDataItemType.TAX_SITUATION, FinanceDataItemType.ASSET_LOAD_STATEMENT,
                FinanceDataItemType.PROFIT_STATEMENT};
        String[] names = context.getResources().getStringArray(R.array.finance_data_item_name);
        int[] icons = {R.mipmap.icon_cash, R.mipmap.icon_profit, R.mipmap.icon_pay_taxes, R.mipmap.icon_liabilities, R.mipmap.icon_profit_statement};
        items = new Items();
        // Loops over the length of the string array, so that array must have at most five entries
        // to stay within types and icons. With fewer entries, the trailing types are left out.
        for (int i = 0; i < names.length; i++) {
            items.add(new FinanceDataItem(types[i], names[i], icons[i]));
        }
    }

    public Items getItems() {
        return items;
    }
}
