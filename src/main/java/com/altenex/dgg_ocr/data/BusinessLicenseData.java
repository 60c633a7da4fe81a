/*
 * Holds the data part of a business-licence recognition response. Gson builds it when DggOCR
 * parses with BaseData<BusinessLicenseData>, and it is handed to OCRCallback.onSuccess. There are
 * no serialized-name annotations, so Gson matches JSON keys to these field names, and renaming a
 * field leaves it null. Each value stays the raw string from the response, dates and capital
 * included, with no parsing.
 */
package com.altenex.dgg_ocr.data;

import app.gateway.ocr.result.RecognitionResult;

public class BusinessLicenseData extends RecognitionResult {
    public String address; //地址
    public String business_scope; //经营范围
    public String credit_code; //证件编号
    public String est_date; //成立日期
    public String form; //企业类型
    /**
     * Has no label of its own; it is filled only from an id_number key in the response, separate
     * from credit_code.
     */
    public String id_number;
    public String legal_person;  //法人
    public String org_name; //公司名称
    public String reg_capital; //	注册资金
    public String type; //	证 件 类型-Business
    public String validity; //营业执照有效期

    /**
     * The getters and setters only read and write the public fields; Gson fills the fields
     * directly, not through these setters.
     */
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBusiness_scope() {
        return business_scope;
    }

    public void setBusiness_scope(String business_scope) {
        this.business_scope = business_scope;
    }

    public String getCredit_code() {
        return credit_code;
    }

    public void setCredit_code(String credit_code) {
        this.credit_code = credit_code;
    }

    public String getEst_date() {
        return est_date;
    }

    public void setEst_date(String est_date) {
        this.est_date = est_date;
    }

    public String getForm() {
        return form;
    }

    public void setForm(String form) {
        this.form = form;
    }

    public String getId_number() {
        return id_number;
    }

    public void setId_number(String id_number) {
        this.id_number = id_number;
    }

    public String getLegal_person() {
        return legal_person;
    }

    public void setLegal_person(String legal_person) {
        this.legal_person = legal_person;
    }

    public String getOrg_name() {
        return org_name;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }

    public String getReg_capital() {
        return reg_capital;
    }

    public void setReg_capital(String reg_capital) {
        this.reg_capital = reg_capital;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValidity() {
        return validity;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }
}
