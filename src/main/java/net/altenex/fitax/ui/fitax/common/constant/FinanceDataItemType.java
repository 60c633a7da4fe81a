/*
 * Integer codes 0 to 4 that tell finance data items apart: three situation summaries and two
 * statements.
 */
package net.altenex.fitax.ui.fitax.common.constant;

public interface FinanceDataItemType {

    /**
     * 资金状况
     */
    int FUND_SITUATION = 0;
    /**
     * 利润状况
     */
    int PROFIT_SITUATION = 1;
    /**
     * 税收状况
     */
    int TAX_SITUATION = 2;
    /**
     * 资产负债表
     */
    int ASSET_LOAD_STATEMENT = 3;
    /**
     * 利润表
     */
    int PROFIT_STATEMENT = 4;
}
