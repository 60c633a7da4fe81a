/*
 * Holds six page addresses, one per report or detail page. Each defaults to an empty string, so an
 * address that was never set reads as "" rather than null. Check for empty before using one.
 */
package net.altenex.fitax.ui.fitax.data.resp;

public class H5Addresses {
    public String balanceSheet = "";// "balanceSheet": "资产负债表",
    public String moneyStatus = "";// "moneyStatus": "资金状况表",
    public String newsAppDetail = "";// "newsAppDetail": "App头条页详情",
    public String profitSheet = "";// "profitSheet": "利润表",
    public String profitStatus = "";// "profitStatus": "利润情况表",
    public String taxStatus = "";// "taxStatus": "税负情况表"

    /**
     * toString prints all six addresses.
     */
    @Override
    public String toString() {
        return "H5Addresses{" +
                "balanceSheet='" + balanceSheet + '\'' +
                ", moneyStatus='" + moneyStatus + '\'' +
                ", newsAppDetail='" + newsAppDetail + '\'' +
                ", profitSheet='" + profitSheet + '\'' +
                ", profitStatus='" + profitStatus + '\'' +
                ", taxStatus='" + taxStatus + '\'' +
                '}';
    }
}
