/*
 * Stand-in for the China Unicom one-tap login SDK's Protocol (the carrier's service can't be
 * reached from this host): the auth page's agreement line with two custom clauses. Only kept; the
 * auth page is never shown here.
 */
package com.sdk.mobile.manager.login.views;

/**
 * The auth page's agreement line with two custom clauses.
 */
public class Protocol {
    private int marginBottom;
    private int textColor;
    private int textSize;
    private String protocolId;
    private String protocolLink;
    private String protocol2Id;
    private String protocol2Link;
    private String customProtocol1Text;
    private String customProtocol2Text;
    private boolean check;
    private int checkBoxStyle;

    public Protocol(int marginBottom, int textColor, int textSize, String protocolId, String protocolLink, String protocol2Id, String protocol2Link) {
        this.marginBottom = marginBottom;
        this.textColor = textColor;
        this.textSize = textSize;
        this.protocolId = protocolId;
        this.protocolLink = protocolLink;
        this.protocol2Id = protocol2Id;
        this.protocol2Link = protocol2Link;
    }

    public void setCustomProtocol1_text(String customProtocol1Text) {
        this.customProtocol1Text = customProtocol1Text;
    }

    public void setCustomProtocol2_text(String customProtocol2Text) {
        this.customProtocol2Text = customProtocol2Text;
    }

    /**
     * Whether the agreement box starts checked.
     */
    public void setIsCheck(boolean check) {
        this.check = check;
    }

    public void setCheckBoxStyle(int checkBoxStyle) {
        this.checkBoxStyle = checkBoxStyle;
    }
}
