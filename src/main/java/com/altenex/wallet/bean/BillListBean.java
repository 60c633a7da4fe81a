package com.altenex.wallet.bean;

import java.util.List;

/**
 * Answer of the all-bills request (查询所有账单): a list of groups, each holding one page of bill
 * rows; the list page reads the rows of the first group.
 */
public class BillListBean {

    /**
     * Null until set. Callers that read the first group must check for null or an empty list
     * before taking it.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One group of the answer, holding one page of bill rows.
     */
    public static class DataBean {

        private List<OrderListBean> orderList;

        public List<OrderListBean> getOrderList() {
            return orderList;
        }

        public void setOrderList(List<OrderListBean> orderList) {
            this.orderList = orderList;
        }

        /**
         * One bill row: its id opens the bill details.
         */
        public static class OrderListBean {

            /**
             * Money coming into the wallet (收入).
             */
            public static final int IN = 1;
            /**
             * Money going out of the wallet (支出, e.g. a withdrawal).
             */
            public static final int OUT = 2;

            private String id;
            /**
             * What the bill is for, as shown on the row.
             */
            private String billName;
            /**
             * Kept as the text the answer sends; it is not parsed here.
             */
            private String createTime;
            /**
             * Amount in yuan, without sign.
             */
            private String amount;
            /**
             * {@link #IN} or {@link #OUT}.
             */
            private int inOutType;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getBillName() {
                return billName;
            }

            public void setBillName(String billName) {
                this.billName = billName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            /**
             * Stays 0 when never set, which is neither IN nor OUT. The amount has no sign, so this
             * value is the only record of the direction.
             */
            public int getInOutType() {
                return inOutType;
            }

            public void setInOutType(int inOutType) {
                this.inOutType = inOutType;
            }
        }
    }
}
