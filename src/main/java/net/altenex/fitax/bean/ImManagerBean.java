package net.altenex.fitax.bean;

/**
 * One order the adviser serves, as listed in the adviser's order list.
 */
public class ImManagerBean {

    /**
     * orderNo identifies the order in the list. orderProduct and status are shown as they arrive,
     * not looked up from codes.
     */
    private String orderNo;
    private String orderProduct;
    /**
     * The status text as shown.
     */
    private String status;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderProduct() {
        return orderProduct;
    }

    public void setOrderProduct(String orderProduct) {
        this.orderProduct = orderProduct;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
