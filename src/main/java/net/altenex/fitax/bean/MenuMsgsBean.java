package net.altenex.fitax.bean;

/**
 * One menu entry of a menu group (see the sample payload in HomeDataCache). num is the local badge
 * count and testIcon a local drawable id; neither comes from the server.
 */
public class MenuMsgsBean {

    private String code;
    private String name;
    private String iconUrl;
    /**
     * A route written as a JSON string (androidRoute, androidParams, isLogin), escaped once more by
     * the server.
     */
    private String url;
    /**
     * Extra JSON text for the icon label (a MyIconModel.LableMessage), often empty.
     */
    private String filed1;
    /**
     * The order status this entry counts, matched against MenueNumBean's code.
     */
    private String filed3;
    /**
     * Menus are shown in ascending sortNum order.
     */
    private int sortNum;
    /**
     * Set on the client from MenueNumBean.count for the order status in filed3. It stays 0 until
     * then.
     */
    private int num;
    /**
     * Boxed so it can be null when no local drawable is set. Check for null before unboxing.
     */
    private Integer testIcon;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    /**
     * Returns the text as received. It has to be unescaped once before it parses as route JSON.
     */
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFiled1() {
        return filed1;
    }

    public void setFiled1(String filed1) {
        this.filed1 = filed1;
    }

    public String getFiled3() {
        return filed3;
    }

    public void setFiled3(String filed3) {
        this.filed3 = filed3;
    }

    public int getSortNum() {
        return sortNum;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public Integer getTestIcon() {
        return testIcon;
    }

    public void setTestIcon(Integer testIcon) {
        this.testIcon = testIcon;
    }
}
