/*
 * Holds the back-of-ID-card recognition data that Gson fills from BaseData<IDBackData>; field
 * names must equal the JSON keys, and the dates stay raw strings.
 */
package com.altenex.dgg_ocr.data;

import app.gateway.ocr.result.RecognitionResult;

public class IDBackData extends RecognitionResult {
    public String expiry_date; //身份证失效日期
    public String issue; //签发机关
    public String issue_date; //签发日期

    /**
     * The accessors just read and write the public fields that Gson fills directly.
     */
    public String getExpiry_date() {
        return expiry_date;
    }

    public void setExpiry_date(String expiry_date) {
        this.expiry_date = expiry_date;
    }

    public String getIssue() {
        return issue;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public String getIssue_date() {
        return issue_date;
    }

    public void setIssue_date(String issue_date) {
        this.issue_date = issue_date;
    }
}
