/*
 * Holder for four String values, and none of them is parsed or formatted here.
 */
package net.altenex.fitax.net.beans;

public class PaymentQrCodeBean {
	/**
	 * The amount and the expiry time are kept as text, so a caller must convert them before doing
	 * arithmetic or comparing times.
	 */
	private String payAmount;
	private String qrCodeUrl;
	private String guaguaPayPartyNo;
	private String qrCodeExpireTime;

	public String getPayAmount() {
		return payAmount;
	}

	public void setPayAmount(String payAmount) {
		this.payAmount = payAmount;
	}

	public String getQrCodeUrl() {
		return qrCodeUrl;
	}

	public void setQrCodeUrl(String qrCodeUrl) {
		this.qrCodeUrl = qrCodeUrl;
	}
	public String getGuaguaPayPartyNo() {
		return guaguaPayPartyNo;
	}

	public void setGuaguaPayPartyNo(String guaguaPayPartyNo) {
		this.guaguaPayPartyNo = guaguaPayPartyNo;
	}
	public String getQrCodeExpireTime() {
		return qrCodeExpireTime;
	}

	public void setQrCodeExpireTime(String qrCodeExpireTime) {
		this.qrCodeExpireTime = qrCodeExpireTime;
	}


}
