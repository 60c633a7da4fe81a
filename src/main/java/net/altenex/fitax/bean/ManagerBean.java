/*
 * Describes one service staff member assigned to a customer: staff identifiers, name, status and
 * transfer time, all held as Strings with plain accessors and no checks.
 */
package net.altenex.fitax.bean;

public class ManagerBean {

    /**
     * There are three distinct identifiers: serviceStaffId, serviceStaffNo and
     * serviceStaffUserCenterId. None is derived from another, so each must be set separately.
     */
    private String serviceStaffId;
    /**
     * Status appears twice, as text here and as customerServiceStatusCode below; the setters do
     * not keep the two consistent.
     */
    private String customerServiceStatus;
    /**
     * A single String even though the name is plural; any splitting into separate codes happens
     * outside this class.
     */
    private String typeCodes;
    private String serviceStaffNo;
    private String serviceStaffName;
    /**
     * A time held as raw text; no format is parsed or checked here.
     */
    private String lastTransferTime;
    private String customerServiceStatusCode;
    private String serviceStaffUserCenterId;

    public String getServiceStaffUserCenterId() {
        return serviceStaffUserCenterId;
    }

    public void setServiceStaffUserCenterId(String serviceStaffUserCenterId) {
        this.serviceStaffUserCenterId = serviceStaffUserCenterId;
    }

    public String getServiceStaffId() {
        return serviceStaffId;
    }

    public void setServiceStaffId(String serviceStaffId) {
        this.serviceStaffId = serviceStaffId;
    }

    public String getCustomerServiceStatus() {
        return customerServiceStatus;
    }

    public void setCustomerServiceStatus(String customerServiceStatus) {
        this.customerServiceStatus = customerServiceStatus;
    }

    public String getTypeCodes() {
        return typeCodes;
    }

    public void setTypeCodes(String typeCodes) {
        this.typeCodes = typeCodes;
    }

    public String  getServiceStaffNo() {
        return serviceStaffNo;
    }

    public void setServiceStaffNo(String serviceStaffNo) {
        this.serviceStaffNo = serviceStaffNo;
    }

    public String getServiceStaffName() {
        return serviceStaffName;
    }

    public void setServiceStaffName(String serviceStaffName) {
        this.serviceStaffName = serviceStaffName;
    }

    public String getLastTransferTime() {
        return lastTransferTime;
    }

    public void setLastTransferTime(String lastTransferTime) {
        this.lastTransferTime = lastTransferTime;
    }

    public String getCustomerServiceStatusCode() {
        return customerServiceStatusCode;
    }

    public void setCustomerServiceStatusCode(String customerServiceStatusCode) {
        this.customerServiceStatusCode = customerServiceStatusCode;
    }

}
