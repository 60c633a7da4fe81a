package net.altenex.fitax.bean;

import java.util.List;

/**
 * A menu group: the group code decides the section it fills, menuMsgs are its entries.
 */
public class MyMenuBean {

    private String code;
    /**
     * Entries are shown in ascending sortNum order, which need not be the order of this list.
     */
    private List<MenuMsgsBean> menuMsgs;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<MenuMsgsBean> getMenuMsgs() {
        return menuMsgs;
    }

    public void setMenuMsgs(List<MenuMsgsBean> menuMsgs) {
        this.menuMsgs = menuMsgs;
    }
}
