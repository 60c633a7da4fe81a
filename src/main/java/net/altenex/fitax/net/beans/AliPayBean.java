/*
 * Plain mutable holder for seven String values, each with one getter and one setter and no checks
 * or conversion, so every value stays null until its setter runs.
 */
package net.altenex.fitax.net.beans;

public class AliPayBean {
	private String merSignMsg;
	private String code;
	private String interfaceVersionVal;
	private String tranData;
	private String interfaceNameVal;
	/**
	 * The same guaguaPayPartyNo name and accessors also appear in PaymentQrCodeBean and
	 * StatusPayBean.
	 */
	private String guaguaPayPartyNo;
	private String merCert;


	public String getMerSignMsg() {
		return merSignMsg;
	}

	public void setMerSignMsg(String merSignMsg) {
		this.merSignMsg = merSignMsg;
	}


	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getInterfaceVersionVal() {
		return interfaceVersionVal;
	}

	public void setInterfaceVersionVal(String interfaceVersionVal) {
		this.interfaceVersionVal = interfaceVersionVal;
	}

	public String getTranData() {
		return tranData;
	}

	public void setTranData(String tranData) {
		this.tranData = tranData;
	}

	public String getInterfaceNameVal() {
		return interfaceNameVal;
	}

	public void setInterfaceNameVal(String interfaceNameVal) {
		this.interfaceNameVal = interfaceNameVal;
	}

	public String getGuaguaPayPartyNo() {
		return guaguaPayPartyNo;
	}

	public void setGuaguaPayPartyNo(String guaguaPayPartyNo) {
		this.guaguaPayPartyNo = guaguaPayPartyNo;
	}

	public String getMerCert() {
		return merCert;
	}

	public void setMerCert(String merCert) {
		this.merCert = merCert;
	}
}
