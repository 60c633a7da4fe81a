package net.altenex.fitax.bean;

/**
 * The number of orders in one order status.
 */
public class MenueNumBean {

    /**
     * The order status code.
     */
    private String code;
    /**
     * The number of orders in that status. It goes to the menu entry whose filed3 equals this
     * code.
     */
    private int count;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
