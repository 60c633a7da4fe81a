/*
 * Holder for two String values read and written only through their getters and setters.
 */
package net.altenex.fitax.net.beans;

public class IBossUserCenterBean {
	private String iBosssUserCentreId;
	private String isBusiness;

	public String getIsBusiness() {
		return isBusiness;
	}

	public void setIsBusiness(String isBusiness) {
		this.isBusiness = isBusiness;
	}

	/**
	 * The accessors keep the field's lowercase i after get and set, so bean-style tools derive the
	 * property name from this exact spelling.
	 */
	public String getiBosssUserCentreId() {
		return iBosssUserCentreId;
	}

	public void setiBosssUserCentreId(String iBosssUserCentreId) {
		this.iBosssUserCentreId = iBosssUserCentreId;
	}
}
