package net.altenex.fitax.net.beans;

/**
 * Answer of the app pay request: the pay party number that identifies the payment.
 */
public class PayInfo {

    /**
     * Matches the answer's key by name; null when the answer lacks it.
     */
    private String guaguaPayPartyNo;

    public String getGuaguaPayPartyNo() {
        return guaguaPayPartyNo;
    }

    public void setGuaguaPayPartyNo(String guaguaPayPartyNo) {
        this.guaguaPayPartyNo = guaguaPayPartyNo;
    }
}
