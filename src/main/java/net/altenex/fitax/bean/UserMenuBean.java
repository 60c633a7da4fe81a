package net.altenex.fitax.bean;

import java.util.List;

/**
 * The "my" page head: the menu groups asked for, plus the planner code (empty for a customer who is
 * not a planner), the customer's real name and the business flag.
 */
public class UserMenuBean {

    /**
     * Only the groups asked for are present. Each group's code decides which section it fills.
     */
    private List<MyMenuBean> menu;
    /**
     * This is empty for a customer who is not a planner, so a null check alone doesn't identify a
     * planner. Test for empty text.
     */
    private String code;
    private String realName;
    private boolean business;

    public List<MyMenuBean> getMenu() {
        return menu;
    }

    public void setMenu(List<MyMenuBean> menu) {
        this.menu = menu;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public boolean isBusiness() {
        return business;
    }

    public void setBusiness(boolean business) {
        this.business = business;
    }
}
