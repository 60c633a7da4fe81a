/*
 * Holds an enterprise profile and the account tied to it, all as string fields that default to
 * empty. The class is Serializable so it can be passed as one object. The doc comment lists the
 * first sixteen fields; entryDays and period come after them and are not in that list.
 */
package net.altenex.fitax.ui.fitax.data.resp;

import java.io.Serializable;

public class UserEnterprise implements Serializable{

    /**
     * accountHeadUrl : string
     * accountId : string
     * accountName : string
     * accountNo : string
     * accountPhoneNumber : string
     * bankNo : string
     * bankOfDeposit : string
     * businessLicense : string
     * corporateRepresentative : string
     * enterpriseAddr : string
     * enterpriseId : string
     * enterpriseName : string
     * orgCodeLicense : string
     * phoneNumber : string
     * taxpayerType : string
     * willFailService : string
     */

    public String accountHeadUrl = "";
    /**
     * The account fields come first; the enterprise and bank fields follow.
     */
    public String accountId = "";
    public String accountName = "";
    public String accountNo = "";
    public String accountPhoneNumber = "";
    /**
     * bankNo and bankOfDeposit are plain strings and are not checked for format here.
     */
    public String bankNo = "";
    public String bankOfDeposit = "";
    public String businessLicense = "";
    public String corporateRepresentative = "";
    public String enterpriseAddr = "";
    public String enterpriseId = "";
    public String enterpriseName = "";
    /**
     * License and tax identifiers are strings, so leading zeros and letters are kept as given.
     */
    public String orgCodeLicense = "";
    public String phoneNumber = "";
    public String taxpayerType = "";
    public String willFailService = "";
    /**
     * entryDays is a string; numeric use needs parsing, and the empty default makes
     * Integer.parseInt throw NumberFormatException.
     */
    public String entryDays = "";
    public String period = "";

    /**
     * Prints all eighteen fields in declaration order.
     */
    @Override
    public String toString() {
        return "UserEnterprise{" +
                "accountHeadUrl='" + accountHeadUrl + '\'' +
                ", accountId='" + accountId + '\'' +
                ", accountName='" + accountName + '\'' +
                ", accountNo='" + accountNo + '\'' +
                ", accountPhoneNumber='" + accountPhoneNumber + '\'' +
                ", bankNo='" + bankNo + '\'' +
                ", bankOfDeposit='" + bankOfDeposit + '\'' +
                ", businessLicense='" + businessLicense + '\'' +
                ", corporateRepresentative='" + corporateRepresentative + '\'' +
                ", enterpriseAddr='" + enterpriseAddr + '\'' +
                ", enterpriseId='" + enterpriseId + '\'' +
                ", enterpriseName='" + enterpriseName + '\'' +
                ", orgCodeLicense='" + orgCodeLicense + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", taxpayerType='" + taxpayerType + '\'' +
                ", willFailService='" + willFailService + '\'' +
                ", entryDays='" + entryDays + '\'' +
                ", period='" + period + '\'' +
                '}';
    }
}
