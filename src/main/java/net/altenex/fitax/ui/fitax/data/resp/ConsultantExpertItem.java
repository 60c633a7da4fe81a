/*
 * A plain data object holding the list of recommended consultants. There is one ListBean per
 * consultant, with a getter and setter for each field.
 */
package net.altenex.fitax.ui.fitax.data.resp;

import java.util.List;

/**
 * Recommended tax consultants.
 */
public class ConsultantExpertItem {

    /**
     * Null until set, since nothing here creates an empty list.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One recommended consultant: the id that opens the expert page and what the list shows.
     */
    public static class ListBean {

        private String id;
        private String name;
        /**
         * The portrait address.
         */
        private String appHead;
        private String workNum;
        /**
         * Years in the job.
         */
        private int years;
        /**
         * Customers served.
         */
        private int serverNum;
        private List<String> labels;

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

        public String getAppHead() {
            return appHead;
        }

        public void setAppHead(String appHead) {
            this.appHead = appHead;
        }

        public String getWorkNum() {
            return workNum;
        }

        public void setWorkNum(String workNum) {
            this.workNum = workNum;
        }

        /**
         * Zero until set, like serverNum, because both are primitive ints.
         */
        public int getYears() {
            return years;
        }

        /**
         * Any int is accepted, negatives included, since no range is checked.
         */
        public void setYears(int years) {
            this.years = years;
        }

        public int getServerNum() {
            return serverNum;
        }

        public void setServerNum(int serverNum) {
            this.serverNum = serverNum;
        }

        /**
         * Returns the stored list itself, so changes made by the caller show in this object.
         */
        public List<String> getLabels() {
            return labels;
        }

        public void setLabels(List<String> labels) {
            this.labels = labels;
        }
    }
}
