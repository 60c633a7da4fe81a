package com.altenex.dgg_ocr.data;

import app.gateway.ocr.result.RecognitionResult;

/**
 * Front side of an ID card. Field names match the JSON keys Gson fills in, so they must not be
 * renamed.
 */
public class IDFrontData extends RecognitionResult {
    /**
     * Each value is the recognised text as returned. A key missing from the answer leaves its
     * field null.
     */
    public String address; //住址
    public String birth; //出生日期
    public String id_card; //身份证号
    public String name; //姓名
    public String nation; //民族
    public String sex; //性别

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    /**
     * Accessor names keep the underscore of the JSON key id_card.
     */
    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
