/*
 * Holds one consultant's detail as plain fields, each with a getter and setter and no checks or
 * defaults. Strings and lists stay null and the two counts stay 0 until set. The getters hand back
 * the stored objects themselves, so changing a returned list changes the bean's list. Each
 * certificate is a nested bean of id, name and picture address.
 */
package net.altenex.fitax.ui.fitax.finance.consultantexpert.entity;

import java.util.List;

/**
 * The detail of one tax consultant.
 */
public class FinancialAdviserBean {

    private String name;
    private String workNum;
    /**
     * The portrait address.
     */
    private String appHead;
    private String cityName;
    /**
     * Empty or null when only the city is known.
     */
    private String district;
    /**
     * HTML text of the self introduction.
     */
    private String introduction;
    /**
     * Customers served.
     */
    private int serverNum;
    /**
     * Years in the job.
     */
    private int years;
    /**
     * Short labels of the consultant, held as given; null until set, and not copied by the setter
     * or getter.
     */
    private List<String> labels;
    /**
     * The consultant's certificates in the order given, each holding its own id, name and picture
     * address.
     */
    private List<CertificateIdsBean> certificateIds;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWorkNum() {
        return workNum;
    }

    public void setWorkNum(String workNum) {
        this.workNum = workNum;
    }

    public String getAppHead() {
        return appHead;
    }

    public void setAppHead(String appHead) {
        this.appHead = appHead;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public int getServerNum() {
        return serverNum;
    }

    public void setServerNum(int serverNum) {
        this.serverNum = serverNum;
    }

    public int getYears() {
        return years;
    }

    public void setYears(int years) {
        this.years = years;
    }

    public List<String> getLabels() {
        return labels;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getLabels.
     */
    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    public List<CertificateIdsBean> getCertificateIds() {
        return certificateIds;
    }

    public void setCertificateIds(List<CertificateIdsBean> certificateIds) {
        this.certificateIds = certificateIds;
    }

    /**
     * One certificate of the consultant: its name and the address of its picture.
     */
    public static class CertificateIdsBean {

        /**
         * Id of the certificate, kept as text.
         */
        private String id;
        private String name;
        private String url;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
