/*
 * Holder pairing a guaguaPayPartyNo with a status, both kept as plain Strings with a getter and
 * setter each.
 */
package net.altenex.fitax.net.beans;

public class StatusPayBean {
    private String guaguaPayPartyNo;
    private String status;

    public String getGuaguaPayPartyNo() {
        return guaguaPayPartyNo;
    }

    public void setGuaguaPayPartyNo(String guaguaPayPartyNo) {
        this.guaguaPayPartyNo = guaguaPayPartyNo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
