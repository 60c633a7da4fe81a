/*
 * Holds a wage status reply for one company and period; status is an int that defaults to 0, and
 * toString prints it in quotes.
 */
package net.altenex.fitax.ui.fitax.data.resp;

public class WageStatusResp {

    public String companyId = "";
    public String period = "";
    public int status;
    public String type = "";

    @Override
    public String toString() {
        return "WageStatusResp{" +
                "companyId='" + companyId + '\'' +
                ", period='" + period + '\'' +
                ", status='" + status + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
